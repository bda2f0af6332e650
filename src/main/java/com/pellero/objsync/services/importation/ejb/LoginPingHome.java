package com.pellero.objsync.services.importation.ejb;

/**
 * The Home interface for Enterprise Bean: LoginPing
 */
public interface LoginPingHome extends javax.ejb.EJBHome {

	/**
	 * Creates an instance of session bean LoginPing
	 * @throws CreateException will be thrown if the bean could not be created
	 * @return the EJBObject interface for the LoginPing bean
	 */
	public com.pellero.objsync.services.importation.ejb.LoginPing create() throws javax.ejb.CreateException, java.rmi.RemoteException;

}
