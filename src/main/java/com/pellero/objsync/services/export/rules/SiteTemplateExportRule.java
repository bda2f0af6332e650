/*
 * Maps a site template to the keys of its equipment templates. applyRule admits only a
 * SiteTemplateItem under hierarchical export that has a non-empty equipment list. When
 * hierarchical export is off, applyRule also clears that list on the template. runRule then turns
 * each ListItem identifier into an EquipmentTemplateItem key.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.EquipmentTemplateItem;
import com.pellero.middle.transport.ListItem;
import com.pellero.middle.transport.SiteTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.util.ArrayList;
import java.util.List;

/**
 * Export rule for Site Template Items
 *
 */
public class SiteTemplateExportRule implements ExportRule {

    private static SiteTemplateExportRule ourInstance = new SiteTemplateExportRule();

    public static SiteTemplateExportRule getInstance() {
        return ourInstance;
    }

    private SiteTemplateExportRule() {
    }

    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        if ( !(sourceXngObject instanceof SiteTemplateItem) ) {
            return false;
        }

        SiteTemplateItem siteTemplate = (SiteTemplateItem) sourceXngObject;

        if ( !options.isHierarchical() ) {
            // This changes the source object itself, so a non-hierarchical export carries the
            // template without its equipment.
            siteTemplate.setEquipment(null);
            return false;
        }

        ListItem[] equipmentTemplates = siteTemplate.getEquipment();
        // A null or empty list means there is nothing to follow.
        if (equipmentTemplates == null || equipmentTemplates.length <= 0) {
            return false;
        }

        return true;
    }

    /**
     * Precondition: applyRule returned true, otherwise the cast or the loop over a null array
     * fails.
     */
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        SiteTemplateItem siteTemplate = (SiteTemplateItem) sourceDataObject;

        // Get the equipment
        ListItem[] equipmentTemplates = siteTemplate.getEquipment();

        List<XngKey> keys = new ArrayList<>();
        // One item is reused, with its id overwritten before each key is read. Equipment ids 5 and
        // 9 give two keys in array order.
        EquipmentTemplateItem blank = new EquipmentTemplateItem();
        for ( ListItem equipmentTemplate : equipmentTemplates ) {
            blank.setEQ_TPLT_INST_ID(equipmentTemplate.getIdentifier());
            keys.add(blank.getXngKey());
        }
        return keys.toArray(new XngKey[keys.size()]);
    }


}
