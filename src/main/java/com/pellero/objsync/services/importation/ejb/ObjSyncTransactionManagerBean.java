package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.RequestContext;
import com.pellero.objsync.data.importation.PartialImportResult;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.services.importation.ImportException;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.util.LoggingProxyFactory;
import com.pellero.util.logging.LoggingHelper;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session facade. Each business call goes to a logging proxy around
 * ObjSyncTransactionManagerLogic, and every failure is passed through
 * ExceptionToolBox.toExternalException before it reaches the client.
 */
public class ObjSyncTransactionManagerBean implements SessionBean, ObjSyncTransactionManagerBusiness
{
    private static final long serialVersionUID = 20090504L;

    private ObjSyncTransactionManagerBusiness manager_;

    //
    // ObjSyncTransactionManagerBusiness Implementation
    //
    public Workunit getWorkunit(WorkunitKey workunitKey) throws EJBException, ObjSyncException
    {
        try
        {
            return getManager().getWorkunit(workunitKey);
        } catch (Exception e)
        {
            throw ExceptionToolBox.toExternalException(e);
        }
    }

    /**
     * Processes a WorkUnit. 
     * @param session The client session (for roles management)
     * @param workUnit The workUnit to process
     * @return A PartialImportResult containing the list of ImportError found and a list of Transaction that were successfully processed.
     * @throws ImportException If the WorkUnit cannot be processed
     */
    public PartialImportResult processWorkunits(ClientSession session, Workunit workUnit)
    				throws EJBException, ImportException, LocatorException, WarningImportException, ObjSyncException 
    {
    	try
    	{
    		// Log data is loaded first and cleared in the outer finally, so it is cleared even
    		// when request-context setup fails.
    		LoggingHelper.loadLogData(session);
     		
     		// Wrap the ClientSession in a RequestContext for the duration of the call
     		RequestContext.setUp(new RequestContext(session));
     		
    		// The inner try opens only after setUp has returned, so tearDown runs only for a
    		// context that was actually set up.
    		try
    		{  
    			return getManager().processWorkunits(session, workUnit);
     		}
    		catch (Exception e)
    		{
    			// Checked and unchecked exceptions alike are converted, so callers only ever see
    			// what toExternalException produces.
    			throw ExceptionToolBox.toExternalException(e);
    		}
    		finally
    		{
    			RequestContext.tearDown();
    		}
    	}
    	finally
    	{
    		LoggingHelper.clearLogData(session);
    	}
    }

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
    				throws EJBException, ImportException, LocatorException, ObjSyncException 
    {
    	try
		{  
    		// This overload sets neither log data nor a request context here; the logic sets up
    		// its own context around a pooled login.
    		return getManager().processWorkunits(dbHost, dbSchema, workUnit);
		}
		catch (Exception e)
		{
			throw ExceptionToolBox.toExternalException(e);
		}
    }

    //
    // SessionBean Implementation
    //
    
    /**
     * EJB container callback used to create a new instance of the bean.
     */
    public void ejbCreate()
    {  
    }

    /**
     * EJB container callback used to activate an instance of the bean.
     */
    public void ejbActivate() throws EJBException 
    {
    }

    /**
     * EJB container callback used to passivate an instance of the bean.
     */
    public void ejbPassivate() throws EJBException
    {
    }

    /**
     * EJB container callback used to remove an instance of the bean.
     */
    public void ejbRemove() throws EJBException
    {
    }

    /**
     * EJB container callback used to set the session context of the bean.
     * The context is not kept.
     */
    public void setSessionContext(SessionContext context) throws EJBException
    {
    }

    //
    // Private Methods
    //

    private ObjSyncTransactionManagerBusiness getManager() {
        // The manager is built on first use and then reused for the life of this bean instance.
        if (manager_ == null) {
        	// Creates the logic
            ObjSyncTransactionManagerBusiness manager = new ObjSyncTransactionManagerLogic();
            // Proxies the logic and cache it
            String beanName = getClass().getName();
        	// Every business call goes through the proxy. The bean name is the runtime class name,
        	// so a subclass is logged under its own name.
        	manager = LoggingProxyFactory.proxy(beanName, manager);
        	manager_ = manager;
        }
        return manager_;                                                        
    }
}
