/*
 * Exports one site. getData reads the instance id from the key, loads the SiteItem through
 * SiteLogic with the connection's client session, empties its customer list and returns it. Any
 * failure, including a key that is not an XngInstanceKey, becomes a localized ExportException that
 * names a site.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.logic.SiteLogic;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.SiteItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

/**
 * Implementation of ExportHandler for Site objects. 
 * 
 */
public class SiteExportHandler implements ExportHandler
{
    @GetterMarker
    public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException
    {
        try
        {
            SiteLogic siteLogic = new SiteLogic(connection);
            
            int siteInstId = ((XngInstanceKey)dataKey).getInstId();
            
            SiteItem site = siteLogic.getItem(connection.getClientSession(), siteInstId);
            // customers are not exported with the site
            site.setCustomers(new CustomerItem[0]);
            return site;
        }
        catch (Exception ex)
        {
            // Catching Exception means a failed cast, a lookup error or a null site at
            // setCustomers all surface as this one exception, with the cause attached.
            long errorId = -281380485922746L;
            String errorMessage =
                ExceptionToolBox.getLocalizedErrorMessage(errorId, 
                        new String []{"Site"}, connection.getClientSession().getLocale());
            ExportException exception = new ExportException(errorMessage, ex, errorId);
            throw exception;
        }
    }

}
