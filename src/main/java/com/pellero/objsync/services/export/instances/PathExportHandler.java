/*
 * Builds an export object for one circuit path. It loads the path through a Path session bean and
 * wraps it. Every channel on the wrapper and every element on each leg is stamped with the path's
 * details, and each element gets an end point object picked by its type and ids. The leg's
 * elements are then replaced with these wrappers. Any failure, including an element type with no
 * handled case, is logged and rethrown as an ExportException with a localized message.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.PathChannelsHelper;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.helper.jdbc.generated.PathViewJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.Path;
import com.pellero.middle.session.PathHome;
import com.pellero.middle.transport.CircPathItem;
import com.pellero.middle.transport.PathChannels;
import com.pellero.middle.transport.PathElementItem;
import com.pellero.middle.transport.PathLegItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.util.BusinessObjectMapper;
import com.pellero.objsync.data.transport.CircPathWrapper;
import com.pellero.objsync.data.transport.PathElementWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class PathExportHandler implements ExportHandler{
	
	private final static LoggerFactory.Logger log = LoggerFactory.getLogger(PathExportHandler.class);

	/**
	 * Looks up one path's class by its instance id; used to give a channel end point the class of
	 * the element's path.
	 */
	private static final String GET_PATH_CLASS = "SELECT PATH_CLASS FROM CIRC_PATH_INST WHERE CIRC_PATH_INST_ID=?";
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {

		try {
	        // The bean comes from the home reachable through the client session, and that same
	        // session is passed to getItem.
	        PathHome pathHome = ((PathHome) connection.getClientSession().getReferences().getPath());
	        Path pathBean = (Path)pathHome.create();
	        // The key must be an XngInstanceKey; any other key throws ClassCastException, which
	        // the catch below reports as an export error.
	        XngInstanceKey key = (XngInstanceKey)dataKey;
	        CircPathItem pathItem = (CircPathItem)pathBean.getItem(connection.getClientSession(),key.getInstId()); 
	        CircPathWrapper pathWrapper = new CircPathWrapper(pathItem);
	        PathLegItem[] legs = pathItem.getLegs();
	        PathChannels[] pchannels = pathWrapper.getChannels();
	        // A null channel array is skipped; otherwise every channel takes the class of the path
	        // being exported.
	        if(pchannels != null){
	        	for(PathChannels channel : pchannels){
	        		channel.setPathClass(pathItem.getPATH_CLASS());
	        	}
	        }
	        
			// With null legs the wrapper is returned without element wrapping.
			if (legs != null) {
				for (PathLegItem leg : legs) {
					PathElementItem[] elements = leg.getElements();
					if (elements != null) {
						List<PathElementWrapper> elementWrappers = new ArrayList<PathElementWrapper>(elements.length);
						for (PathElementItem element : elements) {
							PathElementWrapper wrapper = new PathElementWrapper(element);
							wrapper.setPathName(pathItem.getCIRC_PATH_HUM_ID());
							wrapper.setPathRevisionNumber(pathItem.getCIRC_PATH_REV_NBR());
							wrapper.setPathClass(pathItem.getPATH_CLASS());
							wrapper.setLegName(leg.getLEG_NAME());
							String realElementType;
							String elementType = element.getELEMENT_TYPE();
							// The comparison is case-sensitive, so "E" becomes "R" and "l" becomes
							// "L" before mapping, while other codes pass through unchanged; a null
							// type throws NullPointerException here, which the outer catch
							// reports.
							if(elementType.equals("E")){
								realElementType = "R";
							}else if(elementType.equals("l")){
								realElementType = "L";
							}else{
								realElementType = elementType;
							}
							int elementTypeId = BusinessObjectMapper.mapXperToObjType(realElementType);
							// Stays 0 for a type in the channel/path group when neither id is
							// positive, or when the path carries a link database name.
							long endPointId = 0;
							// pick the instance id that matches the element's object type
							switch (elementTypeId) {
							case 2:
								endPointId = element.getCABLE_INST_ID();
								break;
							case 12:
								endPointId = element.getPORT_INST_ID();
								break;
							case 18:
							case 60:
								endPointId = element.getCABLE_PAIR_INST_ID();
								break;
							case 10:
							case 227:
							case 229:
							case 317:
							case 325:
								// A positive channel id wins over the path id, and the path id is
								// only used when the element has no link database name.
								if (element.getCHAN_INST_ID() > 0) {
									endPointId = element.getCHAN_INST_ID();
								} else if (element.getPATH_INST_ID() > 0) {
									if (element.getLINK_DB_NAME() == null){
										endPointId = element.getPATH_INST_ID();
									} else {
										endPointId = 0;
									}
								}
								break;
							case 14:
								endPointId = element.getSEGMENT_INST_ID();
								break;
							case 280:
								endPointId = element.getRESOURCE_INST_ID();
								break;
							case 252:
								endPointId = element.getUDC_INST_ID();
								break;
							default:
								// Any type id not listed above lands here; the ExportException is
								// thrown inside the try, so the outer handler logs it and wraps it
								// again under its own error id.
								long errorId = -281380485922750L;
								String message = "Element Type : " + elementType
										+ " not yet handled in Path Export";
								String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{message}, connection.getClientSession().getLocale());
								ExportException exception = new ExportException(errorMessage, errorId);
								throw exception;
							}

							// The end point branch is chosen from the element's ids, not its type:
							// any element with a positive channel id gets a channel end point,
							// even if the switch read a different id.
							if (element.getCHAN_INST_ID() > 0) {
								// fill also the end point
								// (works only for Channels)
								PathChannelsHelper channelHelper = new PathChannelsHelper(connection);
								PathChannels[] channels = channelHelper.FindWhere("CHAN_INST_ID = " + element.getCHAN_INST_ID());
								// Only the first channel returned by the lookup is used.
								PathChannels channel = channels[0];
								// The class is read for the element's PATH_INST_ID, and it
								// replaces whatever class the channel held.
								String pathClass = (String)UtilityHelperJDBC.doSingleQuery(connection.getConnection(), GET_PATH_CLASS, new Object[]{new Integer(element.getPATH_INST_ID())}, String.class);
								channel.setPathClass(pathClass);
								wrapper.setEndPoint(channel);
							} else if (element.getPATH_INST_ID() > 0) {
								// fill also the end point
								if (element.getLINK_DB_NAME() == null){
									// This uses endPointId from the switch, narrowed to int; for
									// types in the channel/path group that value is PATH_INST_ID.
									CircPathItem linkPath = PathViewJDBC.findByPrimaryKey(connection.getConnection(),(int)endPointId);
									wrapper.setEndPoint(linkPath);
								}
								else{
									// A path that carries a link database name gets an empty
									// CircPathItem as its end point.
									wrapper.setEndPoint(new CircPathItem());
								}
								// Both path branches clear the wrapper's path instance id.
								wrapper.setPATH_INST_ID(0);
							} else {
								// All other elements are resolved from the type id and the id the
								// switch chose.
								XngObject endPoint = ObjSyncToolBox.getEndPointObject(elementTypeId, endPointId, connection);
								wrapper.setEndPoint(endPoint);
							}
							elementWrappers.add(wrapper);
						}
						// The leg's elements are replaced by the wrappers, in the same order as
						// the source elements.
						leg.setElements((PathElementWrapper[])elementWrappers.toArray(new PathElementWrapper[0]));
					}
				}
			}
			return pathWrapper;
		} catch (Exception e) {
			Throwable cause = e;
			// For a RemoteException with a detail, that inner cause is what gets logged and put
			// into the message.
			if (e instanceof RemoteException && ((RemoteException)e).detail != null) cause = ((RemoteException)e).detail;
			log.error("Error exporting a path", cause);
			long errorId = -281380485922746L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, 
					new String[]{"Path", cause.getLocalizedMessage()}, connection.getClientSession().getLocale());
			ExportException exception = new ExportException(errorMessage, cause, errorId);
			throw exception;	
		}
	}


}
