package com.pellero.objsync.services.importation.locator;

/**
 * An IDLocator whose LocatorSource can be changed.
 */
public interface ModifiableIDLocator {

    /**
     * Sets the LocatorSource.
     */
    void setLocatorSource(LocatorSource locatorSource);

}
