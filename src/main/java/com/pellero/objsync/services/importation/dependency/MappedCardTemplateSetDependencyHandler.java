/*
 * Collects dependencies for a set of slot-card template mappings. One handler, chosen by the
 * factory for SlotCardTpltMapItem, is asked for each mapping's dependencies. Those are merged into
 * this handler's list through applyWrapperDependencies, and the list is returned as an array.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.SlotCardTpltMapItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.MappedCardTemplateSet;

public class MappedCardTemplateSetDependencyHandler extends AbstractDependencyHandler {

    @Override
    protected String getName(ImportObject object) {
        // The name comes from this handler instance's identity hash, not from the set's contents.
        return "MAPPEDCARDTEMPLATESET_" + System.identityHashCode(this);
    }

    @Override
    public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {
        MappedCardTemplateSet theSet = (MappedCardTemplateSet)dataObject.getDataObject();
        String locale = dataObject.getLocale();
        SlotCardTpltMapItem[] cardTpltMapItems = theSet.getMappedCardTemplates();
        DependencyHandlerFactory handlerFactory = DependencyHandlerFactory.getInstance();
        // A fresh empty SlotCardTpltMapItem is passed only to select the handler. That handler is
        // then reused for every mapping in the set.
        DependencyHandler mappedCardDependencyHandler = handlerFactory.getDependencyFinder(new ImportObject(new SlotCardTpltMapItem(), locale));
        
        for (SlotCardTpltMapItem item : cardTpltMapItems) {
            AbstractDependency[] mapDependencies = mappedCardDependencyHandler.getDependencies(new ImportObject(item, locale));
            applyWrapperDependencies(mapDependencies, item);
        }
        return dependencies.toArray(new AbstractDependency[0]);
    }

}
