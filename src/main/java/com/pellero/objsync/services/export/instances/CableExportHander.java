/*
 * Exports one cable with its pairs or strands fully loaded. The cable item comes from the cable
 * session bean for the key's instance id. Each pair entry on it is then replaced by the complete
 * pair item fetched from the pairs/strands bean, and the populated cable item itself is returned.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.Cable;
import com.pellero.middle.session.CableHome;
import com.pellero.middle.session.CablePairsStrands;
import com.pellero.middle.session.CablePairsStrandsHome;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

public class CableExportHander implements ExportHandler
{
   public CableExportHander()
   {
   }

   @GetterMarker
   public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException
   {
      ServiceLocator sl = XNGServiceLocator.getInstance();
      CableHome ch = (CableHome) sl.lookUpRemoteHome(CableHome.class);
      try
      {
         Cable cb = ch.create();
         // The key must be an XngInstanceKey; the cast is inside the try, so another key type ends
         // in the Cable export error.
         CableInstItem cable = cb.getItem(connection.getClientSession(), ((XngInstanceKey) dataKey).getInstId());
         CablePairsStrandsHome cpsh = (CablePairsStrandsHome) sl.lookUpRemoteHome(CablePairsStrandsHome.class);
         CablePairsStrands cps = cpsh.create();
         CablePairItem[] pairs = cable.getPairs();
         // A null or empty pair list leaves the cable exactly as loaded.
         if (pairs != null && pairs.length > 0)
         {
            CablePairItem[] cablePairs = new CablePairItem[pairs.length];
            for (int i = 0; i < pairs.length; i++)
            {
               CablePairItem sp = cps.getItem(connection.getClientSession(), pairs[i].getCABLE_PAIR_INST_ID());
               cablePairs[i] = sp;
               // The fetched item takes the PAIRS_OR_STRANDS value from the cable's own pair
               // entry, overriding whatever the pair bean returned.
               sp.setPAIRS_OR_STRANDS(pairs[i].getPAIRS_OR_STRANDS());
            }
            // The new array keeps the original order, so index i still matches the cable's pair i.
            cable.setPairs(cablePairs);
         }
         return cable;
      }
      catch (Exception e)
      {
         long errno = -281380485922746L;
         String errMsg = ExceptionToolBox.getLocalizedErrorMessage(
               errno, new String[] { "Cable" },
               connection.getClientSession().getLocale() );
         ExportException ee = new ExportException(errMsg, e, errno);
         throw ee;
      }

   }
}
