package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.mock.spring.MockTransactionAttribute;
import com.pellero.mock.spring.MockTransactionAttributeType;
import com.pellero.objsync.data.importation.PartialImportResult;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.services.importation.ImportException;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.workunit.Workunit;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

/**
 * REQUIRES_NEW applies at type level to every method below. This interface is shared by the remote
 * view, the bean, and the logic. RemoteException is declared so the methods fit the remote view,
 * and implementations may leave it out.
 */
@MockTransactionAttribute(value = MockTransactionAttributeType.REQUIRES_NEW)
public interface ObjSyncTransactionManagerBusiness
{
    // Gets a workunit by its key
    Workunit getWorkunit(WorkunitKey workunitKey) throws EJBException, RemoteException, ObjSyncException;

    /**
     * Processes a WorkUnit
     *  
     * @param session The client session (for roles management)
     * 
     * @param workunit The workunit to process
     *
     * @return A PartialImportResult for the processed workunit
     * 
     * @throws WarningImportException If the WorkUnit cannot be processed
     * 
     * @throws ImportException If the WorkUnit cannot be processed
     * 
     * @throws ObjSyncException If the Workunit cannot be processed
     */
    PartialImportResult processWorkunits(ClientSession session, Workunit workunit) 
    			throws EJBException, RemoteException, ImportException, LocatorException, WarningImportException, ObjSyncException;

    /**
     * Processes a WorkUnit
     *  
     * @param dbHost  The database server hostname on which the schema is located
     * @param dbSchema The database schema to connect to
     * 
     * @param workUnit The WorkUnit to process
     * 
     * @return A PartialImportResult containing the list of ImportError found and a list of Transaction that were successfully processed.
     * 
     * @throws ImportException If the WorkUnit cannot be processed
     * 
     * @throws LocatorException 
     */
    PartialImportResult processWorkunits(String dbHost, String dbSchema, Workunit workunit)
    			throws EJBException, RemoteException, ImportException, LocatorException, ObjSyncException;
}
