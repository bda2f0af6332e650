/*
 * Collects the keys of objects exported alongside a ResourceTemplateItem. runRule puts the key of
 * the template's resource definition first. Then, for hierarchical exports only, it reads the
 * RESOURCE_TEMPLATE_ASSOCIATIONS rows for the template's instance id into AssociationDetails. Each
 * row's target type id decides whether it becomes an instance key, a template key or nothing, and
 * ids above 1000 are resolved through the object registry. The one shared instance keeps no state
 * between calls, so concurrent callers only share the logger.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.ObjectRegistryHelper;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;
import com.pellero.middle.transport.FillableObject;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.ResourceTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ObjectRegistry;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.LoggerFactory;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * This will perform the default export rule for ResourceTemplateItems, which will return
 * the resource definition and, for hierarchical exports, the associated objects and templates.
 *
 */
public class ResourceTemplateItemExportRule implements ExportRule {
    /**
     * Only written to when the association lookup fails, just before the failure is rethrown.
     */
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ResourceTemplateItemExportRule.class);

    /**
     * Eagerly created; the private constructor leaves getInstance as the only access path.
     */
    private static ResourceTemplateItemExportRule ourInstance = new ResourceTemplateItemExportRule();

    /**
     * This will get the one and only instance of this rule.
     *
     * @return The singleton instance
     */
    public static ResourceTemplateItemExportRule getInstance() {
        return ourInstance;
    }

    /**
     * Private constructor for the singleton.
     */
    private ResourceTemplateItemExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        // Applies to every ResourceTemplateItem whatever the options, so runRule must handle
        // non-hierarchical exports itself.
        return (sourceXngObject instanceof ResourceTemplateItem);
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        // Safe only after applyRule returned true for the same object.
        ResourceTemplateItem item = (ResourceTemplateItem)sourceDataObject;

        int defId = item.getDEFINITION_INST_ID();

        // Add the definition to the return list
        ResourceDefinitionItem defItem = new ResourceDefinitionItem();
        // Only the definition id is set, since building the key needs nothing else from the
        // definition.
        defItem.setDEFINITION_INST_ID(defId);
        XngKey defKey = defItem.getXngKey();

        List<XngKey> keys = new ArrayList<XngKey>();
        // The definition key goes first, so callers always find it at index 0.
        keys.add(defKey);

        // Without the hierarchical option the result is just the definition key and no query is
        // run.
        if (!options.isHierarchical()) {
            return keys.toArray(new XngKey[keys.size()]);
        }

        // Unlike resource items, the key here must be an XngTemplateKey; its instance id is bound
        // as TPLT_INST_ID.
        XngTemplateKey templateXngKey = (XngTemplateKey)item.getXngKey();

        try {
            // Get all the associated objects
            String sql = "select TARGET_TYPE_ID, TARGET_INST_ID from RESOURCE_TEMPLATE_ASSOCIATIONS where TPLT_INST_ID = ?";

            // One AssociationDetails per row; a null array leaves the list holding only the
            // definition key.
            AssociationDetails[] associationDetails = (AssociationDetails[]) UtilityHelperJDBC.doArrayQuery(connection.getConnection(), sql, templateXngKey.getInstId(), AssociationDetails.class);

            if (associationDetails != null) {
                for (AssociationDetails associationDetail : associationDetails) {
                    // Two holders exist because a target may be an instance or a template; each
                    // switch branch sets at most one of them.
                    XngInstanceKey instanceKey = null;
                    XngTemplateKey templateKey = null;

                    // For example, a row (7, 30) gives a template key of type 7, a row (62, 30)
                    // gives a template key of type 9, and a row (60, 30) gives an instance key of
                    // type 18, all with instance 30; unlisted ids at or below 1000 give nothing.
                    switch (associationDetail.TARGET_TYPE_ID) {
                        case 2:
                        case 4:
                        case 6:
                        case 10:
                        case 12:
                        case 14:
                        case 16:
                        case 18:
                        case 219:
                        case 220:
                        case 227:
                        case 262:
                        case 263:
                            instanceKey = new XngInstanceKey();
                            instanceKey.setObjectTypeId(associationDetail.TARGET_TYPE_ID);
                            instanceKey.setInstId((int) associationDetail.TARGET_INST_ID);
                            break;
                        // Template types keep their own type id
                        case 3:
                        case 7:
                        case 11:
                        case 17:
                        case 233:
                        case 282:
                            // Template keys get no general object type id here, unlike the
                            // registry-resolved instance keys below.
                            templateKey = new XngTemplateKey();
                            templateKey.setObjectTypeId(associationDetail.TARGET_TYPE_ID);
                            templateKey.setInstId((int) associationDetail.TARGET_INST_ID);
                            break;
                        // Cable and bundle associations point at equipment (type 8)
                        case 27:
                        case 28:
                            instanceKey = new XngInstanceKey();
                            instanceKey.setObjectTypeId(8);
                            instanceKey.setInstId((int) associationDetail.TARGET_INST_ID);
                            break;
                        // Strand associations point at pairs/strands (type 18)
                        case 60:
                            instanceKey = new XngInstanceKey();
                            instanceKey.setObjectTypeId(18);
                            instanceKey.setInstId((int) associationDetail.TARGET_INST_ID);
                            break;
                        // These template associations point at template type 9
                        case 62:
                        case 64:
                            templateKey = new XngTemplateKey();
                            templateKey.setObjectTypeId(9);
                            templateKey.setInstId((int) associationDetail.TARGET_INST_ID);
                            break;
                        default:
                            // Registry lookups happen only for ids strictly above 1000, one query
                            // per such row.
                            if(associationDetail.TARGET_TYPE_ID > 1000) {
                                // This may be a UDC, try to look this up in the registry
                                ObjectRegistry registryEntry = ObjectRegistryHelper.findByPrimaryKey(connection.getConnection(), associationDetail.TARGET_TYPE_ID);

                                // If we came up empty, skip it
                                if (registryEntry != null) {
                                    // Check to see if we are an AMO or a UDC
                                    String objectClass = registryEntry.getOBJECT_CLASS();
                                    // At most one of the two class checks can match, and both
                                    // build instance keys, never template keys. A row (1500, 42)
                                    // of class xng_udc keeps type 1500 with general type 252;
                                    // class xng_resource gives 280 for both type ids.
                                    if (objectClass.equals("xng_resource")) {
                                        instanceKey = new XngInstanceKey();
                                        instanceKey.setObjectTypeId(280);
                                        instanceKey.setGeneralObjectTypeId(280);
                                        instanceKey.setInstId((int) associationDetail.TARGET_INST_ID);
                                    }

                                    // If this is a UDC, do the association
                                    if (objectClass.equals("xng_udc")) {
                                        instanceKey = new XngInstanceKey();
                                        instanceKey.setObjectTypeId(associationDetail.TARGET_TYPE_ID);
                                        instanceKey.setGeneralObjectTypeId(252);
                                        instanceKey.setInstId((int) associationDetail.TARGET_INST_ID);
                                    }
                                }
                            }
                            break;
                    }

                    // Only one of the two keys is set per row, so the returned order follows the
                    // row order, and repeated rows are kept as duplicates.
                    if (instanceKey != null) {
                        keys.add(instanceKey);
                    }

                    if (templateKey != null) {
                        keys.add(templateKey);
                    }
                }
            }

            // Return the data to the caller
            return keys.toArray(new XngKey[keys.size()]);
        } catch (Exception e) {
            // Every exception in the lookup is logged and wrapped, so no partial key list escapes.
            log.error("There was an error looking up associated objects", e);
            throw new RuleException(e);
        }
    }

    /**
     * Filled positionally from the select list, so the column order in the query must not change.
     */
    public static class AssociationDetails implements FillableObject {
        public int TARGET_TYPE_ID = 0;
        public long TARGET_INST_ID = 0;

        @Override
        public void fillFromRs(ResultSet rs) {
            try {
                TARGET_TYPE_ID = rs.getInt(1);
                // A failed read is only printed, so the row keeps 0 in any unread field and is
                // still passed to the mapping switch.
                TARGET_INST_ID = rs.getLong(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
