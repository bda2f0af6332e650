/*
 * Collects the dependencies of a PathLinkSet. It runs the handler found for the first link over
 * every link and attaches each result to its link. It then returns the inherited list that was
 * seeded by the default dependencies.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.PathLinkSet;
import com.pellero.objsync.data.transport.PathLinkWrapper;

public class PathLinkSetDependencyHandler extends AbstractDependencyHandler {

    @Override
    protected String getName( ImportObject object ) 
    {
        PathLinkSet theSet = (PathLinkSet) object.getDataObject();
        return theSet.getName();
    }
    
    @Override
    public AbstractDependency[] getDependencies( ImportObject dataObject ) throws DependencyException
    {
        applyDefaultDependencies(dataObject);
        
        PathLinkSet  theSet        = (PathLinkSet) dataObject.getDataObject();
        String       locale        = dataObject.getLocale();
        PathLinkWrapper[] links = theSet.getLinks();
        
        DependencyHandler dependencyHandler = null;
        
        // A null links array throws NullPointerException here, and an empty one returns only the
        // default dependencies.
        for ( PathLinkWrapper link : links ) {
            ImportObject linkObject = new ImportObject(link, locale);
            
            if ( dependencyHandler == null ) {
                dependencyHandler = DependencyHandlerFactory.getInstance().getDependencyFinder(linkObject);
            }
            
            // This local array shadows the inherited dependencies field; the return below reads
            // the field, not any of these local arrays.
            AbstractDependency[] dependencies = dependencyHandler.getDependencies(linkObject);
            applyWrapperDependencies( dependencies, link );
        }

        return dependencies.toArray(new AbstractDependency[] {});
    }
    
}
