package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.PairAssociationSet;
import com.pellero.objsync.data.transport.PairAssociationWrapper;

/**
 * The default dependency handler for pair associations.  This goes through and gets the dependencies
 * for each of the pair associations in the set and applies them as wrapper dependencies
 * around the entire list of pair associations.
 * 
 *
 */
public class PairAssociationSetDependencyHandler extends AbstractDependencyHandler
{
    
    @Override
    protected String getName(ImportObject object)
    {
        PairAssociationSet set = (PairAssociationSet)object.getDataObject();
        // The set must hold at least one association. The name comes only from the first one's
        // cable, and an empty array fails here.
        String ourCableName = set.getPairAssociations()[0].getOurCableName();
                
        return "Pair Assocations from Cable " + ourCableName;
    }

    @Override
    public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException
    {
        PairAssociationSet set = (PairAssociationSet)dataObject.getDataObject();
        applyDefaultDependencies(dataObject);
        String locale = dataObject.getLocale();
                
        PairAssociationWrapper [] pairAssociations = set.getPairAssociations();
        // The handler is chosen from the first association and reused for all of them. An empty
        // set fails on the index, and all associations must share one handler.
        DependencyHandler pairAssociationDependencyHandler = DependencyHandlerFactory.getInstance().getDependencyFinder(
                new ImportObject(pairAssociations[0], locale));
        
        for ( PairAssociationWrapper pairAssociation : pairAssociations )
        {
            AbstractDependency [] associationDependencies = pairAssociationDependencyHandler.getDependencies(
                    new ImportObject(pairAssociation, locale));
            // Each association's dependencies are applied as wrapper dependencies around the whole
            // set.
            applyWrapperDependencies(associationDependencies, pairAssociation);
        }
        
        return dependencies.toArray(new AbstractDependency[0]);
    }

}
