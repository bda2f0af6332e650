/*
 * Exports one sub range: the item is loaded through a session bean, wrapped, and the wrapper is
 * given the locator details of its assigned objects, computed by ObjSyncToolBox from the
 * connection and the wrapper. Any exception thrown inside the try, including a key of the wrong
 * type, is logged and rethrown as an ExportException with error id 0.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.ipexng.session.SubRange;
import com.pellero.ipexng.session.SubRangeHome;
import com.pellero.ipexng.transport.SubRangeItem;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.SubRangeItemWrapper;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

public class SubRangeExportHandler implements ExportHandler {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(SubRangeExportHandler.class);

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {

		ServiceLocator serviceLocator = XNGServiceLocator.getInstance();

		// The home lookup happens before the try, so its failures propagate as thrown.
		SubRangeHome subRangeHome = (SubRangeHome) serviceLocator
				.lookUpRemoteHome(SubRangeHome.class);
		
		
			
			
		try {
			SubRange subRangeBean = subRangeHome.create();
			
			// The cast is inside the try, so a wrong key type is caught below and wrapped like any
			// other error.
			XngInstanceKey instKey = (XngInstanceKey)dataKey;
			SubRangeItem item = subRangeBean.getItem(connection.getClientSession(), instKey.getInstId());
			
			SubRangeItemWrapper wrapper = new SubRangeItemWrapper(item);
			// The wrapper, not the raw item, is passed in, and the result is stored back on that
			// same wrapper before it is returned.
			String[] assignedObjectNames = ObjSyncToolBox.getIPexAssignedObjLocatorDetails(connection, wrapper);
			wrapper.setAssignedObjLocatorDetails(assignedObjectNames);
			return wrapper;
						
		} catch (Exception e) {
			log.error("Error getting an ipex sub range.", e);
			// No localized message is built here; the exception carries only the cause and id 0.
			throw new ExportException(e,0);
		}
		
	}

}
