/*
 * Import-locator failure which, as a FatalImportException, carries an error id. Every constructor
 * sets that id to zero except the one taking a message and an id, which the factory uses for
 * localized errors.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.objsync.services.importation.FatalImportException;

public class LocatorException extends FatalImportException {
   public LocatorException(String message) {
      super(message, 0L);
   }

   public LocatorException(Throwable cause) {
      super(cause, 0L);
   }

   public LocatorException(String message, Throwable cause) {
      super(message, cause, 0L);
   }

   public LocatorException(String message, long errorId) {
      super(message, errorId);
   }
}
