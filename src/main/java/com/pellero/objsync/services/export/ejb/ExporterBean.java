/*
 * Session bean that runs each export, delete and deleteAll call inside its own user transaction.
 * Before the work it loads per-session log data, checks the license and installs a RequestContext;
 * the work itself goes to an ExporterLogic behind a logging proxy. On failure the transaction is
 * rolled back and the exception is converted for the caller. Nested finally blocks tear down in
 * reverse order, clearing the RequestContext before the log data. The export timeout is read once
 * in ejbCreate.
 */
package com.pellero.objsync.services.export.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.RequestContext;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.export.ExportRequest;
import com.pellero.objsync.data.export.ExportResult;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.services.LicenseChecker;
import com.pellero.objsync.util.LoggingProxyFactory;
import com.pellero.util.Configuration;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.TransactionLocator;
import com.pellero.util.locator.TransactionServiceLocator;
import com.pellero.util.logging.LoggingHelper;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

public class ExporterBean 
	implements SessionBean, ExporterBusiness {

	private static final long serialVersionUID = 20090504L;
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger( ExporterBean.class );

    /**
     * Built lazily by getExporter and reused afterwards. It is volatile so other threads see the
     * stored proxy.
     */
    private volatile ExporterBusiness exporter_;
    
    /**
     * Seconds. Stays 0 until ejbCreate replaces it with the configured value.
     */
    private volatile int exportTimeout = 0;
    
    public ExportResult export( ClientSession session, ExportRequest request)
		throws EJBException, ObjSyncException {
    	
    	try { // LoggingHelper
    		
			// Loaded first so the license check and the export log with session data. The outer
			// finally clears it on every path, including a failed license check.
			LoggingHelper.loadLogData( session );

			LicenseChecker.getInstance().checkLicense( session );
			// Installed before the transaction begins. The inner finally tears it down whether the
			// export commits or fails.
			RequestContext.setUp( new RequestContext( session ) );
			TransactionServiceLocator serviceLocator = TransactionLocator.getInstance();
			UserTransaction userTransaction = serviceLocator.getUserTransaction();
	
			try {

				// Set before begin so it governs the transaction started next; a configured value
				// of 600, for example, gives the export 600 seconds.
				userTransaction.setTransactionTimeout( exportTimeout );
	
				userTransaction.begin();
				ExportResult result = getExporter().export( session, request);
				userTransaction.commit();
	
				return result;
			} catch( Exception e ) {
				
				log.error( "Exception Occurred During Export! ", e );
				
				// Rollback problems are only logged, so the caller still receives the export's own
				// exception rather than the rollback error.
				try {
					if ( userTransaction != null ) {
						userTransaction.rollback();
					}
				} catch( SystemException se ) {
					log.error("Error Rolling back UserTransaction following failed Export. ", se);
				} catch( IllegalStateException ise ) {
					log.error("Error Rolling back UserTransaction following failed Export. ", ise);
				}
				// ExceptionToolBox converts the original failure into the exception the caller
				// receives.
				throw ExceptionToolBox.toExternalException( e);
			} finally {
				RequestContext.tearDown();
			}
			
    	} finally {
    		LoggingHelper.clearLogData( session );
    	}
	}

	
	public void delete( ClientSession session, int instId )
		throws EJBException, ObjSyncException {
    	
    	try { // LoggingHelper

			LoggingHelper.loadLogData( session );

			LicenseChecker.getInstance().checkLicense( session );
			
			TransactionServiceLocator serviceLocator = TransactionLocator.getInstance();
			UserTransaction userTransaction = serviceLocator.getUserTransaction();
			RequestContext.setUp( new RequestContext( session ) );
			try {
				// Unlike export, no timeout is set here.
				userTransaction.begin();
				getExporter().delete( session, instId );
				userTransaction.commit();
			} catch( Exception e ) {
				try {
					if ( userTransaction != null ) {
						userTransaction.rollback();
					}
				} catch( SystemException se ) {
					log.error("Error Rolling back UserTransaction following failed delete. ", se);
				} catch( IllegalStateException ise ) {
					log.error("Error Rolling back UserTransaction following failed delete. ", ise);
				}
				throw ExceptionToolBox.toExternalException( e );
			} finally {
				RequestContext.tearDown();
			}
				
    	} finally {
    		LoggingHelper.clearLogData( session );
    	}
	}

	
	public void deleteAll( ClientSession session )
		throws EJBException, ObjSyncException {
    	
    	try { // LoggingHelper

			LoggingHelper.loadLogData( session );
			
			LicenseChecker.getInstance().checkLicense( session );
			
			TransactionServiceLocator serviceLocator = TransactionLocator.getInstance();
			UserTransaction userTransaction = serviceLocator.getUserTransaction();
			RequestContext.setUp( new RequestContext( session ) );
			try {
				userTransaction.begin();
				// The logic object does all removal inside one transaction, so any failure rolls
				// back the whole deleteAll.
				getExporter().deleteAll( session );
				userTransaction.commit();
			} catch( Exception e ) {
				try {
					if ( userTransaction != null ) {
						userTransaction.rollback();
					}
				} catch( SystemException se ) {
					log.error("Error Rolling back UserTransaction following failed deleteAll. ", se);
				} catch( IllegalStateException ise ) {
					log.error("Error Rolling back UserTransaction following failed deleteAll. ", ise);
				}
				throw ExceptionToolBox.toExternalException( e);
			} finally {
				RequestContext.tearDown();
			}
				
    	} finally {
    		LoggingHelper.clearLogData( session );
    	}
	}

	public ExportOptions getExportOptions() 
	throws EJBException, ObjSyncException {
	
		try {
			// Runs with no transaction, license check, log data or RequestContext; only the
			// exception conversion applies.
			return getExporter().getExportOptions();
		} catch( Exception e ) {
			throw ExceptionToolBox.toExternalException( e );
		}
	}
	
	/** 
	 * Reads the export transaction timeout from the configuration;
	 * no value means no practical limit.
	 */
	public void ejbCreate() {

	    final String timeoutStr = 
	    	Configuration.getInstance().getProperty( "granite.data.replication.exportOptions.timeout", null );
	    
	    // A string of only spaces counts as missing once trimmed.
	    if ( timeoutStr == null || timeoutStr.trim().equals( "" ) ) {
	    	exportTimeout = Integer.MAX_VALUE;
	    } else {
	    	// A non-numeric value throws NumberFormatException out of ejbCreate. A value of " 600
	    	// " is trimmed and parsed to 600.
	    	exportTimeout = Integer.parseInt( timeoutStr.trim() );
	    }
	    
	    log.info( "Export transaction timeout duration is: (secs) " + exportTimeout );
	}
	
	/** 
	 * Required by the SessionBean interface; does nothing.
	 */
	public void ejbActivate() throws EJBException {
	}
	
	/** 
	 * Required by the SessionBean interface; does nothing.
	 */
	public void ejbPassivate() throws EJBException {
	}
	
	/** 
	 * Required by the SessionBean interface; does nothing.
	 */
	public void ejbRemove() throws EJBException {
	}
	
	/** 
	 * Required by the SessionBean interface; does nothing.
	 */
	public void setSessionContext( SessionContext sessionContext )
		throws EJBException {
	}
	
	private ExporterBusiness getExporter() {
		if( exporter_ == null ) {
			// The proxy is named after the bean's class, and every call goes through it rather
			// than through the bare logic object.
			ExporterBusiness exporter = new ExporterLogic();
	        String beanName = getClass().getName();
	        exporter = LoggingProxyFactory.proxy( beanName, exporter );
	        exporter_ = exporter;
		}
		
		return exporter_;
	}
}
