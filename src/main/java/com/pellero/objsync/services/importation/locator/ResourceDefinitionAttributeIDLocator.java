/*
 * Identifies a resource definition attribute row by its attribute type id plus whichever of
 * instance id, subtype id and subtype text the source attribute carries. initialize copies those
 * values into the inherited fieldMap, and getCacheKey, getWhereClause and getName all read that
 * map, so initialize has to run first. Optional values enter the map only when set, and each
 * reader checks containsKey, so the same fields drive both the SQL filter and the cache-key name.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.ResourceDefinitionAttribute;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

/**
 * @see com.pellero.objsync.services.importation.locator.IDLocator
 */
public class ResourceDefinitionAttributeIDLocator extends AbstractIDLocator {

	/**
	 * Map keys that double as the column names written into the where clause.
	 */
	private static final String ATTR_TYPE_ID = "ATTR_TYPE_ID";
	private static final String ATTR_INST_ID = "ATTR_INST_ID";
	private static final String ATTR_SUBTYPE_ID = "ATTR_SUBTYPE_ID";
	private static final String ATTR_SUBTYPE = "ATTR_SUBTYPE";

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIdField()
	 */
	public String getIdField() {
		return ATTR_TYPE_ID;
	}
	
	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getCacheKey()
	 */
	public IdentifierCacheKey getCacheKey() {
		// don't use null for AttributeType
		Integer attrTypeId = (Integer) this.fieldMap.get(ATTR_TYPE_ID);
		// The first key argument is the attribute type id read from the map, not a fixed number;
		// the name part comes from getName.
		GeneralIdentifierCacheKey key = 
			new GeneralIdentifierCacheKey(
				attrTypeId, 
				"Advanced Modeling Object Definition Attribute", 
			 	getName());
		return key;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getTableName()
	 */
	public String getTableName() {
		return ResourceDefinitionAttribute.table_name;
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getWhereClause()
	 */
	public String getWhereClause() {
		StringBuffer buffer = new StringBuffer(100);

		// Numeric values are appended unquoted, so type 12, instance 5 and subtype X give
		// ATTR_TYPE_ID=12 AND ATTR_INST_ID=5 AND ATTR_SUBTYPE='X'.
		buffer.append(ATTR_TYPE_ID).append("=").append(this.fieldMap.get(ATTR_TYPE_ID));
		if (this.fieldMap.containsKey(ATTR_INST_ID)) {
			buffer.append(" AND ");
			buffer.append(ATTR_INST_ID).append("=").append(this.fieldMap.get(ATTR_INST_ID));
		}
		if (this.fieldMap.containsKey(ATTR_SUBTYPE_ID)) {
			buffer.append(" AND ");
			buffer.append(ATTR_SUBTYPE_ID).append("=").append(this.fieldMap.get(ATTR_SUBTYPE_ID));			
		}
		// Only the text subtype is quoted, after passing through fixSingleQuotes.
		if (this.fieldMap.containsKey(ATTR_SUBTYPE)) {
			buffer.append(" AND ");
			buffer.append(ATTR_SUBTYPE).append("='")
				.append(TransportObject.fixSingleQuotes(String.valueOf(this.fieldMap.get(ATTR_SUBTYPE))))
				.append("'");
		}
		return buffer.toString();
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#getIDColumn()
	 */
	public String getIDColumn() {
		return ATTR_TYPE_ID;
	}
	
	/**
	 * Builds a display name from the optional identifying fields, separated by "|".
	 */
	private String getName() {
		StringBuffer buffer = new StringBuffer(100);

		// A separator follows whenever anything has been written, so all three fields give
		// ATTR_INST_ID=5|ATTR_SUBTYPE_ID=2|ATTR_SUBTYPE=X, while only the instance id gives
		// ATTR_INST_ID=5||.
		if (this.fieldMap.containsKey(ATTR_INST_ID)) {
			buffer.append(ATTR_INST_ID).append("=").append(this.fieldMap.get(ATTR_INST_ID));
		}
		if (buffer.length() > 0) { buffer.append("|"); }
		if (this.fieldMap.containsKey(ATTR_SUBTYPE_ID)) {
			buffer.append(ATTR_SUBTYPE_ID).append("=").append(this.fieldMap.get(ATTR_SUBTYPE_ID));			
		}
		if (buffer.length() > 0) { buffer.append("|"); }
		if (this.fieldMap.containsKey(ATTR_SUBTYPE)) {
			buffer.append(ATTR_SUBTYPE).append("=").append(this.fieldMap.get(ATTR_SUBTYPE));
		}
		return buffer.toString();
	}

	/**
	 * @see com.pellero.objsync.services.importation.locator.AbstractIDLocator#initialize(XngObject)
	 */
	public void initialize(XngObject dataObject) throws LocatorException {
		ResourceDefinitionAttribute attribute = (ResourceDefinitionAttribute) dataObject;
		int typeId = attribute.getATTR_TYPE_ID();

		this.fieldMap.put(ATTR_TYPE_ID, new Integer(typeId));

		// Zero or negative ids count as absent and stay out of the map, so they drop out of both
		// the where clause and the name; the instance id is stored as a Long, the subtype id as an
		// Integer.
		if (attribute.getATTR_INST_ID() > 0) {
			this.fieldMap.put(ATTR_INST_ID, new Long(attribute.getATTR_INST_ID()));
		}
		if (attribute.getATTR_SUBTYPE_ID() > 0) {
			this.fieldMap.put(ATTR_SUBTYPE_ID, new Integer(attribute.getATTR_SUBTYPE_ID()));
		}
		// A null subtype is left out of the map.
		if (attribute.getATTR_SUBTYPE() != null) {
			this.fieldMap.put(ATTR_SUBTYPE, attribute.getATTR_SUBTYPE());
		}
	}
}
