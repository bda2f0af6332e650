/*
 * Base for locators that keep their lookup values in fieldMap, filled by each subclass's
 * initialize. Equality and hashing use only the concrete class and fieldMap. Defaults are no id
 * field, no named primary key, a warning when the item exists, and a regional source.
 */
package com.pellero.objsync.services.importation.locator;

import java.util.HashMap;
import java.util.Map;

abstract class AbstractIDLocator implements IDLocator {
    protected Map fieldMap = new HashMap();

    protected Object getFieldValue(String key) {
        return fieldMap.get(key);
    }

    public String getIdField() {
        return null;
    }

    public boolean hasNamedPk() {
        return false;
    }

    public boolean warnOnExists() {
        return true;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means locators of different subclasses are never equal, even when
        // their maps match.
        if (o == null || getClass() != o.getClass()) return false;

        AbstractIDLocator that = (AbstractIDLocator) o;

        if (!fieldMap.equals(that.fieldMap)) return false;

        return true;
    }

    public int hashCode() {
        return fieldMap.hashCode();
    }

    public LocatorSource getLocatorSource() {
        return LocatorSource.REGIONAL;
    }
}
