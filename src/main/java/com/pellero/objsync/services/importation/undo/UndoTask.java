/*
 * Runs an import-run undo in the background. It borrows a pooled login for the given host and
 * schema, binds a request context to it and calls undoImportRun. Failures are only logged, since
 * run cannot throw checked exceptions. The finally block always clears the context and, if a
 * session was obtained, closes its connection and returns it to the pool. It does not call
 * prepareToUndo, which the interface expects to happen beforehand.
 */
package com.pellero.objsync.services.importation.undo;

import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.RequestContext;
import com.pellero.objsync.services.importation.pool.LoginPool;
import com.pellero.objsync.services.importation.pool.PoolingException;
import com.pellero.util.LoggerFactory;

public class UndoTask implements Runnable {
    private static final LoggerFactory.Logger log_ = LoggerFactory.getLogger(UndoTask.class);
    private final String dbHost_;
    private final String dbSchema_;
    private final UndoEngine undoEngine_;
    private final int runId_;

    public UndoTask(String dbHost,
            String dbSchema,
            UndoEngine undoEngine,
            int runId) {
        dbSchema_ = dbSchema;
        dbHost_ = dbHost;
        undoEngine_ = undoEngine;
        runId_ = runId;
    }

    public void run() {
        ClientSession session = null;

        try {
            session = LoginPool.getInstance().getLogin( dbHost_, dbSchema_ );
            RequestContext.setUp( new RequestContext( session ) );

            undoEngine_.undoImportRun( session, runId_ );
        } catch(Exception e) {
            // Errors from undoing objects have already been written to the run by the engine;
            // login or context errors are only logged here.
            log_.warn("Importer.undoImport() has failed", e);
        } finally {
            RequestContext.tearDown();

            if( session != null ) {
                // The connection is closed before the session goes back to the pool, and a failure
                // to return it is logged, not rethrown.
                session.closeConnection();

                try {
                    LoginPool.getInstance().returnLogin( session );
                }
                catch (PoolingException e) {
                    log_.warn(
                            "Error returning ClientSession : " + session.getClientId() +
                                    " to the pool",
                            e);
                }
            }
        }
    }
}
