/*
 * Home interface through which a client obtains an Importer by calling create().
 */
package com.pellero.objsync.services.importation.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ImporterHome extends EJBHome {
  public Importer create()
    throws CreateException, RemoteException;
}
