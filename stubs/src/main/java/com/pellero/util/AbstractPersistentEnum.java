/* Stand-in for the inventory server's API: base of type-safe enumerations stored in the database as a code. */
package com.pellero.util;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Each constant registers itself under its concrete class and database value; fromDbValue finds
 * it again. Deserialisation returns the registered constant, so constants compare with ==.
 */
public abstract class AbstractPersistentEnum implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Map<Class<?>, Map<String, AbstractPersistentEnum>> REGISTRY =
        new HashMap<Class<?>, Map<String, AbstractPersistentEnum>>();

    private final String stringValue;
    private final String dbValue;

    protected AbstractPersistentEnum(String stringValue, String dbValue) {
        this.stringValue = stringValue;
        this.dbValue = dbValue;
        synchronized (REGISTRY) {
            Map<String, AbstractPersistentEnum> values = REGISTRY.get(getClass());
            if (values == null) {
                values = new HashMap<String, AbstractPersistentEnum>();
                REGISTRY.put(getClass(), values);
            }
            values.put(dbValue, this);
        }
    }

    /** The constant of enumClass stored as dbValue, or null when there is none. */
    protected static AbstractPersistentEnum fromDbValue(Class<?> enumClass, String dbValue) {
        synchronized (REGISTRY) {
            Map<String, AbstractPersistentEnum> values = REGISTRY.get(enumClass);
            return values == null ? null : values.get(dbValue);
        }
    }

    public String getDbValue() {
        return dbValue;
    }

    public String toString() {
        return stringValue;
    }

    protected Object readResolve() throws ObjectStreamException {
        AbstractPersistentEnum registered = fromDbValue(getClass(), dbValue);
        return registered == null ? this : registered;
    }
}
