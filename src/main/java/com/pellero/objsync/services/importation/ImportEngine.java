package com.pellero.objsync.services.importation;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.logic.JMSPublisherLogic;
import com.pellero.middle.session.ClientService;
import com.pellero.middle.session.ClientServiceHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.DbRevInfo;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;
import com.pellero.objsync.data.importation.ImportResultStatus;
import com.pellero.objsync.data.importation.PartialImportResult;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.importation.XngImportRun;
import com.pellero.objsync.data.importation.XngImportRunMessage;
import com.pellero.objsync.data.importation.XngImportRunWorkunit;
import com.pellero.objsync.dbrevision.DbRevUtil;
import com.pellero.objsync.dbrevision.DbRevValidation;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.services.AnnotationCache;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.importation.dao.DAOFactory;
import com.pellero.objsync.services.importation.dao.DAOFactoryLocator;
import com.pellero.objsync.services.importation.dao.XngImportObjectDAO;
import com.pellero.objsync.services.importation.dao.XngImportOptionsDAO;
import com.pellero.objsync.services.importation.dao.XngImportRunDAO;
import com.pellero.objsync.services.importation.dao.XngImportRunMessagesDAO;
import com.pellero.objsync.services.importation.dao.XngImportRunWorkunitDAO;
import com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager;
import com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.mdb.ImportMessageType;
import com.pellero.objsync.services.importation.mdb.WorkflowPayload;
import com.pellero.objsync.services.importation.pool.LoginPool;
import com.pellero.objsync.services.importation.pool.PoolingException;
import com.pellero.objsync.services.importation.validation.DependencyValidator;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.util.ObjSyncStringConverterLocator;
import com.pellero.util.Configuration;
import com.pellero.util.LoggerFactory;
import com.pellero.util.jms.JMSQueueUtility;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;
import com.pellero.util.objectlocator.Java15EnumConfigValueLocator;
import com.pellero.util.objectlocator.Locator;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.jms.ObjectMessage;

/**
 * The actual workhorse of the data replication engine. Takes in a zip file (the T1 file),
 * parses it into a set of workunits, and then iterates over the workunits, persisting the
 * data.
 *
 */
public final class ImportEngine
{
    //------------------------------------------------------------------------------
    // Constants
    //------------------------------------------------------------------------------
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ImportEngine.class);

    /**
     * Used only to build the debug trace of the queued start message.
     */
    private static final String NEWLINE = System.getProperty("line.separator");

    //------------------------------------------------------------------------------
    // Members
    //------------------------------------------------------------------------------
    private final AnnotationCache annotationCache = AnnotationCache.getInstance();


    //------------------------------------------------------------------------------
    // Locators
    //------------------------------------------------------------------------------
    private final Locator<DbRevValidation> dbRevValidationLocator_ =
        (Locator)new Java15EnumConfigValueLocator("granite.data.replication.revisionValidation",
                                                  DbRevValidation.class, DbRevValidation.MAJOR_ONLY);

    // -------------------------------------------------------------------------
    // Interface
    // -------------------------------------------------------------------------
    /**
     * Import data into the granite system from the specified T1 zip file.
     * @param clientSession  A valid user session.
     * @param request        An ImportRequest object.
     * @param zipFile        The file from which to import data.
     * @param options        The options for this import.
     * @return A new ImportResult object. If an error occurred, this result object may
     *         not be complete.
     */
    public ImportResult importData( final ClientSession clientSession, final ImportRequest request,
                                    final File zipFile, final ImportOptions options )
    {
        // Used only to read the target database revision; the import work itself goes through the
        // pooled login and the admin connection.
        final ConnectionJDBC c = clientSession.getConnection();
        ImportResult masterResult = new ImportResult();
        masterResult.setStartTime(System.currentTimeMillis());

        // Shared by the validator and the persist loop, so identifiers created by earlier
        // workunits are visible to later ones.
        IdentifierCache idCache = new IdentifierCache();
        // Filled through the validator, which receives this list in its constructor; it is
        // appended as the last list so these units persist after every page.
        List postProcessWorkUnits = new ArrayList();
        List listOfLists = new ArrayList();

        // Counts only workunits read from the zip pages; units added for post-processing are not
        // included in the run's recorded total.
        int workunitCount = 0;
        int workUnitId = 0;
        // Stays 0 until the run row is inserted; the finally block uses runId > 0 to decide
        // whether there is a run row to close out.
        int runId = 0;

        DAOFactory daoFactory = DAOFactoryLocator.locate();
        XngImportRunDAO importRunDAO = daoFactory.getImportRunDAO();

        // do this now, so we can actually return it to the pool in the finally block
        ClientSession importSession = null;

        try
        {
            // get a pooled login for the import
            importSession  = LoginPool.getInstance().getLogin(clientSession.getDbHostName(), clientSession.getDatabaseName());

            // Validate DbRevisions
            ZipFile z = new ZipFile( zipFile );
            // Runs before any page is parsed. A missing or rejected revision throws into the outer
            // catch, giving COMPLETE_FAIL with no run row written.
            try
            {
                validateDbRevisions(c, z);
            }
            catch (Exception e)
            {
                z.close();
                throw e;
            }

            // iterate over the workunit pages of the zip file
            WorkunitListIterator iter = new WorkunitListIterator( z, clientSession.getLocale() );
            //  Iterating through the workunit lists for each page
            try
            {
                while (iter.hasNext())
                {
                    List workunits = (List) iter.next();
                    workunitCount += workunits.size();
                    // Empty pages are dropped, e.g. pages of 3, 0 and 2 units keep two lists and a
                    // count of 5.
                    if (workunits.size() > 0)
                    {
                        listOfLists.add(workunits);
                    }
                }
            }
            finally
            {
                // Closed even when a page fails to parse; the exception still reaches the outer
                // catch.
                iter.close();
            }
            //Preparing the depency chain and validate the dependencies.
            DependencyValidator validator =
                new DependencyValidator(masterResult, idCache, postProcessWorkUnits, options);
            //Check for the dependency for each workunit.
            for (Object o : listOfLists)
            {
                List currentWorkunitList = (List) o;
                for (Object aCurrentWorkunitList : currentWorkunitList)
                {
                    Workunit workunit = (Workunit) aCurrentWorkunitList;
                    // Every workunit is checked before the post-dependency steps below, which rely
                    // on the full set having been seen.
                    validator.checkDependency(workunit, clientSession);
                }
            }

            validator.validatePostDependencies(clientSession);
            validator.reportMissingDependencies();
            validator.reportMissingPermissions();

            // Must run before postProcessWorkUnits is appended to listOfLists, since that list is
            // handed to the persist loop as is.
            validator.preparePostDependencies();

            // add post processed workunits add the end.
            listOfLists.add(postProcessWorkUnits);

            // Does nothing unless debug logging is on.
            logWorkunits("WORKUNITS", listOfLists);

            // if no validation errors, then iterate and insert.
            if (!masterResult.getStatus().equals(ImportResultStatus.ERROR_DETECTED) && !request.isValidateOnly())
            {
                // create a new master result object.
                long origStartTime = masterResult.getStartTime();
                // The validation result is replaced, so warnings gathered during validation are
                // not stored with the run; only the start time is carried over.
                masterResult = new ImportResult();
                masterResult.setStartTime(origStartTime);

                // record the ImportRun in database
                XngImportRun xngImportRun = new XngImportRun();
                xngImportRun.setDbHost(clientSession.getDbHostName());
                xngImportRun.setDbSchema(clientSession.getDatabaseName());
                xngImportRun.setStatus(masterResult.getStatus().toString());
                xngImportRun.setImportRequestId(request.getInstId());
                // Excludes post-processed workunits, which are still persisted and counted by
                // incrementNumberCompleted.
                xngImportRun.setNumberInRun(workunitCount);
                xngImportRun.setUserName(clientSession.getLoginName());

                //  notice that we insert the XngImportRun object in the administration database
                //  and as such, must use the admin connection
                runId = importRunDAO.insert(xngImportRun, clientSession.getAdminConnection().getConnection());

                //stores the options for this run in the database
                XngImportOptionsDAO dao = daoFactory.getImportOptionsDAO();
                // Keyed by runId, so it must follow the run insert.
                dao.insert(options, runId, clientSession.getAdminConnection().getConnection());

                // From here runId > 0, so any failure below still gets its status and messages
                // written by the finally block.
                masterResult.setRunId(runId);
                //  commit the run data on the admin connection
                clientSession.getAdminConnection().getConnection().commit();

                // Persist the data
                for (Object o : listOfLists)
                {
                    final List currentWorkunitList = (List) o;
                    for (Object aCurrentWorkunitList : currentWorkunitList)
                    {
                        // break leaves only the inner loop, but each later list breaks on its
                        // first unit too, so nothing runs after the first error.
                        if (ImportResultStatus.ERROR_DETECTED.equals(masterResult.getStatus()))
                        {
                            break;
                        }
                        workUnitId++;
                        Workunit w = (Workunit) aCurrentWorkunitList;


                        try
                        {
                            // Get the transaction manager.
                            ServiceLocator xngJndiAccessor = XNGServiceLocator.getInstance();

                            ObjSyncTransactionManagerHome transactionManagerHome =
                                (ObjSyncTransactionManagerHome)xngJndiAccessor.
                                    lookUpRemoteHome(ObjSyncTransactionManagerHome.class);
                            // Bean and client service are looked up and created for every
                            // workunit, so each unit goes through its own remote call.
                            ObjSyncTransactionManager transactionManagerBean = transactionManagerHome.create();

                            ClientServiceHome clientServiceHome = (ClientServiceHome)xngJndiAccessor.
                                lookUpRemoteHome(ClientServiceHome.class);

                            ClientService clientService = clientServiceHome.create();

                            // Built from the pooled login, not from the caller's session.
                            ClientSession curSession = clientService.getDomainPrivilegeObject(importSession);

                            w.setRunId(runId);

                            // the following two lines of code are the actual reason why the ImportEngine
                            // class exists, and everything above this, and most of what's below it, is
                            // stuff to support this.
                            PartialImportResult txImportResults = transactionManagerBean.processWorkunits(curSession, w);
                            // Merging is what can move the status to ERROR_DETECTED and stop the
                            // loop above.
                            masterResult.mergeResults(txImportResults);

                            // Cache the ids that we just created
                            idCache.putIdentifiers(txImportResults.getImportedObjects());

                            // persist the imported objects
                            XngImportObjectDAO importObjectDao = DAOFactoryLocator.locate().getImportObjectDAO();
                            // Copied to an array sized from the same collection.
                            XngImportObject[] importObjects = (XngImportObject[]) txImportResults.getImportedObjects().toArray( new XngImportObject[ txImportResults.getImportedObjects().size() ]);
                            //  the import objects are stored in the administration database
                            //  and as such, must use the admin connection
                            importObjectDao.insert(runId, importObjects, curSession.getAdminConnection().getConnection());

                            //increment the number completed
                            importRunDAO.incrementNumberCompleted(runId, clientSession.getAdminConnection().getConnection());
                        }
                        catch (CreateException e)
                        {
                            // Failing to create the bean is fatal: rethrown, it reaches the outer
                            // catch and the run ends as COMPLETE_FAIL.
                            String message = ExceptionToolBox.getLocalizedErrorMessage(-281380485922776L,
                                                                                       new String[]{"ObjSyncTransactionManager",
                                                                                                    e.getMessage()},
                                                                                       clientSession.getLocale());
                            final FatalImportException fatalError = new FatalImportException(message, e,
                                                                                       -281380485922776L);
                            log.error(message, fatalError);
                            throw fatalError;
                        }
                        catch (RemoteException e)
                        {
                            // Unwraps RemoteException, then EJBException, to the ObjSyncException
                            // raised on the server so its own message is reported.
                            if ( e.getCause() instanceof EJBException )
                            {
                                EJBException ejbe = (EJBException) e.getCause();
                                // The rethrown exception is not caught by the ImportException
                                // clause below, even if it is one, so it always aborts the import.
                                if ( ejbe.getCause() instanceof ObjSyncException )
                                {
                                    // rethrow the underlying ObjSync exception unchanged
                                    throw (ObjSyncException) ejbe.getCause();
                                }
                            }


                            // Any other remote failure is fatal and ends the run as COMPLETE_FAIL.
                            String message = ExceptionToolBox.getLocalizedErrorMessage(-281380485922775L,
                                                                                       new String[]{"ObjSyncTransactionManager",
                                                                                                    e.getMessage()},
                                                                                       clientSession.getLocale());
                            final FatalImportException fatalError = new FatalImportException(message, e,
                                                                                       -281380485922775L);
                            log.error(message, fatalError);
                            throw fatalError;
                        }
                        catch (ImportException e)
                        {
                            // These three only add a warning and move on to the next workunit;
                            // that unit's identifiers are not cached and the completed count is
                            // not raised.
                            log.warn(e.getMessage());
                            masterResult.addWarning(e.getMessage());
                        }
                        catch (LocatorException e)
                        {
                            log.warn(e.getMessage());
                            masterResult.addWarning(e.getMessage());
                        }
                        catch (WarningImportException e)
                        {
                            log.warn(e.getMessage());

                            masterResult.addWarning(e.getMessage());
                        }
                    }
                }
            }

            // Statuses other than these three are returned unchanged.
            ImportResultStatus masterStatus = masterResult.getStatus();
            if (masterStatus.equals(ImportResultStatus.IN_PROGRESS))
            {
                //no errors or warnings found
                masterResult.setStatus(ImportResultStatus.COMPLETE_OK); 
            }
            else if(masterStatus.equals(ImportResultStatus.WARNING_DETECTED))
            {
                //successfully completed with warning(s)
                masterResult.setStatus(ImportResultStatus.COMPLETE_WARN);
            }
            else if (masterStatus.equals(ImportResultStatus.ERROR_DETECTED))
            {
                //completion failed
                masterResult.setStatus(ImportResultStatus.COMPLETE_FAIL);
            }
        }
        catch (Exception e)
        {
            // Catches everything above, including the fatal rethrows; the localized messages go
            // into the result and the run's "F" message.
            masterResult.setFailMessage(ExceptionToolBox.getMessages(e));
            masterResult.setStatus(ImportResultStatus.COMPLETE_FAIL);
            log.error("Error importing the data", e);
        }
        finally
        {
            // if the ImportRun was inserted in the database then update it to reflect completion
            final int kRunId = runId;
            // Validate-only requests, validation errors and failures before the run insert write
            // nothing here; the end time is then also left unset.
            if (kRunId > 0)
            {
                masterResult.setEndTime(System.currentTimeMillis());

                //  we're updating a status field, only.  Notice that the database handle is always
                //  provided by the admin connection.
                importRunDAO.updateStatus(kRunId, masterResult.getStatus().toString(),
                                          clientSession.getAdminConnection().getConnection());

                // update the status and endtime.
                XngImportRun xngImportRun = new XngImportRun();
                xngImportRun.setRunInstId(kRunId);
                xngImportRun.setEndTime(masterResult.getEndTime());
                xngImportRun.setStatus(masterResult.getStatus().toString());
                importRunDAO.update(xngImportRun, clientSession.getAdminConnection().getConnection());

                XngImportRunMessagesDAO messageDao = daoFactory.getMessageDAO();
                // Warnings are stored with type "N" and the fail message with type "F", all under
                // the same run.
                String[] warnings = (String[]) masterResult.getWarnings().toArray(new String[0]);
                String failMessage = masterResult.getFailMessage();

                List<XngImportRunMessage> messageItems = new ArrayList<XngImportRunMessage>(10);

                for (String warning : warnings)
                {
                    XngImportRunMessage message = new XngImportRunMessage();
                    message.setMessage(warning);
                    message.setMessageType("N");
                    message.setRunInstId(kRunId);
                    messageItems.add(message);
                }

                // Only failures caught by the outer catch set a fail message; warnings alone add
                // no "F" row.
                if (failMessage != null)
                {
                    XngImportRunMessage message = new XngImportRunMessage();
                    message.setMessage(failMessage);
                    message.setMessageType("F");
                    message.setRunInstId(kRunId);
                    messageItems.add(message);
                }
                // Called even when there are no messages, with an empty array.
                messageDao.insert( messageItems.toArray(new XngImportRunMessage[0]),
                                   clientSession.getAdminConnection().getConnection());

            }
            // Null when the pool threw in getLogin, so there is nothing to return.
            if (importSession != null)
            {
                try
                {
                    // return the client session back to the login pool
                    LoginPool.getInstance().returnLogin(importSession);
                }
                catch (PoolingException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return masterResult;
    }

    /**
     * Import data into the granite system from the specified T1 zip file using the message queuing system.
     * @param clientSession  A valid user session.
     * @param request        An ImportRequest object.
     * @param zipFile        The file from which to import data.
     * @param options        The options for this import.
     * @return A new ImportResult object. If an error occurred, this result object may
     *         not be complete.
     */
    public ImportResult importDataAsynchronously( final ClientSession clientSession, 
                                                  final ImportRequest request,
                                                  final File zipFile, 
                                                  final ImportOptions options )
    {
        final ConnectionJDBC c = clientSession.getConnection();
        // Must match the queue the consumer of the start message reads from.
        final String QUEUE_NAME = "xng/jms/queue/obj-sync/import-workflow";
        ImportResult masterResult = new ImportResult();
        masterResult.setStartTime( System.currentTimeMillis() );
                
        IdentifierCache idCache = new IdentifierCache();
        List postProcessWorkUnits = new ArrayList();
        List listOfLists = new ArrayList();
        
        // Acquired only after parsing, so a missing user setting or a bad zip holds no pooled
        // login.
        ClientSession dataRepUserSession = null;
        
        try
        {
            // a data replication user must be configured
            String dru =
                Configuration.getInstance().getProperty( 
                    "granite.data.replication.dr_username", 
                    null );
            // A missing or empty data replication user name stops the import before the zip is
            // opened.
            if (dru == null || dru.length() == 0)
            {
                long code = -281380485922743L;
                String msg =
                    ExceptionToolBox.getLocalizedErrorMessage(
                        code,
                        new String[] {},
                        c.getClientSession().getLocale() );
                ExportException ee = 
                    new ExportException( msg, code );
                log.error( msg );
                // Caught by the outer catch below and reported as COMPLETE_FAIL.
                throw ee;
            }
            
            // Validate DbRevisions
            ZipFile z = new ZipFile( zipFile );
            try
            {
                validateDbRevisions( c, z );
            }
            catch (Exception e)
            {
                z.close();
                throw e;
            }

            // iterate over the workunit pages of the zip file
            WorkunitListIterator iter = new WorkunitListIterator( z,  clientSession.getLocale() );

            //  Iterating through the workunit lists for each page
            try
            {
                while( iter.hasNext() )
                {
                    List workunits = (List) iter.next();
                    // Unlike importData, empty pages are kept; the loops below just pass over
                    // them.
                    listOfLists.add( workunits );               
                }
            }
            finally
            {
                iter.close();
            }
            
            //Preparing the depency chain and validate the dependencies.
            DependencyValidator validator =
                new DependencyValidator( masterResult, idCache, postProcessWorkUnits, options );
            //Check for the dependency for each workunit.
            Iterator iterator = listOfLists.iterator();
            
            //  use a pooled data replication login for the dependency checks
            dataRepUserSession = LoginPool.getInstance().
                getLogin( clientSession.getDbHostName(), clientSession.getDatabaseName() );
            
            // for each collection of work units
            while (iterator.hasNext())
            {
                List currentWorkunitList = (List) iterator.next();
                // for each individual work unit
                for ( int i = 0; i < currentWorkunitList.size(); i++ )
                {
                    Workunit workunit = (Workunit) currentWorkunitList.get( i );
                    // Dependencies are checked with the pooled login, not with the caller's
                    // session as in importData.
                    validator.checkDependency( workunit, dataRepUserSession );
                }
            }

            validator.validatePostDependencies( dataRepUserSession );
            validator.reportMissingDependencies();
            validator.reportMissingPermissions();

            validator.preparePostDependencies();

            // add post processed workunits add the end.
            listOfLists.add( postProcessWorkUnits );

            logWorkunits("WORKUNITS", listOfLists);

            // if no validation errors, then iterate and insert.
            if ( !masterResult.getStatus().equals( ImportResultStatus.ERROR_DETECTED ) && !request.isValidateOnly() )
            {
                // Marks when the run was handed off, not when the data was loaded.
                masterResult.setEndTime( System.currentTimeMillis() );

                DAOFactory daoFactory = DAOFactoryLocator.locate();
                XngImportRunDAO importRunDAO = daoFactory.getImportRunDAO();
                XngImportRunWorkunitDAO workunitDAO = daoFactory.getWorkunitDAO();
                
                // record the ImportRun in database
                XngImportRun xngImportRun = new XngImportRun();
                xngImportRun.setDbHost( clientSession.getDbHostName() );
                xngImportRun.setDbSchema( clientSession.getDatabaseName() );
                // Starts as SUBMITTED; a warning from validation is carried into the stored run
                // status instead.
                xngImportRun.setStatus( ImportResultStatus.SUBMITTED.toString() );
                
                //WARNING_DETECTED is possible in these last stages and if so, this data must propagate
                //  to the status of the ImportRun
                if ( masterResult.getStatus().equals( ImportResultStatus.WARNING_DETECTED ) )
                    xngImportRun.setStatus( ImportResultStatus.WARNING_DETECTED.toString() );
                
                xngImportRun.setImportRequestId( request.getInstId() );
                // Placeholder; set to the number of queued workunits once skipping has been
                // decided.
                xngImportRun.setNumberInRun( 0 );
                xngImportRun.setUserName( clientSession.getLoginName() );

                //  notice that we insert the XngImportRun object in the administration database
                //  and as such, must use the admin connection -- this Connection is also
                //  used for the inserts into other tables below
                Connection con = clientSession.getAdminConnection().getConnection();
                final int runId = importRunDAO.insert( xngImportRun, con );

                XngImportRunMessagesDAO messageDao = daoFactory.getMessageDAO();
                // Unlike importData, validation warnings are stored with the run.
                String[] warnings = (String[]) masterResult.getWarnings().toArray(new String[0]);

                List<XngImportRunMessage> messageItems = new ArrayList<XngImportRunMessage>(10);

                for (String warning : warnings)
                {
                    XngImportRunMessage message = new XngImportRunMessage();
                    message.setMessage(warning);
                    message.setMessageType("N");
                    message.setRunInstId(runId);
                    messageItems.add(message);
                }

                messageDao.insert( messageItems.toArray(new XngImportRunMessage[0]),
                                   clientSession.getAdminConnection().getConnection() );
                
                // store the options used for this run in database
                XngImportOptionsDAO dao = daoFactory.getImportOptionsDAO();
                dao.insert( options, 
                    runId, 
                    clientSession.getAdminConnection().getConnection() );

                // Reloaded so the count update below starts from the stored row, not the partly
                // filled object built above.
                xngImportRun = importRunDAO.get(runId, true, con);

                // Persist the data
                int counter = 0;
                List<XngImportRunWorkunit> workunits = new ArrayList<XngImportRunWorkunit>(100);
                Iterator i = listOfLists.iterator();
                while(i.hasNext())
                {
                    List currentWorkunitList = (List) i.next();
                    // for each individual work unit
                    for ( int j = 0; j < currentWorkunitList.size(); j++ )
                    {
                        Workunit w = (Workunit) currentWorkunitList.get( j );

                        // One qualifying object is enough to leave out the whole workunit.
                        boolean addWorkunitToList = true;
                        //  test whether the workunit should be pushed onto the queue for data load;
                        //  when the behavior annotation asks for it, objects that already exist
                        //  and have subordinates are not loaded
                        ImportObject [] data = w.getData();
                        for (int k = 0; k < data.length; k++)
                        {
                            ImportObject o = data[k];
                            // Behavior and subordinate fields are looked up by the runtime class
                            // of the data object.
                            Class<? extends XngObject> clazz = (Class<? extends XngObject>) o.getDataObject().getClass();

                            DataReplicationBehavior behaviorAnnotation =
                            annotationCache.getBehaviorAnnotation(clazz);

                            // Only objects that already exist and whose annotation asks for it are
                            // checked; new objects are always queued.
                            if ( behaviorAnnotation != null &&
                                 behaviorAnnotation.ignoreUpdateWhenSubordinatesArePresent() &&
                                 o.doesExist() )
                            {
                                Field[] subFields = annotationCache.getSubordinateFields(clazz);

                                for ( int l = 0; l < subFields.length; l++ )
                                {
                                    Field f = subFields[l];
                                    // Needed to read non-public fields.
                                    f.setAccessible(true);
                                    Object val = f.get(o.getDataObject());
                                    // Subordinate fields must hold arrays, or Array.getLength
                                    // throws and the import fails; a null or empty array does not
                                    // cause a skip.
                                    if (val != null && Array.getLength( val ) > 0)
                                    {
                                        addWorkunitToList = false;
                                        if ( log.isDebugEnabled() )
                                        {
                                            StringBuilder buffer = new StringBuilder();
                                            appendWorkunit("Skipping workunit", w, buffer);
                                            log.debug(buffer.toString());
                                        }
                                        // Leaves only the field loop; the remaining objects are
                                        // still examined but the unit stays skipped.
                                        break;
                                    }
                                }
                            }
                        }
                        if ( addWorkunitToList )
                        {
                            XngImportRunWorkunit workunit = new XngImportRunWorkunit();
                            workunit.setRunInstId(runId);
                            // Numbers only queued units, so they run 0..n-1 with no gaps; with 5
                            // units and the 2nd skipped, ids are 0 to 3 and the run count is 4.
                            workunit.setWorkunitInstId(counter++);
                            workunit.setWorkunit(w);
                            workunit.setDataTypeId(w.getDataTypeId());
                            workunits.add(workunit);
                        }
                    }
                }
                
                // Workunit rows are written before the start message is published, because the
                // message carries only the run id and database names.
                workunitDAO.insert( workunits.toArray(new XngImportRunWorkunit[0]), con );
                xngImportRun.setNumberInRun(workunits.size());
                importRunDAO.update(xngImportRun, con);

                JMSQueueUtility queueUtility = new JMSQueueUtility( QUEUE_NAME );
                try
                {
                WorkflowPayload data = new WorkflowPayload();
                data.setMessageType( ImportMessageType.START );
                data.setRunId( runId );
                data.setDbHost( clientSession.getDbHostName() );
                data.setDbSchema( clientSession.getDatabaseName() );
                ObjectMessage objectMessage = queueUtility.createObjectMessage();
                objectMessage.setObject( data );
                
                if ( log.isDebugEnabled() )
                {
                    StringBuffer traceBuff = new StringBuffer(100);
                    traceBuff.append("Publishing Start message:").append(NEWLINE);
                    traceBuff.append("Run Id : ").append(runId).append(NEWLINE);
                    traceBuff.append("DbHost : ").append( clientSession.getDbHostName() ).append( NEWLINE );
                    traceBuff.append("DbSchema : ").append( clientSession.getDatabaseName() ).append( NEWLINE );
                    traceBuff.append("JMS Correlation Id : ").append(objectMessage.getJMSCorrelationID()).append( NEWLINE );
                    log.debug( traceBuff.toString() );
                }
                
                // Published last, after every row for the run has been inserted.
                JMSPublisherLogic.publishQueueMessage( QUEUE_NAME, objectMessage);
                }
                finally
                {
                    queueUtility.close();
                }

                // mark status SUBMITTED
                masterResult.setStatus( ImportResultStatus.SUBMITTED );
                masterResult.setRunId( runId );
                
                if ( log.isDebugEnabled() )
                    log.debug("Exiting ImportEngine for runId : " + masterResult.getRunId());
            }
            
            // Reached with these statuses only when nothing was submitted, i.e. on validation
            // errors or validate-only requests.
            if ( masterResult.getStatus().equals( ImportResultStatus.WARNING_DETECTED ) )
                masterResult.setStatus( ImportResultStatus.COMPLETE_WARN );
            else if ( masterResult.getStatus().equals( ImportResultStatus.ERROR_DETECTED ) )
                masterResult.setStatus( ImportResultStatus.COMPLETE_FAIL );
        }
        catch (Exception e)
        {
            masterResult.setFailMessage( ExceptionToolBox.getMessages( e ) );
            // No run status is updated here, so a run row inserted before the failure keeps the
            // status it was given.
            masterResult.setStatus( ImportResultStatus.COMPLETE_FAIL );
            log.error("Error importing the data", e);
        }
        finally
        {
            // Null when the failure happened before the login was taken.
            if ( dataRepUserSession != null )
            {
                try
                {
                    // return the client session back to the login pool
                    LoginPool.getInstance().returnLogin( dataRepUserSession );
                }
                catch (PoolingException e)
                {
                    e.printStackTrace();
                }
            }
        }
        
        return masterResult;
    }
    
    /**
     * Validates the database revision number embedded within the T1 zip file against
     * the revision number in the connection.
     * @param con  Database connection JDBC object.
     * @param zipFile  The T1 zip file about to be imported.
     */
    private void validateDbRevisions( ConnectionJDBC con,
                                      ZipFile zipFile) throws Exception
    {
        // get the revision number in the T1 file.
        final ZipEntry entry = zipFile.getEntry( "dru.properties" );

        // A T1 file without dru.properties is rejected, and the message names the zip file.
        if ( entry == null )
        {
            throw ExceptionToolBox.createLocalizedException(
                    -281380485922811L,
                    new Object[] { zipFile.getName(), "dru.properties" } );
        }

        final InputStream is = zipFile.getInputStream( entry );
        final Properties properties = new Properties();
        try
        {
            properties.load(is);
        }
        finally
        {
            is.close();
        }

        // Both keys are read as strings, and a missing key is passed on as null.
        final String sourceDbRevMajor = properties.getProperty( "db.rev.major" );
        final String sourceDbRevMinor = properties.getProperty( "db.rev.minor" );

        // create a DbRevInfo object for the revision stored in the T1 file.
        final DbRevInfo sourceDbRev =
            DbRevUtil.getDbRevInfo( sourceDbRevMajor,
                                    sourceDbRevMinor );

        // create a DbRevInfo object for the revision of this database.
        final DbRevInfo targetDbRev =
            DbRevUtil.getDbRevInfo( con );

        // validate
        final DbRevValidation dbRevValidation = dbRevValidationLocator_.locate();
        // The mode comes from granite.data.replication.revisionValidation, defaulting to
        // MAJOR_ONLY; validate returns nothing, so a rejected pair can only stop the import by
        // throwing.
        dbRevValidation.validate( sourceDbRev, targetDbRev );
    }

    /**
     * If debug logging is enabled then send the workunit data out to the log
     * file.
     * @param  msg  Message to appear as a header before the structure of data is output.
     * @param  xngWorkunitList  Collection of Workunit.
     */
    private void logWorkunits( final String msg, final List<List<Workunit>> xngWorkunitList )
    {
        // Skips building the whole dump when debug is off, since it can cover every workunit.
        if ( !log.isDebugEnabled() ) return;

        StringBuilder buffer = new StringBuilder();
        buffer.append(msg).append('\n');

        int index = 0;
        for ( final List<Workunit> xngWorkunitItem : xngWorkunitList )
        {
            for ( final Workunit xngWorkunitSubItem : xngWorkunitItem )
            {
                // Numbering is 1-based and runs across lists, e.g. lists of 2 and 3 units give
                // Workunit 1 to Workunit 5.
                index += 1;
                appendWorkunit("Workunit " + index, xngWorkunitSubItem, buffer);
            }
        }
        log.debug(buffer.toString());
    }
    
    /**
     * Use the header message and convert the workunit to a string for debugging.
     * @param headerMessage  the header for the body of text.
     * @param w the workunit being called.
     * @param s buffer used for storing temporary data.
     */
    private void appendWorkunit(final String headerMessage, final Workunit w, final StringBuilder s)
    {
        s.append(headerMessage).append(":\n");

        for (final ImportObject p : w.getData())
        {
            s.append('\t');
            // Each data object goes on its own tab-indented line.
            ObjSyncStringConverterLocator.locate().append(p.getDataObject(), s);
            s.append('\n');
        }
    }
}
