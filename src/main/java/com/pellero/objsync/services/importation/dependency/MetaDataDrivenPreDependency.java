/*
 * Builds an ID pre-dependency from a FieldDependency annotation. It reads the annotation's name
 * fields from the source object by reflection and copies the valid values into a new instance of
 * the dependency class. It then obtains an IDLocator for that instance. After the referenced id is
 * resolved, setValueOnDataObject writes it into the source's dependent field. If no name values
 * are present and the dependency is not required, it stays not ready and has no locator. Required
 * values that are missing cause a localized DependencyException, and reflection failures become
 * RuntimeExceptions.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.AnnotationCache;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

public class MetaDataDrivenPreDependency extends AbstractPreDependency {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(MetaDataDrivenPreDependency.class);
	/**
	 * Field on the source object that receives the resolved id; it is looked up and made
	 * accessible in the constructor.
	 */
	private final Field dependentField;
	/**
	 * Stays null unless at least one name value was copied and a locator was obtained.
	 */
	private IDLocator idLocator = null;
	/**
	 * Comes from setToEmptyIfMissing; when true, an id of 0 may be written into the dependent
	 * field.
	 */
	private final boolean setToZeroAllowed;
	private final IDLocatorFactory idLocatorFactory = IDLocatorFactory.getInstance(); 
	/**
	 * Becomes true only together with a non-null idLocator.
	 */
	private boolean dependencyReady = false;
	private boolean includeInValidation = true;
	private boolean isGrandParent = false;
	private FieldDependency.FailType failType;
	
	protected MetaDataDrivenPreDependency(ImportObject sourceImportObject, FieldDependency fieldDependency) throws DependencyException {
		
		super(DependencyType.ID);
		
		boolean testDependantField = fieldDependency.testDependentField();
		
		XngObject dataObject = sourceImportObject.getDataObject();
		String dependentFieldName = fieldDependency.dependentField();
		Class<? extends XngObject> dataObjectClass = dataObject.getClass();
		boolean required = fieldDependency.required();
		this.includeInValidation = fieldDependency.includeInValidation();
		this.isGrandParent = fieldDependency.isGrandParent();
		this.failType = fieldDependency.failType();
		
		Class<? extends XngObject> dependencyClass = fieldDependency.dependencyClass();
		String dependencyName = fieldDependency.name();
		setToZeroAllowed = fieldDependency.setToEmptyIfMissing();
		
		StringBuffer dependencyObjectNameBuffer = new StringBuffer(100);

		 try {
			dependentField = ObjSyncToolBox.getField(dataObjectClass, dependentFieldName);
			dependentField.setAccessible(true);

			Object currentDependentValue = dependentField.get(dataObject);
			
			// With testDependentField set, nothing is built unless the dependent field already
			// holds a valid value. For example, a current value of 0 or null leaves the dependency
			// not ready and idLocator null.
			boolean proceed = !testDependantField || (testDependantField && isValidValue(currentDependentValue));
			if (proceed) {
				// get the various fields or the source class.
				String[] nameFields = fieldDependency.nameFields();
				boolean[] requiredModifier = fieldDependency.requiredModifier();
				// A non-empty requiredModifier gives a required flag for each name position. It is
				// indexed like nameFields, so it needs at least as many entries.
				boolean applyModification = requiredModifier.length > 0;
				
				// get the id locator annotation and name fields from the dependency class
				IDLocatorAnnotation dependencyIDLocatorAnnotation = AnnotationCache.getInstance().getIDLocatorAnnotation(dependencyClass);
				String[] dependencyObjectNameFields = ObjSyncToolBox.getIdLocatorNameFields(dependencyIDLocatorAnnotation);

				// sanity check!
				if (nameFields.length != dependencyObjectNameFields.length) {
					throw new RuntimeException("There is a mismatch between the name fields described in the FieldDependency annotation " + dependencyName + " on " + dataObject.getClass().getName() + " and the IDLocator on " + dependencyClass.getName());
				}

				// get the name fields on the source class and the dependency class.
				Field[] sourceNameFields = new Field[nameFields.length];
				Field[] dependencyNameFields = new Field[dependencyObjectNameFields.length]; 
				for (int i = 0; i < sourceNameFields.length; i++) {
					String sourceName = nameFields[i];						

					// An empty source name skips that position, and both arrays hold null there.
					if (sourceName.length() != 0) {
						Field sourceField = ObjSyncToolBox.getField(dataObjectClass, sourceName); 

						sourceNameFields[i] = sourceField;
						
						String name = dependencyObjectNameFields[i];
						Field field = ObjSyncToolBox.getField(dependencyClass, name);
						dependencyNameFields[i] = field;
					} else {
						sourceNameFields[i] = null;
						dependencyNameFields[i] = null;
					}
				}
				
				boolean valuesPresent = false;

				// Needs an accessible no-argument constructor; otherwise the
				// InstantiationException or IllegalAccessException is rethrown as a
				// RuntimeException below.
				XngObject dependencyObject = dependencyClass.newInstance();
				
				ArrayList<String> nameFieldsWhichAllowZeroList = new ArrayList<String>(Arrays.asList(fieldDependency.nameFieldsWhichAllowZero()));
				for (int i = 0; i < sourceNameFields.length; i++) {
					Field sourceNameField = sourceNameFields[i];

					if (sourceNameField != null) {
						Field dependencyNameField = dependencyNameFields[i];
						
						sourceNameField.setAccessible(true);
						dependencyNameField.setAccessible(true);
						
						// get the source value from the data object.
						Object value = sourceNameField.get(dataObject);

						boolean zeroOk = false;
						
						String sourceName = sourceNameField.getName();
						// Zero is accepted only for source fields whose names appear in
						// nameFieldsWhichAllowZero.
						if ((sourceName != null) && (nameFieldsWhichAllowZeroList.contains(sourceName))) {
							zeroOk = true;
						}
						
						// is it valid?
						boolean isValidValue = isValidValue(value, zeroOk);
						
						// if we are supposed to apply the required modifier, examine it.
						final boolean modifedRequired;
						if (applyModification) {
							modifedRequired = requiredModifier[i];
						} else {
							modifedRequired = true;
						}
						
						// now, combine the overall required flag with the modified required flag.
						final boolean reallyRequired = required && modifedRequired;
						
						// if it must be present, but is not, throw an exception.
						if (reallyRequired && !isValidValue) {
					    	long errorId = -281380485922741L;
					    	String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
					    			new String[]{fieldDependency.name(), dataObjectClass.getName()}, 
					    			sourceImportObject.getLocale());
					    	DependencyException exception = new DependencyException(errorMessage, errorId);
							log.error(errorMessage);
							throw exception;
						}
						
						// Each valid value is copied and appended to the name buffer with "|"
						// separators. For example, "ABC" then 12 gives "ABC|12", and that text
						// appears in locator error messages.
						if (isValidValue) {
							// value must be ok, so set it in the object.
							dependencyNameField.set(dependencyObject, value);

							// update the definition name buffer.
							if (dependencyObjectNameBuffer.length() > 0) {
								dependencyObjectNameBuffer.append("|");
							}
							
							dependencyObjectNameBuffer.append(value);
							valuesPresent = true;
						}
					}
				}

				// A required dependency with no valid value at any position throws, even when no
				// single position was flagged as required.
				if (required && !valuesPresent) {
			    	long errorId = -281380485922741L;
			    	String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
			    			new String[]{fieldDependency.name(), dataObjectClass.getName()}, 
			    			sourceImportObject.getLocale());
			    	DependencyException exception = new DependencyException(errorMessage, errorId);
					log.error(errorMessage);
					throw exception;				
				}
				
				if (valuesPresent) {
					// special case for equipment dependencies...
					if (dependencyObject instanceof EquipmentItem) {
						EquipmentItem equipmentItem = (EquipmentItem)dependencyObject;
						boolean dataObjectIsEquipment = dataObject instanceof EquipmentItem;
						String eqClass;
						if (!dataObjectIsEquipment) {
							eqClass = "S";
						} else {
							eqClass = "C";
						}
						equipmentItem.setEQ_CLASS(eqClass);
					}
					
					// getIDLocator can throw LocatorException, which is handled below.
					idLocator = idLocatorFactory.getIDLocator(new ImportObject(dependencyObject, sourceImportObject.getLocale()));
					dependencyReady = true;
				} else {
					idLocator = null;
					dependencyReady = false;
				}
				
			}
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (InstantiationException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (LocatorException e) {
			try {
				// The message uses the source object's own cache key for its type and name. If
				// that locator also fails, a plain, unlocalized DependencyException is thrown.
				IdentifierCacheKey cacheKey = idLocatorFactory.getIDLocator(sourceImportObject).getCacheKey();
				String[] substitutions = {cacheKey.getObjectTypeName(), cacheKey.getName(), dependencyName, dependencyObjectNameBuffer.toString(), e.getMessage()};
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
						-281380485922761L, 
						substitutions, sourceImportObject.getLocale());
				DependencyException exception = new DependencyException( errorMessage, e );
				log.warn(exception.getMessage(), exception);
				throw exception;
			} catch (LocatorException e1) {
				throw new DependencyException("Error getting the id locator for " + dataObjectClass.getName(), e1);
			}
		} 
	}


	/* (non-Javadoc)
	 * @see com.pellero.objsync.services.importation.dependency.AbstractPreDependency#getFailType()
	 */
	@Override
	public FieldDependency.FailType getFailType() {
		return failType;
	}


	/**
	 * Numbers are compared through doubleValue, so 0, 0L and 0.0 are all invalid unless zeroOk is
	 * set. Other objects are valid when toString is non-empty; for example, Boolean false gives
	 * "false" and is valid.
	 */
	private boolean isValidValue(Object value, boolean zeroOk) {
		final boolean isValidValue;
		if (value != null) {
			if (value instanceof Number) {
				final double doubleValue = ((Number)value).doubleValue();				
				isValidValue = (doubleValue != 0D) || (zeroOk);
			} else {
				final String stringValue = value.toString();
				isValidValue =  stringValue.length() > 0;
			}
		} else {
			isValidValue = false;
		}

		return isValidValue;
	}

	private boolean isValidValue(Object value) {
		return isValidValue(value, false);
	}

	
	/**
	 * Always returns a one-element array; that element is null when the dependency is not ready.
	 */
	public IDLocator[] getIDLocators() {
		return new IDLocator[] {idLocator};
	}

	
	public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
		
		// An id of 0 throws unless zero is allowed. Any call that gets past this check therefore
		// writes the id, including 0 when it is allowed.
		if ((!setToZeroAllowed) && (instId == 0)) {
			throw new DependencyException("Cannot set Inst Id to Null", instId);
		}
		
		final boolean setValue = (instId != 0) || (setToZeroAllowed);
		
	    if (setValue) {
		    try {
		    	// instId is boxed to Integer; Field.set unwraps it when the target field is a
		    	// primitive.
		    	dependentField.set(dataObject.getDataObject(), instId);
		    } catch (IllegalAccessException e) {
		    	long errorId = -281380485922740L;
		    	String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
		    			new String[]{"Illegal Access on " + dataObject.getDataObject().getClass().getName() + "." + dependentField.getName()}, 
		    			dataObject.getLocale());
		    	DependencyException exception = new DependencyException(errorMessage, errorId);
				log.error(errorMessage);
				throw exception;
		    }
		    
	    }
	} // end setValueOnDataObject


	public boolean isDependencyReady() {
		return dependencyReady;
	}


	/* (non-Javadoc)
	 * @see com.pellero.objsync.services.importation.dependency.AbstractPreDependency#includeInValidation()
	 */
	@Override
	public boolean includeInValidation() {
		return includeInValidation;
	}


	/* (non-Javadoc)
	 * @see com.pellero.objsync.services.importation.dependency.AbstractPreDependency#isGrandParent()
	 */
	@Override
	public boolean isGrandParent() {
		return this.isGrandParent;
	}
}
