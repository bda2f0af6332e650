/*
 * Fatal import error carrying a numeric error id, raised when getting or creating a pooled client
 * session login fails.
 */
package com.pellero.objsync.services.importation.pool;

import com.pellero.objsync.services.importation.FatalImportException;

public class PoolingException extends FatalImportException {
    /**
     * Takes no cause, so callers that want the underlying exception kept must log it themselves.
     */
    public PoolingException(String message, long errorId) {
        super(message, errorId);
    }

    public PoolingException(String message, Throwable cause, long errorId) {
        super(message, cause, errorId);
    }

    public PoolingException(Throwable cause, long errorId) {
        super(cause, errorId);
    }

}
