/*
 * Collects the keys of objects that must be exported alongside a ResourceItem. applyRule accepts
 * any ResourceItem. runRule always returns the key of its resource definition first. Only when the
 * export options are hierarchical does it add one key per RESOURCE_ASSOCIATIONS row for the item's
 * instance id. Each row is read into an AssociationDetails, and its target type id decides the
 * key: listed ids pass through, some are remapped, and ids above 1000 are resolved through the
 * object registry. The single instance holds no per-call state, so every caller shares it.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.ObjectRegistryHelper;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.FillableObject;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.ResourceItem;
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
 * This will perform the default export rule for ResourceItems, which will return
 * the resource definition and, for hierarchical exports, the associated objects.
 *
 */
public class ResourceItemExportRule implements ExportRule {
    /**
     * Used only to record association lookup failures before they are rethrown as RuleException.
     */
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ResourceItemExportRule.class);

    /**
     * Created eagerly at class load; there is no other way to obtain an instance, since the
     * constructor is private.
     */
    private static ResourceItemExportRule ourInstance = new ResourceItemExportRule();

    /**
     * This will get the one and only instance of this rule.
     *
     * @return The singleton instance
     */
    public static ResourceItemExportRule getInstance() {
        return ourInstance;
    }

    /**
     * Private constructor for the singleton.
     */
    private ResourceItemExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        // Matches on runtime type only, so options and depth never stop this rule from applying;
        // the hierarchical check happens inside runRule.
        return (sourceXngObject instanceof ResourceItem);
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        // The cast relies on applyRule having accepted the object first.
        ResourceItem item = (ResourceItem)sourceDataObject;

        int defId = item.getDEFINITION_INST_ID();

        // Add the definition to the return list
        ResourceDefinitionItem defItem = new ResourceDefinitionItem();
        // A blank definition item carrying only the id is enough to build its key; nothing is
        // loaded for the definition here.
        defItem.setDEFINITION_INST_ID(defId);
        XngKey defKey = defItem.getXngKey();

        List<XngKey> keys = new ArrayList<XngKey>();
        // Added before anything else, so the definition key is always element 0 of the returned
        // array.
        keys.add(defKey);

        // Non-hierarchical exports stop here with a one-element array holding just the definition
        // key.
        if (!options.isHierarchical()) {
            return keys.toArray(new XngKey[keys.size()]);
        }

        // The item key must be an XngInstanceKey; its instance id is bound as RESOURCE_INST_ID in
        // the query below.
        XngInstanceKey itemXngKey = (XngInstanceKey)item.getXngKey();

        try {
            // Get all the associated objects
            String sql = "select TARGET_TYPE_ID, TARGET_INST_ID from RESOURCE_ASSOCIATIONS where RESOURCE_INST_ID = ?";

            // doArrayQuery builds one AssociationDetails per row; a null result skips the loop and
            // leaves only the definition key.
            AssociationDetails[] associationDetails = (AssociationDetails[]) UtilityHelperJDBC.doArrayQuery(connection.getConnection(), sql, itemXngKey.getInstId(), AssociationDetails.class);

            if (associationDetails != null) {
                for (AssociationDetails associationDetail : associationDetails) {
                    XngInstanceKey key = null;

                    // Each row yields at most one key, and a key left null means the row is
                    // dropped. For example, a row (27, 500) becomes an instance key of type 8 with
                    // instance 500, while a row of type 5 matches no case and adds nothing.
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
                            key = new XngInstanceKey();
                            key.setObjectTypeId(associationDetail.TARGET_TYPE_ID);
                            key.setInstId((int) associationDetail.TARGET_INST_ID);
                            break;
                        // Cable and bundle associations point at equipment (type 8)
                        case 27:
                        case 28:
                            key = new XngInstanceKey();
                            key.setObjectTypeId(8);
                            key.setInstId((int) associationDetail.TARGET_INST_ID);
                            break;
                        // Strand associations point at pairs/strands (type 18)
                        case 60:
                            key = new XngInstanceKey();
                            key.setObjectTypeId(18);
                            key.setInstId((int) associationDetail.TARGET_INST_ID);
                            break;
                        default:
                            // The test is strictly greater, so an unlisted id of exactly 1000 is
                            // dropped without a registry lookup.
                            if(associationDetail.TARGET_TYPE_ID > 1000) {
                                // This may be a UDC, try to look this up in the registry
                                ObjectRegistry registryEntry = ObjectRegistryHelper.findByPrimaryKey(connection.getConnection(), associationDetail.TARGET_TYPE_ID);

                                // If we came up empty, skip it
                                if (registryEntry != null) {
                                    // Check to see if we are an AMO or a UDC
                                    String objectClass = registryEntry.getOBJECT_CLASS();
                                    // The two class checks exclude each other, so at most one key
                                    // is built, and any other class leaves it null. For a row
                                    // (1500, 42) of class xng_udc the key keeps type 1500, gets
                                    // general type 252 and instance 42; class xng_resource instead
                                    // gives 280 for both type ids.
                                    if (objectClass.equals("xng_resource")) {
                                        key = new XngInstanceKey();
                                        key.setObjectTypeId(280);
                                        key.setGeneralObjectTypeId(280);
                                        key.setInstId((int) associationDetail.TARGET_INST_ID);
                                    }

                                    // If this is a UDC, do the association
                                    if (objectClass.equals("xng_udc")) {
                                        key = new XngInstanceKey();
                                        key.setObjectTypeId(associationDetail.TARGET_TYPE_ID);
                                        key.setGeneralObjectTypeId(252);
                                        key.setInstId((int) associationDetail.TARGET_INST_ID);
                                    }
                                }
                            }
                            break;
                    }

                    // Keys are appended in row order, and duplicate rows produce duplicate keys,
                    // since nothing here removes them.
                    if (key != null) {
                        keys.add(key);
                    }
                }
            }

            // Return the data to the caller
            return keys.toArray(new XngKey[keys.size()]);
        } catch (Exception e) {
            log.error("There was an error looking up associated objects", e);
            // Any failure in the query, registry lookup or mapping is logged and wrapped, so the
            // caller never receives a partial list.
            throw new RuleException(e);
        }
    }

    /**
     * Row holder that doArrayQuery creates for each result row; columns are read by position, so
     * they must stay in the order of the select list.
     */
    public static class AssociationDetails implements FillableObject {
        public int TARGET_TYPE_ID = 0;
        public long TARGET_INST_ID = 0;

        @Override
        public void fillFromRs(ResultSet rs) {
            try {
                TARGET_TYPE_ID = rs.getInt(1);
                // A failed read is printed and not rethrown, so the row keeps 0 in any field not
                // yet read and is still mapped by runRule.
                TARGET_INST_ID = rs.getLong(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
