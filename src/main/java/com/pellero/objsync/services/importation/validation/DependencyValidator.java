/*
 * Checks incoming workunits before import and records what each one needs. checkDependency expands
 * each workunit's objects: a port set becomes its ports, and cables and cable templates bring
 * along their children and pairs. For each object it checks the session's insert and update
 * privileges by object type, uses the identifier cache and database lookups to decide whether the
 * object already exists or must be added, and validates its dependencies. Post dependencies are
 * only queued, and validatePostDependencies must run before preparePostDependencies, because it
 * fills the port wiring and cable pair collections that preparePostDependencies turns into
 * postprocessor workunits. The report methods then write the collected missing dependencies and
 * permissions to the shared ImportResult as warnings or failures.
 */
package com.pellero.objsync.services.importation.validation;

import com.pellero.annotations.FieldDependency;
import com.pellero.middle.exceptions.PrivilegeException;
import com.pellero.middle.helper.PrivilegeHelper;
import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.AccessItem;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairItem;
import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.CableTemplateInstItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportActions;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportResult;
import com.pellero.objsync.data.importation.ImportResultStatus;
import com.pellero.objsync.data.transport.PortSet;
import com.pellero.objsync.data.transport.PortWrapper;
import com.pellero.objsync.data.transport.RmNumberRangeItemWrapper;
import com.pellero.objsync.data.transport.ValidationTableWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCache;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.dependency.AbstractDependency;
import com.pellero.objsync.services.importation.dependency.CableDependencyHandler;
import com.pellero.objsync.services.importation.dependency.DependencyException;
import com.pellero.objsync.services.importation.dependency.DependencyHandler;
import com.pellero.objsync.services.importation.dependency.DependencyHandlerFactory;
import com.pellero.objsync.services.importation.dependency.PortWiringDependency;
import com.pellero.objsync.services.importation.dependency.PostDependency;
import com.pellero.objsync.services.importation.dependency.PreDependency;
import com.pellero.objsync.services.importation.ejb.ImporterLogic;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.ItemNotFoundException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorUtility;
import com.pellero.objsync.services.importation.processor.IProcessorFactory;
import com.pellero.objsync.services.importation.processor.ImportProcessor;
import com.pellero.objsync.services.importation.processor.ProcessorFactory;
import com.pellero.objsync.services.importation.processor.ProcessorNotFoundException;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is responsible for validating that an incoming workunit has all the
 * dependencies that it needs in order to get imported successfully. It is also
 * responsible for generating the initial set of IDs and Names that are used 
 * to determine if an object needs to be inserted or updated. 
 */
public final class DependencyValidator {

    private static final LoggerFactory.Logger log = LoggerFactory
        .getLogger(DependencyValidator.class);

    /**
     * Caller-supplied cache of keys already resolved to database ids. It is filled with existing
     * imported objects, allocated numbers and dependencies found in the database, so later lookups
     * for the same key skip the database.
     */
    private IdentifierCache foundDependencies;

    /**
     * Dependency keys found neither in the cache, the database nor the to-be-added list, mapped to
     * the fail type that decides whether reporting warns or fails. A key is dropped again if the
     * object itself appears in a later workunit.
     */
    private Map<IdentifierCacheKey, FieldDependency.FailType> missingDependencies;

    /**
     * Receives every warning, failure message and status change made by this validator.
     */
    private final ImportResult result;

    /**
     * Caller-supplied list that post dependencies append their workunits to, directly or through
     * preparePostDependencies.
     */
    private List postProcessorList;

    /**
     * Post dependencies held back until validatePostDependencies, so they are checked against
     * every object queued by all checkDependency calls.
     */
    private List<AbstractDependency> postDepencyList;

    /**
     * Cache keys of objects absent from the database that this import will insert. A key seen a
     * second time raises a duplicate warning, and a dependency on any key here counts as met.
     */
    private List toBeAddedList;

    /**
     * Object type ids whose privilege check failed, mapped to the access item that failed. Once a
     * type is here it is not checked again; types that pass are rechecked for every object.
     */
    private Map<Integer, AccessItem> missingPrivledgeMap;

    /**
     * Object type id to the access item (access object type and operation) that must pass for the
     * session before inserting that type; filled by the static block.
     */
    private static Map<Integer, AccessItem> insertAccessItemMap = new HashMap<Integer, AccessItem>();

    /**
     * Same as insertAccessItemMap for updates. Only the few Modify registrations in the static
     * block fill it, and a type in both maps gets both checks.
     */
    private static Map<Integer, AccessItem> updateAccessItemMap = new HashMap<Integer, AccessItem>();

    /**
     * Display name for each object type, used in permission failure messages.
     */
    private static Map<Integer, String> itemNameMap = new HashMap<Integer, String>(10);

    /**
     * Display names of operation codes, used in permission messages. A code without an entry falls
     * back to the object type name.
     */
    private static Map<Integer, String> operationName = new HashMap<Integer, String>(5);

    /**
     * Port wiring post dependencies keyed by equipment instance id. A later one for the same
     * equipment is merged into the first instead of being stored.
     */
    private Map<Integer, PortWiringDependency> portWiringDependencies = new HashMap<Integer, PortWiringDependency>(10);

    /**
     * Cable pair association post dependencies, collected so preparePostDependencies can fold them
     * into one workunit.
     */
    private List cablePairAssociationDependencies = new ArrayList();

    private static final String NEWLINE = System.getProperty("line.separator");

    /**
     * Used for every operation other than New and Modify, with only the operation name filled in.
     */
    private static final String PERMISSION_FAILURE_VALIDATION_TABLE = "Missing {0} Permission";

    /**
     * Used for New and Modify, with the type name and the operation name; for example a failed
     * Cable insert check gives "Cable New Permission".
     */
    private static final String PERMISSION_FAILURE = "{0} {1} Permission";

    /**
     * May be null, in which case an UNKNOWN import action is never replaced by a default action.
     */
    private ImportOptions options;

    /**
     * Used only to ask whether an object's processor supports update when choosing a default
     * action.
     */
    private final IProcessorFactory processorFactory = ProcessorFactory
	.getInstance();

    static {
	// default values for the operations that need to be checked for
	// permission on an insert.
	operationName.put(30, "User Defined Attr. Admin");
	// Codes 3 and 2 are the general New and Modify operations; reportMissingPermissions formats
	// failures on them with the object type name, and all other operations with the operation name
	// alone.
	operationName.put(3, "New");
	operationName.put(2, "Modify");
	operationName.put(60, "Domain Admin");
	operationName.put(50,
	    "Attachment Administration");
	operationName.put(39, "Customer Admin");
	operationName.put(36,
	    "Site Types Admin");
	operationName.put(34,
	    "Deployment Status Admin");
	operationName.put(25,
	    "Equipment Category Admin");
	operationName.put(26,
	    "Equipment Vendor Admin");
	operationName.put(45,
	    "Framing and Signaling Admin");
	operationName.put(64,
	    "Card Category Admin");
	operationName.put(35,
	    "Port Status Admin");
	operationName.put(37,
	    "Connector Types Admin");
	operationName.put(23,
	    "Circuit Category Admin");
	operationName.put(82,
	    "Direction Type Admin");
	operationName.put(81,
	    "Role Type Admin");
	operationName.put(32,
	    "Cable Category Admin");
	operationName.put(33,
	    "Cable Vendor Admin");
	operationName.put(38,
	    "Color Codes Admin");
	operationName.put(84,
	    "Leg Status Admin");
	operationName.put(83, "Leg Type Admin");
	operationName.put(63,
	    "Equipment Administration Company Admin");
	operationName.put(74, "Xng Plugin Admin");

	// Templates
	registerInsertAccessItem(283,
	    1, 30,
	    "User Defined Attribute Group");
	registerInsertAccessItem(298,
	    1, 30,
	    "User Defined Attribute");
	registerInsertAccessItem(251,
	    251, 3,
	    "Association Definition");
	registerInsertAccessItem(250,
	    250, 3,
	    "UDC Definition");
	registerInsertAccessItem(19,
	    19, 3,
	    "Cable Pair Template");
	registerInsertAccessItem(3,
	    3, 3, "Cable Template");
	registerInsertAccessItem(48,
	    48, 2,
	    "Channel Template");
	registerInsertAccessItem(7,
	    7, 2,
	    "Customer Template");
	registerInsertAccessItem(9,
	    9, 3,
	    "Equipment Template");
	registerInsertAccessItem(210,
	    11, 3, "Leg Template");
	registerInsertAccessItem(11,
	    11, 3, "Path Template");
	registerInsertAccessItem(233,
	    233, 3,
	    "Network Template");
	registerInsertAccessItem(13,
	    13, 3, "Port Template");
	registerInsertAccessItem(281,
	    281, 3,
	    "Advanced Modeling Object Definition");
	registerInsertAccessItem(294,
		281, 3,
	    "Advanced Modeling Object Group");
	registerInsertAccessItem(17,
	    17, 3, "Site Template");
	registerInsertAccessItem(58,
	    58, 3, "Slot Template");
	// Instances
	registerInsertAccessItem(252,
	    252, 3,
	    "UDC Instance");
	registerInsertAccessItem(284,
	    284, 60,
	    "Domain Item");
	registerInsertAccessItem(63,
	    1, 50,
	    "Attachment Item");
	registerInsertAccessItem(ValidationTableWrapper.CUSTOMER_TYPE
	    .getObjectType(), 1,
	    39, "Customer Type");
	registerInsertAccessItem(ValidationTableWrapper.SITE_TYPE
	    .getObjectType(), 1,
	    36, "Site Types");
	registerInsertAccessItem(ValidationTableWrapper.DEPLOY_STATUS
	    .getObjectType(), 1,
	    34, "Deployment Status");
	registerInsertAccessItem(ValidationTableWrapper.EQUIP_TYPE
	    .getObjectType(), 1,
	    25, "Equipment Type");
	registerInsertAccessItem(ValidationTableWrapper.VENDOR.getObjectType(),
	    1, 26,
	    "Equipment Vendor");
	registerInsertAccessItem(ValidationTableWrapper.FRAME_SIG
	    .getObjectType(), 1,
	    45, "Framing and Signaling");
	registerInsertAccessItem(ValidationTableWrapper.CARD_TYPE
	    .getObjectType(), 1,
	    64, "Card Type");
	registerInsertAccessItem(ValidationTableWrapper.VAL_CHANNEL_STATUS
	    .getObjectType(), 1,
	    95, "Channel Status");
	registerInsertAccessItem(ValidationTableWrapper.VAL_SUBRATE_STATUS
	    .getObjectType(), 1,
	    96, "Subrate Status");
	registerInsertAccessItem(ValidationTableWrapper.VAL_PORT_STATUS
	    .getObjectType(), 1,
	    35, "Port Status");
	registerInsertAccessItem(ValidationTableWrapper.CONNECTOR
	    .getObjectType(), 1,
	    37, "Connector Types");
	registerInsertAccessItem(ValidationTableWrapper.CIRC_TYPE
	    .getObjectType(), 1,
	    23, "Circuit Types");
	registerInsertAccessItem(ValidationTableWrapper.PATH_DIRECTION
	    .getObjectType(), 1,
	    82, "Path Direction");
	registerInsertAccessItem(ValidationTableWrapper.PATH_ROLE
	    .getObjectType(), 1,
	    81, "Path Role");
	registerInsertAccessItem(ValidationTableWrapper.CABLE_TYPE
	    .getObjectType(), 1,
	    32, "Cable Types");
	registerInsertAccessItem(ValidationTableWrapper.CABLE_VENDOR
	    .getObjectType(), 1,
	    33, "Cable Vendor");
	registerInsertAccessItem(ValidationTableWrapper.COLOR_CODE
	    .getObjectType(), 1,
	    38, "Color Code");
	registerInsertAccessItem(ValidationTableWrapper.LEG_STATUS
	    .getObjectType(), 1,
	    84, "Leg Status");
	registerInsertAccessItem(ValidationTableWrapper.LEG_TYPE
	    .getObjectType(), 1,
	    83, "Leg Type");
	registerInsertAccessItem(ValidationTableWrapper.VAL_ADMIN_CO
	    .getObjectType(), 1,
	    63, "Equipment Administration Company");
	registerInsertAccessItem(285,
	    11, 74,
	    "Plugin");

	registerInsertAccessItem(253,
	    253, 3,
	    "Association Instance");
	registerInsertAccessItem(273, 273,
	    3, "Slot");
	registerInsertAccessItem(280,
	    280, 3,
	    "Advanced Modeling Object Instance");

	// Operation 57 has no operationName entry, so a failure here is reported with the type name:
	// "Missing Local Setting Permission". Operations 95 and 96 above behave the same way.
	registerInsertAccessItem(327,
	    1, 57,
	    "Local Setting");

	registerInsertAccessItem(16, 16,
	    3, "Site");
	registerInsertAccessItem(6,
	    6, 3, "Customer");
	registerInsertAccessItem(8,
	    8, 3, "Equipment");
	// Container, shelf and card are checked against the access object type of equipment (8), not
	// their own type.
	registerInsertAccessItem(27,
	    8, 3, "Container");
	registerInsertAccessItem(28, 8,
	    3, "Shelf");
	registerInsertAccessItem(4, 8,
	    2, "Card");
	registerInsertAccessItem(14,
	    14, 3, "Segment");
	registerInsertAccessItem(2,
	    2, 3, "Cable");
	registerInsertAccessItem(10,
	    10, 3, "Path");

	// Modify
	registerUpdateAccessItem(283,
	    1, 30,
	    "User Defined Attribute Group");

	// Type 298 already got its name from the insert registration, so the name passed here is not
	// stored.
	registerUpdateAccessItem(298,
	    1, 30,
	    "User Defined Attribute Group");
	registerUpdateAccessItem(251,
	    251, 2,
	    "UDC Definition");
	registerUpdateAccessItem(250,
	    250, 2,
	    "UDC Definition");
  registerUpdateAccessItem(281,
	    281, 2,
	    "Advanced Modeling Object Definition");
    }

    /**
     * itemNameMap keeps the first name registered for a type, so update registrations never rename
     * it. insertAccessItemMap keeps the last registration. The access object type may differ from
     * the object type; for example, 210 is checked as 11.
     */
    private static void registerInsertAccessItem(int objectType,
	int accessObjectType, int operation, String objectName) {
	if (!itemNameMap.containsKey(objectType)) {
	    itemNameMap.put(objectType, objectName);
	}

	// A later registration of the same object type replaces the access item stored for it.
	insertAccessItemMap.put(new Integer(objectType), new AccessItem(
	    accessObjectType, operation));
    }

    /**
     * Works like registerInsertAccessItem but fills updateAccessItemMap.
     */
    private static void registerUpdateAccessItem(int objectType,
	int accessObjectType, int operation, String objectTypeName) {
	if (!itemNameMap.containsKey(objectType)) {
	    itemNameMap.put(objectType, objectTypeName);
	}
	updateAccessItemMap.put(new Integer(objectType), new AccessItem(
	    accessObjectType, operation));
    }

    /**
     * The cache and the postprocessor list belong to the caller and are written to; all other
     * collections start empty for each validator.
     */
    public DependencyValidator(ImportResult result, IdentifierCache cache,
	List postProcessorList, ImportOptions options) {
	this.result = result;
	foundDependencies = cache;
	missingDependencies = new HashMap<IdentifierCacheKey, FieldDependency.FailType>();
	postDepencyList = new ArrayList<AbstractDependency>();
	toBeAddedList = new ArrayList();
	this.postProcessorList = postProcessorList;
	missingPrivledgeMap = new HashMap<Integer, AccessItem>(10);
	this.options = options;
    }

    /**
     * For each workunit that is passed to this method, it determines if the
     * workunit already exists and if not, if it's dependencies are in place.
     * Dependencies are stored internally and reported on exit.
     * 
     * @param workunit
     */
    public void checkDependency(Workunit workunit, ClientSession session) {
	LocatorUtility locatorUtility = LocatorUtility.getInstance();
	DependencyHandlerFactory handlerFactory = DependencyHandlerFactory
	    .getInstance();
	ImportObject data = null;
	try {
	    ImportActions importActions = null;
	    try {
		// Import actions map a data object's simple class name to an action string. If they cannot
		// be loaded, the DependencyException handler below sets a fail message and no object of
		// this workunit is checked.
		importActions = new ImporterLogic().getImportActions();
	    } catch (Exception e) {
		throw new DependencyException("Cannot get import actions", e);
	    }
	    ImportObject[] workunitData = workunit.getData();
	    for (int workunitCounter = 0; workunitCounter < workunitData.length; workunitCounter++) {
		data = workunitData[workunitCounter];

		// check to see if the data object is a Port Set. If yes, we
		// break down the portset into ports and add them separately as
		// import objects.
		XngObject dataObject = data.getDataObject();
		// The objects actually validated for this entry. A port set is replaced by its ports,
		// while a cable or cable template keeps the parent and appends its children and pairs.
		List<ImportObject> dataObjects = new ArrayList<ImportObject>(10);
		String locale = session.getLocale();
		if (dataObject instanceof PortSet) {
		    PortSet portSet = (PortSet) dataObject;

		    PortWrapper[] ports = portSet.getPorts();
		    for (PortWrapper port : ports) {
			dataObjects.add(new ImportObject(port, locale));
		    }
		} else {
		    dataObjects.add(data);
		}

		if (dataObject instanceof CableInstItem) {
		    // same situation as above. We have to add child cables and
		    // cable pairs
		    // separately
		    CableInstItem cableItem = (CableInstItem) dataObject;
		    CableInstItem children[] = cableItem.getChildren();
		    if (children != null) {
			for (CableInstItem child : children) {
			    dataObjects.add(new ImportObject(child, locale));
			}
		    }
		    CablePairItem[] pairs = cableItem.getPairs();
		    if (pairs != null) {
			for (CablePairItem pair : pairs) {
			    dataObjects.add(new ImportObject(pair, locale));
			}
		    }
		}

		else if (dataObject instanceof CableTemplateInstItem) {
		    CableTemplateInstItem templateItem = (CableTemplateInstItem) dataObject;
		    CablePairTemplateItem[] pairs = templateItem.getPairs();
		    if (pairs != null) {
			for (CablePairTemplateItem pairTemplate : pairs) {
			    dataObjects.add(new ImportObject(pairTemplate,
				locale));
			}
		    }
		}

		else if (dataObject instanceof RmNumberRangeItemWrapper) {
		    // In this case, the range is coming in has allocated
		    // numbers. We will
		    // process the allocated number and store the id's in the ID
		    // cache so
		    // that will subsequent validations involving these numbers
		    // will go
		    // into the else section of the database exist block thereby
		    // not tacking
		    // up precious database cycles.
		    RmNumberRangeItemWrapper numberRange = (RmNumberRangeItemWrapper) dataObject;
		    RmAllocatedNumberItem[] allocatedNumbers = numberRange
			.getNumbers();
		    for (RmAllocatedNumberItem allocatedNumber : allocatedNumbers) {
			// create the locator. Since all the associations of a
			// number on this object will be to the same
			// association of the number, then we don't worry that
			// this will be the last locator and not all of the
			// records will have the same locator.
			IDLocator numberLocator = (IDLocatorFactory
			    .getInstance()).getIDLocator(new ImportObject(
			    allocatedNumber, locale));
			// The allocated number's id is narrowed to int to be stored in the cache.
			foundDependencies
			    .put(numberLocator.getCacheKey(),
				(int) allocatedNumber
				    .getALLOCATED_NUMBER_INST_ID());
		    }
		}

		// Each expanded object goes through the same steps: privilege check, existence check, then
		// dependency validation. The checks on dataObject below still refer to the parent entry.
		for (ImportObject currentData : dataObjects) {
		    DependencyHandler dependencyHandler = handlerFactory
			.getDependencyFinder(currentData);

		    AbstractDependency[] dependencies = dependencyHandler
			.getDependencies(currentData);
		    // association instances get their pre-dependency ids set
		    // on the data object right away
		    if (dataObject instanceof AssociationInstanceTransferObject) {

			// Lookup failures are ignored here, leaving the value unset. The same pre-dependency
			// is still validated below and can be reported as missing there.
			for (AbstractDependency dep : dependencies) {
			    if (dep instanceof PreDependency) {
				IDLocator[] idLocators = dep.getIDLocators();
				for (int i = 0; i < idLocators.length; i++) {
				    IDLocator idloc = idLocators[i];
				    try {
					int dependentId = LocatorUtility
					    .getInstance().findKey(idloc,
						session);
					((PreDependency) dep)
					    .setValueOnDataObject(currentData,
						dependentId);
				    } catch (Exception e) {
				    }
				}
			    }
			}
		    }

		    IDLocatorFactory idFactory = IDLocatorFactory.getInstance();

		    IDLocator currentObjectLocator = idFactory
			.getIDLocator(currentData);
		    IdentifierCacheKey cacheKey = currentObjectLocator
			.getCacheKey();
		    int objectTypeId = cacheKey.getObjectTypeId();

		    Integer objectTypeIdInt = new Integer(objectTypeId);
		    // Both the insert and the update check run whether or not the object turns out to
		    // exist. If both fail, the update item is the one stored.
		    if (!missingPrivledgeMap.containsKey(objectTypeIdInt)) {
			if (insertAccessItemMap.containsKey(objectTypeIdInt)) {
			    AccessItem item = (AccessItem) insertAccessItemMap
				.get(objectTypeIdInt);

			    try {
				PrivilegeHelper.checkPrivilege(session, item);
			    } catch (PrivilegeException e) {
				missingPrivledgeMap.put(objectTypeIdInt, item);
			    }
			}

			if (updateAccessItemMap.containsKey(objectTypeIdInt)) {
			    AccessItem item = (AccessItem) updateAccessItemMap
				.get(objectTypeIdInt);

			    try {
				PrivilegeHelper.checkPrivilege(session, item);
			    } catch (PrivilegeException e) {
				missingPrivledgeMap.put(objectTypeIdInt, item);
			    }
			}
		    }

		    int id = 0;
		    try {
			if (log.isDebugEnabled()) {
			    log.debug("Checking to see if "
				+ cacheKey.toString()
				+ " is already in the toBeAddedList");
			}
			// The same key already queued in this import is a duplicate. The object is neither
			// looked up nor cached, but its dependencies are still validated after the try block.
			if (toBeAddedList.contains(cacheKey)) {
			    if (log.isDebugEnabled()) {
				log.debug(cacheKey.toString()
				    + " is already in the toBeAddedList. This will generate a Warning Exception");
			    }

			    long errorId = -281380485922762L;
			    String errorMessage = ExceptionToolBox
				.getLocalizedErrorMessage(errorId,
				    new String[] { cacheKey.toString() },
				    locale);

			    WarningImportException exception = new WarningImportException(
				errorMessage, errorId);
			    log.warn(errorMessage, exception);
			    throw exception;
			}

			// check the locator to see if it's in the FK
			if (log.isDebugEnabled()) {
			    log.debug("Checking to see if "
				+ cacheKey.toString() + " is in the database");
			}
			// findKey returns the database id when the object exists and throws
			// ItemNotFoundException otherwise, which leads to the branch that queues the object
			// for adding.
			id = locatorUtility.findKey(currentObjectLocator,
			    session);
			currentData.setExists(true);
			if (log.isDebugEnabled()) {
			    log
				.debug(cacheKey.toString()
				    + " is already in the database. This may generate a Warning Exception");
			}
			// The action is looked up by the parent entry's class, so every port of a port set
			// shares the port set's action.
			String action = importActions.getAction(dataObject
			    .getClass().getSimpleName());
			// UNKNOWN is replaced by the default update action when the object's processor
			// supports update, and by the default action otherwise. If no processor is found, it
			// stays UNKNOWN.
			if ("UNKNOWN".equals(action) && options != null) {
			    try {
				ImportProcessor processor = processorFactory
				    .getProcessor(dataObject);
				if (processor.supportsUpdate())
				    action = options.getDefaultUpdateAction();
				else
				    action = options.getDefaultAction();
			    } catch (ProcessorNotFoundException e) {
				// No incremental update
			    }
			}

			// An existing object is only a warning when the action is ERROR or WARNING, or is
			// still UNKNOWN and the locator asks to warn on existing objects. With any other
			// action its id goes into the cache.
			if ("ERROR".equals(action)
			    || "WARNING".equals(action)
			    || ("UNKNOWN".equals(action) && currentObjectLocator
				.warnOnExists())) { // throw a warning
			    long errorId = -281380485922763L;
			    String errorMessage = ExceptionToolBox
				.getLocalizedErrorMessage(errorId,
				    new String[] { cacheKey.toString() },
				    locale);

			    WarningImportException exception = new WarningImportException(
				errorMessage, errorId);
			    log.warn(errorMessage, exception);
			    throw exception;
			} else {
			    // so if we got this far, then there was no problem
			    // and we can add the id to the list.
			    foundDependencies.put(cacheKey, id);
			}

			// if there was an entry in the missing dependencies,
			// then we remove it.
			if (missingDependencies.containsKey(cacheKey)) {
			    // An earlier object's dependency on this key had been marked missing; finding the
			    // object now clears that. This step is skipped on the warning path.
			    missingDependencies.remove(cacheKey);
			}
		    } catch (WarningImportException e) {
			// basically do nothing with this object.
			addWarning(e.getMessage());
		    } catch (ItemNotFoundException e) {
			if (log.isDebugEnabled()) {
			    log
				.debug(cacheKey.toString()
				    + " was not in the database. Checking to see if it's the missingDepedencies list");
			}
			// The object will be inserted, so any earlier missing mark for it no longer applies.
			if (missingDependencies.containsKey(cacheKey)) {
			    if (log.isDebugEnabled()) {
				log.debug(cacheKey.toString()
				    + " was in the missingDependencies list. Removing it");
			    }
			    missingDependencies.remove(cacheKey);
			}

			// It is not already in the database, add to be added
			// list!
			toBeAddedList.add(cacheKey);

			// For types 10 and 227 the key name is split at the first "|", and a second key
			// holding only the part before it is queued as well. A name "ABC|X" thus also queues
			// "ABC", so dependencies on the short name count as met.
			if (cacheKey.getObjectTypeId() == 10
			    || cacheKey.getObjectTypeId() == 227) {
			    // Circuit, CID
			    String fullName = cacheKey.getName();
			    // get the CID
			    int pos = fullName.indexOf("|");
			    String shortName = fullName.substring(0, pos);
			    IdentifierCacheKey dummy = new GeneralIdentifierCacheKey(
				cacheKey.getObjectTypeId(), cacheKey
				    .getObjectTypeName(), shortName);
			    toBeAddedList.add(dummy);

			}
			if (log.isDebugEnabled()) {
			    log
				.debug("Added " + cacheKey.toString()
				    + " was added to the toBeAddedList");
			}
		    }

		    // post dependencies are queued, all others are validated now
		    for (int i = 0; i < dependencies.length; i++) {
			// Post dependencies are only queued here. Every other dependency is checked now,
			// against whatever has been queued or cached so far.
			AbstractDependency dependency = dependencies[i];
			if (dependency instanceof PostDependency) {
			    postDepencyList.add(dependency);
			}

			else {
			    validateDependency(dependency, session);
			}
		    }
		}
	    }

	} catch (LocatorException e) {
	    // Either handler ends processing for the rest of this workunit. The message names the
	    // class of the object being handled when the error occurred.
	    String message = "There was an error looking up a locator for data object of type "
		+ data.getDataObject().getClass().getName();
	    log.error(message);
	    result.setFailMessage(message + " : " + e.getMessage());
	} catch (DependencyException e) {
	    // data is still null when loading the import actions failed, so no class name can be
	    // given.
	    String message = "There was an error creating the set of dependencies"
		+ (data != null ? " for " + data.getDataObject().getClass().getName() : "");
	    log.error(message, e);
	    result.setFailMessage(message + " : " + e.getMessage());
	}
    }

    /**
     * Call after every checkDependency call, so queued dependencies see all objects to be added.
     * It also routes each post dependency into the special-case collections, which is why it must
     * come before preparePostDependencies.
     */
    public void validatePostDependencies(ClientSession session) {
	for (AbstractDependency dependency : postDepencyList) {
	    validateDependency(dependency, session);
	}
    }

    /**
     * Each locator of the dependency is satisfied if its key is queued for adding, already cached,
     * or found in the database, in which case the id is cached. Otherwise the key is recorded as
     * missing with the dependency's fail type, and a later record for the same key overwrites that
     * fail type. Post dependencies reach processSpecialCases whether or not they take part in
     * validation.
     */
    private void validateDependency(AbstractDependency dependency,
	ClientSession session) {
	LocatorUtility locatorUtility = LocatorUtility.getInstance();
	if (dependency.includeInValidation()) {
	    IDLocator[] dependencyLocators = dependency.getIDLocators();
	    for (int j = 0; j < dependencyLocators.length; j++) {
		IDLocator dependencyLocator = dependencyLocators[j];
		IdentifierCacheKey dependencyCacheKey = dependencyLocator
		    .getCacheKey();
		// first check to see if the cacheKey is in the toBeAddedList

		if (log.isDebugEnabled()) {
		    log.debug("Checking to see if the dependency item "
			+ dependencyCacheKey.toString()
			+ " is in the toBeAddedList");
		}

		if (!toBeAddedList.contains(dependencyCacheKey)) {
		    // It's not in the list, now check to see if it's already
		    // checked for.
		    if (log.isDebugEnabled()) {
			log
			    .debug("Depedency item "
				+ dependencyCacheKey.toString()
				+ " was not in the toBeAddedList. Checking to see if it's in the foundDependencies list");
		    }
		    // A key already cached needs no database round trip.
		    if (!foundDependencies.containsObject(dependencyCacheKey)) {
			try {
			    if (log.isDebugEnabled()) {
				log
				    .debug("Dependency item "
					+ dependencyCacheKey.toString()
					+ " was not in the found dependencies list. Checking the database for it");
			    }
			    // It's not there, so check the database
			    int dependentId = locatorUtility.findKey(
				dependencyLocator, session);

			    if (log.isDebugEnabled()) {
				log
				    .debug("Dependency item "
					+ dependencyCacheKey.toString()
					+ " was in the database. Adding it to the foundDependencies list");
			    }
			    // So it was in the database. Add to the found locator
			    // and move on.
			    foundDependencies.put(dependencyCacheKey,
				dependentId);

			} catch (WarningImportException e) {
			    // A warning from the lookup is recorded, and the key is neither cached nor marked
			    // missing.
			    addWarning(e.getMessage());
			} catch (ItemNotFoundException e) {
			    if (log.isDebugEnabled()) {
				log
				    .debug("Dependency item "
					+ dependencyCacheKey.toString()
					+ " was not in the database. Adding it to the missingDependcies list");
			    }
			    // finally add it to the list of missing items.
			    missingDependencies.put(dependencyCacheKey,
				dependency.getFailType());
			}
		    }
		} else {
		    if (log.isDebugEnabled()) {
			log.debug("Dependency Item "
			    + dependencyCacheKey.toString()
			    + " was in the toBeAddedList");
		    }
		}
	    }
	    if (dependency instanceof PostDependency) {
		processSpecialCases(dependency);
	    }

	} else {
	    if (dependency instanceof PostDependency) {
		processSpecialCases(dependency);
	    }
	}
    }

    /**
     * Only called with post dependencies, so the cast in the last branch holds. Port wiring
     * dependencies are merged per equipment, pair association dependencies are collected, and the
     * workunit of any other post dependency goes straight to the postprocessor list.
     */
    private void processSpecialCases(AbstractDependency dependency) {
	if (dependency instanceof PortWiringDependency) {
	    PortWiringDependency portWiringDependency = (PortWiringDependency) dependency;
	    int equipInstId = portWiringDependency.getEquipInstId();
	    // Merging keeps a single workunit per equipment instance, and preparePostDependencies
	    // later emits exactly one per equipment.
	    if (portWiringDependencies.containsKey(equipInstId)) {
		PortWiringDependency masterDependency = portWiringDependencies
		    .get(equipInstId);
		masterDependency.merge(portWiringDependency);
	    } else {
		portWiringDependencies.put(equipInstId, portWiringDependency);
	    }
	} else if (dependency instanceof CableDependencyHandler.PairAssociationDependency) {
	    cablePairAssociationDependencies.add(dependency);
	} else {
	    postProcessorList.add(((PostDependency) dependency).getWorkunit());
	}
    }

    /**
     * Reports each missing dependency as a warning or a failure, depending on
     * its fail type.
     */
    public void reportMissingDependencies() {
	// iterate through the hash to find all relevant entries
	Set<Map.Entry<IdentifierCacheKey, FieldDependency.FailType>> entries = missingDependencies
	    .entrySet();
	// iterate the entries set

	for (Map.Entry<IdentifierCacheKey, FieldDependency.FailType> entry : entries) {
	    // Only WARN entries become warnings. Any other fail type, including a null one, becomes a
	    // failure.
	    if (FieldDependency.FailType.WARN.equals(entry.getValue())) {
		addWarning("Missing dependency to " + entry.getKey());
	    } else {
		addFailure("Missing dependency to " + entry.getKey());
	    }
	}
    }

    /**
     * Builds one failure message listing a line per object type that failed a check, and adds
     * nothing when there were no failures. For example, a failed check for operation 39 gives the
     * line "Missing Customer Admin Permission".
     */
    public void reportMissingPermissions() {
	boolean hasMissingPermissions = missingPrivledgeMap.size() > 0;

	StringBuilder failMessage = new StringBuilder();
	failMessage.append("Missing the following Permissions : ").append(
	    NEWLINE);
	if (hasMissingPermissions) {
	    for (Integer objectType : missingPrivledgeMap.keySet()) {
		String objectTypeName = (String) itemNameMap.get(objectType);
		AccessItem item = missingPrivledgeMap.get(objectType);
		int operationType = item.getOperationType();
		String operationName = (String) DependencyValidator.operationName
		    .get(operationType);
		// With no name for the operation, the object type name is used, so the line still tells
		// the user what is missing.
		if (operationName == null) {
		    operationName = objectTypeName;
		}
		String message;
		if (operationType == 3
		    || operationType == 2) {
		    // tell the user that they need permission to do a certain
		    // operation. Report the new or modify as the overall
		    // privledge
		    message = MessageFormat.format(PERMISSION_FAILURE, new Object[] {
			objectTypeName, operationName });
		} else {
		    // tell the user that they need this specific permission for
		    // the type
		    // that is being imported.
		    message = MessageFormat.format(PERMISSION_FAILURE_VALIDATION_TABLE, new Object[] { operationName });
		}
		failMessage.append(message).append(NEWLINE);
	    }
	    addFailure(failMessage.toString());
	}
    }

    /**
     * Needs validatePostDependencies to have run first. Each equipment's merged port wiring
     * dependency adds one workunit. All cable pair association dependencies are folded into the
     * first one's workunit, so the postprocessor gets a single workunit for them.
     */
    public void preparePostDependencies() {
	if (portWiringDependencies.size() > 0) {
	    // The keys are copied to an array before the map is iterated.
	    Integer[] keys = (Integer[]) portWiringDependencies.keySet()
		.toArray(new Integer[0]);

	    for (Integer key : keys) {
		PortWiringDependency dependency = (PortWiringDependency) portWiringDependencies
		    .get(key);
		postProcessorList.add(dependency.getWorkunit());
	    }

	}

	if (!cablePairAssociationDependencies.isEmpty()) {
	    CableDependencyHandler.PairAssociationDependency firstDependency = (CableDependencyHandler.PairAssociationDependency) cablePairAssociationDependencies
		.get(0);
	    Workunit workunit = firstDependency.getWorkunit();
	    if (cablePairAssociationDependencies.size() > 1) {
		List remainingDependencies = cablePairAssociationDependencies
		    .subList(1, cablePairAssociationDependencies.size());
		for (Object obj : remainingDependencies) {
		    CableDependencyHandler.PairAssociationDependency pairAssociationDependency = (CableDependencyHandler.PairAssociationDependency) obj;
		    Workunit currentWorkunit = pairAssociationDependency
			.getWorkunit();
		    ImportObject[] importObject = currentWorkunit.getData();
		    // Only the first data object of each other workunit is carried over into the combined
		    // workunit.
		    workunit.addData(importObject[0]);
		}
	    }
	    postProcessorList.add(workunit);
	}
    }

    /**
     * The status moves to WARNING_DETECTED only from IN_PROGRESS, so an error status set earlier
     * is not replaced by a warning.
     */
    private void addWarning(String message) {
	if (ImportResultStatus.IN_PROGRESS.equals(result.getStatus())) {
	    result.setStatus(ImportResultStatus.WARNING_DETECTED);
	}

	result.addWarning(message);
    }

    /**
     * Any status becomes ERROR_DETECTED, and the message is passed to setFailMessage.
     */
    private void addFailure(String message) {
	if (!ImportResultStatus.ERROR_DETECTED.equals(result.getStatus())) {
	    result.setStatus(ImportResultStatus.ERROR_DETECTED);
	}

	result.setFailMessage(message);
    }
}
