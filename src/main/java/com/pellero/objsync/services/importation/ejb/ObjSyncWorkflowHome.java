package com.pellero.objsync.services.importation.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Interface home pour creer le SessionBean de workflow ObjSync.
 */
public interface ObjSyncWorkflowHome extends EJBHome {

    /**
     * Cree une instance du service.
     * 
     * @return Service cree. 
     * @throws CreateException Une erreur est survenue.
     * @throws RemoteException  Une erreur est survenue.
     */
    ObjSyncWorkflow create() throws CreateException, RemoteException;
}
