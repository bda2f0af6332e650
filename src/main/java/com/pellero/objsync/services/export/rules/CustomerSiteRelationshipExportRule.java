/*
 * Finds the customer-site relationship rows for a customer or a site and returns one key per row
 * as a dependency to export with it. applyRule accepts only customer and site items, and runRule
 * relies on that check having passed, since any other type fails at its cast to SiteItem. Every
 * row is wrapped in a SiteCustomerMapping that carries a site name, taken either from a lookup per
 * row or straight from the source site.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.helper.jdbc.generated.CustomerSiteJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.SiteItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.CustomerSite;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.SiteCustomerMapping;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CustomerSiteRelationshipExportRule implements ExportRule {
    private static final CustomerSiteRelationshipExportRule instance = new CustomerSiteRelationshipExportRule();
    /**
     * Reads the SITE_HUM_ID of one site instance; it is only needed when the source is a customer.
     */
    private static final String GET_SITE_NAME = "SELECT SITE_HUM_ID FROM SITE_INST WHERE SITE_INST_ID=?";

    public static CustomerSiteRelationshipExportRule getInstance() {
        return instance;
    }

    private CustomerSiteRelationshipExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        boolean isCustomer = sourceXngObject instanceof CustomerItem;
        boolean isSite = sourceXngObject instanceof SiteItem;
        return isCustomer || isSite;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<XngKey> keys = new ArrayList<>(10);
        StringBuffer buffer = new StringBuffer(100);
        // Stays false for a customer, because each relationship may point at a different site
        // whose name must be queried.
        boolean siteNameAvailable = false;
        if (sourceDataObject instanceof CustomerItem) {
            // For example, customer 42 gives the filter CUST_INST_ID=42, which FindWhere uses to
            // select the matching relationship rows.
            buffer.append("CUST_INST_ID=").append(((CustomerItem) sourceDataObject).getCUST_INST_ID());
        } else {
            buffer.append("SITE_INST_ID=").append(((SiteItem) sourceDataObject).getSITE_INST_ID());
            siteNameAvailable = true;
        }
        CustomerSiteJDBC helper = new CustomerSiteJDBC(connection);
        try {
            CustomerSite[] customerSites = helper.FindWhere(buffer.toString());
            // A null result yields an empty key array rather than an error.
            if (customerSites != null) {
                for (CustomerSite relationship : customerSites) {
                    SiteCustomerMapping mapping = new SiteCustomerMapping(relationship);
                    if (!siteNameAvailable) {
                        // This is one extra query per relationship row, so a customer with n sites
                        // costs n+1 queries.
                        String siteName = (String) UtilityHelperJDBC.doSingleQuery(connection.getConnection(),
                                GET_SITE_NAME, new Object[]{mapping.getSITE_INST_ID()}, String.class);
                        mapping.setSiteName(siteName);
                    } else {
                        // All rows found for a site share that site, so its own SITE_HUM_ID serves
                        // every mapping without a query.
                        mapping.setSiteName(((SiteItem) sourceDataObject).getSITE_HUM_ID());
                    }
                    // The site name is set before the key is taken.
                    keys.add(mapping.getXngKey());
                }
            }
            return keys.toArray(new XngKey[0]);
        } catch (SQLException e) {
            throw new RuleException(e);
        }
    }
}
