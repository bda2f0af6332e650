/*
 * Business methods that start or cancel the LoginPing bean's repeating timers.
 */
package com.pellero.objsync.services.importation.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

public interface LoginPingBusiness
{
  public void initializeTimer() throws EJBException, RemoteException;
  public void removeTimers() throws EJBException, RemoteException;
}
