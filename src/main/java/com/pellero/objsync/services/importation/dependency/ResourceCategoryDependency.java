/*
 * Locates a resource category by name. The constructor builds a resource definition attribute
 * typed as a category, with the category name as its subtype, and obtains one IDLocator for it,
 * which getIDLocators returns.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.ResourceDefinitionAttribute;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

public class ResourceCategoryDependency extends AbstractPreNamedDependency
{

	private IDLocator idLocator;

	/**
	 * @param categoryName
	 * @param locale
	 * @throws LocatorException
	 */
	protected ResourceCategoryDependency(String categoryName, String locale)
			throws LocatorException
	{
		
		// The attribute serves only as a lookup key for the locator factory; if the factory throws
		// LocatorException, the dependency is not constructed.
		ResourceDefinitionAttribute attribute = new ResourceDefinitionAttribute();
		// 287: category attribute type
		attribute.setATTR_TYPE_ID(287);
		attribute.setATTR_SUBTYPE(categoryName);
		
		ImportObject attrObject = new ImportObject(attribute, locale);
		
		idLocator = IDLocatorFactory.getInstance().getIDLocator(attrObject);

	}

	public IDLocator[] getIDLocators()
	{
		return new IDLocator[]
		{ idLocator };
	}

}
