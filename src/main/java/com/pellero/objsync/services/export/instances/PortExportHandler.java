/*
 * Exports one port by reading it through a remote PortBusiness bean and wrapping it. The wrapper
 * is then filled with names taken from the parent port and from the A-side and Z-side wired ports.
 * Each of those is fetched with a further getItem call on the same bean, and only when its id on
 * the wrapper is positive. Any failure along the way becomes an ExportException with a localized
 * message naming the port id.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.PortBusiness;
import com.pellero.middle.session.PortHome;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.PortWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

public class PortExportHandler implements ExportHandler{

	private final static LoggerFactory.Logger log = LoggerFactory.getLogger(PortExportHandler.class);
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
		// The id is read before the try so the error message can include it; a wrong key type
		// throws ClassCastException outside the handler.
		int portTpltInstId = ((XngInstanceKey)dataKey).getInstId();
		try{
			PortBusiness portBean = getPortBean();
			PortItem readItem = portBean.getItem(connection.getClientSession(), portTpltInstId);
			PortWrapper portWrapper = new PortWrapper(readItem);
			// The three fill steps are independent of one another; each reads its id from the
			// wrapper built above.
			fillParentPortInfo(portWrapper, portBean, connection);
			fillASidePortInfo(portWrapper, portBean, connection);
			fillZSidePortInfo(portWrapper, portBean, connection);
			
			return portWrapper;
		} catch (Exception e){
			long errorId = -281380485922784L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, 
					new String[]{"Port ", Integer.toString(portTpltInstId), e.getMessage()}, connection.getLocale());
			ExportException exception = new ExportException(errorMessage, e, errorId);
			log.error(errorMessage, exception);
			throw exception;
		}
	}
	
	/**
	 * A fresh bean is created from the remote home on every export; its checked failures surface
	 * through getData's catch.
	 */
	private PortBusiness getPortBean() throws Exception{
		ServiceLocator serviceLocator =  XNGServiceLocator.getInstance();
		PortHome home = (PortHome)serviceLocator.lookUpRemoteHome(PortHome.class);
		PortBusiness portBean = home.create();
		return portBean;
	}

	private void fillParentPortInfo(PortWrapper portWrapper, PortBusiness portBean, ConnectionJDBC connection) throws Exception{
		int parentPortInstId = portWrapper.getPARENT_PORT_INST_ID();
		// An id of 0 or less means no parent, and the parent name fields are left unset.
		if (parentPortInstId > 0){
			// The parent is read through the same bean and client session as the exported port.
			PortItem parentPort = (PortItem)portBean.getItem(connection.getClientSession(), parentPortInstId);
			portWrapper.setParentPortName(parentPort.getPORT_HUM_ID());
			portWrapper.setParentPortCardName(parentPort.getCARD_NAME());
			portWrapper.setParentPortParentCardName(parentPort.getPARENT_CARD_NAME());
			portWrapper.setParentPortGrandParentCardName(parentPort.getGRAND_PARENT_CARD_NAME());
		}
	}
	
	private void fillASidePortInfo(PortWrapper portWrapper, PortBusiness portBean, ConnectionJDBC connection) throws Exception{
		int aWiredPortInstId = portWrapper.getA_WIRED_PORT_INST_ID();
		// The A-side fields are filled only for a positive wired port id.
		if (aWiredPortInstId > 0){
			PortItem aWiredPort = (PortItem)portBean.getItem(connection.getClientSession(), aWiredPortInstId);
			// The A-side fields take the site, shelf, port and card names of the wired port.
			portWrapper.setAWiredSiteName(aWiredPort.getSITE_HUM_ID());
			portWrapper.setAWiredEquipName(aWiredPort.getSHELF_HUM_ID());
			portWrapper.setAWiredPortName(aWiredPort.getPORT_HUM_ID());
			portWrapper.setAWiredCardName(aWiredPort.getCARD_NAME());
			portWrapper.setAWiredParentCardName(aWiredPort.getPARENT_CARD_NAME());
			portWrapper.setAWiredGrandParentCardName(aWiredPort.getGRAND_PARENT_CARD_NAME());	
		}
	}
	
	private void fillZSidePortInfo(PortWrapper portWrapper, PortBusiness portBean, ConnectionJDBC connection) throws Exception{
		int zWiredPortInstId = portWrapper.getZ_WIRED_PORT_INST_ID();
		// This mirrors the A-side fill, reading the Z wired port id instead.
		if (zWiredPortInstId > 0){
			PortItem zWiredPort = (PortItem)portBean.getItem(connection.getClientSession(), zWiredPortInstId);
			portWrapper.setZWiredSiteName(zWiredPort.getSITE_HUM_ID());
			portWrapper.setZWiredEquipName(zWiredPort.getSHELF_HUM_ID());
			portWrapper.setZWiredPortName(zWiredPort.getPORT_HUM_ID());
			portWrapper.setZWiredCardName(zWiredPort.getCARD_NAME());
			portWrapper.setZWiredParentCardName(zWiredPort.getPARENT_CARD_NAME());
			portWrapper.setZWiredGrandParentCardName(zWiredPort.getGRAND_PARENT_CARD_NAME());
		}
	}
}
