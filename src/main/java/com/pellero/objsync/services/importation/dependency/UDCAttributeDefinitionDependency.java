/*
 * Pre dependency that resolves a UDC attribute definition ID and stamps it on the matching
 * attribute of a UDC instance, instance template or association instance. The constructor gets a
 * locator for the definition and keeps its group and attribute names. setValueOnDataObject later
 * finds the attribute by those two names and sets its type ID. When nothing matches, it throws a
 * localized DependencyException. It is excluded from validation.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.UDCAttributeDefinition;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.udc.services.AttributeDefinitionKey;
import com.pellero.udc.services.AttributeGroupInstanceInterface;
import com.pellero.udc.services.AttributeGroupInstanceVO;
import com.pellero.udc.services.AttributeInstanceVO;
import com.pellero.udc.services.UDCInstanceTransferObject;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

public class UDCAttributeDefinitionDependency extends AbstractPreDependency
{
	private final LoggerFactory.Logger log = LoggerFactory.getLogger( UDCAttributeDefinitionDependency.class );
	
	private IDLocator idLocator = null;
	private String groupName = null;	
	private String attrName = null;	
	
	private static final String NAME_TEMPLATE = "{0}|{1}";
	
	public UDCAttributeDefinitionDependency( ImportObject attrDef ) throws LocatorException
	{
		super( DependencyType.ID );
		
		idLocator = IDLocatorFactory.getInstance().getIDLocator( attrDef );
		UDCAttributeDefinition definition = (UDCAttributeDefinition)attrDef.getDataObject();
		groupName = definition.getGroupName();
		attrName = definition.getAttributeName();
	}

	public boolean includeInValidation()
	{
		return false;
	}

	public IDLocator[] getIDLocators()
	{
		return new IDLocator[] { idLocator };
	}

	public void setValueOnDataObject( ImportObject dataObject, int instId ) throws DependencyException
	{
		// The holder must be a UDCInstanceTransferObject or an AssociationInstanceTransferObject;
		// anything else fails the cast in the else branch with ClassCastException.
		AttributeGroupInstanceInterface groupHolder = (AttributeGroupInstanceInterface)dataObject.getDataObject();		
		
		final String dataType;
		final String instanceName;
		if( groupHolder instanceof UDCInstanceTransferObject )
		{
			UDCInstanceTransferObject udcInstance = (UDCInstanceTransferObject)groupHolder;
			if( udcInstance.isTemplate() )
				dataType = "UDC Instance Template";
			else
				dataType = "UDC Instance";
			instanceName = MessageFormat.format( NAME_TEMPLATE, udcInstance.getDefinitionName(), udcInstance.getName() );
		}
		else 
		{
			AssociationInstanceTransferObject assocInstance = (AssociationInstanceTransferObject)groupHolder;
			dataType = "Association Instance";
			String assocObjDefName = assocInstance.getAssociationObjectInstance().getDefinitionName();
			// The association label cuts the definition name at the last "_Assoc_Object", so
			// "Port_Assoc_Object" with instance "p1" gives "Port|p1". A name without that suffix
			// makes lastIndexOf return -1 and substring throw.
			int pos = assocObjDefName.lastIndexOf( "_Assoc_Object" );
			instanceName = MessageFormat.format( NAME_TEMPLATE, assocObjDefName.substring( 0, pos ),
				assocInstance.getName() );
		}
		
		boolean found = false;
		AttributeGroupInstanceVO[] groups = groupHolder.getAttributeGroups();
		for( int i = 0; i < groups.length; i++ ) 
		{
			AttributeGroupInstanceVO group = groups[ i ];
			// The break leaves only the attribute loop. Every group with this name is still
			// searched, and in each one the first attribute with the matching name is updated.
			if( groupName.equals( group.getName() ) ) 
			{
                AttributeInstanceVO[] attributes = group.getAttributes();
                for( int j = 0; j < attributes.length; j++ )
                {
                    AttributeInstanceVO attribute = attributes[ j ];
                    if( attrName.equals( attribute.getAttributeName() ) )
                    {
                        // The key wraps the located instance ID and goes on the attribute's type
                        // object, not on the attribute itself.
                        AttributeDefinitionKey key = new AttributeDefinitionKey( instId );
                        attribute.getType().setID( key );
                        found = true;
                        
                        break;
                    }
                }
            }            
        }
		
		if( !found )
		{
			// Substitution order is label, owner name, group, attribute; the exception is logged
			// at warn and then thrown.
			final String[] substitutions = new String[]{dataType, instanceName, groupName, attrName };
			final long errorId = -281380485922759L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage( errorId, substitutions, dataObject.getLocale() );
			DependencyException exception = new DependencyException( errorMessage, errorId );
			log.warn( exception.getMessage(), exception );
			throw exception;
		}
	}
}
