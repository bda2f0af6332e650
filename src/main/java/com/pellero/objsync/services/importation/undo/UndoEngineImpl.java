/*
 * Reverses an earlier import run object by object and records the undo's progress on the run
 * itself. prepareToUndo writes a start message, the user and start time, and the executing status.
 * undoImportRun then loads the run's objects to undo and reverses each one in its own transaction
 * command: inserted objects are deleted and updated ones restored, through the processor picked
 * for the object's new values. Per-object warnings are collected and written on success together
 * with the OK status. Any other error writes failure messages and the failed status, then is
 * rethrown.
 */
package com.pellero.objsync.services.importation.undo;

import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.data.importation.ImportOperation;
import com.pellero.objsync.data.importation.ImportResultStatus;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.importation.XngImportRunMessage;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.exceptions.ObjSyncWarningException;
import com.pellero.objsync.services.importation.dao.XngImportObjectDAO;
import com.pellero.objsync.services.importation.dao.XngImportRunDAO;
import com.pellero.objsync.services.importation.dao.XngImportRunMessagesDAO;
import com.pellero.objsync.services.importation.processor.IProcessorFactory;
import com.pellero.objsync.services.importation.processor.ImportProcessor;
import com.pellero.objsync.services.importation.processor.ImportUpdateProcessor;
import com.pellero.objsync.util.ObjSyncStringConverterLocator;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.XNGServiceLocator;
import com.pellero.util.transaction.TransactionCommand;
import com.pellero.util.transaction.TransactionUtilityLocal;
import com.pellero.util.transaction.TransactionUtilityLocalHome;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.ejb.EJBException;

import org.apache.commons.lang.Validate;

public class UndoEngineImpl implements UndoEngine {
    private static final LoggerFactory.Logger log_ = LoggerFactory.getLogger(UndoEngineImpl.class);

    private static final String TRANSACTION_EJB_NAME = "xng/ejb/common-utility/transactionUtilityLocal";

    /**
     * DAOs for the run record, its messages and its imported objects; every call passes the
     * session's admin connection.
     */
    private final XngImportRunDAO importRunDAO_;
    private final XngImportRunMessagesDAO importRunMessageDAO_;
    private final XngImportObjectDAO importObjectDAO_;
    private final IProcessorFactory processorFactory_;

    /**
     * Cached by getTransactionBean on first use, and null until then.
     */
    private TransactionUtilityLocal transactionBean_;

    public UndoEngineImpl(XngImportRunDAO importRunDAO,
            XngImportRunMessagesDAO importRunMessageDAO,
            XngImportObjectDAO importObjectDAO,
            IProcessorFactory processorFactory) {
        importRunDAO_ = importRunDAO;
        importRunMessageDAO_ = importRunMessageDAO;
        importObjectDAO_ = importObjectDAO;
        processorFactory_ = processorFactory;
    }

    public void prepareToUndo(ClientSession session, int runId)
            throws Exception {
        markUndoAsStarted(session, runId);
    }


    /**
     * The interface expects prepareToUndo to have been called first; this method does not set the
     * executing status itself.
     */
    public void undoImportRun(ClientSession session, int runId) throws Exception {
        // Warnings are kept as localized message text in a set, so an identical message raised by
        // several objects is written only once.
        final Set<String> undoWarnings = new HashSet<String>();

        try {
            final XngImportObject[] objectsToRollback =
                    importObjectDAO_.getObjectsToUndo(runId,
                    session.getAdminConnection().getConnection());

            // Each object goes through a separate command, so this method does not revert objects
            // already undone when a later one fails. The loop stops at the first exception that is
            // not a warning.
            for( final XngImportObject objectToRollback : objectsToRollback ) {
                try {
                    undoObject( session, objectToRollback );
                } catch (ObjSyncWarningException e) {
                    undoWarnings.add( e.getLocalizedMessage() );
                }
            }
        } catch (Exception e) {
            // Records the failure, which swallows its own errors, then rethrows the original
            // exception unchanged.
            markUndoAsFailed(session, runId, e);
            throw e;
        }

        // if here then the undo is fully complete
        markUndoAsSucceeded(session, runId, undoWarnings);
    }

    /**
     * Runs the whole undo of one object inside a single command: the existence check, the delete
     * or restore, and then marking the object as undone. The mark is therefore written only if the
     * undo step returned normally.
     */
    private void undoObject( final ClientSession session,
            final XngImportObject object) throws Exception {
        if (log_.isDebugEnabled()) {
            log_.debug("Performing UNDO of " +
                    ObjSyncStringConverterLocator.locate().convert(object));
        }

        TransactionCommand command = new TransactionCommand() {
            public void execute() throws Exception {
                Validate.notNull(object.getNewValues(),
                        "XngImportObject.NewValues cannot be null");

                // get processor for the dataobject
                final ImportProcessor processor =
                        processorFactory_.getProcessor( object.getNewValues() );

                // check if the data object referred to still exists
                if ( !processor.exists( session, object.getNewValues() )  ) {
                    throw new ObjSyncWarningException(
                            ExceptionToolBox.getLocalizedMessage(
                                    -281380485922809L ),
                            -281380485922809L
                    );
                }

                // Only INSERT and UPDATE can be reversed; any other operation raises a localized
                // error that names it.
                if ( ImportOperation.INSERT.equals( object.getImportOperation() ) ) {
                    undoInsert( session, object );
                } else if ( ImportOperation.UPDATE.equals( object.getImportOperation() ) ) {
                    undoUpdate( session, object );
                } else {
                    throw ExceptionToolBox.createLocalizedException(
                        -281380485922794L,
                        new Object[] { object.getImportOperation() }
                    );
                }
                importObjectDAO_.updateAsUndone( object, session.getAdminConnection().getConnection() );
            }
        };

        try {
            getTransactionBean().execute( command );
        } catch (Exception e) {
            // An EJBException caused by an ObjSyncException is unwrapped so the caller can catch
            // the original type. Any other failure is wrapped in a localized exception that
            // carries the object's new values as text.
            if(e instanceof EJBException &&
                    ((EJBException)e).getCausedByException() instanceof ObjSyncException) {
                throw ((EJBException)e).getCausedByException();
            } else {
                throw ExceptionToolBox.createLocalizedException(
                        e,
                        -281380485922796L,
                        new Object[] { ObjSyncStringConverterLocator.locate().
                                convert(object.getNewValues()) }
                );
            }
        }
    }

    /**
     * Reverses an insert by deleting the object addressed by the record's created key, which must
     * not be null. The processor is chosen from the new values.
     */
    private void undoInsert( final ClientSession session,
             final XngImportObject object ) throws Exception {
        Validate.notNull(object.getCreatedKey(),
                "XngImportObject.CreatedKey cannot be null");

        // get the processor
        final ImportProcessor processor =
                processorFactory_.getProcessor( object.getNewValues() );

        // use the processor to perform the delete
        processor.performDelete(
                session,
                object.getCreatedKey().getXngKey(),
                object.getNewValues() );
    }

    /**
     * Reverses an update by passing the stored old values to the processor's undo-update. The
     * processor is still chosen from the new values, and it must be an ImportUpdateProcessor that
     * reports update support.
     */
    private void undoUpdate( final ClientSession session,
           final XngImportObject object ) throws Exception {
        Validate.notNull(object.getOldValues(),
                "XngImportObject.OldValues cannot be null");

        // get the processor
        final ImportProcessor processor =
                processorFactory_.getProcessor( object.getNewValues() );
        Validate.isTrue( processor instanceof ImportUpdateProcessor &
                processor.supportsUpdate(),
                "Processor for the data object must support performUpdate()" );
        final ImportUpdateProcessor updateProcessor =
                (ImportUpdateProcessor)processor;

        // Use the processor to undo the update
        updateProcessor.performUndoUpdate(
                session,
                object.getOldValues(),
                processor.getBean() );
    }

    /**
     * Runs three separate commands in order: a localized start message with the login name and
     * current time, then the user id and start time, then the executing status. If one fails, the
     * earlier ones are not reverted here and the exception propagates to prepareToUndo's caller.
     */
    private void markUndoAsStarted( final ClientSession session,
                           final int runId ) throws Exception {
        final String infoMessage =
                ExceptionToolBox.getLocalizedMessage(
                        -281380485922800L,
                        session.getLoginName(),
                        new Date() );

        // create a command to perform the insert of the message
        final TransactionCommand insertMessageCommand =
                createInsertMessageCommand( session, runId, "N", infoMessage );

        getTransactionBean().execute( insertMessageCommand );

        final TransactionCommand updateUserIdStartTimeCommand =
                createUpdateUserIdStartTimeCommand( session, runId );

        // perform the command to record the user and start time
        getTransactionBean().execute( updateUserIdStartTimeCommand );

        // create a command to change the status
        final TransactionCommand updateStatusCommand =
                createUpdateStatusCommand( session,
                        runId,
                        ImportResultStatus.UNDO_EXECUTING );

        // perform the command to change the status
        getTransactionBean().execute( updateStatusCommand );
    }


    /**
     * Writes the completion message, then every collected warning as a further message of type N,
     * then the OK status, and finally the end time, each in its own command.
     */
    private void markUndoAsSucceeded( final ClientSession session,
                             final int runId,
                             final Set<String> undoWarnings) throws Exception {
        String infoMessage =
                ExceptionToolBox.getLocalizedMessage(
                        -281380485922798L,
                        new Date() );

        // create a command to perform the insert of the message
        final TransactionCommand insertMessageCommand =
                createInsertMessageCommand( session, runId, "N", infoMessage );
        // perform the command to create the message
        getTransactionBean().execute( insertMessageCommand );

        // now write out the warnings
        for( final String warning : undoWarnings ) {
            final TransactionCommand insertWarningCommand =
                createInsertMessageCommand( session, runId, "N", warning );

            getTransactionBean().execute( insertWarningCommand );
        }


        // create a command to change the status
        TransactionCommand updateStatusCommand =
                createUpdateStatusCommand( session, runId, ImportResultStatus.UNDO_OK );

        // perform the command to change the status
        getTransactionBean().execute( updateStatusCommand );

        // create a command to change the end time
        TransactionCommand updateEndTimeCommand =
                createUpdateEndTimeCommand( session, runId );

        // perform the command to change the end time
        getTransactionBean().execute( updateEndTimeCommand );
    }


    /**
     * Builds all four commands before running any, then runs them in order, and the first one that
     * fails stops the rest. That error is logged with the original cause rather than thrown, so
     * the caller's rethrow of the undo error is not masked. Messages here use type F instead of N.
     */
    private void markUndoAsFailed( final ClientSession session,
                          final int runId,
                          final Exception cause) {

        // message for the error cause
        final TransactionCommand insertErrorCauseMessageCommand =
                createInsertMessageCommand( session, runId, "F", 
                        ExceptionToolBox.getMessages(cause) );

        // message for the end of the run
        String completionMessage =
                ExceptionToolBox.getLocalizedMessage(
                        -281380485922799L,
                        new Date() );

        final TransactionCommand insertCompletionMessageCommand =
                createInsertMessageCommand( session, runId, "F", completionMessage );

        // create a command to change the status to failed
        final TransactionCommand updateStatusAsFailedCommand =
                createUpdateStatusCommand( session, runId, ImportResultStatus.UNDO_FAIL );

        // create a command to change the end time
        final TransactionCommand updateEndTimeCommand =
                createUpdateEndTimeCommand( session, runId );

        try {
            getTransactionBean().execute( insertErrorCauseMessageCommand );
            getTransactionBean().execute( insertCompletionMessageCommand );
            getTransactionBean().execute( updateStatusAsFailedCommand );
            getTransactionBean().execute( updateEndTimeCommand );
        } catch(Exception daoException) {
            log_.warn("Could not mark run as failed in undo due to: " +
                daoException, cause);
        }
    }

    /**
     * Command factories capture the session and run id; the admin connection is fetched when the
     * command executes, not when it is built.
     */
    private TransactionCommand createUpdateUserIdStartTimeCommand( final ClientSession session,
                                                                   final int runId ) {
        return new TransactionCommand() {
            public void execute() throws Exception {
                importRunDAO_.updateUserIdStartTime(
                        runId,
                        session.getRealUserId(),
                        session.getAdminConnection().getConnection() );
            }
        };
    }

    private TransactionCommand createUpdateEndTimeCommand( final ClientSession session,
                                                          final int runId ) {
        return new TransactionCommand() {
            public void execute() throws Exception {
                importRunDAO_.updateEndTime(
                        runId,
                        session.getAdminConnection().getConnection() );
            }
        };
    }

    private TransactionCommand createUpdateStatusCommand( final ClientSession session,
                                                          final int runId,
                                                          final ImportResultStatus status ) {
        return new TransactionCommand() {
            public void execute() throws Exception {
                importRunDAO_.updateStatus(
                        runId,
                        status.toString(),
                        session.getAdminConnection().getConnection() );
            }
        };
    }

    /**
     * Each message command inserts a single message row for the run with the given type and text.
     */
    private TransactionCommand createInsertMessageCommand( final ClientSession session,
                                                           final int runId,
                                                           final String messageType,
                                                           final String message) {
        return new TransactionCommand() {
            public void execute() throws Exception {
                XngImportRunMessage msg = new XngImportRunMessage();
                msg.setRunInstId(runId);
                msg.setMessageType(messageType);
                msg.setMessage( message );
                
                importRunMessageDAO_.insert(
                        new XngImportRunMessage[] { msg },
                        session.getAdminConnection().getConnection() );
            }
        };
    }

    /**
     * Looks up the local home by the name above and creates the bean once, then reuses it; lookup
     * or create failures propagate to the caller.
     */
    private TransactionUtilityLocal getTransactionBean() throws Exception {
        if (transactionBean_ == null) {
            TransactionUtilityLocalHome transactionHome =
                    (TransactionUtilityLocalHome) XNGServiceLocator.getInstance().
                            lookUpLocalHome( TRANSACTION_EJB_NAME );

            transactionBean_ = transactionHome.create();
        }

        return transactionBean_;
    }
}
