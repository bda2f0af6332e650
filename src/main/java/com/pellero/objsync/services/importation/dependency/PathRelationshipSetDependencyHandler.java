/*
 * Collects the dependencies of a PathRelationshipSet. After the default dependencies, each
 * relationship wrapper is passed to the handler the factory returns for it, and the result is
 * attached to that relationship. The inherited dependencies list is then returned as an array.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.PathRelationshipItemWrapper;
import com.pellero.objsync.data.transport.PathRelationshipSet;

public class PathRelationshipSetDependencyHandler extends AbstractDependencyHandler {

    @Override
    protected String getName( ImportObject object ) 
    {
        return ((PathRelationshipSet) object.getDataObject()).getName();
    }
    
    @Override
    public AbstractDependency[] getDependencies( ImportObject dataObject ) throws DependencyException
    {
        applyDefaultDependencies(dataObject);
        
        PathRelationshipSet relationshipSet = (PathRelationshipSet) dataObject.getDataObject();
        String        locale                   = dataObject.getLocale();
        PathRelationshipItemWrapper[] pathRelationships = relationshipSet.getPathRelationships();
        
        DependencyHandlerFactory handlerFactory = DependencyHandlerFactory.getInstance();
        
        // Unlike the link set handler, this one looks the handler up again for every relationship
        // instead of reusing the one found for the first.
        for ( PathRelationshipItemWrapper relationship : pathRelationships ) {
            ImportObject relationshipObject = new ImportObject(relationship, locale);
            DependencyHandler dependencyFinder = handlerFactory.getDependencyFinder(relationshipObject);
            AbstractDependency[] relationshipDependencies = dependencyFinder.getDependencies(relationshipObject);
            applyWrapperDependencies( relationshipDependencies, relationship );
        }

        // Returns the inherited list, not the per-relationship arrays built in the loop.
        return dependencies.toArray(new AbstractDependency[] {});
    }
    
}
