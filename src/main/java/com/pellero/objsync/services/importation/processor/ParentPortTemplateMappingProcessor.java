package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.PortTemplate;
import com.pellero.middle.session.PortTemplateHome;
import com.pellero.middle.transport.PortTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ParentPortTemplateMapping;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.ItemNotFoundException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorUtility;
import com.pellero.util.LoggerFactory;

import java.util.List;

import javax.ejb.EJBObject;

/**
 * This class is responsible for importing <code>ParentPortTemplateMapping</code> items into the system.
 * It talks to the <code>PortTemplate</code> EJB to do this work. This class is only responsible for assigning
 * the mappings from the children to their parent port template.
 * 
 */
public class ParentPortTemplateMappingProcessor extends AbstractImportProcessor {

	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ParentPortTemplateMappingProcessor.class);

	//=========================================================================================
	// Constructors
	//=========================================================================================
	/**
	 * Public Constructor
	 */
	public ParentPortTemplateMappingProcessor() {
		super();
	}
	//=========================================================================================
	// public
	//=========================================================================================
	/**
	 * This method returns an instance of the <code>PortTemplate</code> session bean. This bean is used in the process
	 * of assigning the mapping.
	 */
	public EJBObject getBean() {
		PortTemplateHome portTemplateHome = (PortTemplateHome) serviceLocator.lookUpRemoteHome(PortTemplateHome.class);
		try {
			PortTemplate portTemplate = portTemplateHome.create();
			return portTemplate;
		}
		catch (Exception e) {
			String message = "There was an error looking up the PathTemplate bean";
			log.error(message, e);
			throw new RuntimeException(message, e);
		}
	}
	/**
	 * This method provides the actual logic to call the <code>PortTemplate</code> bean and assign the
	 * mapping. The method returns the null key as there are no dependencies that will be searching
	 * for this object.
	 */
	@Override
	public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId) 
			throws WarningImportException {
		ParentPortTemplateMapping item = (ParentPortTemplateMapping) dataObject;
		try {
			PortTemplate portTemplateBean = (PortTemplate) bean;
			
			// get the parent port item
			PortTemplateItem parentPortItem = item.getParentPortItem();
			// get the array of children port items
			List<PortTemplateItem> childPorts = item.getChildPorts();
			// Channel names are filled in the same order as childPorts, so chanNames[i] pairs with
			// the i-th element of the child array sent to the bean.
			String[] chanNames = new String[childPorts.size()];
			for (int i = 0; i < childPorts.size(); i++) {
				PortTemplateItem child = (PortTemplateItem) childPorts.get(i);
				chanNames[i] = child.getPARENT_PORT_CHAN_NAME();
			}
			portTemplateBean.assignOnCardParentPortMap(session, (PortTemplateItem[]) childPorts.toArray(new PortTemplateItem[0]), 
				chanNames, parentPortItem);
			// Returns one NULL key rather than the empty array that ParentPortMappingProcessor
			// returns.
			return new ImportKey[] {ImportKey.NULL};
		}
		catch (Exception e) {
			// RemoteException is not unwrapped here. The message uses the outer exception's text,
			// and the original exception is kept as the cause of the warning.
			long errorId = -281380485922770L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
				errorId, 
				new String[] {"Parent Port Template Mappings", item.getParentPortItem().getCARD_NAME(), e.getMessage()},
				session.getLocale());
			WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
			log.warn(errorMessage, exception);
			throw exception;
		}
	}
	/**
	 * Returns true if the id locator for the given object finds an existing key, false otherwise.
	 */
	@Override
	public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
		// True only when findKey returns normally. Not-found gives false, while a LocatorException
		// is raised as an unchecked failure, not as a warning.
		boolean itemExists = false;
		IDLocator idLocator = null;
		try {
			idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(dataXngObject, session.getLocale()));
			try {
				LocatorUtility.getInstance().findKey(idLocator, session);
				itemExists = true;
			}
			catch (ItemNotFoundException e) {}
		}
		catch (LocatorException e) {
			log.error("Error lookign up the id for " + dataXngObject.getClass().getName(), e);
			throw new RuntimeException(e);
		}
		return itemExists;
	}

}
