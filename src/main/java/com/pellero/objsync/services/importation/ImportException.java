/*
 * Import failure whose three constructors all pass a zero error code to the parent; the workunit
 * loop in ImportEngine catches it, logs its message and adds it as a warning.
 */
package com.pellero.objsync.services.importation;

import com.pellero.objsync.exceptions.ObjSyncException;

/**
 * Exception signalling a problem during the import of data.
 *
 */
public class ImportException extends ObjSyncException
{
    public ImportException(String message)
    {
        super(message, 0L);
    }

    public ImportException(Throwable cause)
    {
        super(cause, 0L);
    }

    public ImportException(String message, Throwable cause)
    {
        super(message, cause, 0L);
    }

}
