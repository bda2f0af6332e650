/*
 * Export rule that, when the export options include attachments, turns an AttachmentProvider's
 * attachment list into the keys of the attachment file records. Each list entry's instance id is
 * set as ATTCH_INST_ID on a fresh AttachmentItem, and that item's XngKey becomes the exported key.
 * The result has one key per entry, in list order.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.AttachmentItem;
import com.pellero.middle.transport.AttachmentListItem;
import com.pellero.middle.transport.AttachmentProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

/**
 * Detects AttachmentProvider objects and retrieves the XngKey objects
 * for the attachment file records.
 */
public class AttachmentProviderExportRule implements ExportRule {
 
   private static AttachmentProviderExportRule ourInstance =
         new AttachmentProviderExportRule();

   /**
    * Gets the instance of this class.
    * 
    * @return The instance of this class.
    */
   public static AttachmentProviderExportRule getInstance() {
      return ourInstance;
   }

   /**
    * Private constructor.
    */
   private AttachmentProviderExportRule() {
      // Empty constructor.
   }
   
   public boolean applyRule(XngObject sourceXngObject,
                            ConnectionJDBC connectionJDBC, ExportOptions options,
                            int depth) throws RuleException {
      // Both conditions are needed; with attachments switched off, providers are skipped entirely.
      return ((sourceXngObject instanceof AttachmentProvider) && options
            .isIncludeAttachments());
   }

   public XngKey[] runRule(XngObject sourceDataObject,
                           ConnectionJDBC connection, ExportOptions options,
                           int depth) throws RuleException {
      AttachmentProvider provider =
            (AttachmentProvider) sourceDataObject;
      AttachmentListItem[] attachments = provider.getAttachments();
      XngKey[] keys;
      if (attachments != null) {
         keys = new XngKey[attachments.length];
         for (int i = 0; i < keys.length; i++) {
            // A new item per entry means each key is built from an object holding only that
            // attachment's id.
            AttachmentItem item = new AttachmentItem();
            item.setATTCH_INST_ID(attachments[i].getInstId());
            keys[i] = item.getXngKey();
         }
      }
      else {
         // A provider with no attachment list yields an empty array rather than null.
         keys = new XngKey[0];
      }

      return keys;
   }

}
