package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.RequestContext;
import com.pellero.objsync.data.importation.ImportResultStatus;
import com.pellero.objsync.data.importation.PartialImportResult;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.importation.ImportException;
import com.pellero.objsync.services.importation.ObjSyncResultContainingException;
import com.pellero.objsync.services.importation.ProcessorEngine;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.dao.DAOFactoryLocator;
import com.pellero.objsync.services.importation.dao.XngImportRunWorkunitDAO;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.pool.LoginPool;
import com.pellero.objsync.services.importation.pool.PoolingException;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.ejb.EJBException;

/**
 * Does the work behind the bean. It takes a ClientSession, either pooled or supplied by the
 * caller, runs a new ProcessorEngine on the workunit, and closes the session's connection
 * afterwards.
 */
public class ObjSyncTransactionManagerLogic implements ObjSyncTransactionManagerBusiness
{
    private static final long serialVersionUID = 20090414L;
    
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ObjSyncTransactionManagerLogic.class);

    /**
     * The pool is fetched once per logic instance, when the instance is built.
     */
    private LoginPool loginPool = LoginPool.getInstance();

    /**
     * Processes a WorkUnit.
     *  
     * @param dbHost  The database server hostname on which the schema is located
     * @param dbSchema The database schema to connect to
     * 
     * @param workUnit The workUnit to process
     * 
     * @return PartialImportResult containing the list of ImportError found and a list of Transaction that were successfully processed.
     * 
     * @throws ImportException If the WorkUnit cannot be processed
     * 
     * @throws LocatorException 
     */
    public PartialImportResult processWorkunits(String dbHost, String dbSchema, Workunit workUnit)
    				throws EJBException, RemoteException, ImportException, LocatorException, ObjSyncException 
    {
        ClientSession session = null;
        // If no login can be obtained, this empty result is returned with a fail message instead
        // of an exception.
        PartialImportResult result = new PartialImportResult();

    	try
		{				
			// If getLogin throws, session stays null, so finally returns nothing to the pool.
			// tearDown still runs even though setUp never did.
			session = loginPool.getLogin(dbHost, dbSchema);
			
			// Wrap the ClientSession in a RequestContext for the duration of the call
    		RequestContext.setUp(new RequestContext(session));
			
			if (log.isDebugEnabled())
				log.debug("Got ClientSession : " + session.getClientId() + " from the pool");			
 				
 			ProcessorEngine processorEngine = new ProcessorEngine();
 			result = processorEngine.processWorkUnits(session, workUnit);
 			
			// A result with ERROR_DETECTED is thrown, with the result carried by the exception.
			// The finally block still closes the connection and returns the session.
			if (result.getStatus().equals(ImportResultStatus.ERROR_DETECTED))
			{
				throw new ObjSyncResultContainingException(result);
			}

 		} catch (PoolingException pe) {
			log.error("Error getting a connection from the login pool", pe);
			
			// Joins the messages of the cause chain with "|", outermost first. The
			// PoolingException's own message is left out. Example: cause A with its own cause B
			// gives "A|B". A null message appends as "null".
			StringBuffer sb = new StringBuffer(100);
			Throwable cause = pe.getCause();
			while (cause != null)
			{
				if (sb.length() > 0)
				{
					sb.append("|");
				}
				sb.append(cause.getMessage());
				cause = cause.getCause();
			}					
			result.setFailMessage(sb.toString());
		} finally {
			RequestContext.tearDown();
			
			if (session != null)
			{
				// The connection is closed before the session goes back to the pool.
				session.closeConnection();
				
	 			if (log.isDebugEnabled())
	 				log.debug("Returning ClientSession : " + session.getClientId() + " to the pool");

	 			try
				{
					// A failed return is only logged, so it never replaces the result or an
					// exception from the try block.
					loginPool.returnLogin(session);
				} catch (PoolingException pe) {
					log.warn("Error returning ClientSession : " + session.getClientId() + " to the pool", pe);
				}
			}
		}					 
		return result;
    }



	/**
	 * Processes a WorkUnit
	 *  
	 * @param session The client session (for roles management)
	 * 
	 * @param workUnit The workunit to process
	 *
	 * @return A PartialImportResult for the processed workunit
	 * 
     * @throws WarningImportException If the WorkUnit cannot be processed
     * 
     * @throws ImportException If the WorkUnit cannot be processed
     * 
	 * @throws ObjSyncException If the Workunit cannot be processed
	 */
	public PartialImportResult processWorkunits(ClientSession session, Workunit workUnit) 
										throws EJBException, ImportException, LocatorException, WarningImportException, ObjSyncException 
    {
        PartialImportResult result = new PartialImportResult();

        // session must not be null: finally calls closeConnection on it even when processing
        // fails. A null session throws there and replaces any earlier exception.
        try
        {
			ProcessorEngine processorEngine = new ProcessorEngine();
			result = processorEngine.processWorkUnits(session, workUnit);			
			
			// A result with ERROR_DETECTED is thrown with the result carried by the exception, and
			// the connection is closed regardless.
			if (result.getStatus().equals(ImportResultStatus.ERROR_DETECTED))
			{
				throw new ObjSyncResultContainingException(result);
			}

        } finally {
        	// Always close the connection, whether or not the workunit failed
        	session.closeConnection();        	
        }

        return result;
    }




	/**
	 * Gets a workunit by its key
	 * 
	 * @param workunitKey the key of the workunit
	 * @return the workunit
	 * @throws EJBException
	 * @throws ObjSyncException if the workunit cannot be read
	 */
	public Workunit getWorkunit(WorkunitKey workunitKey) throws EJBException, ObjSyncException
	{	    	
		Connection adminConnection = null;
    	Workunit workunit;    	

    	// The DAO is looked up outside the try, so a failure in locate() propagates as thrown, not
    	// wrapped in ObjSyncException.
    	XngImportRunWorkunitDAO workunitDAO = DAOFactoryLocator.locate().getWorkunitDAO();
    	try {
    		adminConnection = ObjSyncToolBox.getAdminConnection();
    		workunit = workunitDAO.get(workunitKey.getRunInstId(), workunitKey.getWorkunitId(), adminConnection);
    		
    	}
    	catch (Exception e)
    	{
			// Any failure while connecting or reading is wrapped in an ObjSyncException. It
			// carries this message id and an en_US message built from the cause's localized
			// message.
			long messageId = -281380485922736L;

			String localizedMessage = ExceptionToolBox.getLocalizedErrorMessage(messageId, new String[] { e.getLocalizedMessage() }, "en_US");
    		ObjSyncException oe = new ObjSyncException(localizedMessage, e, messageId); 
    		
 			throw oe;
     	}
    	finally
    	{
			// The connection is closed only if it was opened. A close failure is logged and never
			// hides the workunit or the original exception.
			if (adminConnection != null)
			{
				if (log.isDebugEnabled())
					log.debug("Closing admin connection");
				
				try
				{
					adminConnection.close();
				} catch (SQLException e) {
					log.error("Error closing the admin connection");
				}
			}
    	}
    
    	return workunit;		
	}
}
