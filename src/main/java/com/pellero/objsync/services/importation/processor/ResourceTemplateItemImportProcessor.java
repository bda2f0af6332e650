/*
 * Replaces the inherited delete for resource templates. It locks the template instance, deletes
 * the template with reason "Cancelled", and then removes the template from the archive too if a
 * deleted-template record is found for the same id. Everything else is inherited from
 * MetaDataImportProcessor.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.ResourceBusiness;
import com.pellero.middle.transport.ResourceTemplateItem;
import com.pellero.middle.transport.XngObject;

/**
 * We need to overwrite the delete to get rid of the Resource Template
 */

public class ResourceTemplateItemImportProcessor extends MetaDataImportProcessor {

     public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject)
         throws Exception 
     {
        // The key must be an XngInstanceKey and the bean a ResourceBusiness; anything else fails
        // with ClassCastException.
        int id = ((XngInstanceKey)dataObjectKey).getInstId();
        ResourceBusiness resource = (ResourceBusiness)getBean();

        // lock the thing
        getLockBean().lock(session, 282, id);

        resource.deleteTemplate(session, id, "Cancelled");

        // A null result means there is no deleted-template record, so the archive removal is
        // skipped.
        ResourceTemplateItem delItem = resource.getDeletedTemplateItem(session, id);
        if (delItem != null)
            resource.deleteTemplateFromArchive(session, id);
     }

}
