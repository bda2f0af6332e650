/*
 * Builds the dependencies of a UDC instance or instance template before import. getDependencies
 * picks a label from isTemplate, then adds attachment, domain and group/attribute definition
 * dependencies through inherited helpers. The definition the instance belongs to is added last.
 * Every addition goes into the inherited dependencies collection, which is returned as an array.
 * The nested DefinitionDependency stores the located definition ID as the instance's type.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCInstanceTransferObject;
import com.pellero.util.LoggerFactory;

import java.text.MessageFormat;

public class UDCInstanceDependencyHandler extends AbstractUDCInstanceDependencyHandler
{
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger( UDCInstanceDependencyHandler.class );
	private static final String NAME_TEMPLATE = "{0}|{1}";
	
	/**
	 * The name is "definition|instance", for example "Rack|R1".
	 */
	@Override
	protected String getName( ImportObject object )
	{
		UDCInstanceTransferObject item = (UDCInstanceTransferObject)object.getDataObject();
		String name = MessageFormat.format( NAME_TEMPLATE, item.getDefinitionName(), item.getName() );
		return name;
	}
	
    public AbstractDependency[] getDependencies( ImportObject dataObject ) throws DependencyException
	{
		UDCInstanceTransferObject instVO = (UDCInstanceTransferObject)dataObject.getDataObject();
		
		// The label is used in the debug message and error substitutions, and is also passed to
		// the group and attribute helper.
		final String dataTypeName;
		if( instVO.isTemplate() )
			dataTypeName = "UDC Instance Template";
		else
			dataTypeName = "UDC Instance";
		
		if( log.isDebugEnabled() )
			log.debug( "Adding dependencies for " + dataTypeName + " : " + getName( dataObject ) );
			
		String defName = instVO.getDefinitionName();
		String locale = dataObject.getLocale();
		
		addAttachmentDependencies( dataObject );

		applyDomainDependencies( instVO.getDomainItems(), locale );
		addGroupAndAttributeDefinitionDependencies( instVO, defName, locale, dataTypeName, dataObject );
		
        // The definition is looked up through a transfer object holding only its name. A
        // LocatorException becomes a DependencyException with the same error ID as the UDC
        // definition handler, naming this instance as owner and the definition as the target.
        UDCDefinitionTransferObject defVO = new UDCDefinitionTransferObject();
        defVO.setName( defName );
        try
        {
        	ImportObject defObject = new ImportObject( defVO, locale );
			DefinitionDependency defDepenency = new DefinitionDependency( defObject );
            dependencies.add( defDepenency );
		}
        catch( LocatorException e )
        {
			final String[] substitutions = new String[]{dataTypeName, getName( dataObject ),
				"UDC Definition", defVO.getName(), e.getMessage() };
			final long errorId = -281380485922761L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage( errorId, substitutions, dataObject.getLocale() );
			DependencyException exception = new DependencyException( errorMessage, e );
			log.warn( exception.getMessage(), exception );
			throw exception;
		}

    	return dependencies.toArray( new AbstractDependency[] {} );
	}
    
    private class DefinitionDependency extends AbstractUDCDefinitionDependency
	{
        public DefinitionDependency( ImportObject definitionObject ) throws LocatorException
		{
			super( definitionObject );
		}

        public void setValueOnDataObject( ImportObject dataObject, int instId ) throws DependencyException
		{		
			UDCInstanceTransferObject instVO = (UDCInstanceTransferObject)dataObject.getDataObject();
			UDCDefinitionKey key = new UDCDefinitionKey( instId );
			instVO.setType( key );
		}
	}
}
