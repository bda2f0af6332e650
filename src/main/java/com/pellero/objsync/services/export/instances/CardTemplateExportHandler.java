/*
 * Exports one card template: the key's instance id is loaded through CardTemplateInstHelper, with
 * a UdaHelper on the same connection, and the item is returned inside a CardTemplateWrapper.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.CardTemplateInstHelper;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UdaHelper;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CardTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.CardTemplateWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

public class CardTemplateExportHandler implements ExportHandler
{
   @SuppressWarnings("hiding")
   private static final LoggerFactory.Logger log = LoggerFactory.getLogger(CardTemplateExportHandler.class);

   // Default constructor
   public CardTemplateExportHandler()
   {
   }

   // Implementation of the ExportHandler interface
   @GetterMarker
   public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException
   {
      CardTemplateInstHelper cardTemplateInstHelper = new CardTemplateInstHelper(
            connection);

      // The key must be an XngInstanceKey; the cast sits before the try, so another key type
      // escapes as a ClassCastException.
      int cardTpltInstId = ((XngInstanceKey) dataKey).getInstId();

      UdaHelper h = new UdaHelper(connection);
      try
      {
         // The debug check avoids building the message string when debug logging is off.
         if (log.isDebugEnabled())
            log.debug("Retrieving Card Template " + cardTpltInstId);
         CardTemplateItem cardTemplateItem = cardTemplateInstHelper
               .getItem(cardTpltInstId, h);
         CardTemplateWrapper cards = new CardTemplateWrapper(cardTemplateItem);
         return cards;
      }
      catch (SQLException e)
      {
         // Only SQLException is caught; it becomes a localized ExportException whose arguments are
         // the label, the template id and the SQL message, and it is logged before it is thrown.
         long errno = -281380485922784L;
         String errMsg = ExceptionToolBox.getLocalizedErrorMessage(errno, new String[] { "Card Template",
               Integer.toString(cardTpltInstId), e.getMessage() }, connection.getLocale());
         ExportException ee = new ExportException(errMsg, e, errno);
         log.error(errMsg, ee);
         throw ee;
      }
   }
}
