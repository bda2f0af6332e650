/*
 * Exports one cable template instance. CableTemplateInstHelper loads the item using UDA and
 * attachment helpers on the same connection. The item is placed in a CableTemplateInstItemWrapper,
 * and its pairs are copied onto the wrapper before it is returned. Middle-tier and SQL failures
 * both become the same localized ExportException, which is logged.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.helper.jdbc.AttachmentHelper;
import com.pellero.middle.helper.jdbc.CableTemplateInstHelper;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UdaHelper;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CableTemplateInstItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.CableTemplateInstItemWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

public class CableTemplateExportHandler implements ExportHandler
{
   @SuppressWarnings("hiding")
   private static final LoggerFactory.Logger log = LoggerFactory.getLogger(CableTemplateExportHandler.class);

   // Default constructor
   public CableTemplateExportHandler()
   {
   }

   // Implementation of the ExportHandler interface
   @GetterMarker
   public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException
   {
      // The cast runs before the try, so a key that is not an XngInstanceKey fails with
      // ClassCastException instead of an ExportException.
      int instId = ((XngInstanceKey) dataKey).getInstId();
      CableTemplateInstHelper cth = new CableTemplateInstHelper(connection);
      try
      {
         if (log.isDebugEnabled())
            log.debug("Retrieving Cable Template " + instId);
         UdaHelper uh = new UdaHelper(connection);
         AttachmentHelper ah = new AttachmentHelper(connection);
         CableTemplateInstItem ti = cth.getItem(instId, uh, ah, false);
         CableTemplateInstItemWrapper ctiiw = new CableTemplateInstItemWrapper(ti);
         // Pairs are set on the wrapper from the loaded item, so the returned wrapper exposes the
         // same pair list the helper loaded.
         ctiiw.setPairs(ti.getPairs());

         return ctiiw;
      }
      catch (NonfatalMTException e)
      {
         // The arguments are the label, the template id and the cause's message, localized with
         // the connection's locale; the SQL case below builds the identical error.
         long errno = -281380485922784L;
         String errMsg = ExceptionToolBox.getLocalizedErrorMessage(errno, new String[] { "Cable Template",
               Integer.toString(instId), e.getMessage() }, connection.getLocale());
         ExportException ee = new ExportException(errMsg, e, errno);
         log.error(errMsg, ee);
         throw ee;
      }
      catch (SQLException e)
      {
         long errno = -281380485922784L;
         String errMsg = ExceptionToolBox.getLocalizedErrorMessage(errno, new String[] { "Cable Template",
               Integer.toString(instId), e.getMessage() }, connection.getLocale());
         ExportException ee = new ExportException(errMsg, e, errno);
         log.error(errMsg, ee);
         throw ee;
      }
   }
}
