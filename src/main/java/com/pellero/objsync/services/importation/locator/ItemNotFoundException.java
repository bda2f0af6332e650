package com.pellero.objsync.services.importation.locator;

/**
 * Thrown when a locator finds no item for its key.
 */
public class ItemNotFoundException extends Exception {
   public ItemNotFoundException(String message) {
      super(message);
   }
}
