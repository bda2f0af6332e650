/*
 * Exports a single stored object by working out, from the kind of key it is given, a registered
 * accessor object and one method found by reflection, then invoking that method with arguments
 * built from the key and the caller's connection. The private constructor of the one shared
 * instance fills two static maps, one keyed by numeric object type id and one keyed by table name.
 * Each entry holds either a helper or handler instance whose declared GetterMarker method is used,
 * or an EJB home interface whose remote method comes from the data class's EJBData annotation.
 * getData finds the entry, prepares an accessor for this call only, fills every method parameter
 * according to its type, and invokes the method.
 */
package com.pellero.objsync.services.export.metadata;

import com.pellero.annotations.EJBData;
import com.pellero.annotations.GetterMarker;
import com.pellero.annotations.MethodMarker;
import com.pellero.ipexng.transport.AddressTaskMapItem;
import com.pellero.ipexng.transport.RangeTaskMapItem;
import com.pellero.ipexng.transport.RegRangeItem;
import com.pellero.middle.helper.jdbc.CablePairTemplateHelper;
import com.pellero.middle.helper.jdbc.ChannelTemplateHelper;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.CustTpltHelper;
import com.pellero.middle.helper.jdbc.HelperJDBC;
import com.pellero.middle.helper.jdbc.LegTemplateHelper;
import com.pellero.middle.helper.jdbc.PathTemplateHelper;
import com.pellero.middle.helper.jdbc.ResourceTreeHelper;
import com.pellero.middle.helper.jdbc.UdaHelper;
import com.pellero.middle.key.CompoundIdKey;
import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.TypedXngKey;
import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.rm.transport.RmAllocatedNumberTaskTemplateItem;
import com.pellero.middle.rm.transport.RmAllocatedNumberTemplateItem;
import com.pellero.middle.rm.transport.RmNumberRangeTaskTemplateItem;
import com.pellero.middle.rm.transport.RmNumberRangeTemplateItem;
import com.pellero.middle.rm.transport.generated.RmNumberCategory;
import com.pellero.middle.rm.transport.generated.RmNumberRelationship;
import com.pellero.middle.rm.transport.generated.RmNumberStatus;
import com.pellero.middle.rm.transport.generated.RmRangeCategory;
import com.pellero.middle.rm.transport.generated.RmRangeStatus;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.AttachmentItem;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.ResourceTreeItem;
import com.pellero.middle.transport.SegmentItem;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.CableTypes;
import com.pellero.middle.transport.generated.CableVendors;
import com.pellero.middle.transport.generated.CircBw;
import com.pellero.middle.transport.generated.CircTypes;
import com.pellero.middle.transport.generated.CircVendors;
import com.pellero.middle.transport.generated.EqCardTypeMap;
import com.pellero.middle.transport.generated.EquipTypes;
import com.pellero.middle.transport.generated.EquipVendors;
import com.pellero.middle.transport.generated.NameGeneratorForm;
import com.pellero.middle.transport.generated.SiteTypes;
import com.pellero.middle.transport.generated.SvcPriority;
import com.pellero.middle.transport.generated.ValAdminCompany;
import com.pellero.middle.transport.generated.ValCardTypes;
import com.pellero.middle.transport.generated.ValChannelStatus;
import com.pellero.middle.transport.generated.ValColorCodes;
import com.pellero.middle.transport.generated.ValConnectors;
import com.pellero.middle.transport.generated.ValCustomerStatus;
import com.pellero.middle.transport.generated.ValCustomerType;
import com.pellero.middle.transport.generated.ValDeployStatus;
import com.pellero.middle.transport.generated.ValDirectionType;
import com.pellero.middle.transport.generated.ValFramsig;
import com.pellero.middle.transport.generated.ValLegStatus;
import com.pellero.middle.transport.generated.ValLegType;
import com.pellero.middle.transport.generated.ValPathRelType;
import com.pellero.middle.transport.generated.ValPortStatus;
import com.pellero.middle.transport.generated.ValRoleType;
import com.pellero.middle.transport.generated.ValSubrateStatus;
import com.pellero.middle.worxng.transport.AmoTaskTemplateItem;
import com.pellero.middle.worxng.transport.CircTaskTemplateItem;
import com.pellero.middle.worxng.transport.EquipTaskTemplateItem;
import com.pellero.middle.worxng.transport.TaskDescriptionItem;
import com.pellero.middle.worxng.transport.WorkOrderTemplateItem;
import com.pellero.middle.worxng.transport.generated.OperationTypes;
import com.pellero.middle.worxng.transport.generated.ValJeopardyStatus;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.AnnotationCache;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.objsync.services.export.definitions.ResourceDefinitionExportHandler;
import com.pellero.objsync.services.export.instances.AddressExportHandler;
import com.pellero.objsync.services.export.instances.AttachmentExportHandler;
import com.pellero.objsync.services.export.instances.CableExportHander;
import com.pellero.objsync.services.export.instances.CableTemplateExportHandler;
import com.pellero.objsync.services.export.instances.CardTemplateExportHandler;
import com.pellero.objsync.services.export.instances.CardWrapperExportHandler;
import com.pellero.objsync.services.export.instances.EquipmentExportHandler;
import com.pellero.objsync.services.export.instances.EquipmentTemplateExportHandler;
import com.pellero.objsync.services.export.instances.NumberRangeExportHandler;
import com.pellero.objsync.services.export.instances.ParentChildCableTemplateExportHandler;
import com.pellero.objsync.services.export.instances.PathExportHandler;
import com.pellero.objsync.services.export.instances.PortExportHandler;
import com.pellero.objsync.services.export.instances.PortTemplateExportHandler;
import com.pellero.objsync.services.export.instances.PortTemplateMapExportHandler;
import com.pellero.objsync.services.export.instances.ResourceExportHandler;
import com.pellero.objsync.services.export.instances.ResourceTemplateExportHandler;
import com.pellero.objsync.services.export.instances.SiteCustomerMappingExportHandler;
import com.pellero.objsync.services.export.instances.SiteExportHandler;
import com.pellero.objsync.services.export.instances.SiteTemplateExportHandler;
import com.pellero.objsync.services.export.instances.SlotTemplateExportHandler;
import com.pellero.objsync.services.export.instances.SlotWrapperExportHandler;
import com.pellero.objsync.services.export.instances.SubRangeExportHandler;
import com.pellero.objsync.services.export.instances.UDCInstanceExportHandler;
import com.pellero.objsync.services.export.instances.XingProfileFormFieldExportHandler;
import com.pellero.objsync.services.export.validations.CardTypeExportHandler;
import com.pellero.objsync.services.export.validations.CircBwExportHandler;
import com.pellero.objsync.services.export.validations.CircTypeExportHandler;
import com.pellero.objsync.services.export.validations.DomainItemExportHandler;
import com.pellero.objsync.services.export.validations.EqCardTypeMapExportHandler;
import com.pellero.objsync.services.export.validations.NameGeneratorExportHandler;
import com.pellero.objsync.services.export.validations.OperationTypesExportHandler;
import com.pellero.objsync.services.export.validations.UdaGroupExportHandler;
import com.pellero.objsync.services.export.validations.UdaItemExportHandler;
import com.pellero.objsync.services.export.validations.UserDataTypeExportHandler;
import com.pellero.objsync.services.export.validations.ValAdminCompanyExportHandler;
import com.pellero.objsync.services.export.validations.ValDirectionTypeExportHandler;
import com.pellero.objsync.services.export.validations.ValFrameSigExportHandler;
import com.pellero.objsync.services.export.validations.ValPathRelTypeExportHandler;
import com.pellero.objsync.services.export.validations.ValPortStatusExportHandler;
import com.pellero.objsync.services.export.validations.ValRoleTypeExportHandler;
import com.pellero.objsync.services.export.validations.ValidationTableExportHandler;
import com.pellero.objsync.services.export.validations.XingFormFieldExportHandler;
import com.pellero.udc.services.AssociationDefinitionKey;
import com.pellero.udc.services.AssociationInstanceKey;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCInstanceKey;
import com.pellero.udc.services.utility.Context;
import com.pellero.udc.services.utility.ToolFactory;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;

/**
 *  This singleton class implements Export functionality driven by metadata and implemented via reflection
 */

public class MetadataDrivenExportHandler implements ExportHandler {
    private final static LoggerFactory.Logger log = LoggerFactory.getLogger(MetadataDrivenExportHandler.class);
    /**
     * Entries for typed keys, keyed by the general object type id; a later put under the same id
     * replaces the earlier entry.
     */
    private static Map<Integer, ExportConfigurationEntry> typedConfigurationMap = new HashMap<Integer, ExportConfigurationEntry>(20);
    /**
     * Entries for IdPkXngKey and NamePkXngKey lookups, keyed by table name; it holds both
     * explicitly registered handlers and the generic validation-table handlers.
     */
    private static Map<String, ExportConfigurationEntry> namedConfigurationMap = new HashMap<String, ExportConfigurationEntry>(20);
    /**
     * Used only for entries backed by an EJB home interface, to look up the remote home before the
     * accessor method is invoked.
     */
    private final ServiceLocator serviceLocator = XNGServiceLocator.getInstance();


    /**
     * private constructor to make this a singleton
     */
    private MetadataDrivenExportHandler() {

        // Register Metadata for UDCs and associations
        addConfiguration(250, ToolFactory.getInstance().getUDCDefinitionTool(), "getForExport");
        // Type ids 250 and 251 are also special-cased in getIdArgument, which turns an unmatched
        // parameter into a definition key for them rather than a plain Integer.
        addConfiguration(252, new UDCInstanceExportHandler(), "getData");
        addConfiguration(251, ToolFactory.getInstance().getAssociationDefinitionTool(), "getForExport");
        addConfiguration(253, ToolFactory.getInstance().getAssociationInstanceTool(), "get");
        addConfiguration(281, new ResourceDefinitionExportHandler(), "getData");


        // Register metadata for templates
        addConfiguration(19, new CablePairTemplateHelper(), "getItem");
        // Each registration scans the handler's declared methods right away, so a handler class
        // without a GetterMarker method makes the constructor throw, and the class then fails to
        // initialise.
        addConfiguration(3, new CableTemplateExportHandler(), "getData");
        addConfiguration(5, new CardTemplateExportHandler(), "getData");
        addConfiguration(48, new ChannelTemplateHelper(), "getItem");
        addConfiguration(7, new CustTpltHelper(), "getItem");
        addConfiguration(308, new ParentChildCableTemplateExportHandler(), "getData");
        addConfiguration(9, new EquipmentTemplateExportHandler(), "getData");
        addConfiguration(210, new LegTemplateHelper(), "getItem");
        addConfiguration(11, new PathTemplateHelper(), "getItem");
        addConfiguration(13, new PortTemplateExportHandler(), "getData");
        addConfiguration(12, new PortExportHandler(), "getData");
        addConfiguration(315, new PortTemplateMapExportHandler(), "getData");
        addConfiguration(58, new SlotTemplateExportHandler(), "getData");
        addConfiguration(17, new SiteTemplateExportHandler(), "getData");
        addConfiguration(63, new AttachmentExportHandler(), "getData");
        addConfiguration(16, new SiteExportHandler(), "getData");
        addConfiguration(322, new SiteCustomerMappingExportHandler(), "getData");
        addConfiguration(4, new CardWrapperExportHandler(), "getData");
        addConfiguration(273, new SlotWrapperExportHandler(), "getData");

        // The same handler class is registered under three type ids, and each id gets its own
        // instance; the type id still reaches the handler through the key or the built arguments.
        addConfiguration(8, new EquipmentExportHandler(), "getData");
        addConfiguration(27, new EquipmentExportHandler(), "getData");
        addConfiguration(28, new EquipmentExportHandler(), "getData");

        addConfiguration(2, new CableExportHander(), "getData");
        addConfiguration(10, new PathExportHandler(), "getData");
        // Two type ids share the path handler class, each with a separate instance.
        addConfiguration(227, new PathExportHandler(), "getData");

        addConfiguration(280, new ResourceExportHandler(), "getData");
        addConfiguration(328, new XingFormFieldExportHandler(), "getData");
        addConfiguration(329, new UserDataTypeExportHandler(), "getData");
        addConfiguration(219, new SubRangeExportHandler(), "getData");
        addConfiguration(220, new AddressExportHandler(), "getData");
        addConfiguration(262, new NumberRangeExportHandler(), "getData");

        addConfiguration(339, new XingProfileFormFieldExportHandler(), "getData");
        addConfiguration(282, new ResourceTemplateExportHandler(), "getData");
        addConfiguration(284, new DomainItemExportHandler(), "getData");

        // String-keyed registrations go into the named map, which is consulted only for IdPkXngKey
        // and NamePkXngKey lookups and never for typed keys.
        addConfiguration(ResourceTreeItem.table_name, new ResourceTreeHelper(), "getItem");


        // Code table handlers
        addConfiguration(UdaGroupItem.table_name, new UdaGroupExportHandler(), "getData");
        // These code-table handlers are registered by table name, so a request using an id-based
        // or name-based key for one of these tables is routed here.
        addConfiguration(UdaItem.table_name, new UdaItemExportHandler(), "getData");
        addConfiguration(ValFramsig.table_name, new ValFrameSigExportHandler(), "getData");
        addConfiguration(ValAdminCompany.table_name, new ValAdminCompanyExportHandler(), "getData");
        addConfiguration(ValCardTypes.table_name, new CardTypeExportHandler(), "getData");
        addConfiguration(EqCardTypeMap.table_name, new EqCardTypeMapExportHandler(), "getData");
        addConfiguration(ValPortStatus.table_name, new ValPortStatusExportHandler(), "getData");
        addConfiguration(CircBw.table_name, new CircBwExportHandler(), "getData");
        addConfiguration(CircTypes.table_name, new CircTypeExportHandler(), "getData");
        addConfiguration(ValRoleType.table_name, new ValRoleTypeExportHandler(), "getData");
        addConfiguration(ValDirectionType.table_name, new ValDirectionTypeExportHandler(), "getData");
        addConfiguration(NameGeneratorForm.table_name, new NameGeneratorExportHandler(), "getData");

        // The attachment handler is registered both under type id 63 and under its table name, so
        // typed and table-keyed requests both reach it through separate instances.
        addConfiguration(AttachmentItem.table_name, new AttachmentExportHandler(), "getData");
        addConfiguration(OperationTypes.table_name, new OperationTypesExportHandler(), "getData");
        addConfiguration(ValPathRelType.table_name, new ValPathRelTypeExportHandler(), "getData");

        /* The following is used to manually set up the necessary Map entries
         * for data transport classes that are read through an EJB.
         */
        addConfiguration(CustomerItem.class, 6);
        // Class-based registrations resolve the EJB home and the remote getter from annotations
        // now, but the remote lookup and the create call happen only when getData is invoked.
        addConfiguration(SegmentItem.class, 14);

        addConfiguration(WorkOrderTemplateItem.class, 80);
        addConfiguration(CircTaskTemplateItem.class, 78);
        addConfiguration(TaskDescriptionItem.class, 86);
        addConfiguration(EquipTaskTemplateItem.class, 79);
        addConfiguration(AmoTaskTemplateItem.class, 307);

        addConfiguration(RegRangeItem.class, 218);
        addConfiguration(RangeTaskMapItem.class, 333);
        addConfiguration(AddressTaskMapItem.class, 334);

        addConfiguration(RmNumberRangeTaskTemplateItem.class, 267);
        addConfiguration(RmAllocatedNumberTaskTemplateItem.class, 268);

        addConfiguration(RmNumberRangeTemplateItem.class, 270);
        addConfiguration(RmAllocatedNumberTemplateItem.class, 271);

        // Register metadata for code tables
        addValidationTableConfiguration(CableTypes.table_name, CableTypes.class);
        // Every table in this block shares one generic handler class that is built around the
        // given generated class. A table whose handler fails to build is logged and left
        // unregistered.
        addValidationTableConfiguration(CableVendors.table_name, CableVendors.class);
        addValidationTableConfiguration(ValLegType.table_name, ValLegType.class);
        addValidationTableConfiguration(ValLegStatus.table_name, ValLegStatus.class);
        addValidationTableConfiguration(SvcPriority.table_name, SvcPriority.class);
        addValidationTableConfiguration(ValJeopardyStatus.table_name, ValJeopardyStatus.class);
        addValidationTableConfiguration(RmNumberCategory.table_name, RmNumberCategory.class);
        addValidationTableConfiguration(RmRangeStatus.table_name, RmRangeStatus.class);
        addValidationTableConfiguration(RmRangeCategory.table_name, RmRangeCategory.class);
        addValidationTableConfiguration(RmNumberStatus.table_name, RmNumberStatus.class);
        addValidationTableConfiguration(RmNumberRelationship.table_name, RmNumberRelationship.class);
        addValidationTableConfiguration(ValChannelStatus.table_name, ValChannelStatus.class);
        addValidationTableConfiguration(ValSubrateStatus.table_name, ValSubrateStatus.class);
        addValidationTableConfiguration(CircVendors.table_name, CircVendors.class);
        addValidationTableConfiguration(ValColorCodes.table_name, ValColorCodes.class);
        addValidationTableConfiguration(ValConnectors.table_name, ValConnectors.class);
        addValidationTableConfiguration(ValCustomerStatus.table_name, ValCustomerStatus.class);
        addValidationTableConfiguration(ValCustomerType.table_name, ValCustomerType.class);
        addValidationTableConfiguration(SiteTypes.table_name, SiteTypes.class);
        addValidationTableConfiguration(ValDeployStatus.table_name, ValDeployStatus.class);
        addValidationTableConfiguration(EquipTypes.table_name, EquipTypes.class);
        addValidationTableConfiguration(EquipVendors.table_name, EquipVendors.class);


    }

    /**
     * Builds a ValidationTableExportHandler for the data class and stores it under the table name.
     * If that handler's constructor throws ExportException, the error is only logged. The table
     * then has no entry, and a later getData for it fails with the "not registered" error rather
     * than at startup.
     */
    private void addValidationTableConfiguration(String tableName, Class dataClass) {
        try {
            ValidationTableExportHandler validationTableExportHandler = new ValidationTableExportHandler(dataClass);
            ExportConfigurationEntry entry = new ExportConfigurationEntry(validationTableExportHandler, "getData");
            namedConfigurationMap.put(tableName, entry);
            if (log.isDebugEnabled())
                log.debug("Registered export metadata for Validation Table  : " + tableName);
        } catch (ExportException e) {
            log.error("Failed to register export metata for Validation table : " + tableName, e);
        }
    }

    /**
     * Declared after the static maps and the logger, so those fields are already initialised when
     * this initialiser runs the constructor that fills them; moving this line above them would
     * make the constructor write into null maps.
     */
    static private ExportHandler ourInstance = new MetadataDrivenExportHandler();

    /**
     * Returns the eagerly built instance; registration has fully completed once this class has
     * initialised.
     */
    public static ExportHandler getInstance() {
        return ourInstance;
    }


    /**
     * Method uses the Metadata + Reflection to perform the requested export
     *
     * @param connectionJDBC JDBC Connection Object
     * @param dataKey        a Key object to uniquely identify the object to be exported
     * @return a XngObject representing object of type
     */
    public XngObject getData(ConnectionJDBC connectionJDBC, XngKey dataKey) throws ExportException {
        // typeId and instId are derived from the key and later turned into arguments; -1 marks a
        // value the key does not carry.
        int typeId;
        int instId;
        ExportConfigurationEntry configurationEntry;
        // Typed keys are checked first, so a key that is both typed and id-based is resolved
        // through the typed map.
        if (dataKey instanceof TypedXngKey) {
            typeId = ((TypedXngKey) dataKey).getGeneralObjectTypeId();
            if (dataKey instanceof XngDefinitionKey) {
                // For a definition key the instance id slot carries the object type id of the
                // definition, which is later wrapped in UDCDefinitionKey or
                // AssociationDefinitionKey.
                instId = ((XngDefinitionKey) dataKey).getObjectTypeId();
            } else if (dataKey instanceof CompoundIdKey) {
                // A compound key has no single instance id; the accessor is expected to take the
                // XngKey itself as a parameter.
                instId = -1;
            } else {
                // Any other typed key is assumed to be an XngInstanceKey here.
                instId = ((XngInstanceKey) dataKey).getInstId();
            }
            // Unregistered type ids produce a localized ExportException that names the type id,
            // and it is logged before being thrown.
            if (!typedConfigurationMap.containsKey(typeId)) {
                long errorId = -281380485922745L;
                String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{"Object Type Id ", Integer.toString(typeId)}, connectionJDBC.getClientSession().getLocale());
                log.error(errorMessage);
                ExportException exception = new ExportException(errorMessage, errorId);
                throw exception;
            }
            configurationEntry = typedConfigurationMap.get(typeId);
        } else if (dataKey instanceof IdPkXngKey) {
            IdPkXngKey idKey = (IdPkXngKey) dataKey;
            // The message arguments name a validation table here, even for explicitly registered
            // tables such as the attachment table.
            if (!namedConfigurationMap.containsKey(idKey.getTableName())) {
                long errorId = -281380485922745L;
                String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{"Validation Table", idKey.getTableName()}, connectionJDBC.getClientSession().getLocale());
                log.error(errorMessage);
                ExportException exception = new ExportException(errorMessage, errorId);
                throw exception;
            }
            configurationEntry = namedConfigurationMap.get(idKey.getTableName());
            // With typeId -1, getIdArgument falls to its default case, so an unmatched parameter
            // receives this id as an Integer.
            instId = idKey.getInstId();
            typeId = -1;

        } else if (dataKey instanceof NamePkXngKey) {
            // Name-based keys supply only the table name; both ids are -1, so a parameter that
            // falls through to getIdArgument would receive Integer -1.
            NamePkXngKey namedKey = (NamePkXngKey) dataKey;
            if (!namedConfigurationMap.containsKey(namedKey.getTableName())) {
                long errorId = -281380485922745L;
                String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{"Validation Table", namedKey.getTableName()}, connectionJDBC.getClientSession().getLocale());
                log.error(errorMessage);
                ExportException exception = new ExportException(errorMessage, errorId);
                throw exception;
            }
            configurationEntry = namedConfigurationMap.get(namedKey.getTableName());
            instId = -1;
            typeId = -1;

        } else {
            // Any other key type is rejected; unlike the branches above, this message is not
            // logged before the exception is thrown.
            String message = "Support for XngKey type : " + dataKey.getClass().getName() + " not implemented";
            long errorId = -281380485922750L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{message}, connectionJDBC.getClientSession().getLocale());
            ExportException exception = new ExportException(errorMessage, errorId);
            throw exception;
        }
        // The registered accessor object is only a template for JDBC helpers and a marker for EJB
        // entries; the object actually invoked is chosen below.
        Object accessorObject = configurationEntry.getAccessorObject();

        // Each call uses its own helper instance, bound to the current connection object
        if (accessorObject instanceof HelperJDBC) {
            // A new helper of the same class is created for every call so that binding the
            // connection never changes a shared instance. The class needs an accessible
            // no-argument constructor, and the method resolved from the template still applies
            // because the class is the same.
            try {
                accessorObject = accessorObject.getClass().newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            ((HelperJDBC) accessorObject).setConnectionJDBC(connectionJDBC);
        }
        // if we are using an EJB we need to lookup the interface
        if (accessorObject instanceof JndiObject) {
            // EJB-backed entries hold only the home interface, so a remote object is created for
            // each call.
            JndiObject jndiObject = (JndiObject) accessorObject;
            Class homeInterface = jndiObject.getHomeInterface();
            // The home is found by its interface class through the service locator.
            EJBHome ejbHome = serviceLocator.lookUpRemoteHome(homeInterface);
            try {
                // create is called by reflection because the home interface type is known only at
                // runtime; any failure here, including a missing create method, becomes an
                // ExportException naming the home interface.
                Method createMethod = ejbHome.getClass().getMethod("create");
                EJBObject ejbObject = (EJBObject) createMethod.invoke(ejbHome);
                accessorObject = ejbObject;

            } catch (Exception e) {
                long errorId = -281380485922744L;
                String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{homeInterface.getName()}, connectionJDBC.getClientSession().getLocale());
                log.error(errorMessage);
                ExportException exception = new ExportException(errorMessage, e, errorId);
                throw exception;
            }
        }
        // For EJB entries this method was taken from the remote interface; for other entries it is
        // the declared GetterMarker method of the accessor class.
        Method accessorMethod = configurationEntry.getAccessorMethod();
        Connection connection = connectionJDBC.getConnection();

        // Arguments are built in parameter order, and each one is picked by the parameter's type
        // name. For example, a typed instance key with type 252 and instance 17 gives
        // UDCInstanceKey(UDCDefinitionKey(252), 17) for a UDCInstanceKey parameter and XngKey
        // parameters receive the original key.
        Class<?>[] parameterTypes = accessorMethod.getParameterTypes();
        List<Object> argObjects = new ArrayList<Object>(parameterTypes.length);
        for (int i = 0; i < parameterTypes.length; i++) {
            Class<?> parameterType = parameterTypes[i];
            // Types are compared by class name rather than with isAssignableFrom, so only an exact
            // match selects a branch; a parameter declared as a subtype or supertype of these
            // falls to the final branch.
            if (parameterType.getName().equals(Connection.class.getName())) {
                argObjects.add(connection);
            } else if (parameterType.getName().equals(ConnectionJDBC.class.getName())) {
                argObjects.add(connectionJDBC);
            } else if (parameterType.getName().equals(UdaHelper.class.getName())) {
                UdaHelper helper = new UdaHelper(connectionJDBC);
                argObjects.add(helper);
            } else if (parameterType.getName().equals(Context.class.getName())) {
                Context context = new Context(connectionJDBC.getClientSession());
                argObjects.add(context);
            } else if (parameterType.getName().equals(XngKey.class.getName())) {
                argObjects.add(dataKey);
            } else if (parameterType.getName().equals(ClientSession.class.getName())) {
                argObjects.add(connectionJDBC.getClientSession());
            } else if (parameterType.getName().equals(UDCInstanceKey.class.getName())) {
                // Combines both ids; for a table-keyed request typeId is -1, which would produce a
                // definition key of -1.
                UDCInstanceKey instKey = new UDCInstanceKey(new UDCDefinitionKey(typeId), instId);
                argObjects.add(instKey);
            } else if (parameterType.getName().equals(UDCDefinitionKey.class.getName())) {
                // instId here holds the definition's object type id when the key was an
                // XngDefinitionKey.
                UDCDefinitionKey defKey = new UDCDefinitionKey(instId);
                argObjects.add(defKey);
            } else if (parameterType.getName().equals(AssociationDefinitionKey.class.getName())) {
                AssociationDefinitionKey assocDefKey = new AssociationDefinitionKey(instId);
                argObjects.add(assocDefKey);
            } else if (parameterType.getName().equals(AssociationInstanceKey.class.getName())) {
                AssociationInstanceKey assocInstKey =
                        new AssociationInstanceKey(new AssociationDefinitionKey(typeId), instId);
                argObjects.add(assocInstKey);
            } else {

                // Every unmatched parameter gets an id object from getIdArgument, so a method with
                // two unmatched parameters receives the same id value twice.
                argObjects.add(getIdArgument(typeId, instId));
            }

        }
        try {
            // The method's return is cast to XngObject; a null result is passed through unchanged
            // to the caller.
            XngObject readObject = (XngObject) accessorMethod.invoke(accessorObject, argObjects.toArray(new Object[0]));
            return readObject;
        } catch (Exception e) {
            // Reflection wraps exceptions thrown by the accessor, so the cause is unwrapped for
            // logging. The caller then receives a RuntimeException even when the accessor threw
            // ExportException.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            log.error("Error invoking the " + accessorMethod + " method", cause);
            throw new RuntimeException(cause);
        }

    }

    /**
     * Chooses the id form for a parameter that matched no known type. For example, typeId 250 with
     * instId 42 gives UDCDefinitionKey(42), while typeId 16 with instId 42, or any table-keyed
     * request, gives Integer 42.
     */
    private static Object getIdArgument(int typeId, int instId) {
        Object idObject;
        switch (typeId) {
            // Only the UDC and association definition ids and the UDC instance id are
            // special-cased; every other type id, including -1, uses the default Integer.
            case 250:
                idObject = new UDCDefinitionKey(instId);
                break;
            case 251:
                idObject = new AssociationDefinitionKey(instId);
                break;
            case 252:
                idObject = new UDCInstanceKey(instId);
                break;
            default:
                idObject = Integer.valueOf(instId);
        }

        return idObject;
    }

    /**
     * Adds a configuration for a certain object type.
     *
     * @param objectTypeId        the unique object Type
     * @param accessorObject      object on which method is called
     * @param accessorMethodName; name of the export method, used in messages; the method itself is the one marked with GetterMarker
     */
    private void addConfiguration(int objectTypeId, Object accessorObject, String accessorMethodName) {
        // Building the entry resolves the GetterMarker method at once, so a bad registration fails
        // while the constructor runs rather than at export time.
        ExportConfigurationEntry entry = new ExportConfigurationEntry(accessorObject, accessorMethodName);
        // A repeated type id silently replaces the earlier entry.
        typedConfigurationMap.put(objectTypeId, entry);
        if (log.isDebugEnabled())
            log.debug("Registered export metadata for BusinessObjectType : " + objectTypeId);
    }

    /**
     * Adds a configuration for a certain validation named table
     *
     * @param tableName           the unique table name
     * @param accessorObject      object on which method is called
     * @param accessorMethodName; name of the export method, used in messages; the method itself is the one marked with GetterMarker
     */
    private void addConfiguration(String tableName, Object accessorObject, String accessorMethodName) {
        ExportConfigurationEntry entry = new ExportConfigurationEntry(accessorObject, accessorMethodName);
        // Shares the named map with addValidationTableConfiguration, so whichever call runs last
        // for a table name decides its handler.
        namedConfigurationMap.put(tableName, entry);
        if (log.isDebugEnabled())
            log.debug("Registered export metadata for Validation Table  : " + tableName);
    }

    /**
     * Adds a configuration for a certain Data Transport Class
     *
     * @param dataClass     a XNG POJO Class
     * @param typeId lookup id
     */
    private void addConfiguration(Class<? extends XngObject> dataClass, int typeId) {
        // Requires dataClass to carry an EJBData annotation, which supplies the remote and home
        // interfaces and the marker that identifies the getter method.
        AnnotationCache annotationCache = AnnotationCache.getInstance();
        EJBData ejbDataAnnotation = annotationCache.getEJBDataAnnotation(dataClass);
        Class remoteInterface = ejbDataAnnotation.remoteInterface();
        MethodMarker getItemMethodMarker = ejbDataAnnotation.getItemMethodMarker();

        // The getter is the method on the remote interface that carries the given marker, and it
        // is later invoked on the EJB object created from the home interface.
        Method markedMethod = annotationCache.getMarkedMethod(remoteInterface, getItemMethodMarker);
        // Stores a JndiObject instead of a live bean so that getData creates a remote object per
        // call.
        ExportConfigurationEntry entry = new ExportConfigurationEntry(new JndiObject(ejbDataAnnotation.homeInterface()), markedMethod);
        // Unlike the other registration methods, this one writes no debug log entry.
        typedConfigurationMap.put(typeId, entry);
    }

    /**
     * Container class defines the Configuration map entries
     */
    private class ExportConfigurationEntry {
        /**
         * Either a helper or handler instance, or a JndiObject holding an EJB home interface.
         */
        final Object accessorObject;
        /**
         * A one-element array lets the final field be filled inside the scanning loop below, where
         * it may be assigned more than once.
         */
        final Method[] accessorMethod = new Method[1];

        /**
         * Used for EJB entries, where the method was already resolved from annotations.
         */
        public ExportConfigurationEntry(Object accessorObject, Method accessorMethod) {
            this.accessorObject = accessorObject;
            this.accessorMethod[0] = accessorMethod;
        }

        /**
         * The method name is used only in the error message; the method actually stored is
         * whichever declared method carries GetterMarker.
         */
        public ExportConfigurationEntry(Object accessorObject, String accessorMethodName) {
            try {
                this.accessorObject = accessorObject;
                // getDeclaredMethods covers only methods declared by the class itself, so a
                // GetterMarker method inherited from a superclass is not found.
                Method[] methods = accessorObject.getClass().getDeclaredMethods();
                boolean found = false;
                for (int i = 0; i < methods.length; i++) {
                    Method method = methods[i];
                    // The loop does not stop at the first match; if several methods are marked,
                    // the one seen last in the array is kept.
                    boolean hasGetterMarker = method.isAnnotationPresent(GetterMarker.class);
                    if (hasGetterMarker) {
                        // Made accessible so that non-public marked methods can be invoked later
                        // through reflection.
                        method.setAccessible(true);
                        accessorMethod[0] = method;
                        found = true;
                    }
                }
                if (!found) {
                    String message = "The method  " + accessorObject.getClass().getName() + "." + accessorMethodName + " was not marked with the GetterMarker annotation";
                    log.error(message);
                    throw new RuntimeException(message);
                }

            } catch (Exception e) {
                // The not-found RuntimeException thrown above is also caught here and wrapped
                // again, so callers see it as the cause of a second RuntimeException.
                log.error("Error constructing the configuration entry for ", e);
                throw new RuntimeException(e);
            }
        }


        public Object getAccessorObject() {
            return accessorObject;
        }

        public Method getAccessorMethod() {
            return accessorMethod[0];
        }
    }

    /**
     * Holds the EJB home interface that is looked up to create the accessor object.
     */
    private class JndiObject {
        /**
         * The home interface class handed to the service locator in getData.
         */
        final Class homeInterface;

        public JndiObject(Class homeInterface) {
            this.homeInterface = homeInterface;
        }

        public Class getHomeInterface() {
            return homeInterface;
        }
    }
}
