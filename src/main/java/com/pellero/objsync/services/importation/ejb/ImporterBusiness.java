package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.BlobItem;
import com.pellero.objsync.data.importation.ImportActions;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;
import com.pellero.objsync.exceptions.ObjSyncException;

import javax.ejb.EJBException;

/**
 * Interface for data importing service.
 *
 */
public interface ImporterBusiness
{
	/**
	 * Start an import run synchronously using specified import definition.
	 *
     * @param session Information about the client such as the user and org data
     * @param importRequest Import request information (data to import).
     * @param options Import options
     *
	 * @return The status of the import.
	 *
	 * @throws EJBException           An EJB exception.
	 * @throws java.rmi.RemoteException      A RemoteException (as required by EJB specs)
	 * @throws ObjSyncException      An error occurred during the processing of the request.
	 */
    public ImportResult importData(ClientSession session, ImportRequest importRequest, ImportOptions options)
            throws EJBException, java.rmi.RemoteException, ObjSyncException;

	/**
	 * Start an import run synchronously or asynchronously using specified import request.
	 *
     * @param session Information about the client such as the user and org data
     * @param importRequest Import request information (data to import).
     * @param options Import options
	 * @param asynchronously <code>true</code> if the import process should be initiated asynchronously.
	 *
	 * @return The status of the import.  If the asynchronously flag is set to true
	 * this status will not have a fully populated list of loaded objects.  This
	 * list will be queried internally if the import process for the request is
	 * executed asynchronously.
	 *
	 * @throws EJBException           An EJB exception.
	 * @throws java.rmi.RemoteException      A RemoteException (as required by EJB specs)
	 * @throws ObjSyncException      An error occurred during the processing of the request.
	 */
	public ImportResult importData(ClientSession session, ImportRequest importRequest, ImportOptions options, boolean asynchronously)
		throws EJBException, java.rmi.RemoteException, ObjSyncException;

    /**
     * Prepare the import file:
     * <ul>
     *   <li>Validate All Records</li>
     *   <li>Insert records into Import Staging table</li>
     *   <li>Return BlobItem accordingly</li>
     * </ul>
     *
     * @param session Information about the client such as the user and org data
     * @param request Import request information (data to import).
     *
     * @return The BlobItem object reference for tracking the import file.
     *
     * @throws EJBException           An EJB exception.
     * @throws java.rmi.RemoteException      A RemoteException (as required by EJB specs)
     * @throws ObjSyncException      An error occurred during the processing of the request.
     */
    public BlobItem prepareImportFile(ClientSession session, ImportRequest request)
            throws EJBException, java.rmi.RemoteException, ObjSyncException;

    /**
     * Get definition of a particular import request.
     *
     * @param session Information about the client such as the user and org data
     * @param instId The import request instance id.
     *
     * @return The definition of the import request.
     *
     * @throws EJBException           An EJB exception.
     * @throws java.rmi.RemoteException      A RemoteException (as required by EJB specs)
     * @throws ObjSyncException      An error occurred during the processing of the request.
     */
    public ImportRequest getImportRequest(ClientSession session, int instId)
            throws EJBException, java.rmi.RemoteException, ObjSyncException;

    /**
     * Returns the list of import requests Mdt for any class.
     *
     * @param session Information about the client such as the user and org data
     *
     * @return An array of <code>ImportRequest</code> objects.
     *
     * @throws EJBException           An EJB exception.
     * @throws java.rmi.RemoteException      A RemoteException (as required by EJB specs)
     * @throws ObjSyncException      An error occurred during the processing of the request.
     */
    public ImportRequest[] getImportRequests(ClientSession session)
            throws EJBException, java.rmi.RemoteException, ObjSyncException;

    /**
     * Delete a particular import request.
     *
     * @param session Information about the client such as the user and org data
     * @param instId The import request instance id.
     *
     * @throws EJBException           An EJB exception.
     * @throws java.rmi.RemoteException      A RemoteException (as required by EJB specs)
     * @throws ObjSyncException      An error occurred during the processing of the request.
     */
    public void deleteImportRequest(ClientSession session, int instId)
            throws EJBException, java.rmi.RemoteException, ObjSyncException;

    /**
     * Delete all import requests in the Mdt.
     *
     * @param session Information about the client such as the user and org data
     *
     * @throws EJBException           An EJB exception.
     * @throws java.rmi.RemoteException      A RemoteException (as required by EJB specs)
     * @throws ObjSyncException      An error occurred during the processing of the request.
     */
    public void deleteAllImportRequests(ClientSession session)
            throws EJBException, java.rmi.RemoteException, ObjSyncException;

	/**
	 * Return the result of an import operation with the specified run id. 
	 *
     * @param session Information about the client such as the user and org data
	 * @param runId The run id to query by.
	 * @param statusOnly A flag used to indicate whether or not to return the basic
	 * status of the import or load in all objects affected by it.
	 *
	 * @return The import result with the specified run id
	 *
	 * @throws EJBException           An EJB exception.
	 * @throws java.rmi.RemoteException      A RemoteException (as required by EJB specs)
	 * @throws ObjSyncException      An error occurred during the processing of the request.
	 */
	public ImportResult getImportResult(ClientSession session, int runId, boolean statusOnly)
		throws EJBException, java.rmi.RemoteException, ObjSyncException;

	/**
	 * Queries and returns a list of import results from MDT.
	 *
     * @param session Information about the client such as the user and org data
	 * @param queryData The query data.
	 *
	 * @return An array of <code>ImportResult</code> objects.
	 *
	 * @throws EJBException           An EJB exception.
	 * @throws java.rmi.RemoteException      A RemoteException (as required by EJB specs)
	 * @throws ObjSyncException      An error occurred during the processing of the request.
	 */
	public ImportResult[] queryResults(ClientSession session, ImportResult queryData)
		throws EJBException, java.rmi.RemoteException, ObjSyncException;

	/**
	 * Creates an undo import request with the specified run id.  This request can then
	 * be processed synchronously or asynchronously using the two methods above.
	 *
     * @param session Information about the client such as the user and org data
	 * @param runId The run id to undo.
	 * @param asynchronously <code>true</code> if the undo should be processed asynchronously.
	 *
	 * @throws EJBException           An EJB exception.
	 * @throws java.rmi.RemoteException      A RemoteException (as required by EJB specs)
	 * @throws ObjSyncException      An error occurred during the processing of the request.
	 */
	public void undoImportRun(ClientSession session, int runId, boolean asynchronously)
		throws EJBException, java.rmi.RemoteException, ObjSyncException;

    /**
     * Delete the import run with the specified id.  This cannot be undone.
     *
     * @param session Information about the client such as the user and org data
     * @param runId The run id to delete.
     * @param undo The undo flag passed on to the importer.
     *
     * @throws EJBException           An EJB exception.
     * @throws java.rmi.RemoteException      A RemoteException (as required by EJB specs)
     * @throws ObjSyncException      An error occurred during the processing of a request.
     */
    public void deleteImportRun(ClientSession session, int runId, boolean undo)
            throws EJBException, java.rmi.RemoteException, ObjSyncException;

    /**
     * Delete all import runs.  This cannot be undone.
     *
     * @param session Information about the client such as the user and org data
     * @throws EJBException           An EJB exception.
     * @throws java.rmi.RemoteException      A RemoteException (as required by EJB specs)
     * @throws ObjSyncException      An error occurred during the processing of a request.
     */
    public void deleteAllImportRun(ClientSession session)
            throws EJBException, java.rmi.RemoteException, ObjSyncException;
    
	/**
	 * Retrieve all valid import actions.
	 * 
	 * @return All valid initialized import actions.
	 * 
	 * @throws EJBException       An unexpected server error occurred.
	 * @throws java.rmi.RemoteException    A remote error occurred.
	 * @throws ObjSyncException   An application error occurred. 
	 */
    public ImportActions getImportActions()
        throws EJBException, java.rmi.RemoteException, ObjSyncException;
}
