/*
 * Exports one port template. It reads the template through a PortTemplate bean created from a home
 * obtained via the service locator, wraps it, and adds the parent port's name when a parent id is
 * set. Nonfatal middle-tier errors become an ExportException with a localized message naming the
 * template id. Remote and other errors are wrapped with error id 0.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.PortTemplate;
import com.pellero.middle.session.PortTemplateHome;
import com.pellero.middle.transport.PortTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.PortTemplateWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

import java.rmi.RemoteException;

public class PortTemplateExportHandler implements ExportHandler{

	private final static LoggerFactory.Logger log = LoggerFactory.getLogger(PortTemplateExportHandler.class);
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
		ServiceLocator serviceLocator =  XNGServiceLocator.getInstance();
		// The home lookup runs before the try, so anything it throws is not converted into an
		// ExportException here.
		PortTemplateHome home = (PortTemplateHome)serviceLocator.lookUpRemoteHome(PortTemplateHome.class);
		int portTpltInstId = ((XngInstanceKey)dataKey).getInstId();
		try{
			PortTemplate portTemplateBean = (PortTemplate)home.create();
			PortTemplateItem readItem = (PortTemplateItem)portTemplateBean.getItem(connection.getClientSession(), portTpltInstId);
			PortTemplateWrapper templateItem = new PortTemplateWrapper(readItem);
			// The parent is read through the same bean only for a positive parent id; otherwise
			// the parent name stays unset.
			if (templateItem.getPARENT_PORT_INST_ID() > 0){
				PortTemplateItem parentItem = (PortTemplateItem)portTemplateBean.getItem(connection.getClientSession(), templateItem.getPARENT_PORT_INST_ID());
				templateItem.setPARENT_PORT_NAME(parentItem.getPORT_HUM_ID());
			}
			return templateItem;
		} catch (RemoteException e){
			log.error("Error getting the AddressItem", e);
			throw new ExportException(e, 0L);
		} catch (NonfatalMTException e){
			long errorId = -281380485922784L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, 
					new String[]{"Port Template", Integer.toString(portTpltInstId), e.getMessage()}, connection.getLocale());
			ExportException exception = new ExportException(errorMessage, e, errorId);
			log.error(errorMessage, exception);
			throw exception;
		} catch (Exception e){
			log.error("Error getting the AddressItem", e);
			throw new ExportException(e, 0L);
		}
	}

}
