/*
 * Collects dependencies for a set of resource associations by passing each member association to
 * the dependency handler for association objects. The results are folded into this set's own list.
 * Before delegating, each association receives the set's definition name, instance name and
 * revision, plus its end point's resolved name, because the association handler's naming and error
 * text read those fields. The handler is chosen from the first association and reused for every
 * later member.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ResourceAssociationSet;
import com.pellero.objsync.data.transport.ResourceAssociationWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.util.LoggerFactory;

/**
 * Finds the dependencies for a resource association set
 */
public class ResourceAssociationSetHandler extends AbstractDependencyHandler
{
    private static final LoggerFactory.Logger log = LoggerFactory
            .getLogger(ResourceAssociationSetHandler.class);


    @Override
    protected String getName(ImportObject object)
    {

        ResourceAssociationSet theSet = (ResourceAssociationSet) object
                .getDataObject();

        // The set's own name is its label and also appears in its error message.
        return theSet.getName();

    }

    @Override
    public AbstractDependency[] getDependencies(ImportObject dataObject)
            throws DependencyException
    {
        applyDefaultDependencies(dataObject);

        ResourceAssociationSet theSet = (ResourceAssociationSet) dataObject
                .getDataObject();

        String locale = dataObject.getLocale();

        ResourceAssociationWrapper[] resourceAssociations = theSet
                .getResourceAssociations();

        DependencyHandler associationHandler = null;
        
        // Holds the subtype of the association being processed, so the error message names the one
        // whose lookup failed.
        String lastAssociationSubTypeName = null;
        
        try
        {
	
	        // An empty array skips the loop and returns only what the inherited list already
	        // holds.
	        for (ResourceAssociationWrapper association : resourceAssociations)
	        {
	
	        	lastAssociationSubTypeName = association.getTARGET_SUBTYPE();
	        	
	            association.setDefinitionName(theSet.getDefinitionName());
	            association.setInstanceName(theSet.getInstanceName());
	            association.setInstanceRevision(theSet.getInstanceRevision());
	
	            //Need to calculate the target name for it to identify correctly
	            XngObject endPoint = association.getEndPoint();
	            IDLocator endPointLocator = IDLocatorFactory.getInstance()
	                    .getIDLocator(new ImportObject(endPoint, locale));
	
	            association.setTargetName(endPointLocator.getCacheKey().getName());
	            
	            ImportObject associationObject = new ImportObject(association, locale);
	            // The factory is asked only once, with the first association; later members reuse
	            // that handler without another lookup.
	            if (associationHandler == null)
	            {
	                associationHandler = DependencyHandlerFactory.getInstance()
	                        .getDependencyFinder(associationObject);
	            }
	
	            AbstractDependency[] associationDependencies = associationHandler
	                    .getDependencies(associationObject);
	
	            // The member's dependencies are passed, together with the association itself, to
	            // the inherited applyWrapperDependencies before the next member is processed.
	            applyWrapperDependencies(associationDependencies, association);
	        }
	
	        return dependencies.toArray(new AbstractDependency[0]);
        }
        catch (LocatorException e)
        {
            // Only a LocatorException from the end point lookup is caught here; a
            // DependencyException thrown by the association handler propagates unchanged.
            String[] substitutions = new String[] {
                    "Advanced Modeling Object Resource Association",
                    getName(dataObject), "Association to ", lastAssociationSubTypeName,
                    e.getMessage() };

            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                    -281380485922761L,
                    substitutions, dataObject.getLocale());

            DependencyException exception = new DependencyException(
                    errorMessage, e);

            log.warn(exception.getMessage(), exception);

            throw exception;
        }
    }

}
