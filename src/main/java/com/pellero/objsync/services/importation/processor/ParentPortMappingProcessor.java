package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Port;
import com.pellero.middle.session.PortHome;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ParentPortMapping;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * This class is responsible for importing <code>ParentPortMapping</code> items into the system.
 * It talks to the <code>Port</code> EJB to do this work. This class is only responsible for assigning
 * the mappings from the children to their parent port.
 * 
 */
public class ParentPortMappingProcessor extends AbstractImportProcessor {

	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ParentPortMappingProcessor.class);

	//=========================================================================================
	// Constructors
	//=========================================================================================
	/**
	 * Public Constructor
	 */
	public ParentPortMappingProcessor() {
		super();
	}
	//=========================================================================================
	// public
	//=========================================================================================
	/**
	 * This method returns an instance of the <code>Port</code> session bean. This bean is used in the process
	 * of assigning the mapping.
	 */
	public EJBObject getBean() {
		PortHome portHome = (PortHome) serviceLocator.lookUpRemoteHome(PortHome.class);
		try {
			Port port = portHome.create();
			return port;
		}
		catch (Exception e) {
			String message = "There was an error looking up the PathTemplate bean";
			log.error(message, e);
			throw new RuntimeException(message, e);
		}
	}
	/**
	 * This method provides the actual logic to call the <code>Port</code> bean and assign the
	 * mapping. The method returns an empty key array as there are no dependencies that will be searching
	 * for this object.
	 */
	@Override
	public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId) 
			throws WarningImportException {
		ParentPortMapping parentMapping = (ParentPortMapping) dataObject;
		Port portBean = (Port) bean;
		// get the parent port item
		PortItem parentPortItem = parentMapping.getParentPortItem();	
		// get the array to the children ports
		List<PortItem> childPorts = parentMapping.getChildPorts();	
		int[] ids = new int[childPorts.size()];
		String[] channelNames = new String[childPorts.size()];
		
		// Channel names are filled in the same order as childPorts, so channelNames[i] belongs to
		// the i-th element of the child array passed to the bean.
		for (int i = 0; i < childPorts.size(); i++) {
			PortItem childPort = (PortItem) childPorts.get(i);
			ids[i] = childPort.getPORT_INST_ID();
			channelNames[i] = childPort.getPARENT_PORT_CHAN_NAME();
		}
		try {
			// call the appropriate business delegate method according to the type of virtual port we have
			// the virtual port column is either "C" for configurable, or "F" for fixed
			if (parentPortItem.getVIRTUAL_PORT().equals("C")) {
				portBean.assignConfigurableParentPort(session, (PortItem[]) childPorts.toArray(new PortItem[0]), parentPortItem, channelNames);
			}
			else if (parentPortItem.getVIRTUAL_PORT().equals("F")) {
				portBean.assignFixedParentPort(session, (PortItem[]) childPorts.toArray(new PortItem[0]), parentPortItem, channelNames);
			}
			else {
				// This warning is thrown inside the try, so the catch below catches it and
				// replaces it with the general message that names the parent port.
				long errorId = -281380485922730L;
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{}, session.getLocale());
				WarningImportException exception = new WarningImportException(errorMessage, errorId);
				log.warn(errorMessage);
				throw exception;
			}
			// An empty array, because nothing later looks this mapping up by key.
			return new ImportKey[0];
		}
		catch (Exception e) {
			// For a RemoteException the server-side cause in detail is used when it is set, so the message
			// carries the real error rather than the transport wrapper.
			Throwable cause = e;
			if (e instanceof RemoteException && ((RemoteException) e).detail != null) {
				cause = ((RemoteException) e).detail;
			}
			long errorId = -281380485922770L;
			// Builds site|shelf|[parent card|]card|port. The parent card segment is left out when
			// it is null, for example "S1|SH1|C1|P1" against "S1|SH1|PC|C1|P1".
			StringBuffer buffer = new StringBuffer(100);
			buffer.append(parentPortItem.getSITE_HUM_ID()).append("|");
			buffer.append(parentPortItem.getSHELF_HUM_ID()).append("|");
			if (parentPortItem.getPARENT_CARD_NAME() != null) {
				buffer.append(parentPortItem.getPARENT_CARD_NAME()).append("|");
			}
			buffer.append(parentPortItem.getCARD_NAME()).append("|");
			buffer.append(parentPortItem.getPORT_HUM_ID());
			
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
				errorId, 
				new String[] {"Parent Port Mappings to ", buffer.toString(), cause.getMessage()},
				session.getLocale());
			WarningImportException exception = new WarningImportException(errorMessage, errorId);
			log.warn(errorMessage, exception);
			throw exception;
		}
	}
	/**
	 * Always returns true as there is no object lookup used on the <code>ParentPortMapping</code> object.
	 */
	@Override
	public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
		return true;
	}

}
