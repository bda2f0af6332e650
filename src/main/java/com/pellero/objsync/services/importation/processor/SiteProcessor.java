/*
 * Deletes a site in two steps. It first deletes through the inherited BusinessObjectInterface
 * path, and only if that reports success does DelSiteHelper act on the site's instance id over the
 * session connection.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.helper.jdbc.DelSiteHelper;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;

import org.apache.commons.lang.Validate;

public class SiteProcessor extends MetaDataImportProcessor
{
    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject)
    throws Exception
    {
        boolean deleted = deleteUsingBusinessObjectInterface(session, dataObjectKey, dataObject);
        // When the first step returns false, Validate.isTrue throws IllegalArgumentException, so
        // the helper below never runs.
        Validate.isTrue(deleted, "Site could not be deleted using BusinessObjectInterface");

        XngInstanceKey siteKey = (XngInstanceKey)dataObjectKey;
        DelSiteHelper delSiteHelper = new DelSiteHelper(session.getConnection());
        // The key must be an XngInstanceKey; its instance id is what the helper's Remove receives.
        delSiteHelper.Remove(siteKey.getInstId());
    }
}
