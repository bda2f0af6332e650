/*
 * Imports a set of path relationships by writing them onto an existing path through the Path
 * session bean. executeInsert wraps the work in an anonymous command that
 * ImportProcessorToolBox.doImportWork runs with the session, data object and bean. The command
 * prepares each relationship wrapper, builds a bare CircPathItem holding only the path id and the
 * relationships, locks the path in a new transaction, updates it, and unlocks it in a finally
 * block. Errors from creating a bean or from remote calls become runtime exceptions, while
 * nonfatal middle-tier errors become localized import warnings.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Lock;
import com.pellero.middle.session.LockHome;
import com.pellero.middle.session.Path;
import com.pellero.middle.session.PathHome;
import com.pellero.middle.transport.CircPathItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.PathRelationshipItemWrapper;
import com.pellero.objsync.data.transport.PathRelationshipSet;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;

/**
 * This class is responsible for importing <code>PathRelationshipSet</code> items into the system.
 * 
 */
public class PathRelationshipSetProcessor extends AbstractImportProcessor {

	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(PathRelationshipSetProcessor.class);

	//=========================================================================================
	// Constructors
	//=========================================================================================
	/**
	 * Public Constructor
	 */
	public PathRelationshipSetProcessor() {
		super();
	}
	//=========================================================================================
	// public
	//=========================================================================================
	/**
	 * This method returns an instance of the <code>Path</code> session bean. This bean is used in the process
	 * of modifying the path relationships.
	 */
	public EJBObject getBean() {
		PathHome pathHome = (PathHome) serviceLocator.lookUpRemoteHome(PathHome.class);
		// Only the create call is guarded; a failure there is logged and rethrown unchecked, so
		// callers see no checked exception.
		try {
			Path pathBean = pathHome.create();
			return pathBean;
		}
		catch (Exception e) {
			log.error("Couldn't look up the Path bean", e);
			throw new RuntimeException(e);
		}
	}
	/**
	 * This method provides the actual logic to call the <code>Path</code> bean and modify relationships
	 * to path
	 */
	@Override
	public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId) 
			throws WarningImportException {
		AbstractImportProcessorCommand command = new AbstractImportProcessorCommand() {
			@Override
			public ImportKey importObject(ClientSession session, XngObject object, EJBObject bean) 
					throws WarningImportException {
				PathRelationshipSet relationshipSet = (PathRelationshipSet) object;
				Path pathBean = (Path) bean;
				int pathInstId = relationshipSet.getPathInstId();
				// The lock home is looked up on each import, while the lock bean is created inside
				// the try so that a CreateException reaches the catch below.
				LockHome lockHome = (LockHome) serviceLocator.lookUpRemoteHome(LockHome.class);
				boolean pathLocked = false;
				Lock lockBean = null;
				try {
					lockBean = lockHome.create();
					PathRelationshipItemWrapper[] pathRelationships = (PathRelationshipItemWrapper[]) relationshipSet.getPathRelationships();
					for (PathRelationshipItemWrapper relationship : pathRelationships) {
						// Inside the anonymous class, super refers to
						// AbstractImportProcessorCommand, so its prepareForInsert runs on every
						// wrapper before the wrappers are attached to the path.
						super.prepareForInsert(session, relationship);
					}
					// A fresh item is sent rather than the stored path, holding just the id with
					// its dirty flag cleared, so that only the relationships are written.
					CircPathItem path = new CircPathItem();
					path.setCIRC_PATH_INST_ID(pathInstId);
					path.dirtyCIRC_PATH_INST_ID = false;
					// The lock is taken only after preparation succeeds, and pathLocked is set
					// right after it, so the finally block unlocks only a lock that was actually
					// obtained.
					lockBean.lockInNewTransaction(session, 10, pathInstId);
					pathLocked = true;
					path.setRelationships(pathRelationships);
					pathBean.update(session, path);

					return ImportKey.NULL;
				}
				catch (CreateException e) {
					log.error("Error getting the LockBean", e);
					throw new RuntimeException(e);
				}
				catch (RemoteException e) {
					// The server-side cause in detail is logged and wrapped in place of the
					// transport wrapper.
					log.error("Error adding the Path Relationships", e.detail);
					throw new RuntimeException(e.detail);
				}
				catch (NonfatalMTException e) {
					// The warning message is built from a label, the set name and the cause's
					// message.
					long errorId = -281380485922770L;
					String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
						errorId, 
						new String[] {"Path Relationships on ", relationshipSet.getName(), e.getMessage()},
						session.getLocale());
					WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
					log.warn(errorMessage, exception);
					throw exception;
				}
				finally {
					// Unlock path
					if (pathLocked) {
						try {
							// If unlocking fails, the RuntimeException thrown here replaces any
							// return value or exception that was already leaving the try block.
							lockBean.unlockInCurrentTransaction(session, 10, pathInstId);
						}
						catch (RemoteException e) {
							log.error("There was an error unlocking Path : " + relationshipSet.getName(), e.detail);
							throw new RuntimeException(e.detail);
						}
					}
				}
			}
		};
		// The key returned by the command is not used; the caller always gets a one-element array
		// holding the NULL key.
		ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);
		return new ImportKey[] {ImportKey.NULL};
	}
	/**
	 * Always returns false, this object is never to check for existence
	 */
	@Override
	public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
		return false;
	}

}
