package com.pellero.objsync.services.importation.ejb;

import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.importation.XngImportRunMessage;
import com.pellero.objsync.exceptions.ObjSyncException;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

/**
 * Services de workflow d'analyse et de traitement.
 */
public interface ObjSyncWorkflowBusiness {

    /**
     * Demarre l'execution d'un Run.
     * 
     * @param runInstId
     *            Id du Run a demarrer.
     * @param dbHost
     *            Hote de la base cible.
     * @param dbSchema
     *            Schema de la base cible.
     * 
     * @throws EJBException
     *             Une erreur est survenue.
     * @throws RemoteException
     *             Une erreur est survenue.
     * @throws ObjSyncException
     *             Une erreur est survenue.
     */
    public void startRun(int runInstId, String dbHost, String dbSchema) throws EJBException, RemoteException, ObjSyncException;

    /**
     * Cette methode est appelee a la fin du traitement d'un Workunit d'un Run.
     * 
     * @param workunitKey
     *            Workunit qui vient de se terminer.
     * @param workunitStatus
     *            Statut final du Workunit.
     * @param messages
     *            Messages provenant de l'import.
     * @param importedObjects
     *            Objets de donnees importes relies au Workunit.
     * 
     * @throws EJBException
     *             Une erreur est survenue.
     * @throws RemoteException
     *             Une erreur est survenue.
     * @throws ObjSyncException
     *             Une erreur est survenue.
     */
    public void finished(WorkunitKey workunitKey, String workunitStatus, XngImportRunMessage[] messages, XngImportObject[] importedObjects) throws EJBException, RemoteException, ObjSyncException;
}
