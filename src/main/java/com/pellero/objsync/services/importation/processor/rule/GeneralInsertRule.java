/*
 * Prepares an imported object for a database insert by deciding, field by field, which values are
 * erased and which dirty flags are set. prepareForInsert clears association arrays, collects the
 * names of fields to erase from the class's replication annotation or, without one, from the ID
 * locator's id field, then walks every dirty-flag field in the field cache and passes it with its
 * data field to applyDirtyFlag. Erased fields get a type-specific empty value and a cleared flag;
 * other fields are flagged only when they hold a meaningful value. Subclasses call
 * prepareForInsert first and then adjust flags for their own types.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.AbstractProvider;
import com.pellero.middle.transport.AssociationProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.AnnotationCache;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.udc.services.AssociationInstanceItem;
import com.pellero.udc.services.AssociationInstanceVO;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GeneralInsertRule implements InsertRule {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(GeneralInsertRule.class);
	/**
	 * Single shared instance; the constructor is protected, so subclasses can extend this rule and
	 * keep their own instances.
	 */
	private static InsertRule ourInstance = new GeneralInsertRule();

	public static InsertRule getInstance() {
		return ourInstance;
	}

	protected GeneralInsertRule() {}

	public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException {
		//Will set the flags for the db updates
		Class objectClass = dataObject.getClass();
		FieldCache fieldCache = FieldCache.getInstance();
		List dirtyFields = fieldCache.getDirtyFieldList(objectClass);
		Map fieldMap = fieldCache.getFieldMap(objectClass);
		ImportObject importObject = new ImportObject(dataObject, session.getLocale());
		try {
			//Make sure the association value objects are clear and won't
			//  be updated for existing associations.
			if(dataObject instanceof AssociationProvider) {
				((AssociationProvider)dataObject).setAssociationValueObjects(new AssociationInstanceVO[0]);
			}
			// Associations are emptied as well, so neither array carries entries from the imported
			// object into the insert.
			if(dataObject instanceof AbstractProvider) {
				((AbstractProvider)dataObject).setAssociations(new AssociationInstanceItem[0]);
			}

			IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(importObject);
			String idFieldName = idLocator.getIdField();

			DataReplicationBehavior behaviorAnnotation = AnnotationCache.getInstance().getBehaviorAnnotation(objectClass);
			// The annotation's setIdToZeroDuringInsert decides this only when an annotation
			// exists; the else branch adds the id field without consulting it.
			boolean setIdToZero=true;
			List<String> setToZeroFields = new ArrayList<String>(5);
			if(behaviorAnnotation != null) {
				setIdToZero = behaviorAnnotation.setIdToZeroDuringInsert();
				if(setIdToZero) {
					setToZeroFields.add(idFieldName);
				}
				String[] specifiedFields = behaviorAnnotation.eraseDuringInsert();
				boolean doContinue = true;
				// A one-element array holding an empty name is treated as no fields to erase.
				if(specifiedFields.length==1 && specifiedFields[0].length()==0) {
					doContinue = false;
				}
				if(doContinue) {
					for (String specifiedFieldName : specifiedFields) {
						setToZeroFields.add(specifiedFieldName);
					}
				}
			} else {
				if(idLocator!=null) {
					setToZeroFields.add(idLocator.getIdField());
				}
			}

			Field idField = ObjSyncToolBox.getField(dataObject.getClass(), idFieldName);
			// Makes sure we do not try to set the ID, if it has one by default.
			for (int i = 0; i < dirtyFields.size(); i++) {
				Field dirtyField = (Field)dirtyFields.get(i);
				// A flag field with no mapped data field is skipped and keeps its current flag.
				Field dataField = (Field)fieldMap.get(dirtyField);
				if (dataField == null) {
					continue;
				}

				//Set the field to zero during insert if it is not specifically set to be preserved in the annotation.
				boolean setFieldToZero = setToZeroFields.contains(dataField.getName());
				applyDirtyFlag(dataObject, objectClass, dirtyField, dataField, setFieldToZero);
			} // end for
			return;          
		} catch(Exception e) {
			String message = "Error processing the GeneralInsertRule.";
			log.error(message, e);
			throw new ProcessorRuleException(message, e);
		}
	}

	/**
	 * Either erases the field and clears its flag, or sets the flag when the value counts as
	 * present: non-null Strings, non-null non-NaN Doubles, Integers above zero, and any other type
	 * unconditionally. A flag that is not set keeps its existing value. An IllegalAccessException
	 * is logged as a warning and that field is skipped, so the rest of the insert preparation
	 * continues.
	 */
	protected void applyDirtyFlag(XngObject dataObject, Class objectClass,
								  Field dirtyField, Field dataField, boolean setFieldToZero) {
		try {
			if (setFieldToZero) {
				Object value = getEmptyValue(dataField.getType());
				dataField.setAccessible(true);
				dataField.set(dataObject, value);
				dirtyField.setBoolean(dataObject, false);
			} else {
				Class type = dataField.getType();
				if(type.equals(String.class)) {
					String value = (String)(dataField.get(dataObject));
					if (value != null) {
						dirtyField.setBoolean(dataObject, true);
					}
				} else if(type.equals(Double.class)||type.equals(Double.TYPE)) {
					Double value = (Double)(dataField.get(dataObject));
					if(value != null && !value.isNaN()) {
						dirtyField.setBoolean(dataObject, true);
					}
				} else if(type.equals(Integer.class)||type.equals(Integer.TYPE)) {
					// REL_ORDER and SEQ_NBR are flagged even at zero or null; any other Integer
					// field holding 0 stays unflagged.
					boolean isRelOrder = dataField.getName().equals("REL_ORDER") || dataField.getName().equals("SEQ_NBR");
					Integer value = (Integer)(dataField.get(dataObject));
					if(isRelOrder || (value != null && value > 0)) {
						dirtyField.setBoolean(dataObject, true);
					}
				} else {
					dirtyField.setBoolean(dataObject, true);
				}
			}
		} catch (IllegalAccessException e) {
			log.warn("Could not access field '"+dataField.getName()+"' on "+objectClass.getName());
		}
	}

	/**
	 * Returns NaN for Double, 0 for Integer, 0L for Long and null for every other type; NaN pairs
	 * with the Double check in applyDirtyFlag, which treats NaN as no value.
	 */
	private Object getEmptyValue(Class dataType) {
		Object value;
		if (dataType.equals(Double.class) || dataType.equals(Double.TYPE)) {
			value = Double.NaN;
		} else if (dataType.equals(Integer.class) || dataType.equals(Integer.TYPE)) {
			value = 0;
		} else if (dataType.equals(Long.class) || dataType.equals(Long.TYPE)) {
			value = 0L;
		} else {
			value = null;
		}
		return value;
	}
}
