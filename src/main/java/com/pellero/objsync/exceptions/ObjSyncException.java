package com.pellero.objsync.exceptions;

import com.pellero.middle.exceptions.LocalizedException;

/**
 * This class is used to define application-level exceptions in the system.
 * It extends {@link Exception} and implements {@link LocalizedException}
*/

public class ObjSyncException extends Exception implements LocalizedException {

    /**
     * A fixed serial id keeps serialized instances readable as long as the fields stay unchanged.
     */
    private static final long serialVersionUID = 20090402L;


    /**
     * errorId defaults to 0 unless a constructor or setter gives one. errorString is set only by
     * constructors that take a message, or by setErrorString.
     */
    private long errorId;
    private int  secondaryErrorId = 0;
    private int  severity = 1000;
    private String errorString = null;

    /**
     * Creates a new exception.
     * Does not initialise the dynamic part of the exception.
     */
    public ObjSyncException() {
        super();
        errorId = 0;
    }

    /**
     * Creates a new exception with a given error message and error identifier.
     * @param message A description of the exception
     * @param errorId A unique error identifier
     */
    public ObjSyncException(String message, long errorId) {
        super(message);
        errorString = message;
        this.errorId = errorId;
    }

    /**
     * Creates a new exception with a given error message, detailed cause,  and error identifier.
     * @param message A description of the exception
     * @param cause The exception that caused this exception
     * @param errorId A unique error identifier
     */
    public ObjSyncException(String message, Throwable cause, long errorId) {
        super(message, cause);
        errorString = message;
        this.errorId = errorId;
    }

    /**
     * Creates a new exception with a given detailed cause, and error identifier.
     * @param cause The exception that caused this exception
     * @param errorId A unique error identifier
     */
    public ObjSyncException(Throwable cause, long errorId) {
        // getMessage comes from the cause's toString, but errorString stays null, so getMessages
        // looks through a warning to its cause.
        super(cause);
        this.errorId = errorId;
    }


    public ObjSyncException(Throwable cause){
        super(cause);
    }

    /**
     * errorId stays 0 here.
     */
    public ObjSyncException(String message, Throwable cause){
        super(message, cause);
        errorString = message;
    }

    /**
     * Gets the id of this error message.
     * @see LocalizedException#getErrorId()
     */
    public long getErrorId() {
        return errorId;
    }

    /**
     * Sets the id of this error message.
     * @see LocalizedException#setErrorId(long)
     */
    public void setErrorId(long errorId) {
        this.errorId = errorId;
    }

    /**
     * Gets the parent of this error.
     * @see LocalizedException#getParent()
     */

    public Exception getParent() {
        // A cause that is an Error or another non-Exception Throwable gives null.
        if(getCause() instanceof Exception){
            return (Exception)getCause();
        }
        return null;
    }

    /**
     * Sets the parent of this error.
     * @see LocalizedException#setParent(java.lang.Exception)
     */
    public void setParent(Exception ex) {
        // initCause succeeds only once and only on an instance built without a cause. Otherwise it
        // throws IllegalStateException.
        this.initCause(ex);
    }

    /**
     * Gets the severity level of this exception
     * @see LocalizedException#getSeverity()
     */
    public int getSeverity() {
        return severity;
    }

    /**
     * Sets the severity level of this exception
     * @see LocalizedException#setSeverity(int)
     */

    public void setSeverity(int level) {
        severity = level;
    }

    /**
     * Retrieves the secondary id of this error.
     * @see LocalizedException#getSecondaryErrorId()
     */
    public int getSecondaryErrorId() {
        return secondaryErrorId;
    }

    /**
     * Set the secondary id of this error.
     * @see LocalizedException#setSecondaryErrorId(int)
     */
    public void setSecondaryErrorId(int id) {
        secondaryErrorId = id;
    }

    public void setErrorString(String str){
        errorString = str;
    }

    public String getErrorString(){
        return errorString;
    }

}
