/*
 * Pre dependency that resolves an attribute group definition ID and assigns it, as an
 * AttributeGroupInstanceKey, to the same-named group on a UDC instance or association instance.
 * The constructor gets the locator and keeps the group name. setValueOnDataObject does the
 * matching and throws a localized DependencyException when no group has that name. It is excluded
 * from validation.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.UDCGroupDefinition;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.udc.services.AttributeGroupInstanceInterface;
import com.pellero.udc.services.AttributeGroupInstanceKey;
import com.pellero.udc.services.AttributeGroupInstanceVO;
import com.pellero.udc.services.UDCInstanceVO;
import com.pellero.util.LoggerFactory;

public class UDCGroupDefinitionDependency extends AbstractPreDependency
{
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger( UDCGroupDefinitionDependency.class );
	
	private IDLocator idLocator = null;
	private String groupName = null;
	
	public UDCGroupDefinitionDependency( ImportObject groupVO ) throws LocatorException
	{
		super( DependencyType.ID );

		idLocator = IDLocatorFactory.getInstance().getIDLocator( groupVO );
		UDCGroupDefinition groupDef = (UDCGroupDefinition)groupVO.getDataObject();
		groupName = groupDef.getGroupName();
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
		AttributeGroupInstanceInterface groupHolder = (AttributeGroupInstanceInterface)dataObject.getDataObject();
		AttributeGroupInstanceVO[] groups = groupHolder.getAttributeGroups();
		
		boolean found = false;
        // Only the first group whose name equals the stored name gets the key; later groups with
        // the same name are left untouched.
        for( int i = 0; i < groups.length; i++ )
		{
            AttributeGroupInstanceVO group = groups[i];
            if( groupName.equals( group.getName() ) )
            {
               AttributeGroupInstanceKey key = new AttributeGroupInstanceKey( instId );
               group.setID( key );
               found = true;
               
               break;
			}
		}
        
        if( !found )
		{
        	String[] substitutions = new String[ 3 ];
        	// For UDC instances, the substitutions are definition name, instance name and group
        	// name. Any other holder is cast to an association instance and reported as
        	// "Association Definition" with its name cut at the last "_Assoc_Object", so
        	// "Port_Assoc_Object" gives "Port". A name without that suffix makes substring throw.
        	if( groupHolder instanceof UDCInstanceVO )
        	{
    			UDCInstanceVO instVO = (UDCInstanceVO)groupHolder;
    			substitutions[ 0 ] = instVO.getDefinitionName();
    			substitutions[ 1 ] = instVO.getName();
    		}
        	else
        	{
        		AssociationInstanceTransferObject assocInstVO = (AssociationInstanceTransferObject)groupHolder;
        		String assocObjName = assocInstVO.getAssociationObjectInstance().getDefinitionName();

        		int pos = assocObjName.lastIndexOf( "_Assoc_Object" );
        		substitutions[ 0 ] = "Association Definition";
        		substitutions[ 1 ] = assocObjName.substring( 0, pos );
        	}

			substitutions[ 2 ] = groupName;
			final long errorId = -281380485922757L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage( errorId, substitutions, dataObject.getLocale() );
			// The exception is logged at warn before being thrown, so the failure appears in the
			// log and also reaches the caller.
			DependencyException exception = new DependencyException( errorMessage, errorId );
			log.warn( exception.getMessage(), exception );
			throw exception;
		}
	}
}
