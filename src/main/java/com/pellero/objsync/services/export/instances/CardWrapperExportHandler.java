/*
 * Exports one card with its sub-slots and ports. The card item comes from the card session bean
 * and is wrapped. When the card reports sub-cards, SQL finds the slots whose parent is this card,
 * and each is exported through SlotWrapperExportHandler. When it reports ports, SQL finds the
 * card's ports, which are fully loaded through the port bean and given the names of their A and Z
 * wired ports and parent port. Any failure becomes one localized ExportException naming Card.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.Card;
import com.pellero.middle.session.CardHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Port;
import com.pellero.middle.session.PortHome;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.SlotItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.CardWrapper;
import com.pellero.objsync.data.transport.PortWrapper;
import com.pellero.objsync.data.transport.SlotWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.database.JDBCTools;
import com.pellero.util.database.ResultSetCommand;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardWrapperExportHandler implements ExportHandler
{
   /**
    * Returns the ids of slots directly under the given card.
    */
   private static final String GET_SUB_SLOTS =
	      "SELECT SLOT_INST_ID FROM SLOT_INST WHERE PARENT_CARD_INST_ID=?";
   
   /**
    * Returns each port id on the card with its PORT_HUM_ID, used later to resolve parent port
    * names.
    */
   private static final String GET_PORT_DATA =
	      "SELECT PORT_INST_ID, PORT_HUM_ID FROM EPA WHERE CARD_INST_ID=?";
   
   public CardWrapperExportHandler()
   {
   }

   // Implementation of the ExportHandler interface
   @GetterMarker
   public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException
   {
	   // Each sub-slot is exported by delegating to this slot handler with the same connection.
	   SlotWrapperExportHandler sweh =  new SlotWrapperExportHandler();
	   // The cast runs before the try, so a key that is not an XngInstanceKey escapes as a
	   // ClassCastException.
	   XngInstanceKey cardKey = (XngInstanceKey) dataKey;
	   ServiceLocator sl = XNGServiceLocator.getInstance();
	   
	   try
	   {
	      CardHome ch = (CardHome) sl.lookUpRemoteHome(CardHome.class);
	      Card card = ch.create();
		   PortHome ph = (PortHome) sl.lookUpRemoteHome(PortHome.class);
	      Port port = ph.create();
	      CardItem cItem = card.getItem(connection.getClientSession(), cardKey.getInstId());
	      CardWrapper cardWrapper = new CardWrapper(cItem);	
	   	
	      // NBR_SUB_CARDS only gates the query; the number of sub-slots exported is the number of
	      // rows found, e.g. a count of 2 with one matching row yields a one-element array.
	      if (cItem.getNBR_SUB_CARDS() > 0)
	      {  
	    	 final List<XngKey> slotKeys = new ArrayList<XngKey>(10);
	    	 
	    	 // The callback only collects keys into a final list, as the anonymous class requires;
	    	 // the slot exports run after the query completes.
	    	 ResultSetCommand command = new ResultSetCommand()
             {
                 public void processResultSet(ResultSet results) throws SQLException
                 {
                    while (results.next())
                    {
                       int instId = results.getInt(1);
                       SlotItem slot = new SlotItem();
                       slot.setSLOT_INST_ID(instId);
                       slotKeys.add(slot.getXngKey());
                    }
                 }
             };
             PreparedStatement ps =
                connection.getConnection().prepareStatement(GET_SUB_SLOTS);
             ps.setInt(1, cardKey.getInstId());
             JDBCTools.executeSQL(ps, connection.getConnection(), command);
             SlotWrapper[] subSlots = new SlotWrapper[slotKeys.size()];
             for (int i = 0; i < slotKeys.size(); i++)
             {
                XngKey key = slotKeys.get(i);
                // Any failure here, including an ExportException from the slot handler, is caught
                // below and reported as the Card error.
                SlotWrapper wrapper = (SlotWrapper) sweh.getData(connection, key);
                subSlots[i] = wrapper;
             }
             cardWrapper.setSubSlots(subSlots);
	      } 
	      
	      // MAXPORTS only gates the query; one wrapper is built for each row returned.
	      if (cItem.getMAXPORTS() > 0)
	      {
	    	  final Map<Integer, String> nameMap = new HashMap<Integer, String>(10);
	    	  final List<XngKey> portKeys= new ArrayList<XngKey>(10);
	    	  
	    	  ResultSetCommand command = new ResultSetCommand()
	    	  {
	    		  public void processResultSet(ResultSet results) throws SQLException
	    		  {
	    			  while (results.next())
	    			  {
	    				  int instId = results.getInt(1);
	    				  String name = results.getString(2);
	    				  
	    				  PortItem item = new PortItem();
	    				  item.setPORT_INST_ID(instId);
	    				  portKeys.add(item.getXngKey());
	    				  // nameMap holds only this card's ports, keyed by id, so parent names can
	    				  // be looked up without further bean calls.
	    				  nameMap.put(Integer.valueOf(instId), name);
	    				  
	    			  }
	    		  }	    		  
	    	  };
	    	  
	    	  PreparedStatement ps = connection.getConnection().prepareStatement(GET_PORT_DATA);
	    	  ps.setInt(1, cardKey.getInstId());
	    	  JDBCTools.executeSQL(ps, connection.getConnection(), command);
	    	  PortWrapper[] ports = new PortWrapper[portKeys.size()];
             for (int i = 0; i < portKeys.size(); i++)
             {
                ClientSession session = connection.getClientSession();
                // The keys come from PortItem.getXngKey and are cast back to XngInstanceKey to get
                // the id for the full port load.
                PortItem pItem = port.getItem(session, ((XngInstanceKey) portKeys.get(i)).getInstId());
                PortWrapper wrapper = new PortWrapper(pItem, pItem.getUdas());
                // A wired port id of 0 or less is skipped; otherwise that port is loaded and its
                // site, shelf, card hierarchy and port names are copied onto the wrapper.
                if (pItem.getA_WIRED_PORT_INST_ID() > 0)
                {
                   PortItem tmpItem = port.getItem(session, pItem.getA_WIRED_PORT_INST_ID());
                   wrapper.setAWiredSiteName(tmpItem.getSITE_HUM_ID());
                   wrapper.setAWiredEquipName(tmpItem.getSHELF_HUM_ID());
                   wrapper.setAWiredGrandParentCardName(tmpItem.getGRAND_PARENT_CARD_NAME());
                   wrapper.setAWiredParentCardName(tmpItem.getPARENT_CARD_NAME());
                   wrapper.setAWiredCardName(tmpItem.getCARD_NAME());
                   wrapper.setAWiredPortName(tmpItem.getPORT_HUM_ID());
                }
                if (pItem.getZ_WIRED_PORT_INST_ID() > 0)
                {
                   PortItem tmpItem = port.getItem(session, pItem.getZ_WIRED_PORT_INST_ID());
                   wrapper.setZWiredSiteName(tmpItem.getSITE_HUM_ID());
                   wrapper.setZWiredEquipName(tmpItem.getSHELF_HUM_ID());
                   wrapper.setZWiredGrandParentCardName(tmpItem.getGRAND_PARENT_CARD_NAME());
                   wrapper.setZWiredParentCardName(tmpItem.getPARENT_CARD_NAME());
                   wrapper.setZWiredCardName(tmpItem.getCARD_NAME());
                   wrapper.setZWiredPortName(tmpItem.getPORT_HUM_ID());
                }
                if (pItem.getPARENT_PORT_INST_ID() > 0)
                {
                   // The parent is resolved only among this card's ports; e.g. port 101 with
                   // parent 100 gets the name of port 100 if the query returned it, and null
                   // otherwise.
                   wrapper.setParentPortName(nameMap.get(Integer.valueOf(pItem.getPARENT_PORT_INST_ID())));
                }
                ports[i] = wrapper;
             }
             cardWrapper.setPorts(ports);
	      }
	      return cardWrapper; 
	   }
	   catch (Exception e)
	   {
	      // The error carries only the label Card, localized with the client session's locale.
	      long errno = -281380485922746L;
	      String errMsg = ExceptionToolBox.getLocalizedErrorMessage(
	      errno, new String[] { "Card" },
	      connection.getClientSession().getLocale() );
	      ExportException ee = new ExportException(errMsg, e, errno);
	      throw ee;
	   }

   }
}
