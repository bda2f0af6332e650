package com.pellero.objsync.services.importation.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home for ObjSyncTransactionManager. create() takes no arguments and is the only factory
 * method.
 */
public interface ObjSyncTransactionManagerHome extends EJBHome
{

	/**
	 * Creates an instance of session bean ObjSyncTransactionManager
	 * @throws CreateException will be thrown if the bean could not be created
	 * @return the EJBObject interface for the ObjSyncTransactionManager bean
	 */
	public ObjSyncTransactionManager create() 
	   throws CreateException, RemoteException;

}
