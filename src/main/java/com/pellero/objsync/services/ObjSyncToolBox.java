/*
 * Holds the static helpers for object synchronization import and export. orderMethodArgs builds a
 * reflective argument list by matching a method's parameter types against a client session, a data
 * object and its key. getEndPointObject and getIPexAssignedObjLocatorDetails take a numeric type
 * id and instance id and return either the loaded object or the name parts that locate it; first,
 * both map registry type ids above 1000 onto the resource or UDC branch. getAssociationEndpointKey
 * rewrites some type and instance pairs into the key of a related object. The other helpers build
 * LOB select text, trim byte arrays, search a class hierarchy for fields, read locator name
 * fields, tag JMS messages and open JNDI admin connections, with no shared state beyond the static
 * logger and SQL constants.
 */
package com.pellero.objsync.services;

import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.ipexng.helper.jdbc.SubRangeHelper;
import com.pellero.ipexng.helper.jdbc.generated.IpAddressViewJDBC;
import com.pellero.ipexng.transport.AddressItem;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.helper.jdbc.CardInstHelper;
import com.pellero.middle.helper.jdbc.ChannelTemplateHelper;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.CustTpltHelper;
import com.pellero.middle.helper.jdbc.EquipInstHelper;
import com.pellero.middle.helper.jdbc.EquipmentTemplateHelper;
import com.pellero.middle.helper.jdbc.ObjectRegistryHelper;
import com.pellero.middle.helper.jdbc.PathTemplateHelper;
import com.pellero.middle.helper.jdbc.PortTemplateHelper;
import com.pellero.middle.helper.jdbc.ResourceDefinitionHelper;
import com.pellero.middle.helper.jdbc.ResourceHelper;
import com.pellero.middle.helper.jdbc.ResourceTemplateHelper;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.helper.jdbc.generated.CableTemplatesJDBC;
import com.pellero.middle.helper.jdbc.generated.CablesJDBC;
import com.pellero.middle.helper.jdbc.generated.PathViewJDBC;
import com.pellero.middle.helper.jdbc.generated.PortviewJDBC;
import com.pellero.middle.helper.jdbc.generated.SegmentViewJDBC;
import com.pellero.middle.helper.jdbc.generated.SiteTemplateInstJDBC;
import com.pellero.middle.helper.jdbc.generated.XngCablePairTemplatesJDBC;
import com.pellero.middle.helper.jdbc.generated.XngCablePairsJDBC;
import com.pellero.middle.key.InstIdKey;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.logic.CustomerLogic;
import com.pellero.middle.logic.SiteLogic;
import com.pellero.middle.rm.helper.jdbc.RmAllocatedNumberTemplateHelper;
import com.pellero.middle.rm.helper.jdbc.generated.RmAllocatedNumbersViewJDBC;
import com.pellero.middle.rm.helper.jdbc.generated.RmNumberRangeTemplatesJDBC;
import com.pellero.middle.rm.helper.jdbc.generated.RmNumberRangesViewJDBC;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.BlobItem;
import com.pellero.middle.transport.FillableObject;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.ResourceItem;
import com.pellero.middle.transport.SegmentItem;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ObjectRegistry;
import com.pellero.middle.util.BusinessObjectMapper;
import com.pellero.objsync.data.transport.IpexWrapper;
import com.pellero.objsync.data.transport.ResourceItemWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.mdb.Constants;
import com.pellero.udc.services.AssociationDefinitionKey;
import com.pellero.udc.services.AssociationInstanceKey;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCInstanceKey;
import com.pellero.udc.services.UDCInstanceTransferObject;
import com.pellero.udc.services.utility.Context;
import com.pellero.udc.services.utility.ToolFactory;
import com.pellero.udc.services.utility.UDCInstanceTool;
import com.pellero.util.ClassUtil;
import com.pellero.util.Configuration;
import com.pellero.util.LoggerFactory;
import com.pellero.util.database.ConnectionDecorator;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.sql.DataSource;

import org.apache.commons.lang.Validate;

/**
 * Has only static members and a private constructor, so every helper is called on the class itself
 * and no instance is ever created.
 */
public class ObjSyncToolBox {

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ObjSyncToolBox.class);
    /**
     * MessageFormat pattern filled by getLobHelperQuery with the column, table, key column and
     * instance id, in that order; the values are pasted into the SQL text rather than bound as
     * parameters.
     */
    private static final String LOB_QUERY_TEMPLATE = "select {0} from {1} where {2}={3}";
    /**
     * Same pattern with FOR UPDATE appended, chosen when forUpdate is true; in databases that
     * support the clause it locks the selected row until the surrounding transaction ends.
     */
    private static final String LOB_QUERY_TEMPLATE_FOR_UPDATE = "select {0} from {1} where {2}={3} for update";
    /**
     * Bound query used by getAssociationEndpointKey to replace a cable pair instance id with the
     * CABLE_INST_ID stored on that pair's row.
     */
    private static final String GET_CABLE_ID = "select CABLE_INST_ID from CABLE_PAIR_INST where CABLE_PAIR_INST_ID=?";
    /**
     * Bound query used by getAssociationEndpointKey to replace an allocated number instance id
     * with the NUMBER_RANGE_INST_ID stored on that row.
     */
    private static final String GET_NUMBER_RANGE_ID = "select NUMBER_RANGE_INST_ID from RM_ALLOCATED_NUMBERS where ALLOCATED_NUMBER_INST_ID=?";

    /**
     * @param item
     * @param forUpdate
     * @return The sql query to the lob help for the BlobItem
     */
    public static String getLobHelperQuery(BlobItem item, boolean forUpdate) {

        // The id is turned into text before formatting because MessageFormat formats a Number
        // argument with locale grouping, so 12345 could become 12,345 and break the SQL; e.g.
        // column DATA, table DOCS, key DOC_ID and id 12345 give select DATA from DOCS where
        // DOC_ID=12345.
        Object[] substitutions = new String[]{item.getBlobColumn(), item.getTableName(), item.getPKey(), Integer
            .toString(item.getInstId())};
        String sql;
        // forUpdate only selects the template; the four substitutions are identical in both forms.
        if (forUpdate) {
            sql = MessageFormat.format(LOB_QUERY_TEMPLATE_FOR_UPDATE, substitutions);
        } else {
            sql = MessageFormat.format(LOB_QUERY_TEMPLATE, substitutions);
        }
        return sql;

    }

    /**
     * Private Constructor - we dont want to allow anyone to construct the tool box.
     */
    private ObjSyncToolBox() {
    }


    /**
     * @param b - The array to be trimmed
     * @param len - The new length
     * @return A trimmed byte array
     */
    public static byte[] trimArray(final byte[] b, final int len) {
        byte[] buffer;

        // Only a shorter length makes a copy: 5 bytes with len 3 give a new 3-byte array of the
        // first three, while len 5 or 8 returns b itself, so callers must not assume they receive
        // a separate buffer. A negative len reaches new byte[len] and throws
        // NegativeArraySizeException.
        if (len < b.length) {
            buffer = new byte[len];
            for (int i = 0; i < len; ++i) {
                buffer[i] = b[i];
            }
        } else {
            buffer = b;
        }

        return buffer;
    }

    /**
     * Get the underlying internal Field object for a field name.
     *
     * @param dataObjectClass - The class
     * @param idFieldName - The name of the field
     * @return The field
     * @throws NoSuchFieldException
     */
    public static Field getField(final Class dataObjectClass, final String idFieldName)
        throws NoSuchFieldException {
        try {
            // getDeclaredField sees fields of any visibility but only those declared on this exact
            // class, so an inherited field is found by retrying on each superclass in turn.
            return dataObjectClass.getDeclaredField(idFieldName);
        } catch (NoSuchFieldException e) {
            // Recursion ends when getSuperclass returns null, as for java.lang.Object, interfaces
            // and primitives; the exception then names that topmost class, e.g.
            // java.lang.Object.id for an ordinary class, not the class first passed in.
            final Class superclass = dataObjectClass.getSuperclass();
            if (superclass == null) {
                throw new NoSuchFieldException(dataObjectClass.getName() + "." + idFieldName);
            } else {
                return getField(superclass, idFieldName);
            }
        } catch (SecurityException e) {
            // A SecurityException is rethrown unchecked, so callers only need to declare
            // NoSuchFieldException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Convenience method to retrieve the nameFields from an @IDLocatorAnnotation
     *
     * @param idLocatorAnnotation - The annotation
     * @return The list of nameFields
     */
    public static String[] getIdLocatorNameFields(final IDLocatorAnnotation idLocatorAnnotation) {
        String[] nameFields;

        final String[] annotatedFields = idLocatorAnnotation.nameFields();

        // A single empty string in nameFields counts as not set and nameColumns is returned
        // instead; e.g. nameFields {""} with nameColumns {"SITE_HUM_ID"} yields {"SITE_HUM_ID"},
        // while {"name"} is returned as is. Any other shape, including an empty array, is returned
        // unchanged.
        if (annotatedFields.length == 1 && annotatedFields[0].length() == 0) {
            nameFields = idLocatorAnnotation.nameColumns();
        } else {
            nameFields = annotatedFields;
        }

        return nameFields;
    }

    /**
     * Convenience overload that takes the key from the data object itself; dataObject must be a
     * non-null XngKeyProvider, or the cast or the getXngKey call fails before any argument is
     * built.
     */
    public static List<Object> orderMethodArgs(final Class<?>[] parameterTypes,
                                               final ClientSession session,
                                               final XngObject dataObject)
        throws WarningImportException {
        final XngKey dataObjectKey = ((XngKeyProvider)dataObject).getXngKey();
        return orderMethodArgs(parameterTypes, session, dataObjectKey, dataObject);
    }

    /**
     * Each parameter is filled by the first branch that accepts it, so the order of the checks
     * settles ties: a ClientSession or int parameter is filled before the object or key is tried,
     * and the data object wins over its key when both fit. Definition and instance keys can also
     * be rewrapped as Association or UDC keys that reuse the type id or instance id.
     */
    public static List<Object> orderMethodArgs(final Class<?>[] parameterTypes,
                                               final ClientSession session,
                                               final XngKey dataObjectKey,
                                               final XngObject dataObject)
        throws WarningImportException {
        // Presized to the parameter count; each pass of the loop adds exactly one element or
        // throws, so a returned list always has parameterTypes.length entries in parameter order.
        final List<Object> args = new ArrayList<Object>(parameterTypes.length);

        for (int i = 0; i < parameterTypes.length; ++i) {
            final Class<?> parameterType = parameterTypes[i];
            // Types are compared by class name rather than by Class identity, so a class of the
            // same name from another class loader still matches.
            if (parameterType.getName().equals(ClientSession.class.getName())) {
                // if a ClientSession is a parameter, use it
                args.add(session);
            } else if (parameterType.getName().equals(int.class.getName())) {
                // does this method expect an int, then get it out of a key
                if (dataObjectKey instanceof InstIdKey) {
                    // InstIdKey is tested first, so a key that is both an InstIdKey and an
                    // XngDefinitionKey supplies its instance id, not its type id.
                    args.add(((InstIdKey)dataObjectKey).getInstId());
                } else if (dataObjectKey instanceof XngDefinitionKey) {
                    args.add(((XngDefinitionKey)dataObjectKey).getObjectTypeId());
                } else {
                    // Other key kinds, or a null key, cannot yield an int; the failure is logged
                    // and raised as a WarningImportException carrying the same code used to look
                    // up the localized text.
                    String message = "Key for " + ClassUtil.getClassName(dataObject)
                                     + " does not return an instance id";
                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922740L,
                                                                                    new String[]{message},
                                                                                    session.getLocale());
                    WarningImportException exception = new WarningImportException(errorMessage, -281380485922740L);
                    log.warn(errorMessage, exception);
                    throw exception;
                }
            } else if (dataObject != null && parameterType.isInstance(dataObject)) {
                // if it's the same class or a superclass, use it
                args.add(dataObject);
            } else if (parameterType.isInstance(dataObjectKey)) {
                // if the key represents the datatype, use it
                args.add(dataObjectKey);
            } else if (parameterType.equals(String.class) && dataObjectKey instanceof NamePkXngKey) {
                // A String parameter with a name-based key receives only the value of the key's
                // first primary-key field; later pk fields are ignored, and Validate.isTrue throws
                // IllegalArgumentException when the key defines none.
                final NamePkXngKey nameKey = (NamePkXngKey)dataObjectKey;
                Validate.isTrue(nameKey.getPkFieldNames().length > 0,
                                "Key " + nameKey + " must have at least one PkFieldName defined");
                String pkValue = nameKey.getPkValue(nameKey.getPkFieldNames()[0]);
                args.add(pkValue);
            } else if (dataObject != null && parameterType.isArray()
                       && parameterType.getComponentType().isInstance(dataObject)) {
                // is the data object an array of data objects or a single data object?
                final boolean dataObjectIsArray = dataObject.getClass().isArray();
                // how many instances of this class type are in the data object input?
                int arraySize;
                if (dataObjectIsArray) {
                    arraySize = Array.getLength(dataObject.getClass());
                } else {
                    arraySize = 1;
                }
                // copy the data object(s) into an array of the parameter's component type and use it
                final Object argArray = Array.newInstance(parameterType.getComponentType(), arraySize);
                if (dataObjectIsArray) {
                    for (int j = 0; j < arraySize; ++j) {
                        Array.set(argArray, j, Array.get(dataObject, j));
                    }
                } else {
                    // A data object that is not itself an array fills the single slot at index 0.
                    Array.set(argArray, 0, dataObject);
                }
                args.add(argArray);
            } else if (parameterType.getName().equals(AssociationDefinitionKey.class.getName())
                       && dataObjectKey instanceof XngDefinitionKey) {
                // are we asked for an AssociationDefinitionKey other than an Association definition?
                args.add(new AssociationDefinitionKey(((XngDefinitionKey)dataObjectKey).getObjectTypeId()));
            } else if (parameterType.getName().equals(UDCDefinitionKey.class.getName())
                       && dataObjectKey instanceof XngDefinitionKey) {
                // are we perhaps asked for an UDCDefinitionKey other than a UDC definition?
                args.add(new UDCDefinitionKey(((XngDefinitionKey)dataObjectKey).getObjectTypeId()));
            } else if (parameterType.getName().equals(UDCInstanceKey.class.getName())
                       && dataObjectKey instanceof XngInstanceKey) {
                // are we perhaps asked for an UDCInstanceKey other than a UDC Instance?
                args.add(new UDCInstanceKey(((XngInstanceKey)dataObjectKey).getInstId()));
            } else if (parameterType.getName().equals(AssociationInstanceKey.class.getName())
                       && dataObjectKey instanceof XngInstanceKey) {
                // are we asked for an AssociationInstanceKey other than an Association instance?
                args.add(new AssociationInstanceKey(((XngInstanceKey)dataObjectKey).getInstId()));
            } else {
                // Reached for any parameter that no branch accepts, including key-conversion
                // parameters whose key is of the wrong kind; it is logged and thrown unchecked,
                // ending argument building for the whole list.
                String message =
                    "Parameter type : " + parameterType.getName() + " not yet supported in MetaDataImportProcessor";
                log.error(message);
                throw new RuntimeException(message);
            }
        }
        return args;
    }

    public static List<Object> orderReadMethodArgs(final Class<?>[] parameterTypes,
                                                   final ClientSession session,
                                                   final XngKey dataObjectKey)
        throws Exception {
        // Passes a null data object, so branches guarded by dataObject != null are skipped and
        // parameters can only be filled from the session or the key; a parameter that needs the
        // object itself ends in the unsupported-type RuntimeException.
        return orderMethodArgs(parameterTypes, session, dataObjectKey, null);
    }

    public static void prepareMapMessage(MapMessage message) throws JMSException {
        // Sets a string property whose name and value are both Constants.XNG_MESSAGE_IDENTIFIER,
        // so the message can be recognized by that property, for example with a JMS message
        // selector; it has to be called before the message is sent.
        message.setStringProperty(Constants.XNG_MESSAGE_IDENTIFIER, Constants.XNG_MESSAGE_IDENTIFIER);
    }


    public static Connection getAdminConnection() throws SQLException {
        Configuration configuration = Configuration.getInstance();
        // The data source JNDI name is read from the granite.mt.config.adminJNDIName setting, with
        // xng/jdbc/xngAdmin passed as the default value.
        ServiceLocator serviceLocator = XNGServiceLocator.getInstance();

        // Retrieve Admin Connection
        String adminJndiName = configuration.getProperty("granite.mt.config.adminJNDIName", "xng/jdbc/xngAdmin");
        // The isDebugEnabled guard keeps the string concatenation from running when debug logging
        // is off.
        if (log.isDebugEnabled()) {
            log.debug("Getting xng admin datasource : " + adminJndiName);
        }

        DataSource dataSource = serviceLocator.lookUpDataSource(adminJndiName);

        // Each call opens a new connection and wraps it in ConnectionDecorator; nothing here
        // closes it, so the caller must close the returned connection.
        Connection realConnection = dataSource.getConnection();
        Connection connection = ConnectionDecorator.getInstance(realConnection);

        if (log.isDebugEnabled()) {
            log.debug("Got admin connection : " + connection.hashCode());
        }

        return connection;
    }

    public static Connection getDataRepAdminConnection() throws SQLException {
        ServiceLocator serviceLocator = XNGServiceLocator.getInstance();

        // Retrieve Admin Connection
        String adminJndiName = "xng/jdbc/dataRepAdmin";
        if (log.isDebugEnabled()) {
            log.debug("Getting xng admin datasource : xng/jdbc/dataRepAdmin");
        }

        // Unlike getAdminConnection, the JNDI name here is fixed and not read from Configuration;
        // the decorated connection is likewise left open for the caller to close.
        DataSource dataSource = serviceLocator.lookUpDataSource("xng/jdbc/dataRepAdmin");

        Connection realConnection = dataSource.getConnection();
        Connection connection = ConnectionDecorator.getInstance(realConnection);

        if (log.isDebugEnabled()) {
            log.debug("Got admin connection : " + connection.hashCode());
        }

        return connection;
    }


    /**
     * Retrieve the endpoint object from its typeId and instId
     *
     * @param elementTypeId
     * @param endPointId
     * @return the endpoint object, or null for type 0
     * @throws ExportException
     */
    public static XngObject getEndPointObject(int elementTypeId, long endPointId, ConnectionJDBC connection)
        throws ExportException {

        // get the object
        int realTypeId;
        // Type ids above 1000 are registry-defined: the OBJECT_CLASS of their registry row sends
        // them to the 280 resource branch when it is xng_resource and to the 252 UDC branch for
        // any other class, so those ids never reach the default error. Ids up to 1000 pick a
        // branch directly.
        try {
            if (elementTypeId > 1000) {
                ObjectRegistry registryEntry =
                    ObjectRegistryHelper.findByPrimaryKey(connection.getConnection(), elementTypeId);
                String objectClass = registryEntry.getOBJECT_CLASS();
                if (objectClass.equals("xng_resource")) {
                    realTypeId = 280;
                } else {
                    realTypeId = 252;
                }
            } else {
                realTypeId = elementTypeId;
            }

            // Stays null for type 0, and for the segment, port and address branches when their
            // where-clause search returns no rows.
            Object o = null;

            switch (realTypeId) {

                // Type 0 returns null without any database access.
                case 0:
                    break;

                case 252: {
                    // UDC instances are read through the UDC instance tool with a Context built
                    // from the connection's client session rather than through a JDBC helper; the
                    // long id is narrowed to int for UDCInstanceKey.
                    UDCInstanceTool udcInstTool = ToolFactory.getInstance().getUDCInstanceTool();
                    UDCInstanceKey instKey = new UDCInstanceKey((int)endPointId);

                    if (instKey != null) {
                        o = (UDCInstanceTransferObject)udcInstTool.get(instKey, new Context(connection.getClientSession()));
                    }
                    break;
                }

                case 2: {
                    CablesJDBC cableHelper = new CablesJDBC(connection);
                    o = cableHelper.FindByPrimaryKey((int)endPointId);
                    break;
                }
                // Types 18 and 60 share the pair helper; getAssociationEndpointKey maps the same
                // two types to their cable.
                case 18:
                case 60: {
                    XngCablePairsJDBC pairHelper = new XngCablePairsJDBC(connection);
                    o = pairHelper.FindByPrimaryKey((int)endPointId);
                    break;
                }

                // Four type ids all read the path view by primary key through a static call on the
                // raw java.sql.Connection.
                case 10:
                case 227:
                case 229:
                case 317: {
                    o = PathViewJDBC.findByPrimaryKey(connection.getConnection(), (int)endPointId);
                    break;
                }
                case 14: {
                    SegmentViewJDBC segmentHelper = new SegmentViewJDBC(connection);
                    // The segment is searched by CIRC_INST_ID and, when several rows match, only
                    // the first is returned.
                    SegmentItem[] items = segmentHelper.FindWhere("CIRC_INST_ID = " + endPointId);
                    if (items != null && items.length > 0) {
                        o = items[0];
                    }
                    break;
                }
                case 11:
                case 233: {
                    PathTemplateHelper pathTemplateHelper = new PathTemplateHelper(connection);
                    o = pathTemplateHelper.FindByPrimaryKey((int)endPointId);
                    break;
                }

                case 3: {
                    CableTemplatesJDBC cableTemplateHelper = new CableTemplatesJDBC(connection);
                    o = cableTemplateHelper.FindByPrimaryKey((int)endPointId);
                    break;
                }
                case 19:
                case 61: {
                    XngCablePairTemplatesJDBC pairTemplateHelper = new XngCablePairTemplatesJDBC(connection);
                    o = pairTemplateHelper.FindByPrimaryKey((int)endPointId);
                    break;
                }
                case 12: {
                    PortviewJDBC portHelper = new PortviewJDBC(connection);
                    // Ports are searched by PORT_INST_ID and only the first matching row is kept.
                    PortItem[] portItems = portHelper.FindWhere(" PORT_INST_ID = " + endPointId);
                    if (portItems != null && portItems.length > 0) {
                        o = portItems[0];
                    }
                    break;
                }
                case 13: {
                    PortTemplateHelper portTemplateHelper = new PortTemplateHelper(connection);
                    o = portTemplateHelper.FindByPrimaryKey((int)endPointId);
                    break;
                }

                case 48: {
                    ChannelTemplateHelper chTpltHelper = new ChannelTemplateHelper(connection);
                    o = chTpltHelper.getItem((int)endPointId);
                    break;
                }

                case 17: {
                    SiteTemplateInstJDBC siteTpltJDBC = new SiteTemplateInstJDBC(connection);
                    o = siteTpltJDBC.FindByPrimaryKey((int)endPointId);
                    break;
                }

                case 270: {
                    // The number range template, range and allocated number lookups are static
                    // calls on the raw java.sql.Connection; 262 and 263 pass the long id
                    // unchanged, while 270 narrows it to int.
                    o = RmNumberRangeTemplatesJDBC.findByPrimaryKey(connection.getConnection(), (int)endPointId);
                    break;
                }

                case 262: {
                    o = RmNumberRangesViewJDBC.findByPrimaryKey(connection.getConnection(), endPointId);
                    break;
                }

                case 263: {
                    o = RmAllocatedNumbersViewJDBC.findByPrimaryKey(connection.getConnection(), endPointId);
                    break;
                }

                case 62:
                case 64: {
                    EquipmentTemplateHelper eqTpltHelper = new EquipmentTemplateHelper(connection);

                    o = eqTpltHelper.getItem((int)endPointId);
                    break;
                }
                case 271: {
                    RmAllocatedNumberTemplateHelper allocNumTemplateHelper =
                        new RmAllocatedNumberTemplateHelper(connection);
                    o = allocNumTemplateHelper.FindByPrimaryKey((int)endPointId);
                    break;
                }

                // Types 27 and 28 share the equipment instance helper; getAssociationEndpointKey
                // maps the same pair to type 8.
                case 27:
                case 28: {
                    EquipInstHelper equipHelper = new EquipInstHelper(connection);
                    o = equipHelper.FindItemByPrimaryKey((int)endPointId);

                    break;
                }
                case 4: {
                    CardInstHelper cardHelper = new CardInstHelper(connection);

                    o = cardHelper.getItem((int)endPointId, null);
                    break;
                }

                case 6: {
                    CustomerLogic custLogic = new CustomerLogic(connection);
                    try {
                        // Customer and site logic need the client session and report lookup
                        // failures as NonfatalMTException.
                        o = custLogic.getItem(connection.getClientSession(), (int)endPointId);
                    } catch (NonfatalMTException e) {
                        // Converted to ExportException with only the localized message; the
                        // NonfatalMTException is not passed as cause, unlike the SQLException path
                        // at the end of the method.
                        throw new ExportException(e.getLocalizedMessage(), -281380485922744L);
                    }
                    break;
                }

                case 7: {
                    CustTpltHelper custTpltHelper = new CustTpltHelper(connection);
                    o = custTpltHelper.getItem((int)endPointId);
                    break;
                }

                case 16: {
                    SiteLogic siteLogic = new SiteLogic(connection);
                    try {
                        o = siteLogic.getItem(connection.getClientSession(), (int)endPointId);
                    } catch (NonfatalMTException e) {
                        throw new ExportException(e.getLocalizedMessage(), -281380485922744L);
                    }
                    break;
                }

                case 219: {
                    SubRangeHelper srHelper = new SubRangeHelper(connection);
                    o = srHelper.getItem((int)endPointId);
                    break;
                }

                case 280: {
                    // Resources load in two steps: the resource row, then its definition by
                    // DEFINITION_INST_ID, whose NAME is copied onto the ResourceItemWrapper so the
                    // returned object also carries the definition name; the resource must exist
                    // for the second step to run.
                    ResourceItem resource =
                        ResourceHelper.findByPrimaryKey(connection.getConnection(), endPointId);
                    ResourceItemWrapper wrapper = new ResourceItemWrapper(resource);

                    ResourceDefinitionItem definition =
                        ResourceDefinitionHelper.findByPrimaryKey(connection
                            .getConnection(), resource.getDEFINITION_INST_ID());
                    wrapper.setDEFINITION_NAME(definition.getNAME());
                    o = wrapper;
                    break;
                }

                case 282: {
                    o = ResourceTemplateHelper.findByPrimaryKey(connection.getConnection(), (int)endPointId);
                    break;
                }

                case 220: {
                    IpAddressViewJDBC ipAddressViewJDBC = new IpAddressViewJDBC(connection);
                    // Addresses are searched by address_inst_id and only the first matching row is
                    // kept.
                    AddressItem[] addressItems = ipAddressViewJDBC.FindWhere("address_inst_id = " + endPointId);
                    if (addressItems != null && addressItems.length > 0) {
                        o = addressItems[0];
                    }
                    break;
                }

                default:
                    // Any other type id, such as a negative or an unhandled id up to 1000, is
                    // reported by its mapped type name in a localized message, logged, and thrown
                    // as ExportException.
                    String typeName = BusinessObjectMapper.mapObjToXperType(elementTypeId);

                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922752L,
                                                                                    new String[]{typeName},
                                                                                    connection
                                                                                        .getClientSession()
                                                                                        .getLocale());
                    ExportException exception =
                        new ExportException(errorMessage, -281380485922752L);
                    log.error(errorMessage, exception);
                    throw exception;
            }
            // The cast requires every branch's helper to return an XngObject or null.
            return (XngObject)o;

        } catch (SQLException e) {
            // An SQLException from the registry lookup or any helper becomes an ExportException
            // that keeps it as cause and names the requested type in the localized message.
            final String typeName = BusinessObjectMapper.mapObjToXperType(elementTypeId);
            final String errorMessage =
                ExceptionToolBox.getLocalizedErrorMessage(-281380485922751L,
                                                          new String[]{typeName},
                                                          connection.getClientSession().getLocale());
            final ExportException exception = new ExportException(errorMessage, e, -281380485922751L);
            log.error(errorMessage, exception);
            throw exception;
        }
    }

    /**
     * Look up the locator details of the object an IPex item is assigned to.
     *
     * @return the locator details, or an empty array if there is no assigned object or its type is not handled
     */
    public static String[] getIPexAssignedObjLocatorDetails(ConnectionJDBC connection, IpexWrapper wrapper)
        throws SQLException, NonfatalMTException, ExportException, LocatorException {

        String sql;

        // Starts empty and is returned unchanged when the assigned type or id is not positive,
        // when the type has no branch below, or when a registry class is neither xng_resource nor
        // xng_udc and typeId stays 0.
        String[] assignedObjLocatorDetails = new String[0];

        int assignedObjectTypeId = wrapper.getXCOM_OBJ_TYPE();
        int assignedObjectInstId = wrapper.getXCOM_OBJ_INST_ID();

        // Both ids must be positive; zero or negative values mean no assigned object and skip
        // every query.
        if (assignedObjectTypeId > 0 && assignedObjectInstId > 0) {

            int typeId = 0;
            // Registry type ids above 1000 resolve as in getEndPointObject, except that only
            // xng_udc maps to 252 here; any other class leaves typeId at 0 and falls to the
            // default.
            if (assignedObjectTypeId > 1000) {
                ObjectRegistry registryEntry =
                    ObjectRegistryHelper.findByPrimaryKey(connection.getConnection(), assignedObjectTypeId);
                String objectClass = registryEntry.getOBJECT_CLASS();
                if (objectClass.equals("xng_resource")) {
                    typeId = 280;
                } else if (objectClass.equals("xng_udc")) {
                    typeId = 252;
                }
            } else {
                typeId = assignedObjectTypeId;
            }
            // Reused by the port and card branches to turn a null grandparent or parent name into
            // the text null, so those positions in the locator array never hold a Java null.
            String parentCardName;
            switch (typeId) {
                case 12: {
                    // Port locators have six parts: site, shelf, grandparent card, parent card,
                    // card and port; e.g. a port whose card has no parent or grandparent yields
                    // {site, shelf, "null", "null", card, port}.
                    sql =
                        "select SITE_HUM_ID, SHELF_HUM_ID, GRAND_PARENT_CARD_NAME, PARENT_CARD_NAME, CARD_NAME, PORT_HUM_ID from PORTVIEW where PORT_INST_ID = ?";
                    PortLocatorDetails[] portLocatorDetails =
                        (PortLocatorDetails[])UtilityHelperJDBC.doQuery(connection.getConnection(),
                                                                        sql,
                                                                        assignedObjectInstId,
                                                                        PortLocatorDetails.class);

                    // Only the first returned row is used; no row raises ExportException with code
                    // 0 rather than returning the empty array, and the other query branches do the
                    // same.
                    if (portLocatorDetails != null && portLocatorDetails.length != 0) {
                        assignedObjLocatorDetails = new String[6];
                        assignedObjLocatorDetails[0] = portLocatorDetails[0].SITE_HUM_ID;
                        assignedObjLocatorDetails[1] = portLocatorDetails[0].SHELF_HUM_ID;

                        parentCardName = portLocatorDetails[0].GRAND_PARENT_CARD_NAME;
                        assignedObjLocatorDetails[2] = parentCardName == null ? "null" : parentCardName;

                        parentCardName = portLocatorDetails[0].PARENT_CARD_NAME;
                        assignedObjLocatorDetails[3] = parentCardName == null ? "null" : parentCardName;

                        assignedObjLocatorDetails[4] = portLocatorDetails[0].CARD_NAME;
                        assignedObjLocatorDetails[5] = portLocatorDetails[0].PORT_HUM_ID;
                    } else {
                        throw new ExportException("No port found for id " + assignedObjectInstId, 0L);
                    }

                    break;
                }
                case 4: {
                    // Card locators have five parts: site, equipment, grandparent, parent card and
                    // slot, with null parent names replaced as for ports.
                    sql =
                        "select SITE_NAME, EQUIP_NAME, GRAND_PARENT_NAME, PARENT_CARD_NAME, SLOT from CARDVIEW where CARD_INST_ID = ?";
                    CardLocatorDetails[] cardLocatorDetails =
                        (CardLocatorDetails[])UtilityHelperJDBC.doQuery(connection.getConnection(),
                                                                        sql,
                                                                        assignedObjectInstId,
                                                                        CardLocatorDetails.class);

                    if (cardLocatorDetails != null && cardLocatorDetails.length != 0) {
                        assignedObjLocatorDetails = new String[5];
                        assignedObjLocatorDetails[0] = cardLocatorDetails[0].SITE_NAME;
                        assignedObjLocatorDetails[1] = cardLocatorDetails[0].EQUIP_NAME;

                        parentCardName = cardLocatorDetails[0].GRAND_PARENT_NAME;
                        assignedObjLocatorDetails[2] = parentCardName == null ? "null" : parentCardName;

                        parentCardName = cardLocatorDetails[0].PARENT_CARD_NAME;
                        assignedObjLocatorDetails[3] = parentCardName == null ? "null" : parentCardName;

                        assignedObjLocatorDetails[4] = cardLocatorDetails[0].SLOT;
                    } else {
                        throw new ExportException("No card found for id " + assignedObjectInstId, 0L);
                    }

                    break;
                }
                case 8: {
                    // Equipment locators have two parts, the site id and the DESCR column.
                    sql = "select SITE_HUM_ID, DESCR from EQUIPVIEW where EQUIP_INST_ID = ?";
                    EquipmentLocatorDetails[] equipmentLocatorDetails =
                        (EquipmentLocatorDetails[])UtilityHelperJDBC.doQuery(connection.getConnection(),
                                                                             sql,
                                                                             assignedObjectInstId,
                                                                             EquipmentLocatorDetails.class);

                    if (equipmentLocatorDetails != null && equipmentLocatorDetails.length != 0) {
                        assignedObjLocatorDetails = new String[2];
                        assignedObjLocatorDetails[0] = equipmentLocatorDetails[0].SITE_HUM_ID;
                        assignedObjLocatorDetails[1] = equipmentLocatorDetails[0].DESCR;
                    } else {
                        throw new ExportException("No equipment found for id " + assignedObjectInstId, 0L);
                    }
                    break;
                }

                case 10:
                case 227: {
                    // Paths and networks share this branch; the revision column is read as an int
                    // and turned into text, so revision 2 becomes "2" and a SQL NULL revision
                    // reads as 0 and becomes "0".
                    sql =
                        "select CIRC_PATH_HUM_ID, CIRC_PATH_REV_NBR, PATH_CLASS from CIRC_PATH_INST where CIRC_PATH_INST_ID = ?";
                    PathLocatorDetails[] pathLocatorDetails =
                        (PathLocatorDetails[])UtilityHelperJDBC.doQuery(connection.getConnection(),
                                                                        sql,
                                                                        assignedObjectInstId,
                                                                        PathLocatorDetails.class);

                    if (pathLocatorDetails != null && pathLocatorDetails.length != 0) {
                        assignedObjLocatorDetails = new String[3];
                        assignedObjLocatorDetails[0] = pathLocatorDetails[0].CIRC_PATH_HUM_ID;
                        assignedObjLocatorDetails[1] = String.valueOf(pathLocatorDetails[0].CIRC_PATH_REV_NBR);
                        assignedObjLocatorDetails[2] = pathLocatorDetails[0].PATH_CLASS;
                    } else {
                        throw new ExportException("No path/network found for id " + assignedObjectInstId, 0L);
                    }
                    break;
                }

                case 18: {
                    // Only type 18 has a branch here; the pair locator is the cable name plus the
                    // member number as text, e.g. {"C1", "12"}.
                    sql =
                        "select CABLE_NAME, CABLE_MEM_NBR from XNG_CABLE_PAIRS where CABLE_PAIR_INST_ID = ?";
                    PairLocatorDetails[] pairLocatorDetails =
                        (PairLocatorDetails[])UtilityHelperJDBC.doQuery(connection.getConnection(),
                                                                        sql,
                                                                        assignedObjectInstId,
                                                                        PairLocatorDetails.class);

                    if (pairLocatorDetails != null && pairLocatorDetails.length != 0) {
                        assignedObjLocatorDetails = new String[2];
                        assignedObjLocatorDetails[0] = pairLocatorDetails[0].CABLE_NAME;
                        assignedObjLocatorDetails[1] = String.valueOf(pairLocatorDetails[0].CABLE_MEM_NBR);
                    } else {
                        throw new ExportException("No pair/strand found for id " + assignedObjectInstId, 0L);
                    }
                    break;
                }
                case 2: {
                    // Cable, segment and site locators are a single name read with doSingleQuery;
                    // a null result raises ExportException.
                    sql = "select CABLE_NAME from CABLE_INST where CABLE_INST_ID = ?";
                    String cableName =
                        (String)UtilityHelperJDBC.doSingleQuery(connection.getConnection(),
                                                                sql,
                                                                assignedObjectInstId,
                                                                String.class);

                    if (cableName != null) {
                        assignedObjLocatorDetails = new String[1];
                        assignedObjLocatorDetails[0] = cableName;
                    } else {
                        throw new ExportException("No cable found for id " + assignedObjectInstId, 0L);
                    }

                    break;
                }
                case 14: {
                    sql = "select CIRC_HUM_ID from CIRC_INST where CIRC_INST_ID = ?";
                    String segmentName =
                        (String)UtilityHelperJDBC.doSingleQuery(connection.getConnection(),
                                                                sql,
                                                                assignedObjectInstId,
                                                                String.class);

                    if (segmentName != null) {
                        assignedObjLocatorDetails = new String[1];
                        assignedObjLocatorDetails[0] = segmentName;
                    } else {
                        throw new ExportException("No segment found for id " + assignedObjectInstId, 0L);
                    }

                    break;
                }
                case 16: {
                    sql = "select SITE_HUM_ID from SITE_INST where SITE_INST_ID = ?";
                    String siteName =
                        (String)UtilityHelperJDBC.doSingleQuery(connection.getConnection(),
                                                                sql,
                                                                assignedObjectInstId,
                                                                String.class);

                    if (siteName != null) {
                        assignedObjLocatorDetails = new String[1];
                        assignedObjLocatorDetails[0] = siteName;
                    } else {
                        throw new ExportException("No site found for id " + assignedObjectInstId, 0L);
                    }

                    break;
                }
                case 252: {
                    // The literal UDC entry comes first and marks the kind of object, followed by
                    // definition and instance names, e.g. {"UDC", defName, udcName}.
                    sql = "select UDC_DEF_NAME, UDC_NAME from UDC_INSTANCE_VIEW where UDC_INST_ID = ?";
                    UdcLocatorDetails[] udcLocatorDetails =
                        (UdcLocatorDetails[])UtilityHelperJDBC.doQuery(connection.getConnection(),
                                                                       sql,
                                                                       assignedObjectInstId,
                                                                       UdcLocatorDetails.class);

                    if (udcLocatorDetails != null && udcLocatorDetails.length != 0) {
                        assignedObjLocatorDetails = new String[3];
                        assignedObjLocatorDetails[0] = "UDC";
                        assignedObjLocatorDetails[1] = udcLocatorDetails[0].UDC_DEF_NAME;
                        assignedObjLocatorDetails[2] = udcLocatorDetails[0].UDC_NAME;
                    } else {
                        throw new ExportException("No udc found for id " + assignedObjectInstId, 0L);
                    }

                    break;
                }

                case 280: {
                    // Resources start with the literal AMO and add the revision as text, four
                    // parts in all, e.g. {"AMO", defName, name, "3"}.
                    sql =
                        "select DEFINITION_NAME, NAME, REVISION from RESOURCE_VIEW where RESOURCE_INST_ID = ?";
                    AmoLocatorDetails[] amoLocatorDetails =
                        (AmoLocatorDetails[])UtilityHelperJDBC.doQuery(connection.getConnection(),
                                                                       sql,
                                                                       assignedObjectInstId,
                                                                       AmoLocatorDetails.class);

                    if (amoLocatorDetails != null && amoLocatorDetails.length != 0) {
                        assignedObjLocatorDetails = new String[4];
                        assignedObjLocatorDetails[0] = "AMO";
                        assignedObjLocatorDetails[1] = amoLocatorDetails[0].DEFINITION_NAME;
                        assignedObjLocatorDetails[2] = amoLocatorDetails[0].NAME;
                        assignedObjLocatorDetails[3] = String.valueOf(amoLocatorDetails[0].REVISION);
                    } else {
                        throw new ExportException("No amo found for id " + assignedObjectInstId, 0L);
                    }

                    break;
                }
                // Types without a branch keep the empty array rather than raising an error.
                default:
                    break;
            }
        }

        return assignedObjLocatorDetails;
    }

    /**
     * Filled by position from columns 1 to 5 of the CARDVIEW select, so reordering that select
     * list changes which field receives which value.
     */
    public static class CardLocatorDetails implements FillableObject {

        public String SITE_NAME = null;
        public String EQUIP_NAME = null;
        public String GRAND_PARENT_NAME = null;
        public String PARENT_CARD_NAME = null;
        public String SLOT = null;

        /**
         * Any exception while reading prints its stack trace and is not rethrown, so fields from
         * the failing column onward keep their initial null and the holder stays partly filled.
         */
        public void fillFromRs(ResultSet rs) {
            try {
                SITE_NAME = rs.getString(1);
                EQUIP_NAME = rs.getString(2);
                GRAND_PARENT_NAME = rs.getString(3);
                PARENT_CARD_NAME = rs.getString(4);
                SLOT = rs.getString(5);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Filled from columns 1 and 2 of the EQUIPVIEW select; a read failure is handled as in the
     * card holder.
     */
    public static class EquipmentLocatorDetails implements FillableObject {

        public String SITE_HUM_ID = null;
        public String DESCR = null;

        public void fillFromRs(ResultSet rs) {
            try {
                SITE_HUM_ID = rs.getString(1);
                DESCR = rs.getString(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Filled from the three CIRC_PATH_INST columns in select order; a read failure prints its
     * stack trace and leaves later fields at their initial values.
     */
    public static class PathLocatorDetails implements FillableObject {
        public String CIRC_PATH_HUM_ID = null;
        /**
         * getInt yields 0 for a SQL NULL, the same as this initial value, so a missing revision
         * cannot be told apart from revision 0.
         */
        public int CIRC_PATH_REV_NBR = 0;
        public String PATH_CLASS = null;

        public void fillFromRs(ResultSet rs) {
            try {
                CIRC_PATH_HUM_ID = rs.getString(1);
                CIRC_PATH_REV_NBR = rs.getInt(2);
                PATH_CLASS = rs.getString(3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Filled by position from the six PORTVIEW columns; the getString indices must follow that
     * select list.
     */
    public static class PortLocatorDetails implements FillableObject {

        public String SITE_HUM_ID = null;
        public String SHELF_HUM_ID = null;
        public String GRAND_PARENT_CARD_NAME = null;
        public String PARENT_CARD_NAME = null;
        public String CARD_NAME = null;
        public String PORT_HUM_ID = null;

        public void fillFromRs(ResultSet rs) {
            try {
                SITE_HUM_ID = rs.getString(1);
                SHELF_HUM_ID = rs.getString(2);
                GRAND_PARENT_CARD_NAME = rs.getString(3);
                PARENT_CARD_NAME = rs.getString(4);
                CARD_NAME = rs.getString(5);
                PORT_HUM_ID = rs.getString(6);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Filled from the XNG_CABLE_PAIRS select; the member number reads as 0 when the column is
     * NULL.
     */
    public static class PairLocatorDetails implements FillableObject {

        public String CABLE_NAME = null;
        public int CABLE_MEM_NBR = 0;

        public void fillFromRs(ResultSet rs) {
            try {
                CABLE_NAME = rs.getString(1);
                CABLE_MEM_NBR = rs.getInt(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Filled from the two UDC_INSTANCE_VIEW columns, definition name first.
     */
    public static class UdcLocatorDetails implements FillableObject {
        public String UDC_DEF_NAME = null;
        public String UDC_NAME = null;

        public void fillFromRs(ResultSet rs) {
            try {
                UDC_DEF_NAME = rs.getString(1);
                UDC_NAME = rs.getString(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Filled from the three RESOURCE_VIEW columns; the revision reads as 0 when NULL.
     */
    public static class AmoLocatorDetails implements FillableObject {
        public String DEFINITION_NAME = null;
        public String NAME = null;
        public int REVISION = 0;

        public void fillFromRs(ResultSet rs) {
            try {
                DEFINITION_NAME = rs.getString(1);
                NAME = rs.getString(2);
                REVISION = rs.getInt(3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 27 and 28 become type 8 with the same id; 263 and 18/60 are replaced by their number range
     * or cable through a lookup query; 77, 81 and 338 become -1 for both type and id; any other
     * pair passes through. E.g. instance 55 of type 60 becomes type 2 with the CABLE_INST_ID from
     * pair 55's row.
     */
    public static XngInstanceKey getAssociationEndpointKey(int typeId, int instId, ConnectionJDBC connection)
        throws RuleException {
        int realTypeId = typeId;
        int realInstId = instId;
        int queryResult = 0;
        try {
            switch (realTypeId) {
                case 27:
                case 28:
                    // equipment is reported as type 8
                    realTypeId = 8;
                    break;
                case 263:
                    // resolve the allocated number to its number range
                    realTypeId = 262;
                    // doIntSingleQuery binds realInstId to the query's single placeholder; if it
                    // throws, the SQLException becomes a RuleException and no key is returned.
                    queryResult = UtilityHelperJDBC.doIntSingleQuery(connection.getConnection(),
                                                                     GET_NUMBER_RANGE_ID, realInstId);
                    realInstId = queryResult;
                    break;
                case 77:
                case 81:
                case 338:
                    // these types can't be handled, so ignore
                    realTypeId = -1;
                    realInstId = -1;
                    break;
                case 18:
                case 60:
                    // resolve the pair to its cable
                    realTypeId = 2;
                    queryResult = UtilityHelperJDBC.doIntSingleQuery(connection.getConnection(),
                                                                     GET_CABLE_ID, realInstId);
                    realInstId = queryResult;
                    break;
                default:
                    break;
            }
        } catch (SQLException e) {
            throw new RuleException(e);
        }
        XngInstanceKey key = new XngInstanceKey();
        key.setInstId(realInstId);
        key.setObjectTypeId(realTypeId);
        // Type ids of 1000 and above also get general type 252, the type getEndPointObject loads
        // through the UDC tool; smaller ids leave the general type unset here.
        if (realTypeId >= 1000) {
            key.setGeneralObjectTypeId(252);
        }
        return key;
    }

    public static boolean isInMockContainer() {
        // Reads the standard JNDI java.naming.factory.initial system property, defaulting to empty
        // text so an unset property gives false instead of a NullPointerException; the result is
        // true only when the factory class name starts with com.pellero.mock.
        String initialContextFactory = System.getProperty("java.naming.factory.initial", "");
        return initialContextFactory.startsWith("com.pellero.mock");
    }

}
