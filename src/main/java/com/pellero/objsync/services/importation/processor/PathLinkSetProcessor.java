package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Lock;
import com.pellero.middle.session.Path;
import com.pellero.middle.session.PathHome;
import com.pellero.middle.transport.CircPathItem;
import com.pellero.middle.transport.PathElementItem;
import com.pellero.middle.transport.PathLegItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.PathLinkSet;
import com.pellero.objsync.data.transport.PathLinkWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBObject;

/**
 * This class is responsible for importing PathLinkSet objects into the system.
 * PathLinkSet objects represent the linking of path elements to other paths.
 * This processor takes the data that is present and matches that information to the
 * path elements that come from the database, this allows only existing
 * elements within this path to be updated. This class will update an element only if
 * a link has been given for it.
 * 
 * This class uses the transport object <code>PathLinkWrapper</code> 
 * 
 */
public class PathLinkSetProcessor extends AbstractImportProcessor {

	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(PathLinkSetProcessor.class);

	/**
	 * Key shared by the link map and the element lookup, as leg|sequence. Leg "L1" with sequence
	 * "3.1" gives "L1|3.1". Both sides must build it the same way or no element will match.
	 */
	private static final String NAME = "{0}|{1}";

	//=========================================================================================
	// Constructors
	//=========================================================================================
	/**
	 * Public Constructor
	 */
	public PathLinkSetProcessor() {
		super();
	}
	//=========================================================================================
	// Public methods
	//=========================================================================================
	/**
	 * This method returns an instance of the <code>Path</code> session bean. This bean is used in the process
	 * of assigning the path element links
	 */
	public EJBObject getBean() {
		PathHome pathHome = (PathHome) serviceLocator.lookUpRemoteHome(PathHome.class);
		try {
			Path pathBean = pathHome.create();
			return pathBean;
		}
		catch (Exception e) {
			String message = "There was an error looking up the Path bean";
			log.error(message, e);
			throw new RuntimeException(message, e);
		}
	}
	/**
	 * This method provides the actual logic to call the <code>Path</code> bean and assign the linked paths
	 * and connect types to the matching path elements.
	 */
	@Override
	public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId) 
			throws WarningImportException {
		Path pathBean = (Path) bean;
		PathLinkSet linkSet = (PathLinkSet) dataObject;
		// stuff the link wrapper objects into a map of string|String to PathLinkWrapper
		Map<String, PathLinkWrapper> linkMap = new HashMap<String, PathLinkWrapper>(linkSet.size());
		PathLinkWrapper[] links = linkSet.getLinks();
		for (PathLinkWrapper link : links) {
			String legName = link.getLegName();
			String elementName = link.getConcatenatedSequence();
			String keyName = MessageFormat.format(NAME, new Object[] {legName, elementName});
			// With duplicate leg/sequence pairs, the later link replaces the earlier one.
			linkMap.put(keyName, link);
		}
		
		int pathInstId = linkSet.getPathInstId();
		boolean pathLocked = false;
		Lock lockBean = null;
		try {
			lockBean = getLockBean();
			// Get the path from the database
			CircPathItem sourcePath = pathBean.getItem(session, pathInstId);
	
			// Create updatePath:  We can't just add to the source path directly since we don't want to update any
			// other data stored in the table, just the path element links.
			CircPathItem updatePath = new CircPathItem();
			// updatePath carries only the id and the links set below, so the update leaves the
			// path's other columns as they are.
			updatePath.setCIRC_PATH_INST_ID(sourcePath.getCIRC_PATH_INST_ID());
			updatePath.setDirtyFlags(false);
	
			// Get array of legs on the source path
			PathLegItem[] sourceLegs = sourcePath.getLegs();
	
			// For each leg, create a leg to add to updatePath
			// This is necessary so that we don't update everything on the legs
			List<PathLegItem> updateLegs = new ArrayList<PathLegItem>(10);
			for (PathLegItem sourceLeg : sourceLegs) {
				PathLegItem updateLeg = new PathLegItem();
				updateLeg.setLEG_INST_ID(sourceLeg.getLEG_INST_ID());
				updateLeg.setDirtyFlags(false);
	
				// For each element on the leg, create an element to add to updateLeg
				// We don't want to update *all* elements, so we'll filter on elements that
				// have a link
				PathElementItem[] sourceElements = sourceLeg.getElements();
				List<PathElementItem> elements = new ArrayList<PathElementItem>(sourceElements.length);
				
				for (PathElementItem sourceElement : sourceElements) {
					String sourceKey = MessageFormat.format(NAME, new Object[] 
						{sourceLeg.getLEG_NAME(), sourceElement.getCONCATENATED_SEQUENCE()});
					// Elements without a link are left out of the update. Links that match no
					// element on the path are ignored without any message.
					if (linkMap.containsKey(sourceKey)) {
						PathElementItem updateElement = new PathElementItem();
						updateElement.setELEMENT_TYPE(sourceElement.getELEMENT_TYPE());
						updateElement.setELEMENT_INST_ID(sourceElement.getELEMENT_INST_ID());
						updateElement.setDirtyFlags(false);
	
						PathLinkWrapper pathLinkWrapper = (PathLinkWrapper) linkMap.get(sourceKey);
						updateElement.setPATH_INST_ID(pathLinkWrapper.getLinkPathInstId());
						
						// The connect type is always set
						updateElement.setCONNECT_TYPE(pathLinkWrapper.getConnectType());
						elements.add(updateElement);
					}
				}
				// Legs with no linked element are left out, so an unmatched leg is not touched.
				if (elements.size() > 0) {
					updateLeg.setElements((PathElementItem[]) elements.toArray(new PathElementItem[0]));	
					updateLegs.add(updateLeg);
				}
			}
			
			// Add the legs to updatePath
			updatePath.setLegs((PathLegItem[]) updateLegs.toArray(new PathLegItem[0]));
			// Lock the path
			lockBean.lockInNewTransaction(session, 10, pathInstId);
			// Set only after the lock call returns, so the finally block never unlocks a lock that
			// was not taken.
			pathLocked = true;

			pathBean.update(session, updatePath);

			return new ImportKey[] {ImportKey.NULL};
		}
		catch (Exception e) {
			Throwable cause = e;
			if (e instanceof RemoteException && ((RemoteException) e).detail != null) {
				cause = ((RemoteException) e).detail;
			}
			long errorId = -281380485922770L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
				errorId, 
				new String[] {"Path Element Links", linkSet.getName(), cause.getMessage()},
				session.getLocale());
			WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
			log.warn(errorMessage, exception);
			throw exception;
		}
		finally {
			// Unlock path
			if (pathLocked) {
				// Unlock errors are logged and not rethrown, so they do not replace the returned
				// key or the warning thrown from the catch.
				try {
					lockBean.unlockInCurrentTransaction(session, 10, pathInstId);
				}
				catch (Exception e) {
					Throwable cause = e;
					if (e instanceof RemoteException) {
						cause = ((RemoteException) e).detail;
					}
					log.error("Error while trying to unlock Path : " + linkSet.getName(), cause);
					// TODO: Figure out what to do with this exception, if anything.  Decide whether or not
					// to throw some additional exception back to the sender
				}
			}
		}		 
	}
	/**
	 * The exists method always returns false.
	 */
	@Override
	public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
		return false;
	}

}
