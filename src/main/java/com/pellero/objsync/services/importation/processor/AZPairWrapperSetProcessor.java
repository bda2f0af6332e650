package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Lock;
import com.pellero.middle.session.Port;
import com.pellero.middle.session.PortHome;
import com.pellero.middle.transport.AZPairItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.AZPairWrapperSet;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Import processor that wires A & Z port pairs
 */
public class AZPairWrapperSetProcessor extends AbstractImportProcessor {

	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(AZPairWrapperSetProcessor.class);

	/**
	 * Gets the Port Bean
	 *
	 * @return the Port Bean
	 */
	public EJBObject getBean() {

		PortHome portHome = (PortHome) this.serviceLocator.lookUpRemoteHome(PortHome.class);

		try {
			Port port = portHome.create();
			return port;
		} catch (Exception e) {
            // Each call creates a new Port bean. A RemoteException is unwrapped to its detail
            // before being rethrown unchecked.
            Throwable cause;
            if (e instanceof RemoteException) {
                cause = ((RemoteException) e).detail;
            } else {
                cause = e;
            }
			throw new RuntimeException("There was an error creating the Port bean", cause);
		}

	}

	/**
	 * Wires the A & Z ports
	 *
	 * @param clientSession the clientSession
	 * @param dataObject    the data item to insert
	 * @param bean          the Port bean
	 * @param runId         the ID of the current import runId
	 * @return an empty array, as port wirings have no ImportKey
	 * @throws WarningImportException if there is an error wiring the ports
	 */
	@Override
	public ImportKey[] executeInsert(ClientSession clientSession, XngObject dataObject, EJBObject bean, int runId) throws WarningImportException {

		AZPairWrapperSet wrapperSet = (AZPairWrapperSet) dataObject;

		int equipInstId = wrapperSet.getEquipInstId();

		if (log.isDebugEnabled()) {
			log.debug("Processing pair items for EquipmentId : " + equipInstId);
		}

		Lock lockBean = null;

		// Set only after lockInNewTransaction returns, so the finally block never unlocks a lock
		// that was not obtained.
		boolean locked = false;

		try {
			try {

				lockBean = getLockBean();

				// Log message
				if (log.isDebugEnabled()) {
					log.debug("Locking equipment : " + equipInstId);
				}

				// Lock the equipment
				lockBean.lockInNewTransaction(clientSession, 8, equipInstId);
				locked = true;

				Port portBean = (Port) bean;

				// Wire the ports
				portBean.wirePorts(clientSession, wrapperSet.getWrappers().toArray(new AZPairItem[0]));

				// Ports keep no ids so return no keys
				return new ImportKey[0];

			} finally {

				// Make sure to unlock the equipment
				if (locked) {

					if (log.isDebugEnabled()) {
						log.debug("Unlocking equipment " + equipInstId);
					}

					// Uses the same session, type 8 and equipInstId as the lock call. An exception
					// thrown here replaces any exception from wirePorts and is reported through
					// the catch below.
					lockBean.unlockInCurrentTransaction(clientSession, 8, equipInstId);
				}
			}
		} catch (Exception e) {

            Throwable cause;
            if (e instanceof RemoteException && ((RemoteException) e).detail != null) {
                cause = ((RemoteException) e).detail;
            } else {
                cause = e;
            }


			if (log.isDebugEnabled()) {
				log.error("Error adding the port wirings", cause);
			}

			// Create the error message
			final long errorId = -281380485922770L;
			// Formatted in the session's locale. The exception wraps the original e, while the
			// message carries the unwrapped cause's text.
			String errorMessage =
					ExceptionToolBox.getLocalizedErrorMessage(
							errorId,
							new String[] {
									"Port Wiring on ",
									wrapperSet.getSiteName() + "|" + wrapperSet.getEquipName(),
									cause.getMessage()
							},
							clientSession.getLocale());

			WarningImportException exception = new WarningImportException(errorMessage, e,
					errorId);
			log.warn(errorMessage, exception);
			throw exception;

		}
	}

	@Override
	public boolean exists(ClientSession clientSession, XngObject dataXngObject) throws WarningImportException {
		// Always false: a wiring is never reported as already existing.
		return false;
	}
}
