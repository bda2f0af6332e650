/*
 * Pre dependency that locates a user data type by name and writes its ID into one attribute
 * definition of a UDC definition. The target attribute is picked by its group key and attribute
 * key, not by names. The dependency is included in validation.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.UserDataTypeItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.udc.services.AttributeDefinitionKey;
import com.pellero.udc.services.AttributeDefinitionVO;
import com.pellero.udc.services.AttributeGroupDefinitionInterface;
import com.pellero.udc.services.AttributeGroupDefinitionKey;
import com.pellero.udc.services.AttributeGroupDefinitionVO;

public class UDCAttributeUserDataTypeDependency extends AbstractPreDependency
{
	private final IDLocator idLocator;
	private final AttributeDefinitionKey attrDefKey;
	private final AttributeGroupDefinitionKey groupKey;
	
	public UDCAttributeUserDataTypeDependency( AttributeGroupDefinitionKey groupKey, AttributeDefinitionKey attrDefKey,
		String dataTypeName, String locale ) throws LocatorException
	{
		super( DependencyType.ID );
		
		this.groupKey = groupKey;
		this.attrDefKey = attrDefKey;

		UserDataTypeItem item = new UserDataTypeItem();
		item.setNAME( dataTypeName );
		
		idLocator = IDLocatorFactory.getInstance().getIDLocator( new ImportObject( item, locale ) );
	}
	
	public IDLocator[] getIDLocators()
	{
		return new IDLocator[] { idLocator };
	}
	
	public void setValueOnDataObject( ImportObject dataObject, int instId ) throws DependencyException
	{
		// Only declared groups are searched, and groups and attributes are matched by key
		// equality. If nothing matches, nothing is set and no error is raised. The break stops at
		// the first matching attribute within a group, but later groups with the same key are
		// still scanned.
		AttributeGroupDefinitionInterface groupProvider = (AttributeGroupDefinitionInterface)dataObject.getDataObject();
		AttributeGroupDefinitionVO[] groups =  groupProvider.getDeclaredAttributeGroupDefinitions();
		for( AttributeGroupDefinitionVO group : groups )
		{
			if( group.getID().equals( groupKey ) )
			{
				AttributeDefinitionVO[] attributes = group.getAttributeDefinitions();
				for( AttributeDefinitionVO attribute : attributes )
				{
					if( attribute.getID().equals( attrDefKey ) )
					{
						attribute.setDataTypeId( instId );
						break;
					}
				}
			}
		}
	}

	public boolean includeInValidation()
	{
		return true;
	}
}
