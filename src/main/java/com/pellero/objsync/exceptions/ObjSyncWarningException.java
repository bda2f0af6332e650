/*
 * A subclass of ObjSyncException whose constructors only forward to the superclass.
 * ExceptionToolBox.getMessages gives it special handling, returning its errorString alone, or its
 * cause's messages, instead of the full chain. The two cause-only constructors leave errorString
 * null.
 */
package com.pellero.objsync.exceptions;

import com.pellero.util.LoggerFactory;

/**
 * A class of exceptions that represent errors that consumers/higher tiers may choose to ignore.
 *
 */
public class ObjSyncWarningException extends ObjSyncException{
    @SuppressWarnings("unused")
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ObjSyncWarningException.class);

    public ObjSyncWarningException(String message, long errorId) {
        super(message, errorId);    
    }

    public ObjSyncWarningException(String message, Throwable cause, long errorId) {
        super(message, cause, errorId);
    }

    public ObjSyncWarningException(Throwable cause, long errorId) {
        super(cause, errorId);
    }

    public ObjSyncWarningException(Throwable cause){
        super(cause);
    }
}
