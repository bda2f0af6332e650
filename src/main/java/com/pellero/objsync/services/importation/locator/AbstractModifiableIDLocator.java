/*
 * Adds a settable locator source in place of the fixed regional one. It starts at REGIONAL, so the
 * default matches the base class until setLocatorSource is called.
 */
package com.pellero.objsync.services.importation.locator;

public abstract class AbstractModifiableIDLocator extends AbstractIDLocator implements ModifiableIDLocator {
    /**
     * Not part of equals or hashCode, which compare only fieldMap.
     */
    private LocatorSource locatorSource = LocatorSource.REGIONAL;

    public void setLocatorSource(LocatorSource src) {
        this.locatorSource = src;
    }

    public LocatorSource getLocatorSource() {
        return locatorSource;
    }
}
