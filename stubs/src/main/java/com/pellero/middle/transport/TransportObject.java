/* Stand-in for the inventory server's API: base of table-backed transport beans (table name, key columns, key). */
package com.pellero.middle.transport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;

public abstract class TransportObject implements XngObject, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    private boolean deleted;

    /** Name of the table this bean is stored in. */
    public abstract String getTableName();

    /** Names of the primary key columns; each is also the name of a field of the bean. */
    public abstract String[] getPrimaryKeys();

    /** Object type id; -1 when the bean has no fixed type (the module then asks its wrapper). */
    public int getObjectType() {
        return -1;
    }

    /**
     * Key by name: the table name and the primary key columns, each valued with the text of the
     * bean field of the same name. Beans keyed otherwise override this.
     */
    public XngKey getXngKey() {
        String[] pkFieldNames = getPrimaryKeys();
        NamePkXngKey key = new NamePkXngKey(getTableName(), pkFieldNames);
        if (pkFieldNames != null) {
            for (String pkFieldName : pkFieldNames) {
                Object value = readField(pkFieldName);
                key.setPkValue(pkFieldName, value == null ? null : String.valueOf(value));
            }
        }
        return key;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /** Doubles every single quote so the text can sit inside an SQL string literal. */
    public static String fixSingleQuotes(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

    /**
     * Copies each public instance field of the source into the public field of the same name and
     * a compatible type on the target (copy constructors between a bean and its table bean).
     */
    protected static void copyFields(Object source, Object target) {
        if (source == null) {
            return;
        }
        for (Field from : source.getClass().getFields()) {
            if (Modifier.isStatic(from.getModifiers())) {
                continue;
            }
            try {
                Field to = target.getClass().getField(from.getName());
                if (Modifier.isStatic(to.getModifiers()) || Modifier.isFinal(to.getModifiers())) {
                    continue;
                }
                Class<?> type = to.getType();
                if (type.equals(from.getType()) || (!type.isPrimitive() && type.isAssignableFrom(from.getType()))) {
                    to.set(target, from.get(source));
                }
            } catch (NoSuchFieldException e) {
                // the target has no such column
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot copy field " + from.getName(), e);
            }
        }
    }

    private Object readField(String fieldName) {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(this);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot read field " + fieldName + " of " + getClass().getName(), e);
            }
        }
        throw new IllegalStateException("No field " + fieldName + " in " + getClass().getName());
    }
}
