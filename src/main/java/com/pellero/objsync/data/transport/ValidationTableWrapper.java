/*
 * Maps each validation table, and each transport class that holds its rows, to one shared wrapper
 * constant. That constant supplies the table name, primary keys, object type id and key building
 * for those rows. Each public constant is built by a private constructor that registers it in two
 * static lookup maps during class initialization, so the static getWrapper methods find every
 * constant once the class is loaded. Table name, primary keys and keys come from the first base
 * object, and the object type id is the number passed at construction. Keys are built from an
 * entry name, or for id-keyed tables from that name parsed as an integer.
 */
package com.pellero.objsync.data.transport;

import com.pellero.annotations.ValidationTables;
import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.rm.transport.generated.RmNumberCategory;
import com.pellero.middle.rm.transport.generated.RmNumberRelationship;
import com.pellero.middle.rm.transport.generated.RmNumberStatus;
import com.pellero.middle.rm.transport.generated.RmRangeCategory;
import com.pellero.middle.rm.transport.generated.RmRangeStatus;
import com.pellero.middle.transport.EquipTypesItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.ValCardTypesItem;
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
import com.pellero.middle.worxng.transport.generated.OperationTypes;
import com.pellero.middle.worxng.transport.generated.ValJeopardyStatus;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

public class ValidationTableWrapper extends TransportObject
{
	private static final long serialVersionUID = 20090401L;

	/**
	 * Both maps must be declared above the constants, because static initializers run in source
	 * order and each constant's constructor writes into them. A map declared later would still be
	 * null when the first constant is built.
	 */
	private static Map <ValidationTables,ValidationTableWrapper> mappings = new HashMap<ValidationTables, ValidationTableWrapper>(20);
	/**
	 * Keys are the exact runtime classes of the base objects, so a lookup with a subclass or
	 * superclass finds nothing. Registering the same class a second time would replace the first
	 * entry.
	 */
	private static Map <Class,ValidationTableWrapper>            classMappings = new HashMap<Class, ValidationTableWrapper>(20);
	
	/**
	 * Returned unchanged by getObjectType; for example, it is 31 for EQUIP_TYPE.
	 */
	private final int baseObjectTypeId;
	/**
	 * Prototype rows for the table. Table name, primary keys and key building use only element 0;
	 * any further elements only register extra classes for getWrapper(Class).
	 */
	private final TransportObject[] baseObjects;
	/**
	 * No constructor sets this, so getName returns null until setName is called. Because the
	 * constants are shared statics, a name set on one is seen by every user of that constant.
	 */
	private String name;

	// true: keys are built from the entry name; false: from a numeric instance id
	private boolean isNamePkXngKey = true; 

	
	/**
	 * Building this constant registers it under the SITE_TYPE enum value and under
	 * SiteTypes.class, and 30 becomes its object type id.
	 */
	public static final ValidationTableWrapper SITE_TYPE           = new ValidationTableWrapper(ValidationTables.SITE_TYPE, 30, new TransportObject[] {new SiteTypes() });

	/**
	 * Two base objects, so both EquipTypes and EquipTypesItem resolve to this constant through
	 * getWrapper(Class), while table metadata and keys come from EquipTypes alone.
	 */
	public static final ValidationTableWrapper EQUIP_TYPE          = new ValidationTableWrapper(ValidationTables.EQUIP_TYPE, 31, new TransportObject[] {new EquipTypes(),  new EquipTypesItem() });
	/**
	 * Same pattern as EQUIP_TYPE: ValCardTypes supplies the metadata, and ValCardTypesItem is only
	 * registered for class lookup.
	 */
	public static final ValidationTableWrapper CARD_TYPE           = new ValidationTableWrapper(ValidationTables.CARD_TYPE, 300, new TransportObject[] {new ValCardTypes(), new ValCardTypesItem() });
	public static final ValidationTableWrapper CIRC_TYPE           = new ValidationTableWrapper(ValidationTables.CIRC_TYPE, 301, new TransportObject[] {new CircTypes()});  
	public static final ValidationTableWrapper CABLE_TYPE          = new ValidationTableWrapper(ValidationTables.CABLE_TYPE, 41,  new TransportObject[] {new CableTypes()});

	public static final ValidationTableWrapper CUSTOMER_TYPE       = new ValidationTableWrapper(ValidationTables.CUSTOMER_TYPE, 39,  new TransportObject[] {new ValCustomerType()});

    public static final ValidationTableWrapper DEPLOY_STATUS       = new ValidationTableWrapper(ValidationTables.DEPLOY_STATUS, 37,  new TransportObject[] {new ValDeployStatus()});
	public static final ValidationTableWrapper BANDWIDTH           = new ValidationTableWrapper(ValidationTables.BANDWIDTH, 36,  new TransportObject[] {new CircBw()});
	public static final ValidationTableWrapper CONNECTOR           = new ValidationTableWrapper(ValidationTables.CONNECTOR, 47,  new TransportObject[] {new ValConnectors()});
	public static final ValidationTableWrapper VENDOR              = new ValidationTableWrapper(ValidationTables.VENDOR, 32,        new TransportObject[] {new EquipVendors()});
	/**
	 * Registered under the SEG_VENDORS enum value, which is the value getWrapper(ValidationTables)
	 * needs to reach this constant.
	 */
	public static final ValidationTableWrapper CIRC_VENDOR         = new ValidationTableWrapper(ValidationTables.SEG_VENDORS, 34,       new TransportObject[] {new CircVendors()});
	public static final ValidationTableWrapper FRAME_SIG           = new ValidationTableWrapper(ValidationTables.FRAME_SIG, 304,      new TransportObject[] {new ValFramsig()});
	/**
	 * The only constant built with the boolean constructor; false makes getXngKey parse entry
	 * names as integer instance ids.
	 */
	public static final ValidationTableWrapper VAL_ADMIN_CO        = new ValidationTableWrapper(ValidationTables.VAL_ADMIN_CO, 305,false,new TransportObject[] {new ValAdminCompany()});
	public static final ValidationTableWrapper VAL_PORT_STATUS     = new ValidationTableWrapper(ValidationTables.VAL_PORT_STATUS, 40, new TransportObject[] {new ValPortStatus()});
	public static final ValidationTableWrapper VAL_CHANNEL_STATUS  = new ValidationTableWrapper(ValidationTables.VAL_CHANNEL_STATUS,343,new TransportObject[] {new ValChannelStatus()});
	public static final ValidationTableWrapper VAL_SUBRATE_STATUS  = new ValidationTableWrapper(ValidationTables.VAL_SUBRATE_STATUS,344,new TransportObject[]{new ValSubrateStatus()});
	public static final ValidationTableWrapper CABLE_VENDOR        = new ValidationTableWrapper(ValidationTables.CABLE_VENDOR, 42,  new TransportObject[] {new CableVendors()});
	public static final ValidationTableWrapper COLOR_CODE          = new ValidationTableWrapper(ValidationTables.COLOR_CODE, 44,  new TransportObject[] {new ValColorCodes()});
	public static final ValidationTableWrapper CUSTOMER_STATUS     = new ValidationTableWrapper(ValidationTables.CUSTOMER_STATUS, 38,  new TransportObject[] {new ValCustomerStatus()});
	public static final ValidationTableWrapper SVC_PRIORITY        = new ValidationTableWrapper(ValidationTables.SVC_PRIORITY,310,  new TransportObject[] {new SvcPriority()});  
	public static final ValidationTableWrapper PATH_ROLE           = new ValidationTableWrapper(ValidationTables.PATH_ROLE,311,  new TransportObject[] {new ValRoleType()});  
	public static final ValidationTableWrapper PATH_DIRECTION      = new ValidationTableWrapper(ValidationTables.PATH_DIRECTION,312,
			new TransportObject[] {new ValDirectionType()});
	public static final ValidationTableWrapper LEG_STATUS          = new ValidationTableWrapper(ValidationTables.LEG_STATUS,313,  new TransportObject[] {new ValLegStatus()});  
	public static final ValidationTableWrapper LEG_TYPE            = new ValidationTableWrapper(ValidationTables.LEG_TYPE,314,  new TransportObject[] {new ValLegType()});  
	public static final ValidationTableWrapper EQ_CARD_TYPE_MAP    = new ValidationTableWrapper(ValidationTables.EQ_CARD_TYPE_MAP, 324,  new TransportObject[] {new EqCardTypeMap()});  
	public static final ValidationTableWrapper NAME_GENERATOR      = new ValidationTableWrapper(ValidationTables.NAME_GENERATOR_FORM, 326,  new TransportObject[] {new NameGeneratorForm()});
	public static final ValidationTableWrapper OPERATION_TYPES     = new ValidationTableWrapper(ValidationTables.OPERATION_TYPES, 331,  new TransportObject[] {new OperationTypes()});
	public static final ValidationTableWrapper JEOPARDY_STATUS     = new ValidationTableWrapper(ValidationTables.JEOPARDY_STATUS,332,  new TransportObject[] {new ValJeopardyStatus()});

	public static final ValidationTableWrapper NUMBER_RANGE_CATEGORY = 
		new ValidationTableWrapper(ValidationTables.NUMBER_RANGE_CATEGORY,302,
				new TransportObject[] {new RmRangeCategory()});  
	public static final ValidationTableWrapper NUMBER_RANGE_STATUS = 
		new ValidationTableWrapper(ValidationTables.NUMBER_RANGE_STATUS,335,
				new TransportObject[] {new RmRangeStatus()});  
	public static final ValidationTableWrapper NUMBER_CATEGORY = 
		new ValidationTableWrapper(ValidationTables.NUMBER_CATEGORY,303,
				new TransportObject[] {new RmNumberCategory()});  
	public static final ValidationTableWrapper NUMBER_STATUS = 
		new ValidationTableWrapper(ValidationTables.NUMBER_STATUS,336,
				new TransportObject[] {new RmNumberStatus()});  
	public static final ValidationTableWrapper NUMBER_RELATIONSHIP =
		new ValidationTableWrapper(ValidationTables.NUMBER_RELATIONSHIP, 266,
				new TransportObject[] { new RmNumberRelationship() });

	public static final ValidationTableWrapper PATH_RELATIONSHIP = 
		new ValidationTableWrapper(
				ValidationTables.PATH_RELATIONSHIP, 
				345,
				new TransportObject[] { new ValPathRelType() });
	
	
	/**
	 * Returns null for an enum value that no constant registered. Calling this static method first
	 * completes class initialization, so every constant is already in the map when the lookup
	 * runs.
	 */
	public static ValidationTableWrapper getWrapper(ValidationTables validationTableEnumValue)
	{
		return mappings.get(validationTableEnumValue);
	}
	
	/**
	 * Matches on the exact class of a base object, so EquipTypesItem.class gives EQUIP_TYPE; any
	 * other class, or null, gives null.
	 */
	public static ValidationTableWrapper getWrapper(Class dataClass)
	{
		return classMappings.get(dataClass);
	}


	/**
	 * Do not use.
	 */
	private ValidationTableWrapper() {
	    baseObjectTypeId = 0;
	    baseObjects = null;
	}

	
	/**
	 * Registers this wrapper under the given validation table and under the
	 * class of every given base object.
	 */
	private ValidationTableWrapper(ValidationTables validationTableEnumValue, int baseObjectTypeId, TransportObject...theBaseObjects)
	{
		this.baseObjectTypeId = baseObjectTypeId;
		this.baseObjects = theBaseObjects;

		mappings.put(validationTableEnumValue, this);
		// Every varargs element is registered. With an empty array, no classes are registered and
		// element 0 is missing, so getTableName, getPrimaryKeys and getXngKey throw
		// ArrayIndexOutOfBoundsException.
		for (TransportObject validationObject:theBaseObjects)
		{
			classMappings.put(validationObject.getClass(), this);
		}
	}

	private ValidationTableWrapper(ValidationTables validationTableEnumValue, int baseObjectTypeId, boolean isNamePkXngKey, TransportObject...theBaseObjects)
	{
		this(validationTableEnumValue, baseObjectTypeId, theBaseObjects);
		// This assignment runs after the delegated constructor, which applies the field
		// initializer that sets isNamePkXngKey to true, so it overrides that default.
		this.isNamePkXngKey = isNamePkXngKey;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setDirtyFlags(boolean state) {
		// no-op
	}

	@Override
	public String getTableName()
	{
		// Delegates to the first base object, so for two-object tables such as CARD_TYPE the table
		// name comes from ValCardTypes.
		return this.baseObjects[0].getTableName();
	}

	public void setDatabaseName(String dbName) {
		// no impl
	}

	public void unsetDatabaseName() {
		// no impl
	}

	@Override
	public String[] getPrimaryKeys()
	{
		return this.baseObjects[0].getPrimaryKeys();
	}

	public void fillFromRs(ResultSet rs) {
		// no impl
	}

	@Override
	public int getObjectType() {
		return this.baseObjectTypeId;
	}

	public String getName() {
		return this.name;
	}
	
	/**
	 * Builds a key for the given entry, either by name or by parsing the
	 * entry as a numeric instance id.
	 */
	public XngKey getXngKey(String entryName)
	{
		XngKey xngKey;
		
		if (isNamePkXngKey) {
			xngKey = getNamePkXngKey(entryName);
		} else {
			xngKey = getIdPkXngKey(entryName);
		}
	
		return xngKey;
	}

	private XngKey getNamePkXngKey(String entryName) {
		// Casts the first base object's key to NamePkXngKey, so a key of another type throws
		// ClassCastException here. Only the first primary-key field is set: with fields {A, B} and
		// entry "X", A becomes "X" and B keeps whatever the base object's key held. An empty field
		// array throws ArrayIndexOutOfBoundsException.
		NamePkXngKey xngKey = (NamePkXngKey) this.baseObjects[0].getXngKey();
		String[] pkFields = xngKey.getPkFieldNames();
		xngKey.setPkValue(pkFields[0], entryName);
	
		return xngKey;
	}

	private XngKey getIdPkXngKey(String entryName) {
		IdPkXngKey idPkXngKey = (IdPkXngKey) this.baseObjects[0].getXngKey();
		// Integer.parseInt needs a decimal int: "305" gives instance id 305, while "abc", an empty
		// string, null or a value beyond the int range throw NumberFormatException.
		idPkXngKey.setInstId(Integer.parseInt(entryName));

		return idPkXngKey;
	}
	
}
