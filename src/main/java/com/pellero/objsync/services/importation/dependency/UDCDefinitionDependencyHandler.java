/*
 * Builds the dependencies a UDC definition needs before import: an optional parent definition that
 * becomes its superclass, and one user data type lookup per attribute that references a data type.
 * After the inherited defaults are applied, these are gathered in a local list. Any locator
 * failure becomes a localized DependencyException that is logged and thrown.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.udc.services.AttributeDefinitionVO;
import com.pellero.udc.services.AttributeGroupDefinitionVO;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCDefinitionVO;
import com.pellero.util.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class UDCDefinitionDependencyHandler extends AbstractDependencyHandler
{
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger( UDCDefinitionDependencyHandler.class );
	
	@Override
	protected String getName( ImportObject object )
	{
		return ((UDCDefinitionTransferObject)object.getDataObject()).getName();
	}
	
    public AbstractDependency[] getDependencies( ImportObject dataObject ) throws DependencyException
    {
    	if( log.isDebugEnabled() )
    		log.debug( "Adding dependencies for UDC Definition : " + getName( dataObject ) );

    	super.applyDefaultDependencies( dataObject );

    	UDCDefinitionTransferObject udcDefTO = (UDCDefinitionTransferObject)dataObject.getDataObject();
        String locale = dataObject.getLocale();
        AbstractDependency parentAbstractDependency;
    	List dependencies = new ArrayList();
    	
    	try
    	{
            // A null parent name means no superclass dependency; the parent is looked up through a
            // definition object that carries only its name.
            if( udcDefTO.getParentName() != null )
            {
                UDCDefinitionTransferObject parent = new UDCDefinitionTransferObject();
                parent.setName( udcDefTO.getParentName() );
                ImportObject parentObject = new ImportObject( parent, locale );
                parentAbstractDependency = new ParentDepenency( parentObject );
                dependencies.add( parentAbstractDependency );
            }

            AttributeGroupDefinitionVO[] groups = udcDefTO.getAttributeGroupDefinitions();
            for( AttributeGroupDefinitionVO group : groups )
            {
                AttributeDefinitionVO[] attributes = group.getAttributeDefinitions();
                for( AttributeDefinitionVO attribute : attributes )
                {
                    // Only attributes with a positive data type ID get a dependency. It is keyed
                    // by the group and attribute IDs so the resolved ID is written back to that
                    // same attribute, while the lookup itself goes by data type name.
                    if( attribute.getDataTypeId() > 0 )
                    {
                        UDCAttributeUserDataTypeDependency dataTypeDependency = new UDCAttributeUserDataTypeDependency( group.getID(),
                            attribute.getID(), attribute.getDataTypeName(), locale );
                        dependencies.add( dataTypeDependency );
                    }
                }
            }
    	}
    	catch( LocatorException e )
    	{
			// The original LocatorException is kept as the cause, and its message is the fifth
			// substitution.
			final String[] substitutions = new String[]{"UDC Definition", getName( dataObject ),
				"parent UDC Definition", udcDefTO.getParentName(), e.getMessage() };
			final long errorId = -281380485922761L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage( errorId, substitutions, dataObject.getLocale() );
			DependencyException exception = new DependencyException( errorMessage, e );
			log.warn( exception.getMessage(), exception );
			throw exception;
		}

		// With no parent and no typed attributes, an empty array is returned.
		return (AbstractDependency[])dependencies.toArray( new AbstractDependency[] {} );
    }

    /**
     * Wraps the located parent ID in a UDCDefinitionKey and sets it as the superclass; the data
     * object must be a UDCDefinitionVO.
     */
    private class ParentDepenency extends AbstractUDCDefinitionDependency
	{
		private ParentDepenency( ImportObject parentVO ) throws LocatorException
		{
			super( parentVO );
		}

		public void setValueOnDataObject( ImportObject dataObject, int instId ) throws DependencyException
		{
			((UDCDefinitionVO)dataObject.getDataObject()).setSuperClass( new UDCDefinitionKey( instId ) );
		}
	}
}
