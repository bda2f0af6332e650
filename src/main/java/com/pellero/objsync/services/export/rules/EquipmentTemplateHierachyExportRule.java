/*
 * In hierarchical exports, turns the templates listed as related on an equipment template wrapper
 * into equipment template keys. applyRule has a side effect: for a non-hierarchical export it
 * clears the wrapper's related templates before rejecting it. runRule reads that list, so it
 * assumes applyRule passed and the list is non-null.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.EquipmentTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.ContainerEqTemplateItem;
import com.pellero.objsync.data.transport.EquipmentTemplateWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.util.ArrayList;
import java.util.List;

public class EquipmentTemplateHierachyExportRule implements ExportRule {

    private static EquipmentTemplateHierachyExportRule ourInstance = new EquipmentTemplateHierachyExportRule();

    public static EquipmentTemplateHierachyExportRule getInstance() {
        return ourInstance;
    }

    private EquipmentTemplateHierachyExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        if (!(sourceXngObject instanceof EquipmentTemplateWrapper)) {
            return false;
        }
        EquipmentTemplateWrapper equipmentTemplateWrapper = (EquipmentTemplateWrapper) sourceXngObject;
        if (!options.isHierarchical()) {
            // Setting the list to null changes the wrapper itself, not just this rule's answer.
            equipmentTemplateWrapper.setRelatedTemplates(null);
            return false;
        }
        // An empty list means nothing to follow; a null list here would throw.
        return equipmentTemplateWrapper.getRelatedTemplates().length > 0;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        EquipmentTemplateWrapper wrapper = (EquipmentTemplateWrapper) sourceDataObject;
        ContainerEqTemplateItem[] relatedTemplates = wrapper.getRelatedTemplates();
        List<XngKey> keys = new ArrayList<>();
        // One item is reused for every template, and its key is taken right after each id is set.
        EquipmentTemplateItem blank = new EquipmentTemplateItem();
        for (ContainerEqTemplateItem item : relatedTemplates) {
            blank.setEQ_TPLT_INST_ID(item.getEQ_TPLT_INST_ID());
            keys.add(blank.getXngKey());
        }
        return keys.toArray(new XngKey[keys.size()]);
    }
}
