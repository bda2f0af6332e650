package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.exceptions.PrivilegeException;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.ProfilePrivilegeHelper;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.AccessItem;
import com.pellero.middle.transport.BlobItem;
import com.pellero.middle.transport.FillableObject;
import com.pellero.objsync.RequestContext;
import com.pellero.objsync.data.importation.ImportActions;
import com.pellero.objsync.data.importation.ImportClasses;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;
import com.pellero.objsync.data.importation.ImportResultStatus;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.importation.XngImportRun;
import com.pellero.objsync.data.importation.XngImportRunMessage;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.exceptions.ObjSyncFatalException;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.importation.FatalImportException;
import com.pellero.objsync.services.importation.ImportEngine;
import com.pellero.objsync.services.importation.dao.DAOFactoryLocator;
import com.pellero.objsync.services.importation.dao.XngImportObjectDAO;
import com.pellero.objsync.services.importation.dao.XngImportRunDAO;
import com.pellero.objsync.services.importation.dependency.DependencyException;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.processor.IProcessorFactory;
import com.pellero.objsync.services.importation.processor.ImportProcessor;
import com.pellero.objsync.services.importation.processor.ProcessorFactory;
import com.pellero.objsync.services.importation.undo.UndoEngine;
import com.pellero.objsync.services.importation.undo.UndoEngineImpl;
import com.pellero.objsync.services.importation.undo.UndoTask;
import com.pellero.objsync.util.LoggingProxyFactory;
import com.pellero.udc.services.dao.DAOException;
import com.pellero.util.Configuration;
import com.pellero.util.LobHelper;
import com.pellero.util.LoggerFactory;
import com.pellero.util.database.JDBCTools;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.ejb.EJBException;

import org.springframework.core.task.SimpleAsyncTaskExecutor;
import org.springframework.core.task.TaskExecutor;

/**
 * Implementation of the importer business logic.
 */
public class ImporterLogic implements ImporterBusiness {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ImporterLogic.class);

    private static final String GET_ID_BY_NAME = "SELECT import_request_id from XNG_IMPORT_REQUEST where ( file_name=?)";
    private static final String COUNT_REQUESTS = "SELECT count(*) from XNG_IMPORT_REQUEST where ( file_name=? )";
    private static final String INSERT_SQL =
            "INSERT INTO XNG_IMPORT_REQUEST ( import_request_id, file_name, contents, db_rev_major, db_rev_minor)" +
                    " values ( import_request_id.nextval, ''{0}'', empty_blob(), ''{1}'', ''{2}'' )";
    private static final String GET_IMPORT_REQUEST =
            "SELECT IMPORT_REQUEST_ID, FILE_NAME, DB_REV_MAJOR, DB_REV_MINOR FROM XNG_IMPORT_REQUEST " +
                    "WHERE IMPORT_REQUEST_ID=?";
    private static final String GET_ALL_IMPORT_REQUESTS =
            "SELECT IMPORT_REQUEST_ID, FILE_NAME, DB_REV_MAJOR, DB_REV_MINOR " +
                    "FROM XNG_IMPORT_REQUEST";
    private static final String DELETE_BY_ID = "DELETE FROM XNG_IMPORT_REQUEST WHERE IMPORT_REQUEST_ID=?";
    private static final String GET_CURR_ID = "SELECT import_request_id.currval from dual";
    private static final String DELETE_ALL_REQUESTS = "DELETE FROM XNG_IMPORT_REQUEST";

    /**
     * By default each submitted task runs on a new thread created by SimpleAsyncTaskExecutor;
     * setTaskExecutor replaces this, which affects only asynchronous undo.
     */
    private TaskExecutor taskExecutor_ = new SimpleAsyncTaskExecutor();

    /**
     * sets the task executor for asynchronous processing
     * @param taskExecutor the task executor
     */
    public void setTaskExecutor(TaskExecutor taskExecutor) {
        taskExecutor_ = taskExecutor;
    }

    /**
     * inserts the import request data into the database and returns a BLOB item which will contain the file itself
     *
     * @param session    the client session
     * @param importReq  the ImportRequest with the import set name
     * @return a BLOB item bound to the import set name inserted into the database table
     * @throws ObjSyncException if anything goes wrong
     */
    public BlobItem prepareImportFile(ClientSession session, ImportRequest importReq)
            throws EJBException, ObjSyncException {
        ConnectionJDBC con = getAdminConnection(session);
        try {
            // Before we even waste time, make sure we're allowed to do this ...
            AccessItem operation = new AccessItem(24, 11);
            // The privilege check runs before any query, so a caller without the right learns
            // nothing about existing names. The same check guards deleteImportRequest.
            ProfilePrivilegeHelper.checkPrivilege(session, operation);
            // check for duplicate names ...

            int count = UtilityHelperJDBC.doIntSingleQuery(con.getConnection(), COUNT_REQUESTS, new String[]{importReq.getImportSetName()});
            // Names must stay unique because importData finds the request by file name alone
            // through GET_ID_BY_NAME. A second row with the same name would make that lookup
            // ambiguous.
            if (count > 0) {
                long errorId = -281380485922780L;
                String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{importReq.getImportSetName()}, session.getLocale());
                ObjSyncException fatalException = new FatalImportException(errorMessage, errorId);
                log.error(errorMessage, fatalException);
                throw fatalException;
            }
            // Insert row
            String[] substitutions = new String[]{escapeSqlLiteral(importReq.getImportSetName()),
                    escapeSqlLiteral(importReq.getDbRevMajor()),
                    escapeSqlLiteral(importReq.getDbRevMinor())};
            JDBCTools.executeUpdate(INSERT_SQL, substitutions, con.getConnection());
            // Get the instId
            int currId = UtilityHelperJDBC.doIntSingleQuery(con.getConnection(), GET_CURR_ID, new Object[0]);
            BlobItem item = createBlobItem(currId);
            return item;
        } catch (SQLException e) {
            long errorId = -281380485922792L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{e.getMessage()}, session.getLocale());
            ObjSyncException fatalException = new FatalImportException(errorMessage, errorId);
            log.error(errorMessage, fatalException);
            throw fatalException;
        } catch (PrivilegeException e) {
            long errorId = -281380485922754L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{e.getMessage()}, session.getLocale());
            ObjSyncException fatalException = new FatalImportException(errorMessage, errorId);
            log.error(errorMessage, fatalException);
            throw fatalException;

        } finally {
            // Closed only if still open, so a connection already closed by a helper is not closed
            // twice.
            if (!con.isClosed()) {
                con.closeConnection();
            }
        }
    }

    /**
     * returns an ImportRequest object which stands for the import set with the given input Id
     *
     * @param session    the client session
     * @param instId     the instId of the import set
     * @return the ImportRequest
     * @throws ObjSyncException if anything goes wrong
     */
    public ImportRequest getImportRequest(ClientSession session, int instId)
            throws EJBException, ObjSyncException {
        String locale = session.getLocale();
        ConnectionJDBC con = getAdminConnection(session);
        try {
            FillableObject[] requests = UtilityHelperJDBC.doQuery(con.getConnection()
                    , GET_IMPORT_REQUEST
                    , new Integer[]{new Integer(instId)}
                    , ImportRequest.class
                    , 1);
            if (requests == null || requests.length <= 0) {
                long errorId = -281380485922782L;
                String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{Integer.toString(instId)}, locale);
                ObjSyncException fatalException = new FatalImportException(errorMessage, errorId);
                log.error(errorMessage, fatalException);
                throw fatalException;
            }
            return (ImportRequest) requests[0];
        } catch (SQLException e) {
            long errorId = -281380485922792L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{e.getMessage()}, locale);
            ObjSyncException fatalException = new FatalImportException(errorMessage, e, errorId);
            log.error(errorMessage, fatalException);
            throw fatalException;
        } catch (RuntimeException e) {
            // remap an ObjSyncException that was wrapped in a RuntimeException
            Throwable cause = e.getCause();
            // An ObjSyncException hidden inside a RuntimeException keeps its own error id and the
            // cause it carried. The message parameter, however, is the wrapper's message.
            if (cause instanceof ObjSyncException) {
                ObjSyncException causingException = (ObjSyncException) cause;
                long errorId = causingException.getErrorId();
                String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{e.getMessage()}, locale);
                ObjSyncException fatalException = new FatalImportException(errorMessage, causingException.getCause(), errorId);
                log.error(errorMessage, fatalException);
                throw fatalException;
            }
            long errorId = -281380485922792L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{e.getMessage()}, locale);
            ObjSyncException fatalException = new FatalImportException(errorMessage, e, errorId);
            log.error(errorMessage, fatalException);
            throw fatalException;
        } finally {
            session.closeConnection();
        }
    }

    /**
     * returns all ImportRequest objects that can currently be found in the database
     *
     * @param session    the client session
     * @return an array of ImportRequests
     * @throws ObjSyncException if anything goes wrong
     */
    public ImportRequest[] getImportRequests(ClientSession session)
            throws EJBException, ObjSyncException {
        ConnectionJDBC con = getAdminConnection(session);
        try {
            FillableObject[] requests = UtilityHelperJDBC.doQuery(con.getConnection()
                    , GET_ALL_IMPORT_REQUESTS
                    , new Object[]{}
                    , ImportRequest.class);
            // Callers get an empty array rather than null when no requests exist.
            if (requests != null && requests.length > 0) {
                return (ImportRequest[]) (ImportRequest[]) requests;
            }
            return new ImportRequest[0];
        } catch (SQLException e) {
            long errorId = -281380485922792L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{e.getMessage()}, session.getLocale());
            ObjSyncException fatalException = new FatalImportException(errorMessage, e, errorId);
            log.error(errorMessage, fatalException);
            throw fatalException;
        } finally {
            session.closeConnection();
        }
    }

    /**
     * creates a BlobItem bound to the record in XNG_IMPORT_REQUEST with the given instId
     *
     * @param currId the given instId; the associated record should be in XNG_IMPORT_REQUEST with this ID
     * @return a BlobItem with which a file can be imported with
     * ObjSyncToolBox.sendLobFromClient(BlobItem blobItem, String filename)
     */
    private BlobItem createBlobItem(int currId) {
        BlobItem item = new BlobItem();
        // The blob definition names the table holding the contents column, and the inst id selects
        // the row, so the item only works once the row exists.
        item.setBlobDefinition("XNG_IMPORT_REQUEST");
        item.setInstId(currId);
        return item;
    }

    /**
     * doubles single quotes so the value can be placed inside a quoted SQL literal
     *
     * @param value the raw value, may be null
     * @return the escaped value, or null if the value was null
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * closes the given stream and logs a failure to close it
     *
     * @param stream the stream to close, may be null
     */
    private static void closeQuietly(Closeable stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException e) {
            log.warn("Error closing a stream", e);
        }
    }

    /**
     * resolves a file name inside the given directory
     *
     * @param directory the directory the file has to be located in
     * @param name      the file name
     * @return the file inside the directory
     * @throws IOException if the file would not be located inside the directory
     */
    private static File resolveDownloadFile(File directory, String name) throws IOException {
        File file = new File(directory, name);
        String base = directory.getCanonicalPath() + File.separator;
        // The separator is appended before the prefix test so that a sibling such as
        // "data_replication_downloads2" does not pass as being inside
        // "data_replication_downloads". Canonical paths also collapse ".." segments and resolve
        // links before the comparison.
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new FileNotFoundException(name);
        }
        return file;
    }

    /**
     * gets the administration connection for database access
     *
     * @param session the client session
     * @return an administration connection for the client session
     */
    private ConnectionJDBC getAdminConnection(ClientSession session) {
        ConnectionJDBC con = session.getAdminConnection();
        return con;
    }

    /**
     * deletes the ImportRequest with a certain instId
     *
     * @param session    the client session
     * @param instId     the instId of the ImportRequest
     */
    public void deleteImportRequest(ClientSession session, int instId) throws EJBException, ObjSyncException {
        ConnectionJDBC con = session.getAdminConnection();
        try {
            // Before we even waste time, make sure we're allowed to do this ...
            AccessItem operation = new AccessItem(24, 11);
            ProfilePrivilegeHelper.checkPrivilege(session, operation);
            UtilityHelperJDBC.doUpdateQuery(con.getConnection()
                    , DELETE_BY_ID
                    , new Integer[]{new Integer(instId)});

        } catch (SQLException e) {
            long errorId = -281380485922792L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{e.getMessage()}, session.getLocale());
            ObjSyncException fatalException = new ObjSyncFatalException(errorMessage, e, errorId);
            log.error(errorMessage, fatalException);
            throw fatalException;
        } catch (PrivilegeException e) {
            long errorId = -281380485922754L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{e.getMessage()}, session.getLocale());
            ObjSyncException fatalException = new FatalImportException(errorMessage, e, errorId);
            log.error(errorMessage, fatalException);
            throw fatalException;
        } finally {
            session.closeConnection();
        }
    }

    /**
     * gets the results of a certain import run identified via the runId
     *
     * @param session    the client session
     * @param runId      the id of the run which results should be returned
     * @param statusOnly if true then only the fields will be filled in which give the status
     * @return the import results
     */
    public ImportResult getImportResult(ClientSession session, int runId, boolean statusOnly)
            throws EJBException,
            ObjSyncException {

        try {
            XngImportRunDAO importRunDAO = DAOFactoryLocator.locate().getImportRunDAO();
            Connection connection = session.getAdminConnection().getConnection();

            XngImportRun xngImportRun = importRunDAO.get(runId, statusOnly, connection);

            ImportResult result = createImportResult(runId, xngImportRun);
            result.setStatus(ImportResultStatus.get(xngImportRun.getStatus()));
            // With statusOnly the result carries only the run header and status; messages and
            // imported objects are not loaded.
            if (statusOnly) return result;

            // we need all informations ...
            XngImportRunMessage[] messages = xngImportRun.getMessages();
            for (int i = 0; i < messages.length; i++) {
                XngImportRunMessage message = messages[i];
                // Messages of type "N" are collected as warnings; any other type sets the fail
                // message, so when several such messages exist the last one in the array is the
                // one kept.
                if (message.getMessageType().equals("N")) {
                    result.addWarning(message.getMessage());
                } else {
                    result.setFailMessage(message.getMessage());
                }
            }
            result.setStatus(ImportResultStatus.get(xngImportRun.getStatus()));

            XngImportObjectDAO importObjectDAO = DAOFactoryLocator.locate().getImportObjectDAO();
            XngImportObject[] importedObjects = importObjectDAO.getByRunId(runId, connection);
            result.setImportedObjects(Arrays.asList(importedObjects));

            return result;
        } catch (Exception e) {
            long errorId = -281380485922740L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{e.getLocalizedMessage()}, session.getLocale());
            FatalImportException exception = new FatalImportException(errorMessage, e, errorId);
            throw exception;
        } finally {
            session.closeConnection();
        }

    }

    /**
     * helper function for creating a import result from a XngImportRun object
     *
     * @param runId         the runId of the ImporRun
     * @param xngImportRun  the XngImportRun
     * @return an ImportResult initialized with information from the XngImportRun
     */
    private ImportResult createImportResult(int runId, XngImportRun xngImportRun) {
        ImportResult result = new ImportResult();
        result.setRunId(runId);
        result.setStatus(ImportResultStatus.get(xngImportRun.getStatus()));
        result.setStartTime(xngImportRun.getStartTime());
        result.setEndTime(xngImportRun.getEndTime());
        result.setUserName(xngImportRun.getUserName());
        result.setImportSetName(xngImportRun.getImportSetName());
        return result;
    }

    /**
     * imports the data of the given file request into the database
     * the request is completed with an ImportResult record
     *
     * @param session       client session
     * @param importRequest request record for this import
     * @param options       the import options
     * @param asynchronously if true then the import will be done asynchronously
     * @return an ImportResult with the summary of the result or a processing summary if asynchronous
     * @throws ObjSyncException if anything goes wrong
     */
    public ImportResult importData(ClientSession session,
                                   ImportRequest importRequest,
                                   ImportOptions options, boolean asynchronously)
            throws EJBException, ObjSyncException {
        ConnectionJDBC con = getAdminConnection(session);
        File zipFile = null;
        InputStream blobStream = null;
        FileOutputStream fileStream = null;
        try {
            LobHelper helper = new LobHelper(con.getConnection());
            // get the instId
            int id = UtilityHelperJDBC.doIntSingleQuery(con.getConnection(), GET_ID_BY_NAME, new String[]{importRequest.getImportSetName()});
            // A non-positive id is treated as "no request with this set name" and reported with
            // the set name.
            if (id <= 0) {  // name didn't match anything.
                long errorId = -281380485922781L;
                String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{importRequest.getImportSetName()}, session.getLocale());
                ObjSyncException fatalException = new FatalImportException(errorMessage, errorId);
                log.error(errorMessage, fatalException);
                throw fatalException;
            }
            // The request is stamped with the row id found by name, overriding whatever instId the
            // caller passed.
            importRequest.setInstId(id);
            // create importRequest info
            BlobItem item = createBlobItem(id);
            // we need to create the query string from the blob item
            String sql = ObjSyncToolBox.getLobHelperQuery(item, false);
            helper.setQueryString(sql);
            helper.setMode(0);
            // Get the Blob and stream it to disk.
            Blob blob = helper.getBlob();
            blobStream = blob.getBinaryStream();
            // A relative path, so the directory is resolved against the server process's working
            // directory. mkdir creates only this one level.
            File directory = new File("data_replication_downloads");
            if (!directory.exists()) {
                directory.mkdir();     // create the directory.
            }
            // The set name comes from the caller and becomes a file name, so it is resolved
            // through resolveDownloadFile; a name such as "../x.zip" that ends up outside the
            // download directory raises FileNotFoundException and is reported under the
            // missing-file error.
            zipFile = resolveDownloadFile(directory, importRequest.getImportSetName());
            fileStream = new FileOutputStream(zipFile);
            int numRead = 0;
            // Reads in 32 KB chunks until read returns -1. A short read is trimmed to numRead
            // bytes before writing, so the file never gets stale buffer bytes; for example a
            // 40000-byte blob is written as 32768 bytes and then 7232.
            while (numRead > -1) {
                byte[] bytes = new byte[32768];
                numRead = blobStream.read(bytes);
                if (numRead > -1) {
                    if (numRead < bytes.length) {
                        fileStream.write(ObjSyncToolBox.trimArray(bytes, numRead));
                    } else {
                        fileStream.write(bytes);
                    }
                }
            }
            fileStream.flush();
            fileStream.close();
            // we have created the file. Let's send it to the engine
            ImportEngine engine = new ImportEngine();
            ImportResult importResult;
            if (asynchronously)
                importResult = engine.importDataAsynchronously(session, importRequest, zipFile, options);
            else
                importResult = engine.importData(session, importRequest, zipFile, options);

            return importResult;
        } catch (SQLException e) {
            long errorId = -281380485922792L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{e.getMessage()}, session.getLocale());
            ObjSyncException fatalException = new FatalImportException(errorMessage, e, errorId);
            log.error(errorMessage, fatalException);
            throw fatalException;
        } catch (FileNotFoundException e) {
            long errorId = -281380485922779L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{importRequest.getImportSetName()}, session.getLocale());
            ObjSyncException fatalException = new FatalImportException(errorMessage, e, errorId);
            log.error(errorMessage, fatalException);
            throw fatalException;
        } catch (IOException e) {
            long errorId = -281380485922779L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{importRequest.getImportSetName()}, session.getLocale());
            ObjSyncException fatalException = new FatalImportException(errorMessage, e, errorId);
            log.error(errorMessage, fatalException);
            throw fatalException;
        } finally {
            closeQuietly(fileStream);
            closeQuietly(blobStream);
            // Note: ImportRequest is not deleted.
            if (zipFile != null && zipFile.exists()) zipFile.delete();
            session.closeConnection();
        }
    }

    /**
     * see importData(ClientSession session, ImportRequest importRequest, ImportOptions options, boolean asynchronously)
     * this method calls importData with the asynchronously parameter set to false
     */
    public ImportResult importData(ClientSession session,
                                   ImportRequest importRequest,
                                   ImportOptions options)
            throws EJBException, ObjSyncException {
        return importData(session, importRequest, options, false);
    }

    /**
     * deletes all already done and pending ImportRequests from the database
     *
     * @throws ObjSyncException if anything goes wrong
     */
    public void deleteAllImportRequests(ClientSession session) throws EJBException, ObjSyncException {
        Connection connection = session.getAdminConnection().getConnection();
        try {
            // The same privilege as the single-row delete.
            ProfilePrivilegeHelper.checkPrivilege(session, new AccessItem(24, 11));
            UtilityHelperJDBC.doUpdateQuery(connection, DELETE_ALL_REQUESTS);
        } catch (SQLException e) {
            // A failed bulk delete is reported as a DependencyException, a different type from the
            // single-row delete.
            long errorId = -281380485922738L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{e.getLocalizedMessage()}, session.getLocale());
            DependencyException exception = new DependencyException(errorMessage, e, errorId);
            throw exception;
        } catch (PrivilegeException e) {
            long errorId = -281380485922754L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{e.getMessage()}, session.getLocale());
            ObjSyncException fatalException = new FatalImportException(errorMessage, e, errorId);
            log.error(errorMessage, fatalException);
            throw fatalException;
        } finally {
            try {
                // Close failures are only logged, so they do not replace the exception already
                // propagating from the delete.
                if (!connection.isClosed()) {
                    connection.close();
                }
            } catch (SQLException e) {
                log.warn("Error closing the connection", e);
            }
        }
    }


    /**
     * deletes one import run from the database
     *
     * @param runId the runId of the import run
     * @param undo  If true then an undo is done before the delete, so that the import is undone.
     * @throws ObjSyncException if anything goes wrong
     */
    public void deleteImportRun(ClientSession session, int runId, boolean undo) throws EJBException, ObjSyncException {
        // The undo runs synchronously first, so the run and its object records still exist while
        // they are being undone. If the undo throws, the run is not deleted.
        if (undo) {
            undoImportRun(session, runId, false);
        }
        XngImportRunDAO importRunDAO = DAOFactoryLocator.locate().getImportRunDAO();
        Connection connection = session.getAdminConnection().getConnection();
        try {
            importRunDAO.delete(runId, connection);
        } finally {
            try {
                connection.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * deletes all import runs from the database
     *
     * @throws ObjSyncException if anything goes wrong
     */
    public void deleteAllImportRun(ClientSession session) throws EJBException, ObjSyncException {
        XngImportRunDAO importRunDAO = DAOFactoryLocator.locate().getImportRunDAO();
        Connection connection = session.getAdminConnection().getConnection();
        try {
            importRunDAO.deleteAll(connection);
        } finally {
            try {
                connection.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * queries the database for all XngImportRuns that match the query data object
     *
     * @param session   the session
     * @param queryData the import result holding the query criteria
     * @return an array of all matching imported runs
     * @throws ObjSyncException if anything goes wrong
     */
    public ImportResult[] queryResults(ClientSession session, ImportResult queryData)
            throws EJBException, ObjSyncException {
        XngImportRunDAO importRunDAO = DAOFactoryLocator.locate().getImportRunDAO();
        // The query criteria are carried by a run built from the ImportResult; each match is
        // converted back through createImportResult.
        XngImportRun runData = new XngImportRun(queryData);
        Connection connection = session.getAdminConnection().getConnection();
        try {
            XngImportRun[] results = importRunDAO.query(runData, connection);
            ImportResult[] importResults = new ImportResult[results.length];
            for (int i = 0; i < results.length; i++) {
                importResults[i] = createImportResult(results[i].getRunInstId(), results[i]);
            }
            return importResults;

        } catch (DAOException e) {
            // DAO failures are logged with the DAO exception itself and rethrown as a plain
            // ObjSyncException, not a fatal one.
            long errorId = -281380485922737L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                    new String[]{e.getLocalizedMessage()}, session.getLocale());
            ObjSyncException exception = new ObjSyncException(errorMessage, e, errorId);
            log.error(errorMessage, e);
            throw exception;
        } finally {
            session.closeConnection();
        }
    }

    /**
     * undoes the import run identified by runId
     *
     * @param runId the runId of the import run
     * @throws ObjSyncException if anything goes wrong
     */
    public void undoImportRun(ClientSession session, int runId, boolean asynchronously)
            throws EJBException, ObjSyncException {
        try {
            // The RequestContext is bound for the duration of this call only and always torn down
            // in finally. In asynchronous mode that happens as soon as the task has been handed to
            // the executor, not when the undo finishes.
            RequestContext.setUp(new RequestContext(session));
            if (asynchronously) {
                undoImportRunAsync(session, runId);
            } else {
                undoImportRunSync(session, runId);
            }
        } catch (Exception e) {
            // Any failure from either path is turned into a localized exception carrying the run
            // id as its parameter.
            throw ExceptionToolBox.createLocalizedException(e, -281380485922797L, new Object[]{runId});
        } finally {
            RequestContext.tearDown();
        }
    }

    /**
     * undos an import run synchronously
     * @param session the client session
     * @param runId   the runId to undo
     * @throws Exception if anything goes wrong
     */
    private void undoImportRunSync(ClientSession session, int runId) throws Exception {
        UndoEngine undoEngine = getUndoEngine();
        undoEngine.prepareToUndo(session, runId);
        undoEngine.undoImportRun(session, runId);
    }

    /**
     * undos an import run asynchronously
     * @param session the client session
     * @param runId   the runId to undo
     * @throws Exception if anything goes wrong
     */
    private void undoImportRunAsync(ClientSession session, int runId) throws Exception {
        UndoEngine undoEngine = getUndoEngine();

        // The task is given the host and database names rather than the session itself.
        Runnable undoTask = new UndoTask(session.getDbHostName(), session.getDatabaseName(), undoEngine, runId);

        String undoTaskName = getClass().getName() + ".undoTask";
        // The task is wrapped by LoggingProxyFactory under a name derived from this class before
        // it is submitted.
        undoTask = LoggingProxyFactory.proxy(undoTaskName, undoTask);

        // prepareToUndo runs on the calling thread before the task is queued, so its failures
        // still reach the caller. Only the undo itself runs later on the executor's thread.
        undoEngine.prepareToUndo(session, runId);
        taskExecutor_.execute(undoTask);
    }

    /**
     * creates a new UndoEngine
     * @return a UndoEngine
     * @throws Exception if anything goes wrong
     */
    private UndoEngine getUndoEngine() throws Exception {
        // A new engine is built for every call from the DAOs currently located and the shared
        // processor factory, so no engine state is shared between undo requests.
        UndoEngineImpl result = new UndoEngineImpl(
                DAOFactoryLocator.locate().getImportRunDAO(),
                DAOFactoryLocator.locate().getMessageDAO(),
                DAOFactoryLocator.locate().getImportObjectDAO(),
                ProcessorFactory.getInstance());
        return result;
    }

    /**
     * gets all import actions
     */
    public ImportActions getImportActions()
            throws EJBException, ObjSyncException {
        ImportActions options = new ImportActions();
        try {
            for (String configName : ImportClasses.getConfigNames()) {
                String key = "granite.data.replication.importOptions.actions." + configName;
                // A config name without a configured action is reported as "UNKNOWN".
                String value = Configuration.getInstance().getProperty(key, "UNKNOWN");

                // Actions are keyed by the simple class name, so two config names mapping to
                // classes with the same simple name overwrite each other.
                options.setAction(ImportClasses.getClassForConfig(configName).getSimpleName(), value);
            }
            return options;
        } catch (Exception e) {
            throw ExceptionToolBox.toExternalException(e);
        }

    }

    /**
     * Helper method to dump out the default ProcessingFlags
     */
    @SuppressWarnings("unchecked")
    private void dumpDefaultProcessingFlags() {

        ArrayList<String> configNames = new ArrayList<String>(ImportClasses.getConfigNames());
        // Sorted so the printed list has a stable order.
        Collections.sort(configNames);

        IDLocatorFactory lf = IDLocatorFactory.getInstance();
        String action = "UNKNOWN";
        for (String configName : configNames) {
            Class c = ImportClasses.getClassForConfig(configName);
            try {
                IDLocator loc = lf.getIDLocator(c);

                IProcessorFactory pf = ProcessorFactory.getInstance();
                ImportProcessor p = pf.getProcessor(c);

                // Classes without a processor are skipped and print nothing.
                if (p != null) {

                    // The order matters: a processor that should not update existing objects is
                    // reported as IGNORE even if it supports updates.
                    if (!p.shouldUpdateIfExists()) {
                        action = "IGNORE";
                    } else if (p.supportsUpdate()) {
                        action = "UPDATE";
                    } else if (loc.warnOnExists()) {
                        action = "WARNING";
                    } else {
                        action = "WARNING";
                    }
                    // Each line is printed as an XML attribute element carrying the config name
                    // and its action.
                    System.out.println("<attribute name=\"" + configName + "\" value=\"" + action + "\"/>");
                }

            } catch (LocatorException e) {
                e.printStackTrace();
            }
        }

    }
}
