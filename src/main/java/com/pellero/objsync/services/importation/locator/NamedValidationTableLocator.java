/*
 * Locates a validation-table row by a single name column. initialize fills in the table name, name
 * column (the first primary key), object type and name value, from either a ValidationTableWrapper
 * or a TransportObject whose XngKey is a NamePkXngKey. The cache key, where clause, equals and
 * hashCode are all built from those fields. The locator source is fixed at REGIONAL.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ValidationTableWrapper;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

/**
 * An IDLocator for validation tables with a name column.
 */
class NamedValidationTableLocator implements IDLocator {

    // The data we collect in initialize
    private String name;

    // The following members are set in initialize from the data object
    private String tableName;
    /**
     * The row is keyed by name, so this column serves as the ID field, the ID column and the
     * column in the where clause.
     */
    private String nameColumn;
    private int objectTypeId;
    private boolean warnOnExists;


    /**
     * The name column is the ID field because the name itself is the primary key.
     */
    public String getIdField() {
        return nameColumn;
    }

    public IdentifierCacheKey getCacheKey() {
        // The type name embeds the table name, so rows from different tables get different keys
        // even when their names match.
        GeneralIdentifierCacheKey key =
                new GeneralIdentifierCacheKey(objectTypeId,
                        "Validation Table : " + tableName,
                        name);
        return key;
    }

    public String getTableName() {
        return tableName;
    }

    public String getWhereClause() {
        // Example: name column "CODE" and name "A1" give "CODE='A1'".
        String fixedName = TransportObject.fixSingleQuotes(name);
        return nameColumn + "='" + fixedName + "'";
    }

    public String getIDColumn() {
        return nameColumn;
    }

    /**
     * the NamedValidationTableLocator can handle both ValidationTableWrapper
     * and TransportObject
     * @param dataObject ValidationTableWrapper or TransportObject
     */
    public void initialize(XngObject dataObject) {

        // If the object is neither of the two supported types, nothing is set. Later calls to
        // equals, hashCode or getWhereClause then dereference null fields.
        if (dataObject instanceof ValidationTableWrapper) {
            ValidationTableWrapper dataTO = (ValidationTableWrapper) dataObject;

            this.tableName = dataTO.getTableName();
            this.nameColumn = dataTO.getPrimaryKeys()[0];
            this.objectTypeId = dataTO.getObjectType();
            this.name = dataTO.getName();
            this.warnOnExists = true;
        } else if (dataObject instanceof TransportObject) {
            TransportObject dataTO = (TransportObject) dataObject;

            this.tableName = dataTO.getTableName();
            this.nameColumn = dataTO.getPrimaryKeys()[0];
            this.objectTypeId = dataTO.getObjectType();
            // The cast requires the transport object's key to be a NamePkXngKey. The name is the
            // value of its first primary key field.
            NamePkXngKey xngKey = (NamePkXngKey) dataTO.getXngKey();
            this.name = xngKey.getPkValue(xngKey.getPkFieldNames()[0]);
            this.warnOnExists = false;

            // An object type of -1 on the transport object is replaced with the type registered on
            // the ValidationTableWrapper for that class.
            if (this.objectTypeId == -1) {
                ValidationTableWrapper wrapper = ValidationTableWrapper.getWrapper(dataTO.getClass());
                this.objectTypeId = wrapper.getObjectType();
            }
        }
    }

    public boolean hasNamedPk() {
        return true;
    }

    public boolean warnOnExists() {
        return false;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final NamedValidationTableLocator that = (NamedValidationTableLocator) o;

        // Equality compares the same four fields that hashCode combines, which keeps the two
        // consistent.
        if (objectTypeId != that.objectTypeId) return false;
        if (!name.equals(that.name)) return false;
        if (!nameColumn.equals(that.nameColumn)) return false;
        if (!tableName.equals(that.tableName)) return false;

        return true;
    }

    public int hashCode() {
        int result;
        result = name.hashCode();
        // Standard multiply-and-add hash using 29 as the multiplier over name, table name, name
        // column and object type.
        result = 29 * result + tableName.hashCode();
        result = 29 * result + nameColumn.hashCode();
        result = 29 * result + objectTypeId;
        return result;
    }

    public LocatorSource getLocatorSource() {
        // Always REGIONAL, whatever object was given to initialize.
        return LocatorSource.REGIONAL;
    }
}
