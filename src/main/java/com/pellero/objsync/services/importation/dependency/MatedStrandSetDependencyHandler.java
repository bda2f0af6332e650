/*
 * Collects dependencies for a set of strand matings. A handler is chosen from the first mating and
 * applied to each mating in turn. The results are merged into this handler's list through
 * applyWrapperDependencies. The set's name also comes from the first mating's cable.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.MatedStrandItem;
import com.pellero.objsync.data.transport.MatedStrandSet;

public class MatedStrandSetDependencyHandler extends AbstractDependencyHandler {

    @Override
    protected String getName(ImportObject object) {
        MatedStrandSet strandSet = (MatedStrandSet)object.getDataObject();
        // The set must hold at least one mating; the first mating's cable names the whole set.
        String cableName = strandSet.getMatings()[0].getCableName();
        return "Mated Strands on Cable " + cableName;
    }

    @Override
    public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {
        MatedStrandSet strandSet = (MatedStrandSet)dataObject.getDataObject();
        MatedStrandItem[] matings = strandSet.getMatings();
        String locale = dataObject.getLocale();
        
        // The handler is chosen once from the first mating and reused, so every mating is
        // processed by the same handler.
        DependencyHandler dependencyFinder = DependencyHandlerFactory.getInstance().getDependencyFinder(new ImportObject(matings[0], locale));
        
        for (MatedStrandItem mating : matings) {
            AbstractDependency[] matingDependencies = dependencyFinder.getDependencies(new ImportObject(mating, locale));
            applyWrapperDependencies(matingDependencies, mating);
        }
        return dependencies.toArray(new AbstractDependency[0]);
    }

}
