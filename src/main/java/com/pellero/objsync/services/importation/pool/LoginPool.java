package com.pellero.objsync.services.importation.pool;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.session.ClientService;
import com.pellero.middle.session.ClientServiceHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Ping;
import com.pellero.middle.session.PingHome;
import com.pellero.middle.util.XingXpercomSecurity;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.util.Configuration;
import com.pellero.util.LoggerFactory;
import com.pellero.util.StringEncrypter;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.ejb.CreateException;

/**
 * Singleton pool of client session logins. Each thread keeps its own login for the db it last asked for.
 */
public class LoginPool {


	// This is the random noise that is added in when the pool has to wait for a license.
	// This is done so that when the client sessions that need licenses go back to get their licenses
	// they do not all fight for the license at the same time
	private static final int MAX_NOISE_VALUE = 30;

	// This is the base time that we have to wait for a license (in ms).
	private static final int WAIT_FOR_LICENSE_TIMEOUT = 100;
	// This is the maximum number of tries for getting a license
	private static final int WAIT_FOR_LICENSE_MAX_TRIES = 100;

	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(LoginPool.class);
	/**
	 * License type.  This tell the backend to look for a DR license
	 */
	private static final String LICENSE_TYPE = "XIE-01-001";
	/**
	 * Created eagerly at class load, so getInstance needs no locking and every caller shares one
	 * sessions list.
	 */
	private static LoginPool ourInstance = new LoginPool();
	/**
	 * Service Locator
	 */
	private final ServiceLocator serviceLocator;

	/**
	 * List of all the sessions that are currently logged in.
	 */
	private List<ClientSession> sessions = new CopyOnWriteArrayList<ClientSession>();

	/**
	 * The thread local that holds the current clientSession
	 */
	private ThreadLocal<ClientSession> threadLocalClientSession;

	/**
	 * Random wait generator.  This is used to randomize the wait for a license.
	 */
	private Random randomGenerator;

	/**
	 * Gets the singleton instance of the LoginPool
	 * @return the singleton instance of the LoginPool
	 */
	public static LoginPool getInstance() {
		return ourInstance;
	}

	/**
	 * Private constructor because this is a singleton class
	 */
	private LoginPool() {
		this.randomGenerator = new Random();
		this.serviceLocator = XNGServiceLocator.getInstance();

		// Initialize the thread locals
		this.threadLocalClientSession = new ThreadLocal<ClientSession>();
	}

	/**
	 * Gets the current login for the current thread.
	 * If the current login is null, then a new login is made.
	 * If there is a current login and it is from a different db, the current login is logged out and a new login is made
	 *
	 * @param dbHost     the db host name
	 * @param dbSchema   the db schema name
	 * @return the current login
	 * @throws PoolingException if there are any errors getting the session
	 */
	public ClientSession getLogin(String dbHost, String dbSchema) throws PoolingException {

		// Get the thread local clientSession
		ClientSession existingClientSession = this.threadLocalClientSession.get();

		// Any failure below, including a NullPointerException from a null dbHost or dbSchema once
		// a session exists, leaves this method as a PoolingException.
		try {

			ClientSession session;

			// If the clientSession is null, then create a new clientSession
			if (existingClientSession == null) {
				if (log.isDebugEnabled()) {
					log.debug("No thread local clientSession exists for the current thread");
				}

				session = getNewClientSession(dbSchema, dbHost);
			} else {

				// Check to see if the session is still in the pool
				boolean exists = this.sessions.contains(existingClientSession);

				// If the session is no longer in the pool it has already been logged out
				if (!exists) {
					// The thread local still points at a session that returnLogin or cleanup
					// already logged out, so it is not reused.
					if (log.isDebugEnabled()) {
						log.debug("Existing session was removed. Making a new one");
					}

					// The current clientSession does not exist in the sessions list
					session = getNewClientSession(dbSchema, dbHost);
				} else {

					// Check to see if the sessions were for the same dbhost
					boolean dbHostMatch = dbHost.equals(existingClientSession.getDbHostName());

					// Check to see if the sessions were for the same dbSchema
					boolean dbSchemaMatch = dbSchema.equals(existingClientSession.getDatabaseName());

					// If everything matched then we can just return the existing clientSession
					if ((dbHostMatch) && (dbSchemaMatch)) {

						// Reuse needs an exact, case-sensitive match on both host and schema.
						if (log.isDebugEnabled()) {
							log.debug("Returning the thread local clientSession");
						}

						// Get the clientService bean
						ClientService clientServiceBean = getClientServiceBean();


						// The session is passed through getDomainPrivilegeObject, and the object
						// it returns replaces the thread-local value.
						ClientSession updatedSession = clientServiceBean.getDomainPrivilegeObject(existingClientSession);
						session = updatedSession;
						this.threadLocalClientSession.set(updatedSession);
					} else {
						// There is an existing clientSession but it is for a different db.
						// Logout the current session and create a new one

						if (log.isDebugEnabled()) {
							log.debug(
							"The thread local clientSession was for a different db. Logging out the old one and making a new one");
						}

						// Get the clientservice bean
						ClientService clientServiceBean = getClientServiceBean();

						// Log out the session
						clientServiceBean.logout(existingClientSession);

						// Remove the clientSession from the list
						this.sessions.remove(existingClientSession);

						// Make the new clientSession
						session = getNewClientSession(dbSchema, dbHost);
					}
				}
			}

			if (log.isDebugEnabled()) {
				log.debug("There are now " + this.sessions.size() + " in the pool");
			}

			return session;

		} catch (RemoteException e) {

			// Create the error message
			final long errorId = -281380485922735L;
			// Remote failures log and wrap e.detail, not the RemoteException. Only host and schema
			// go into the message; the branch below adds the exception text as a third argument.
			String errorMessage =
			ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {dbHost, dbSchema}, "en_US");
			PoolingException exception = new PoolingException(errorMessage, e.detail, errorId);
			log.error(errorMessage, e.detail);
			throw exception;

		} catch (PoolingException pe) {
			// Rethrown unchanged so an error already built by getNewClientSession is not wrapped
			// or logged twice.
			throw pe;
		} catch (Exception e) {
			// Create the error message
			final long errorId = -281380485922735L;
			String errorMessage =
			ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {dbHost, dbSchema, e.getLocalizedMessage()}, "en_US");
			PoolingException exception = new PoolingException(errorMessage, e, errorId);
			log.error(errorMessage, e);
			throw exception;
		}
	}

	/**
	 * Logs in with the DR credentials from Configuration. The new session is put in the sessions
	 * list, which is the only list pinged, cleaned up and accepted for reuse, and it is set as
	 * this thread's session. Any failure, including interruption while waiting for a license,
	 * becomes a PoolingException whose cause is logged but not attached.
	 */
	private ClientSession getNewClientSession(String dbSchema, String dbHost) throws PoolingException {
		try {
			// Get the clientService bean
			ClientService clientService = getClientServiceBean();

			Configuration configuration = Configuration.getInstance();

			// Get DR username
			String userName = configuration.getProperty("granite.data.replication.dr_username", "");

			// Get DR password
			String password = configuration.getProperty("granite.data.replication.dr_password", "");

			// If we have a DR password, then encrypt it.  An empty password is passed on as is.
			String encPassword;
			// The configured password is expected to be StringEncrypter-encrypted. It is
			// decrypted, then re-encrypted keyed on the user name's first character. A non-empty
			// password with an empty user name therefore throws StringIndexOutOfBoundsException.
			if (password.length() > 0) {
				StringEncrypter encrypter = new StringEncrypter();

				// De-crypt the password
				String plainPassword = encrypter.decrypt(password);

				// Encrypt the password for DR
				encPassword = XingXpercomSecurity.encrypt(plainPassword, userName.charAt(0));
			} else {
				encPassword = "";
			}

			// Can block for up to 100 license waits of 100 to 129 ms each, roughly 10 to 13
			// seconds in all.
			ClientSession clientSession = tryLogin(dbSchema, dbHost, clientService, userName, encPassword);

			// Add the clientSession to the list
			this.sessions.add(clientSession);

			// Add to the thread local
			this.threadLocalClientSession.set(clientSession);

			if (log.isDebugEnabled()) {
				log.debug("ClientSession created : " + clientSession.getClientId() + " there are now " + this.sessions.size() + " in the pool");
			}

			return clientSession;

		} catch (Exception e) {
			final long errorId = -281380485922735L;
			String errorMessage =
			ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {dbHost, dbSchema, e.getLocalizedMessage()}, "en_US");
			PoolingException exception =
			new PoolingException(errorMessage, errorId);
			log.error(errorMessage, e);
			throw exception;
		}
	}

	/**
	 * Only the no-license error is retried, with at most 100 waits, so login is called at most 101
	 * times. Other NonfatalMTExceptions, the no-license error after the last wait, RemoteException
	 * and interruption all propagate.
	 */
	private ClientSession tryLogin(String dbSchema, String dbHost, ClientService clientService, String userName, String encPassword) throws RemoteException, InterruptedException, NonfatalMTException {
		ClientSession clientSession = null;
		int retriesCount = 0;
		boolean isNoLicenseException;
		do {
			isNoLicenseException = false;
			try {
				clientSession =
				clientService.login(userName, encPassword, dbSchema, dbHost, true, LICENSE_TYPE);
			} catch (NonfatalMTException e) {
				// Retrying depends on this one error id; any other id is rethrown at once.
				final boolean noLicenseError = e.getErrorId() == -281474975793137L;
				final boolean maxRetriesNumberIsNotExceeded = retriesCount < WAIT_FOR_LICENSE_MAX_TRIES;
				if (maxRetriesNumberIsNotExceeded && noLicenseError) {
					// No license available yet, wait and try again
					waitForLicense();
					isNoLicenseException = true;
					retriesCount++;
				} else {
					throw e;
				}
			}
		} while (isNoLicenseException);
		// The loop ends only after login returns without throwing.
		return clientSession;
	}

	private void waitForLicense() throws InterruptedException {
		// nextInt(30) yields 0 to 29, so each wait lasts 100 to 129 ms. The spread keeps waiting
		// threads from retrying in step.
		int noise = this.randomGenerator.nextInt(MAX_NOISE_VALUE);
		Thread.sleep(WAIT_FOR_LICENSE_TIMEOUT + noise);
	}

	private ClientService getClientServiceBean() throws RemoteException, CreateException {

		// A new ClientService bean is looked up and created on every call; none is kept.
		ClientServiceHome clientServiceHome = (ClientServiceHome) this.serviceLocator.lookUpRemoteHome(ClientServiceHome.class);
		ClientService clientService = clientServiceHome.create();
		return clientService;
	}

	/**
	 * Returns a login by logging out the clientSession from the clientService and removing it from the pool
	 * @param clientSession the clientSession to log out
	 */
	public void returnLogin(ClientSession clientSession) throws PoolingException {

		// close the connection in the client session.  This will mean that the connection can
		// never be used again.
		clientSession.closeConnection();

		log.debug("AdminConnection.isClosed = " + clientSession.getAdminConnection().isClosed());

		// Lookup failures are printed, not rethrown. logoutSession only logs its own failures.
		// Either way the session stays in the list, but its connection is already closed.
		try {
            logoutSession(getClientServiceBean(), clientSession);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (CreateException e) {
            e.printStackTrace();
        }
	}

	/**
	 * Sends a ping for all the sessions.
	 */
	public void pingLogins() {
		Ping pingBean = null;

		// Sessions whose admin connection has no JNDI name are skipped. The first failing ping
		// ends the loop, so later sessions in the list are not pinged.
		try {
			PingHome pingHome = (PingHome) this.serviceLocator.lookUpRemoteHome(PingHome.class);
			pingBean = pingHome.create();

			// Iterate through the list and ping each of the sessions
			for (ClientSession clientSession : this.sessions) {
				final Long clientId = clientSession.getClientId();
				String dbName = clientSession.getAdminConnection().getJNDIName();
				if (dbName != null) {
					if (log.isDebugEnabled()) {
						log.debug("Pinging ClientSession Id : " + clientId);
					}
					pingBean.update(dbName, clientId);
				} else {
					log.info("Found a null dbName value in the sessions map. Skipping the the entry for clientId = " + clientId);
				}
			}
		} catch (Exception e) {
			log.warn("Error when trying to ping the client session : " + e.getMessage(), e);
		} finally {
			if (pingBean != null) {
				try {
					// Errors from remove are ignored so they cannot hide a ping error already
					// logged.
					pingBean.remove();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Cleans up the logins.  If someone forgot to return a login, the clientSesion WILL STILL be logged out since all the info is stored in this class
	 */
	public void cleanup() {

		if (log.isDebugEnabled()) {
			log.debug("LoginPool clean up called. There are " + this.sessions.size() + " Sessions still active");
		}

		// One bean serves every logout. A failed logout is logged in logoutSession, and the loop
		// carries on with the next session.
		try {
			// Get the clientservice bean
			ClientService clientServiceBean = getClientServiceBean();

			// We need to copy the list because logging out removes sessions from it
			List<ClientSession> copy = new ArrayList<ClientSession>(this.sessions);

			for (ClientSession clientSession : copy) {
				logoutSession(clientServiceBean, clientSession);
			}

			if (log.isDebugEnabled()) {
				log.debug("Logins cleaned up. There are now " + this.sessions.size() + " Session active");
			}
		} catch (RemoteException e) {
			// Cant do anything here
			log.error("Error there was an error cleaning up the logins", e.detail);
		} catch (CreateException e) {
			// Cant do anything here
			log.error("Error there was an error cleaning up the logins", e);
		}
	}

	/**
	 * Logs out a single session
	 *
	 * @param clientServiceBean the clientService bean
	 * @param clientSession     the client session to log out
	 */
	private void logoutSession(ClientService clientServiceBean, ClientSession clientSession) {
		// The session leaves the list only after logout succeeds. On failure it stays listed, so a
		// later cleanup tries it again.
		try {
			clientServiceBean.logout(clientSession);

			// Remove the session from the list
			this.sessions.remove(clientSession);

			if (log.isDebugEnabled()) {
				log.debug("Login cleaned up. There are now " + this.sessions.size() + " Session active");
			}
		} catch (RemoteException e) {
			// Cant do anything here
			log.error("Error there was an error logging out session : " + clientSession.getClientId(), e.detail);
		} catch (NonfatalMTException e) {
			// Cant do anything here
			log.error("Error there was an error logging out session : " + clientSession.getClientId(), e);
		}
	}

}
