/*
 * Collects the export keys of everything that sits below a site when hierarchical export is on.
 * When depth is 0, runRule runs four queries that gather segments, circuit paths, cables and
 * customers anywhere in the site's subtree. Each of those queries is a recursive CTE that walks
 * site_inst down from the given site, followed by one of the SELECT constants. At every depth it
 * also collects the direct child sites and the top-level equipment of this site alone. All results
 * go into one shared list in query order, which is returned as an array. The extended-links option
 * switches the segment, path and cable queries from requiring both ends inside the subtree to
 * accepting any touch.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CircPathItem;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.SegmentItem;
import com.pellero.middle.transport.SiteItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.LoggerFactory;
import com.pellero.util.database.JDBCTools;
import com.pellero.util.database.ResultSetCommand;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SiteHierarchyExportRule implements ExportRule {

    /**
     * Each SELECT constant below is appended straight after this prefix, so the combined SQL reads
     * "WITH site_hierachy AS (...) SELECT ...". The single placeholder is the root site id, and
     * START WITH keeps the root in the result. For example, root 10 with child 11 and grandchild
     * 12 yields CTE rows 10, 11 and 12.
     */
    private static final String SITE_HIERARCHY_SELECT =
                        "WITH site_hierachy AS (SELECT * " +
                        "FROM site_inst " +
                        "START WITH site_inst_id = ? " +
                        "CONNECT BY parent_site_inst_id = PRIOR site_inst_id)";


    /**
     * The CTE is joined twice, as a and z, so a cable qualifies only if both its A and Z sites lie
     * in the subtree. A cable from 11 to 12 is included, while a cable from 11 to an outside site
     * 99 is not.
     */
    private static final String CABLES_WHERE =
                        "SELECT DISTINCT cable_inst_id " +
                        "FROM cable_inst s, site_hierachy a,site_hierachy z " +
                        "WHERE s.a_site_inst_id = a.site_inst_id " +
                        "AND s.z_site_inst_id = z.site_inst_id";

    /**
     * A cable qualifies if either end is in the subtree, so a cable from 11 to an outside site 99
     * is included.
     */
    private static final String CABLES_EL_WHERE =
                        "SELECT DISTINCT cable_inst_id " +
                        "FROM cable_inst c, site_hierachy h " +
                        "WHERE c.a_site_inst_id = h.site_inst_id OR " +
                        "c.z_site_inst_id = h.site_inst_id";

    /**
     * A path needs both end sites inside the subtree, and no path_site_map row may name a site
     * outside it. A path from 11 to 12 that is mapped through outside site 99 is dropped. A path
     * with no map rows passes the NOT EXISTS test.
     */
    private static final String PATHS_WHERE =
                        "SELECT DISTINCT circ_path_inst_id " +
                        "FROM circ_path_inst p, site_hierachy a, site_hierachy z " +
                        "WHERE p.a_side_site_id = a.site_inst_id " +
                        "AND p.z_side_site_id = z.site_inst_id " +
                        "AND NOT EXISTS (SELECT 1 FROM path_site_map m " +
                        " WHERE m.circ_path_inst_id = p.circ_path_inst_id " +
                        " AND m.site_inst_id NOT IN (SELECT site_inst_id FROM site_hierachy))";

    /**
     * A path qualifies if any of its mapped sites is in the subtree. Its A and Z end columns are
     * not consulted at all.
     */
    private static final String PATHS_EL_WHERE =
                        "SELECT DISTINCT circ_path_inst_id " +
                        "FROM circ_path_inst p " +
                        "WHERE p.circ_path_inst_id IN (" +
                        "SELECT circ_path_inst_id " +
                        "FROM path_site_map m, site_hierachy h " +
                        "WHERE m.site_inst_id = h.site_inst_id" +
                        ")";

    /**
     * Segments are circ_inst rows whose A and Z sites both lie in the subtree, matched the same
     * way as cables.
     */
    private static final String SEGMENTS_WHERE =
                        "SELECT DISTINCT circ_inst_id " +
                        "FROM circ_inst s, site_hierachy a,site_hierachy z " +
                        "WHERE s.a_site_id = a.site_inst_id " +
                        "AND s.z_site_id = z.site_inst_id";

    /**
     * A segment qualifies if either its A or its Z site is in the subtree.
     */
    private static final String SEGMENTS_EL_WHERE =
                        "SELECT DISTINCT circ_inst_id " +
                        "FROM circ_inst s, site_hierachy h " +
                        "WHERE s.a_site_id = h.site_inst_id " +
                        "OR s.z_site_id = h.site_inst_id";

    /**
     * Customers are linked to any subtree site through customer_site. This query is used whatever
     * the extended-links setting.
     */
    private static final String CUSTOMERS_WHERE =
                        "SELECT DISTINCT cust_inst_id " +
                        "FROM customer_site c, site_hierachy h " +
                        "WHERE c.site_inst_id = h.site_inst_id";

    /**
     * Unlike the CTE queries, this reaches only one level down. It returns the sites whose parent
     * is exactly the given site.
     */
    private static final String CHILD_SITES_QUERY =
                        "select site_inst_id from site_inst where parent_site_inst_id = ?";

    /**
     * Only equipment with no parent is collected (a null or 0 parent id). Equipment nested under
     * other equipment at the site is left out.
     */
    private static final String SUBTENDING_EQUIP_QUERY =
        "SELECT DISTINCT equip_inst_id FROM equip_inst where site_inst_id = ? AND (parent_eq_inst_id is null OR parent_eq_inst_id = 0)";

    private final static LoggerFactory.Logger log = LoggerFactory.getLogger(SiteHierarchyExportRule.class);

    /**
     * The instance is created eagerly, and the private constructor keeps it the only one, handed
     * out by getInstance.
     */
    private static SiteHierarchyExportRule ourInstance = new SiteHierarchyExportRule();

    public static SiteHierarchyExportRule getInstance() {
        return ourInstance;
    }

    private SiteHierarchyExportRule() {
    }

    /**
     * The decision rests only on the hierarchical flag and on the object being a SiteItem.
     */
    @Override
    public boolean applyRule(XngObject sourceXngObject,
                             ConnectionJDBC connectionJDBC,
                             ExportOptions options, int depth) throws RuleException {
        return options.isHierarchical() && sourceXngObject instanceof SiteItem;
    }

    /**
     * Precondition: applyRule returned true, since the cast to SiteItem throws for any other type.
     * Keys come back grouped in this order: segments, paths, cables, customers (depth 0 only),
     * then child sites and equipment.
     */
    @Override
    public XngKey[] runRule(final XngObject sourceDataObject, final ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {

        boolean includeExtLinks = options.isExtendedLinks();
        SiteItem site = (SiteItem)sourceDataObject;
        // This id is bound to the single placeholder of every query that follows.
        int instId = site.getSITE_INST_ID();
        PreparedStatement preparedStatement = null;
        ResultSetCommand command = null;

        String query = null;
        // The list is final because each anonymous ResultSetCommand below appends to it.
        final List<XngKey> keys = new ArrayList<>();

        try {

            // Do we have to do child queries or are we at the bottom already?
            if (depth == 0) {

                // At any depth other than 0, all four subtree-wide queries are skipped, and only
                // direct child sites and equipment are returned.
                if (includeExtLinks) {
                    query = SITE_HIERARCHY_SELECT + SEGMENTS_EL_WHERE;
                } else {
                    query = SITE_HIERARCHY_SELECT + SEGMENTS_WHERE;
                }

                // Now do subtending segments
                preparedStatement = connection.getConnection().prepareStatement(query);
                // Parameter 1 is the CTE's START WITH placeholder, because the appended SELECT
                // parts contain no placeholders of their own.
                preparedStatement.setInt(1, instId);
                // Each row becomes a SegmentItem with only its id set, and only its key is kept.
                command = new ResultSetCommand() {
                    @Override
                    public void processResultSet(ResultSet results) throws SQLException {
                        while (results.next()) {
                            int instId = results.getInt(1);
                            SegmentItem item = new SegmentItem();
                            item.setInstId(instId);
                            keys.add(item.getXngKey());
                        }
                    }
                };
                // executeSQL runs the statement and passes the result set to the command, which
                // fills keys.
                JDBCTools.executeSQL(preparedStatement, connection.getConnection(), command);

                // Path selection follows the same extended-links switch as segments.
                if (includeExtLinks) {
                    query = SITE_HIERARCHY_SELECT + PATHS_EL_WHERE;
                } else {
                    query = SITE_HIERARCHY_SELECT + PATHS_WHERE;
                }

                // Add in subtending circuits
                preparedStatement = connection.getConnection().prepareStatement(query);
                preparedStatement.setInt(1, instId);
                // Each path id becomes a CircPathItem key.
                command = new ResultSetCommand() {
                    @Override
                    public void processResultSet(ResultSet results) throws SQLException {
                        while (results.next()) {
                            int instId = results.getInt(1);
                            CircPathItem item = new CircPathItem();
                            item.setInstId(instId);
                            keys.add(item.getXngKey());
                        }
                    }
                };
                JDBCTools.executeSQL(preparedStatement, connection.getConnection(), command);


                // Modify the query slightly if there are extended links

                if (includeExtLinks) {
                    query = SITE_HIERARCHY_SELECT + CABLES_EL_WHERE;
                } else {
                    query = SITE_HIERARCHY_SELECT + CABLES_WHERE;
                }

                // Now do subtending cables
                preparedStatement = connection.getConnection().prepareStatement(query);
                preparedStatement.setInt(1, instId);
                // Each cable id becomes a CableInstItem key.
                command = new ResultSetCommand() {
                    @Override
                    public void processResultSet(ResultSet results) throws SQLException {
                        while (results.next()) {
                            int instId = results.getInt(1);
                            CableInstItem item = new CableInstItem();
                            item.setInstId(instId);
                            keys.add(item.getXngKey());
                        }
                    }
                };
                JDBCTools.executeSQL(preparedStatement, connection.getConnection(), command);

                // EXECUTE NOT TIED TO EXTENDED LINKS

                query = SITE_HIERARCHY_SELECT + CUSTOMERS_WHERE;

                // Now do customers
                preparedStatement = connection.getConnection().prepareStatement(query);
                preparedStatement.setInt(1, instId);
                // Each customer id becomes a CustomerItem key.
                command = new ResultSetCommand() {
                    @Override
                    public void processResultSet(ResultSet results) throws SQLException {
                        while (results.next()) {
                            int instId = results.getInt(1);
                            CustomerItem item = new CustomerItem();
                            item.setInstId(instId);
                            keys.add(item.getXngKey());
                        }
                    }
                };
                JDBCTools.executeSQL(preparedStatement, connection.getConnection(), command);


            }

            // Now do child sites
            preparedStatement = connection.getConnection().prepareStatement(CHILD_SITES_QUERY);
            // Here the same site id fills parent_site_inst_id directly, with no CTE involved.
            preparedStatement.setInt(1, instId);
            // Child site ids become SiteItem keys.
            command = new ResultSetCommand() {
                @Override
                public void processResultSet(ResultSet results) throws SQLException {
                    while (results.next()) {
                        int instId = results.getInt(1);
                        SiteItem item = new SiteItem();
                        item.setInstId(instId);
                        keys.add(item.getXngKey());
                    }
                }
            };
            JDBCTools.executeSQL(preparedStatement, connection.getConnection(), command);

            // Now do child equipment
            preparedStatement = connection.getConnection().prepareStatement(SUBTENDING_EQUIP_QUERY);
            // Top-level equipment at this one site only, not at its descendants.
            preparedStatement.setInt(1, instId);
            command = new ResultSetCommand() {
                @Override
                public void processResultSet(ResultSet results) throws SQLException {
                    while (results.next()) {
                        int instId = results.getInt(1);
                        EquipmentItem item = new EquipmentItem();
                        item.setInstId(instId);
                        keys.add(item.getXngKey());
                    }
                }
            };
            JDBCTools.executeSQL(preparedStatement, connection.getConnection(), command);

            // The array comes back empty when every query found nothing.
            return keys.toArray(new XngKey[0]);

        } catch (SQLException e) {
            // Any SQL failure in any step is logged and rethrown as RuleException, so no partial
            // key list is returned.
            log.error("Error exporting the site hierarchy", e);
            throw new RuleException(e);
        } finally {
            // This closes whichever statement the variable holds on exit. A close failure is only
            // logged, so it does not replace the return value or the RuleException.
            if (preparedStatement != null) {
                try {
                    preparedStatement.close();
                } catch (SQLException e) {
                    log.error("POTENTIAL LEAK : Error closing the prepared statement", e);
                }
            }
        }
    }
}
