/*
 * Imports site-to-customer mappings through the remote Site bean. executeInsert adds the customer
 * to the site and returns a compound-id key labelled with site name and customer id. exists
 * fetches the site's customers and matches CUSTOMER_ID against each list item's name.
 * performDelete removes the customer from the site by site and customer instance ids.
 * shouldUpdateIfExists returns false, and every bean or lookup failure is reported as a
 * WarningImportException, except in getBean and performDelete.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.CompoundIdKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Site;
import com.pellero.middle.session.SiteHome;
import com.pellero.middle.transport.ListItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.SiteCustomerMapping;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.CompoundIdImportKey;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public class SiteCustomerMappingProcessor extends AbstractImportProcessor
{
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(SiteCustomerMappingProcessor.class);

    public SiteCustomerMappingProcessor() {
    }

    /**
     * Creates a new Site bean per call; any failure is logged and rethrown unchecked.
     */
    public EJBObject getBean()
    {
        SiteHome siteHome = (SiteHome)serviceLocator.lookUpRemoteHome(SiteHome.class);
        try
        {
            Site site = siteHome.create();
            return site;
        }
        catch (Exception e)
        {
            log.error("Error creating the SiteTemplateBean", e);
            throw new RuntimeException(e);
        }
    }

    public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId)
            throws WarningImportException {
        SiteCustomerMapping mapping = (SiteCustomerMapping) dataObject;
        Site siteBean = (Site) bean;

        try {
            siteBean.addCustomer(session, mapping.getSITE_INST_ID(), mapping.getCUST_INST_ID(), mapping.getCOMMENTS());
            // The mapping's key must be a CompoundIdKey. The label joins the site name and
            // customer id, for example "North - C42".
            ImportKey importKey = new CompoundIdImportKey((CompoundIdKey) mapping.getXngKey(), "Site - Customer Mapping", mapping
                    .getSiteName()
                    + " - " + mapping.getCUSTOMER_ID());
            return new ImportKey[] { importKey };
        } catch (Exception e) {
            // The RemoteException detail, when present, supplies only the message text; the
            // original e stays chained in the warning.
            Throwable cause;

            // unwrap the remote exception to report the real cause
            if (e instanceof RemoteException && ((RemoteException) e).detail != null) {
                cause = ((RemoteException) e).detail;
            } else {
                cause = e;
            }
            long errorId = -281380485922770L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { "Site Customer Mapping",
                            mapping.getSiteName() + "|" + mapping.getCUSTOMER_ID(), cause.getMessage() }, session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }
    }

    public boolean shouldUpdateIfExists()
    {
        return false;
    }

    /**
     * Matching is by customer id against ListItem names, not by instance id, and stops at the
     * first equal name. Every exception, including a cast failure or a null customer list, is
     * wrapped without a localized message.
     */
    public boolean exists(ClientSession session, XngObject dataObject) throws WarningImportException
    {
        try
        {
            SiteCustomerMapping mapping = (SiteCustomerMapping)dataObject;
            // A new Site bean is created for each existence check rather than reusing the bean
            // passed to executeInsert.
            Site siteBean = (Site)getBean();
            ListItem[] customers = siteBean.getCustomers(session, mapping.getSITE_INST_ID());
            for (ListItem customer : customers)
                if (mapping.getCUSTOMER_ID().equals(customer.getName()))
                    return true;
            return false;
        }
        catch (Exception e) { throw new WarningImportException(e); }
    }

    /**
     * Exceptions propagate unwrapped here, unlike in insert and exists.
     */
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception
    {
        SiteCustomerMapping mapping = (SiteCustomerMapping)dataObject;
        Site siteBean = (Site)getBean();
        siteBean.removeCustomer(session, mapping.getSITE_INST_ID(), mapping.getCUST_INST_ID());
    }
}
