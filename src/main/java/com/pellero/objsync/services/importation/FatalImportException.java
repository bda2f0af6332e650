/*
 * Signals a fatal import failure; each constructor passes its message, cause or both, with a
 * numeric error id, straight to ObjSyncFatalException.
 */
package com.pellero.objsync.services.importation;

import com.pellero.objsync.exceptions.ObjSyncFatalException;

public class FatalImportException extends ObjSyncFatalException {
    public FatalImportException(String message, long errorId) {
        super(message, errorId);
    }

    public FatalImportException(String message, Throwable throwable, long errorId) {
        super(message, throwable, errorId);
    }

    /**
     * Carries only a cause and error id, with no separate message.
     */
    public FatalImportException(Throwable throwable, long errorId) {
        super(throwable, errorId);
    }
}
