/*
 * Import warning raised when dependencies cannot be built. Its constructors carry a message
 * together with a cause, an error id, or both.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.services.importation.WarningImportException;

public class DependencyException extends WarningImportException {

    /**
     * The cause-only form passes 0 as the error id.
     */
    public DependencyException(final String message, final Throwable cause) {
        super(message, cause, 0L);
    }

    public DependencyException(final String message, final long errorId) {
        super(message, errorId);
    }

    public DependencyException(final String message, final Throwable cause, final long errorId) {
        super(message, cause, errorId);
    }
}
