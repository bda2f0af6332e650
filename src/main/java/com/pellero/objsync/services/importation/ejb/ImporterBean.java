/*
 * Session bean front end for the import service, passing every call except getImportActions to a
 * lazily built delegate. Each such call loads per-session log data, checks the license, installs a
 * RequestContext, calls the delegate, then tears down the context and clears the log data in
 * nested finally blocks. The delete and prepare-file calls run inside a bean-managed
 * UserTransaction, using the timeout read from configuration in ejbCreate. Reads, imports and undo
 * start no transaction here. Exceptions raised inside the inner try are converted by
 * ExceptionToolBox before they leave the bean.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.BlobItem;
import com.pellero.objsync.RequestContext;
import com.pellero.objsync.data.importation.ImportActions;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.services.LicenseChecker;
import com.pellero.objsync.util.LoggingProxyFactory;
import com.pellero.objsync.util.TaskExecutorLocator;
import com.pellero.util.Configuration;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.TransactionLocator;
import com.pellero.util.locator.TransactionServiceLocator;
import com.pellero.util.logging.LoggingHelper;
import com.pellero.util.objectlocator.Locator;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import org.springframework.core.task.TaskExecutor;

/**
 * Session bean for data importing (using an <code>ImporterLogic</code> delegate object).
 *
 */
public class ImporterBean implements SessionBean, ImporterBusiness {
  private static final long serialVersionUID = 20090504L;
  /**
   * JNDI name that TaskExecutorLocator resolves, used only when getImporter first builds the
   * delegate.
   */
  private static final String WORK_MANAGER_JNDI_NAME = "java:comp/env/wm/ImporterWorkManager";
  // This locates a TaskExecutor.
  private final Locator<TaskExecutor> taskExecutorLocator_ = new TaskExecutorLocator(WORK_MANAGER_JNDI_NAME);

  /**
   * Null until the first getImporter call, then reused by every later call on this bean instance;
   * volatile makes the assigned proxy visible to other threads.
   */
  private volatile ImporterBusiness importer_;
  
  /**
   * Seconds passed to setTransactionTimeout. It stays 0 until ejbCreate runs, and under JTA a 0
   * restores the transaction manager's default timeout.
   */
  private volatile int timeout = 0;
  
  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ImporterBean.class);

  /**
   * {@inheritDoc}
   */
  @Override
  public void deleteAllImportRequests(ClientSession session)
          throws EJBException, ObjSyncException {
      // The outer try makes clearLogData run even when the license check or RequestContext setup
      // throws. Those steps sit outside the inner try, so their exceptions skip conversion and
      // skip tearDown.
      try {
          LoggingHelper.loadLogData(session);
          // Checked after log data is loaded and before any context or transaction exists, so a
          // rejected session never reaches the delegate.
          LicenseChecker.getInstance().checkLicense(session);
          RequestContext.setUp(new RequestContext(session));

          final TransactionServiceLocator serviceLocator = TransactionLocator.getInstance();
          // The transaction comes from the shared locator rather than from the SessionContext,
          // which setSessionContext discards.
          UserTransaction userTransaction = serviceLocator.getUserTransaction();

          try {
              // Must precede begin: JTA applies the timeout only to transactions started
              // afterwards on this thread.
              userTransaction.setTransactionTimeout(timeout);

              userTransaction.begin();

              getImporter().deleteAllImportRequests(session);

              // When commit fails, the catch below still attempts a rollback and reports the
              // commit exception.
              userTransaction.commit();
          }
          catch (Exception e) {
              // The rollback has its own try so that a rollback failure is only logged. The
              // exception converted and thrown is still the original one from the delegate or
              // commit.
              try {
                  // If the locator returned null, setTransactionTimeout already threw a
                  // NullPointerException. The check then skips rollback, and that exception is
                  // what gets converted.
                  if (userTransaction != null)
                      userTransaction.rollback();
              }
              catch (Exception se) {
                  log.error("Error Rolling back UserTransaction following failed deleteAllImportRequest. ", se);
              }

              throw ExceptionToolBox.toExternalException(e);
          }
          finally {
              // Runs after the rollback and conversion, so the delegate and any rollback still see
              // the request context.
              RequestContext.tearDown();
          }
      } finally {
          LoggingHelper.clearLogData(session);
      }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void deleteAllImportRun(ClientSession session)
          throws EJBException, ObjSyncException {
      try {
          LoggingHelper.loadLogData(session);
          LicenseChecker.getInstance().checkLicense(session);
          RequestContext.setUp(new RequestContext(session));

          final TransactionServiceLocator serviceLocator = TransactionLocator.getInstance();
          UserTransaction userTransaction = serviceLocator.getUserTransaction();

          try {
              userTransaction.setTransactionTimeout(timeout);

              userTransaction.begin();

              // Same transactional wrapper as deleteAllImportRequests; only the delegated call and
              // the logged operation name differ.
              getImporter().deleteAllImportRun(session);

              userTransaction.commit();
          }
          catch (Exception e) {
              try {
                  if (userTransaction != null)
                      userTransaction.rollback();
              }
              catch (Exception se) {
                  log.error("Error Rolling back UserTransaction following failed deleteAllImportRun. ", se);
              }

              throw ExceptionToolBox.toExternalException(e);
          }
          finally {
              RequestContext.tearDown();
          }
      } finally {
          LoggingHelper.clearLogData(session);
      }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void deleteImportRequest(ClientSession session, int instId)
          throws EJBException, ObjSyncException {
      try {
          LoggingHelper.loadLogData(session);
          LicenseChecker.getInstance().checkLicense(session);
          RequestContext.setUp(new RequestContext(session));

          final TransactionServiceLocator serviceLocator = TransactionLocator.getInstance();
          UserTransaction userTransaction = serviceLocator.getUserTransaction();

          try {
              userTransaction.setTransactionTimeout(timeout);

              userTransaction.begin();

              // instId is passed through unchanged; any lookup failure surfaces as a converted
              // exception after rollback.
              getImporter().deleteImportRequest(session, instId);

              userTransaction.commit();
          }
          catch (Exception e) {
              try {
                  if (userTransaction != null)
                      userTransaction.rollback();
              }
              catch (Exception se) {
                  log.error("Error Rolling back UserTransaction following failed deleteImportRequest. ", se);
              }

              throw ExceptionToolBox.toExternalException(e);
          }
          finally {
              RequestContext.tearDown();
          }
      } finally {
          LoggingHelper.clearLogData(session);
      }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void deleteImportRun(ClientSession session, int runId, boolean undo)
	    throws EJBException, ObjSyncException {
      try {
          LoggingHelper.loadLogData(session);
          LicenseChecker.getInstance().checkLicense(session);
          RequestContext.setUp(new RequestContext(session));

          final TransactionServiceLocator serviceLocator = TransactionLocator.getInstance();
          UserTransaction userTransaction = serviceLocator.getUserTransaction();

          try {
              userTransaction.setTransactionTimeout(timeout);

              userTransaction.begin();

              // The undo flag is not interpreted here; it is handed straight to the delegate
              // inside the transaction.
              getImporter().deleteImportRun(session, runId, undo);

              userTransaction.commit();
          } catch (Exception e) {
              try {
                  if (userTransaction != null)
                      userTransaction.rollback();
              } catch (Exception se) {
                  log.error("Error Rolling back UserTransaction following failed deleteImportRun. ", se);
              }

              throw ExceptionToolBox.toExternalException(e);
          } finally {
              RequestContext.tearDown();
          }
      } finally {
          LoggingHelper.clearLogData(session);
      }
   }

  /**
   * {@inheritDoc}
   */
  @Override
  public ImportRequest getImportRequest(ClientSession session, int instId)
          throws EJBException, ObjSyncException {
      try {
          LoggingHelper.loadLogData(session);
          LicenseChecker.getInstance().checkLicense(session);
          RequestContext.setUp(new RequestContext(session));

          try {
              // No UserTransaction is begun for this read; the bean only supplies the context,
              // license check and exception conversion.
              return getImporter().getImportRequest(session, instId);
          }
          catch (Exception e) {
              throw ExceptionToolBox.toExternalException(e);
          }
          finally {
              RequestContext.tearDown();
          }
      } finally {
          LoggingHelper.clearLogData(session);
      }
  }

    /**
     * {@inheritDoc}
     */
    @Override
    public ImportRequest[] getImportRequests(ClientSession session)
            throws EJBException, ObjSyncException {
        try {
	  LoggingHelper.loadLogData(session);
            LicenseChecker.getInstance().checkLicense(session);
            RequestContext.setUp(new RequestContext(session));

            try {
                // The array from the delegate is returned as is, with no copying or null handling
                // here.
                return getImporter().getImportRequests(session);
            }
            catch (Exception e) {
                throw ExceptionToolBox.toExternalException(e);
            }
            finally {
                RequestContext.tearDown();
            }
        } finally {
	    LoggingHelper.clearLogData(session);
        }
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ImportResult getImportResult(ClientSession session, int runId, boolean statusOnly)
		throws EJBException, ObjSyncException {
        try {
            LoggingHelper.loadLogData(session);
            LicenseChecker.getInstance().checkLicense(session);
            RequestContext.setUp(new RequestContext(session));

            try {
                // statusOnly is forwarded untouched; the delegate decides how much of the result
                // to load.
                return getImporter().getImportResult(session, runId, statusOnly);
            } catch (Exception e) {
                throw ExceptionToolBox.toExternalException(e);
            } finally {
                RequestContext.tearDown();
            }
        } finally {
            LoggingHelper.clearLogData(session);
        }
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ImportResult importData(ClientSession session, ImportRequest importRequest, ImportOptions options,
		boolean asynchronously) throws EJBException, ObjSyncException {
	    try {
            LoggingHelper.loadLogData(session);
            LicenseChecker.getInstance().checkLicense(session);
            RequestContext.setUp(new RequestContext(session));

            // The null start value is never returned on failure, because the catch always throws.
            ImportResult importResult = null;
            try {
                // Unlike prepareImportFile, no transaction is started around the import, whether
                // or not asynchronously is true.
                importResult = getImporter().importData(session, importRequest, options, asynchronously);
            } catch(Exception e) {
                throw ExceptionToolBox.toExternalException(e);
            } finally {
                RequestContext.tearDown();
            }

            // Returned only after tearDown has run in the finally above.
            return importResult;
        } finally {
            LoggingHelper.clearLogData(session);
        }
	}

	/**
	 * {@inheritDoc}
	 */
    public ImportResult importData(ClientSession session, ImportRequest importRequest, ImportOptions options)
        throws EJBException, ObjSyncException {
        try {
            LoggingHelper.loadLogData(session);
            LicenseChecker.getInstance().checkLicense(session);
            RequestContext.setUp(new RequestContext(session));

            ImportResult importResult = null;
            try {
                // The three-argument overload takes the same path as the asynchronous one, minus
                // the flag.
                importResult = getImporter().importData(session, importRequest, options);
            } catch(Exception e) {
                throw ExceptionToolBox.toExternalException(e);
            } finally {
                RequestContext.tearDown();
            }

            return importResult;
        } finally {
            LoggingHelper.clearLogData(session);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BlobItem prepareImportFile(ClientSession session, ImportRequest request)
            throws EJBException, ObjSyncException {
        try {
            LoggingHelper.loadLogData(session);
            LicenseChecker.getInstance().checkLicense(session);
            RequestContext.setUp(new RequestContext(session));

            final TransactionServiceLocator serviceLocator = TransactionLocator.getInstance();
            UserTransaction userTransaction = serviceLocator.getUserTransaction();

            // blobItem is set before commit, but it is only returned when commit succeeds; a
            // commit failure jumps to the catch and throws.
            BlobItem blobItem = null;
            try {
                userTransaction.setTransactionTimeout(timeout);

                userTransaction.begin();

                blobItem = getImporter().prepareImportFile(session, request);

                userTransaction.commit();
            } catch (Exception e) {
                try {
                    if (userTransaction != null) {
                        userTransaction.rollback();
                    }
                } catch (Exception se) {
                    log.error("Error Rolling back UserTransaction following failed prepareImportFile. ", se);
                }

                // The delegate's staging work is rolled back before the converted exception
                // reaches the client.
                throw ExceptionToolBox.toExternalException(e);
            } finally {
                RequestContext.tearDown();
            }

            return blobItem;
        } finally {
            LoggingHelper.clearLogData(session);
        }
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ImportResult[] queryResults(ClientSession session, ImportResult queryData)
		throws EJBException, ObjSyncException {
        try {
            LoggingHelper.loadLogData(session);
            LicenseChecker.getInstance().checkLicense(session);
            RequestContext.setUp(new RequestContext(session));

            try {
                // queryData is handed to the delegate as the query; the bean adds no filtering.
                return getImporter().queryResults(session, queryData);
            } catch (Exception e) {
                throw ExceptionToolBox.toExternalException(e);
            } finally {
                RequestContext.tearDown();
            }
        } finally {
            LoggingHelper.clearLogData(session);
        }
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void undoImportRun(ClientSession session, int runId, boolean asynchronously)
		throws EJBException, ObjSyncException {
        try {
            LoggingHelper.loadLogData(session);
            LicenseChecker.getInstance().checkLicense(session);
            RequestContext.setUp(new RequestContext(session));

            try {
                // No bean transaction wraps the undo, whether it is processed synchronously or
                // asynchronously.
                getImporter().undoImportRun(session, runId, asynchronously);
            } catch (Exception e) {
                throw ExceptionToolBox.toExternalException(e);
            } finally {
                RequestContext.tearDown();
            }
        } finally {
            LoggingHelper.clearLogData(session);
        }
	}

    /**
     * Container callback that runs before any business method, fixing the timeout used by every
     * later transactional call on this instance.
     */
    public void ejbCreate()
    {
        // Blank or missing means no configured limit. A value with spaces around it, such as " 30
        // ", is trimmed before parsing. Any non-numeric value throws NumberFormatException,
        // which aborts ejbCreate.
        String timeoutStr = Configuration.getInstance().getProperty("granite.data.replication.import.validation.timeout", null);
        
        if (timeoutStr != null && !timeoutStr.trim().equals(""))
        {
            // The log message below treats the value as seconds. For example, "600" caps each
            // delete or prepare-file transaction at six hundred seconds.
            timeout = Integer.parseInt(timeoutStr.trim());
        }
        else
        {
            // Use max value as default to ensure a timeout
            // exception will not arise
            timeout = Integer.MAX_VALUE;
        }
  
        // Logged once per bean instance, showing either the configured value or Integer.MAX_VALUE.
        log.info("Import transaction timeout duration is: (secs) " + timeout);
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void ejbActivate()
    throws EJBException
  {
		// Empty.
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void ejbPassivate()
    throws EJBException
  {
		// Empty.
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void ejbRemove()
    throws EJBException
  {
		// Empty.
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSessionContext(SessionContext context)
    throws EJBException
  {
		// Empty.
	}

  /**
   * Builds the delegate on first use. It locates the task executor through JNDI, injects it, and
   * wraps the logic object in a logging proxy keyed by this bean's class name. Failures in locate
   * or proxy creation propagate as Exception, and each business method converts them like delegate
   * errors.
   */
  private ImporterBusiness getImporter()
      throws Exception
  {
    if (importer_ == null)
    {
      final ImporterLogic importerLogic = new ImporterLogic();
      // The executor must be set before the object is wrapped and published, so asynchronous work
      // never sees a delegate without it.
      importerLogic.setTaskExecutor(taskExecutorLocator_.locate());
      
      // Callers receive the proxy, not the raw ImporterLogic, so every delegated call passes
      // through LoggingProxyFactory's wrapper.
      importer_ = LoggingProxyFactory.proxy(this.getClass().getName(), importerLogic);           
   
    }

    return importer_;
  }

  /**
   * @see com.pellero.objsync.services.importation.ejb.ImporterBusiness#getImportActions()
   */
  @Override
  public ImportActions getImportActions() throws EJBException,
          ObjSyncException
  {
    // A new ImporterLogic is created on every call instead of using the cached proxy. It runs
    // without a task executor, license check, RequestContext, log data or exception conversion.
    return new ImporterLogic().getImportActions();
  }

}
