/*
 * Exports one address. It looks up the address session bean's home, creates a bean and loads the
 * address item for the key's instance id in the caller's client session. It then wraps the item
 * and attaches the assigned object locator details before returning the wrapper.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.ipexng.session.Address;
import com.pellero.ipexng.session.AddressHome;
import com.pellero.ipexng.transport.AddressItem;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.AddressItemWrapper;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

public class AddressExportHandler implements ExportHandler
{
   private static final LoggerFactory.Logger log = LoggerFactory.getLogger(AddressExportHandler.class);

   // Default constructor
   public AddressExportHandler()
   {
   }

   // Implementation of the ExportHandler interface
   @GetterMarker
   public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException
   {
      ServiceLocator sl = XNGServiceLocator.getInstance();
      AddressHome aHome = (AddressHome) sl.lookUpRemoteHome(AddressHome.class);
      try
      {
         Address addressBean = aHome.create();
         // The key must be an XngInstanceKey; because the cast is inside the try, a key of another
         // type ends as an ExportException like any other failure.
         XngInstanceKey xi = (XngInstanceKey) dataKey;

         AddressItem address = addressBean.getItem(connection.getClientSession(), xi.getInstId());

         AddressItemWrapper aiw = new AddressItemWrapper(address);
         // Locator details are read on the same connection and set on the wrapper, so the returned
         // object already carries them.
         String[] assignLocNames = ObjSyncToolBox.getIPexAssignedObjLocatorDetails(connection, aiw);
         aiw.setAssignedObjLocatorDetails(assignLocNames);

         return aiw;
      }
      catch (Exception e)
      {
         log.error("Error getting an ipex address.", e);
         // Every failure is logged and rethrown with error number 0, wrapping the original
         // exception.
         throw new ExportException(e, 0L);
      }

   }
}
