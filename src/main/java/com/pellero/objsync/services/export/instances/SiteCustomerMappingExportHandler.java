/*
 * Exports one site-to-customer link. getData builds a WHERE clause from the SITE_INST_ID and
 * CUST_INST_ID values in a compound key and finds matching CustomerSite rows through
 * CustomerSiteJDBC. It returns the first match as a SiteCustomerMapping that carries the site name
 * from the key. Both an empty result and an SQL error end in a localized ExportException.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.CustomerSiteJDBC;
import com.pellero.middle.key.CompoundIdKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.CustomerSite;
import com.pellero.objsync.data.transport.SiteCustomerMapping;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

/**
 * Implementation of ExportHandler for SiteCustomerMapping objects. 
 * 
 */
public class SiteCustomerMappingExportHandler implements ExportHandler
{
    @GetterMarker
    public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException
    {
        // The key must be a CompoundIdKey with SITE_INST_ID, CUST_INST_ID and siteName entries.
        CompoundIdKey key = (CompoundIdKey)dataKey;
        CustomerSiteJDBC helper = new CustomerSiteJDBC(connection);
        // The key values are appended as text, so site 12 and customer 7 give SITE_INST_ID=12 AND
        // CUST_INST_ID=7.
        StringBuffer buffer = new StringBuffer(100);
        buffer.append("SITE_INST_ID").append('=');
        buffer.append(key.getKeyValue("SITE_INST_ID"));
        buffer.append(" AND ");
        buffer.append("CUST_INST_ID").append('=');
        buffer.append(key.getKeyValue("CUST_INST_ID"));
        
        try
        {
            CustomerSite[] customerSites = helper.FindWhere(buffer.toString());
            // The site name comes from the key, not from the query, and is set on the mapping
            // after it is built. Only the first row is used when several match.
            String siteName = (String)key.getKeyValue("siteName");
            if (customerSites != null && customerSites.length > 0)
            {
                SiteCustomerMapping mapping = new SiteCustomerMapping(customerSites[0]);
                mapping.setSiteName(siteName);
                
                return mapping;
            }
            // Finding no matching row is also an error. This exception has no cause, and because
            // only SQLException is caught, it passes straight out of the try.
            long errorId = -281380485922746L;
            String errorMessage =
                ExceptionToolBox.getLocalizedErrorMessage(errorId, 
                        new String []{"Site-Customer mapping"}, connection.getClientSession().getLocale());
            ExportException exception = new ExportException(errorMessage, errorId);
            throw exception;

        }
        catch (SQLException ex)
        {
            long errorId = -281380485922746L;
            String errorMessage =
                ExceptionToolBox.getLocalizedErrorMessage(errorId, 
                        new String []{"Site-Customer mapping"}, connection.getClientSession().getLocale());
            ExportException exception = new ExportException(errorMessage, ex, errorId);
            throw exception;
        }
    }

}
