package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ParentPathElementSet;
import com.pellero.objsync.data.transport.ParentPathElementWrapper;

/**
 * The DependencyHandler for the {@link ParentPathElementSet}.  The getDependencies method will return the 
 * set of dependencies for the set rolled up on the wrapper.  It does this by getting the dependency handler
 * for the first element and using it to find the dependencies of every element, which become wrapper dependencies.
 * It assumes that all the elements use the same dependency handler. 
 * 
 *
 */
public class ParentPathElementSetDependencyHandler extends AbstractDependencyHandler
{
    /** {@inheritDoc} */
    @Override
    protected String getName(ImportObject object)
    {
        ParentPathElementSet theSet = (ParentPathElementSet)object.getDataObject();
        return theSet.getName();
    }
    
    /** 
     * Gets the dependencies for each ParentPathElement and applies them as wrapper dependencies
     * 
     * {@inheritDoc} 
     */
    @Override
    public AbstractDependency[] getDependencies(ImportObject dataObject)
            throws DependencyException
    {
        applyDefaultDependencies(dataObject);
        ParentPathElementSet theSet = (ParentPathElementSet)dataObject.getDataObject();
        String locale = dataObject.getLocale();
                
        ParentPathElementWrapper [] elements = theSet.getElements();
        DependencyHandler dependencyHandler = null;
        for ( ParentPathElementWrapper element : elements )
        {
            ImportObject linkObject = new ImportObject(element, locale);
            // The handler is looked up only for the first element and reused for the rest. An
            // empty set makes no lookup and returns only the default dependencies.
            if ( dependencyHandler == null )
            {
                dependencyHandler = DependencyHandlerFactory.getInstance().getDependencyFinder(linkObject);
            }
            // This local array shadows the field of the same name. The result is therefore
            // returned from this.dependencies below.
            AbstractDependency [] dependencies = dependencyHandler.getDependencies(linkObject);
            applyWrapperDependencies(dependencies, element);
        }
        return this.dependencies.toArray(new AbstractDependency[0]);
    }

}
