package com.pellero.objsync.services.importation;

import com.pellero.objsync.data.importation.PartialImportResult;
import com.pellero.objsync.exceptions.ObjSyncException;

/**
 * This can be used in case where a partial completion of the execution cannot be completed
 * and we need to return the PartialImportResult to the callee.
 *
 */
public class ObjSyncResultContainingException extends ObjSyncException
{
    //------------------------------------------------------------------------------
    // Members
    //------------------------------------------------------------------------------
    private final PartialImportResult partialResult;

    //------------------------------------------------------------------------------
    // Constructors
    //------------------------------------------------------------------------------
    public ObjSyncResultContainingException( final PartialImportResult partialResult )
    {
        // Keeps the partial result so whoever catches this can still read what was done before the
        // failure; no message or error code is passed to the superclass.
        this.partialResult = partialResult;
    }

    //------------------------------------------------------------------------------
    // Methods
    //------------------------------------------------------------------------------
    public PartialImportResult getResult() { return partialResult; }
}
