package com.pellero.objsync.services.export.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home through which clients obtain an Exporter session bean.
 */
public interface ExporterHome extends EJBHome
{
	/**
	 * Pour EJB Stateless, il n'y a pas de paramètres autorisés.
	 */
	Exporter create() throws CreateException, RemoteException;	
}
