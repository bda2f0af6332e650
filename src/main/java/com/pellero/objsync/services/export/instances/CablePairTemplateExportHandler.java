/*
 * Exports one cable pair/strand template by loading it through CablePairTemplateHelper, with a
 * UdaHelper on the same connection, and returning the loaded item unchanged. Both checked failure
 * kinds become the same localized ExportException, which is logged before it is thrown.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.helper.jdbc.CablePairTemplateHelper;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UdaHelper;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;
import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

public class CablePairTemplateExportHandler implements ExportHandler
{
   @SuppressWarnings("hiding")
   private static final LoggerFactory.Logger log = LoggerFactory.getLogger(CablePairTemplateExportHandler.class);

   // Default constructor
   public CablePairTemplateExportHandler()
   {
   }

   // Implementation of the ExportHandler interface
   @GetterMarker
   public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException
   {
      int instId = -1;
      CablePairTemplateHelper cpth = new CablePairTemplateHelper(connection);
      UdaHelper uh = new UdaHelper(connection);
      // The key must be an XngTemplateKey; this cast runs before the try, so another key type
      // surfaces as a ClassCastException, not an ExportException.
      instId = ((XngTemplateKey) dataKey).getInstId();
      try
      {
         if (log.isDebugEnabled())
            log.debug("Retrieving Cable Pair/Strand template " + instId);
         CablePairTemplateItem cpti = cpth.getItem(instId, uh);

         return cpti;
      }
      catch (NonfatalMTException m)
      {
         // The message arguments are the object label, the template id and the cause's message;
         // the locale comes from the connection itself rather than from its client session.
         long errno = -281380485922784L;
         String errMsg = ExceptionToolBox.getLocalizedErrorMessage(
               errno, new String[] { "Cable Pair/Strand template", Integer.toString(instId), m.getMessage() },
               connection.getLocale() );
         ExportException ee = new ExportException(errMsg, m, errno);
         log.error(errMsg, ee);
         throw ee;
      }
      catch (SQLException e)
      {
         // SQL failures get the same error number and arguments as the middle-tier case, so
         // callers see one error for both.
         long errno = -281380485922784L;
         String errMsg = ExceptionToolBox.getLocalizedErrorMessage(
               errno, new String[] { "Cable Pair/Strand template", Integer.toString(instId), e.getMessage() },
               connection.getLocale() );
         ExportException ee = new ExportException(errMsg, e, errno);
         log.error(errMsg, ee);
         throw ee;
      }

   }
}
