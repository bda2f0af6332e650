/*
 * Exports one attachment together with its binary content. The instance id comes from either of
 * two supported key types, and the attachment row is loaded through AttachmentHelper and wrapped.
 * The IMG blob for the same id is then read in chunks into a byte array that is set on the
 * wrapper. Failures become a localized ExportException naming Attachment, and the blob stream is
 * closed on every path.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.AttachmentHelper;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.AttachmentInst;
import com.pellero.objsync.data.transport.AttachmentWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LobHelper;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class AttachmentExportHandler implements ExportHandler
{
   /**
    * MessageFormat fills {0} with the instance id before the query runs.
    */
   private static final String QUERY =
         "select IMG from ATTACHMENT_INST WHERE ATTCH_INST_ID={0}";

   // Default constructor
   public AttachmentExportHandler()
   {
   }

   // Implementation of the ExportHandler interface
   @GetterMarker
   public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException
   {
      AttachmentHelper ah = new AttachmentHelper(connection);
      InputStream in = null;
      try
      {
         int instId;
         // Both accepted key types expose an instance id; any other key type gets a localized
         // error that carries the key's class name.
         if (dataKey instanceof XngInstanceKey)
            instId = ((XngInstanceKey) dataKey).getInstId();
         else if (dataKey instanceof IdPkXngKey)
            instId = ((IdPkXngKey) dataKey).getInstId();
         else
         {
            String msg = "Key type " + dataKey.getClass().getName() +
                  " not supported in the Attachment export handler";
            long errno = -281380485922750L;
            String errMsg = ExceptionToolBox.getLocalizedErrorMessage(
                  errno, new String[] { msg },
                  connection.getClientSession().getLocale() );
            ExportException ee = new ExportException(errMsg, errno);
            throw ee;
         }
         AttachmentInst inst = ah.getAttachmentInst(instId);
         AttachmentWrapper aw = new AttachmentWrapper(inst);

         // Get Blob data.
         LobHelper lh = new LobHelper(connection.getConnection());
         lh.setMode(0);
         String query = QUERY;
         // The id is passed as a String so MessageFormat inserts it verbatim; an Integer argument
         // would be number-formatted, e.g. 12345 as 12,345, which would break the SQL.
         query = MessageFormat.format(
               query, new Object[] { new Integer(instId).toString() });
         lh.setQueryString(query);
         Blob b = lh.getBlob();
         in = b.getBinaryStream();
         int len = 0;
         List<Byte> converter = new ArrayList<Byte>(1000);
         // len starts at 0 so the loop runs at least once, and it ends only when read returns -1
         // at end of stream.
         while (len > -1)
         {
            byte byProjBuffer[] = new byte[32768];
            byte byProjToCopy[];
            len = in.read(byProjBuffer);
            if (len != -1)
            {
               // read may fill less than the whole buffer, so a short chunk is trimmed to len
               // bytes; if reads return 32768 and then 7232 bytes, only the first 7232 bytes of
               // the second buffer are kept.
               if (len < byProjBuffer.length)
               {
                  byProjToCopy = ObjSyncToolBox.trimArray(byProjBuffer, len);
               }
               else
               {
                  byProjToCopy = byProjBuffer;
               }
               for (int i = 0; i < byProjToCopy.length; i++)
               {
                  byte b1 = byProjToCopy[i];
                  converter.add(b1);
               }
            }
         }
         // The collected bytes are unboxed into one array sized to the exact total read.
         byte[] byProjFinalArray = new byte[converter.size()];
         for (int i = 0; i < converter.size(); i++)
         {
            Byte b1 = converter.get(i);
            byProjFinalArray[i] = b1;
         }
         aw.setData(byProjFinalArray);
         return aw;
      }
      catch (Exception e)
      {
         long errno = -281380485922746L;
         String errMsg = ExceptionToolBox.getLocalizedErrorMessage(
               errno, new String[] { "Attachment" },
               connection.getClientSession().getLocale() );
         ExportException ee = new ExportException(errMsg, e, errno);
         throw ee;
      }
      finally
      {
         // The stream is closed after both success and failure; a close error is ignored so it
         // cannot replace the result or the original exception.
         if (in != null)
         {
            try
            {
               in.close();
            }
            catch (IOException ignored)
            {
            }
         }
      }

   }
}
