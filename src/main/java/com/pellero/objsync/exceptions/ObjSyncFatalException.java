/*
 * A subclass of ObjSyncException that adds no behaviour. Its three constructors pass message,
 * cause and error id straight to the matching superclass constructors, so only its type sets it
 * apart. DbRevUtil throws it when no revision row is found.
 */
package com.pellero.objsync.exceptions;

import com.pellero.util.LoggerFactory;

/**
 * An exception representing a error that requires the script/process to terminate IMMEDIATELY.
 *
 */
public class ObjSyncFatalException extends ObjSyncException {
    @SuppressWarnings("unused")
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ObjSyncFatalException.class);


    public ObjSyncFatalException(String message, long errorId) {
        super(message, errorId);
    }

    public ObjSyncFatalException(String message, Throwable cause, long errorId) {
        super(message, cause, errorId);
    }

    public ObjSyncFatalException(Throwable cause, long errorId) {
        super(cause, errorId);
    }
}
