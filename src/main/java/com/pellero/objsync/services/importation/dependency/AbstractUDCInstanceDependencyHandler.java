package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.UDCAttributeDefinition;
import com.pellero.objsync.data.transport.UDCGroupDefinition;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.udc.services.AttributeDefinitionVO;
import com.pellero.udc.services.AttributeGroupInstanceInterface;
import com.pellero.udc.services.AttributeGroupInstanceVO;
import com.pellero.udc.services.AttributeInstanceVO;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

/**
 * An abstract dependency handler class that provides common functionality needed for UDCInstances.
 *
 */
public abstract class AbstractUDCInstanceDependencyHandler extends AbstractDependencyHandler {
	
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(AbstractUDCInstanceDependencyHandler.class);
	
	private static final String ATTR_NAME_TEMPLATE = "{0}.{1}";
	
	/**
	 * Adds group and attribute dependencies to the dependencies list in a dependency handler.
	 * 
	 * @param instVO The instance value object.
	 * @param defName The UDC definition name the attributes and groups belong to.
	 * @param locale The locale used for localizing the exception error message.
	 * @param dataTypeName The data type name used for localizing the exception error message.
	 * @param dataObject The import object used for localizing the exception error message.
	 * @throws DependencyException
	 */
	protected void addGroupAndAttributeDefinitionDependencies(AttributeGroupInstanceInterface instVO, String defName,
		String locale, String dataTypeName, ImportObject dataObject) throws DependencyException {
		// For each group, its group dependency is added before that group's attribute
		// dependencies. Both arrays are walked directly, so neither may be null, and an empty
		// array adds nothing.
		AttributeGroupInstanceVO[] attributeGroups = instVO.getAttributeGroups();
		
		for (int i = 0; i < attributeGroups.length; i++) {
			AttributeGroupInstanceVO attributeGroup = attributeGroups[i];
			String groupName = attributeGroup.getName();
			
			// The group is identified only by its group name and the definition name passed in.
			UDCGroupDefinition groupDef = new UDCGroupDefinition();
			groupDef.setGroupName(groupName);
			groupDef.setDefinitionName(defName);
			
			try {
				ImportObject groupObject = new ImportObject(groupDef, locale);
				UDCGroupDefinitionDependency groupDependency = new UDCGroupDefinitionDependency(groupObject);
				dependencies.add(groupDependency);
			} catch (LocatorException e) {
				// Substitutions are the data type, object name, kind of item, item name and
				// locator message. The attribute case below uses the same message key.
				String[] substitutions = new String[] {dataTypeName, getName(dataObject), "UDC Attribute Group",
					groupName, e.getMessage()};
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L,
					substitutions, dataObject.getLocale());
				DependencyException exception = new DependencyException(errorMessage, e);
				log.warn(exception.getMessage(), exception);
				
				// The first locator failure ends the whole call. Dependencies added before it stay
				// in the list.
				throw exception;
			}
			
			
			
			AttributeInstanceVO[] attributes = attributeGroup.getAttributes();
			
			for (int j = 0; j < attributes.length; j++) {
				AttributeInstanceVO attribute = attributes[j];
				AttributeDefinitionVO attrDefVO = attribute.getType();
				UDCAttributeDefinition attributeDef = new UDCAttributeDefinition();
				
				// The attribute's definition name comes from its type, not from defName, while its
				// group name is the enclosing group's.
				attributeDef.setDefinitionName(attrDefVO.getGroupParentDefinitionName());
				attributeDef.setGroupName(groupName);
				attributeDef.setAttributeName(attribute.getAttributeName());
				
				try {
					ImportObject attributeObject = new ImportObject(attributeDef, locale);
					UDCAttributeDefinitionDependency attrDependency = new UDCAttributeDefinitionDependency(attributeObject);
					dependencies.add(attrDependency);
				} catch (LocatorException e) {
					// For example, group "Addr" and attribute "City" give "Addr.City".
					String attrName = MessageFormat.format(ATTR_NAME_TEMPLATE, groupName, attribute.getAttributeName());
					String[] substitutions = new String[] {dataTypeName, getName(dataObject), "UDC Attribute", attrName,
						e.getMessage()};
					String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L,
						substitutions, dataObject.getLocale());
					DependencyException exception = new DependencyException(errorMessage, e);
					log.warn(exception.getMessage(), exception);
					
					throw exception;
				}
			}
		}
	}
	

}
