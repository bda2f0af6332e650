/*
 * Marks which fields of an object go into a database update while leaving primary-key fields
 * alone. prepareForUpdate collects key names from a TransportObject's getPrimaryKeys, then walks
 * the field cache's dirty flags and sets each non-key flag when its String value is non-null or,
 * for any other type, always.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBObject;

public class GeneralUpdateRule implements UpdateRule {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(GeneralUpdateRule.class);
	private static GeneralUpdateRule ourInstance = new GeneralUpdateRule();

	public static GeneralUpdateRule getInstance() {
		return ourInstance;
	}

	private GeneralUpdateRule() {}

	public void prepareForUpdate(XngObject dataObject, XngKey existingKey, ClientSession session, EJBObject bean) {
		// Stays empty for objects that are not TransportObjects or that return null keys, so every
		// field is then considered.
		List keyFieldNames = new ArrayList();
		if(dataObject instanceof TransportObject) {
			TransportObject dataTO = (TransportObject)dataObject;
			String[] primaryKeys = dataTO.getPrimaryKeys();
			if(primaryKeys != null) {
				keyFieldNames.addAll(Arrays.asList(primaryKeys));
			}
		}
		//Will set the flags (dirty or otherwise) for the db updates
		Class objectClass = dataObject.getClass();
		FieldCache fieldCache = FieldCache.getInstance();
		List dirtyFields = fieldCache.getDirtyFieldList(objectClass);
		Map fieldMap = fieldCache.getFieldMap(objectClass);
		for (int i = 0; i < dirtyFields.size(); i++) {
			Field dirtyField = (Field)dirtyFields.get(i);
			Field dataField = (Field)fieldMap.get(dirtyField);
			// Keys are matched by data-field name; unlike the insert rule, zero and NaN numbers
			// are still flagged here.
			boolean isPkField = keyFieldNames.contains(dataField.getName());
			// Makes sure we do not try to update the primary key(s).
			if (!isPkField) {
				try {
					Class type = dataField.getType();
					if(type.equals(String.class)) {
						String value = (String)(dataField.get(dataObject));
						if (value != null) {
							dirtyField.setBoolean(dataObject, true);
						}
					} else {
						dirtyField.setBoolean(dataObject, true);
					}
				} catch (IllegalAccessException e) {
					log.warn("Could not access field '"+dataField.getName()+"' on "+objectClass.getName());
				}
			} //else leave the dirty value at false
		}
	}
}
