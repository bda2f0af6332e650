package com.pellero.objsync.services.importation;

import java.text.MessageFormat;

/**
 * Concrete implementation of IdentifierCacheKey that is a general identifier cache
 * that can hold keys to any object type
 */
public final class GeneralIdentifierCacheKey
        implements IdentifierCacheKey {

    ///////////////////////////////////////////////////////////////////
    // Member Variables
    private final int objectTypeId;
    private final String objectTypeName;
    private final String name;

    // Pre-computed result of toString.
    private final String toStringValue;

    ///////////////////////////////////////////////////////////////////
    // Constants
    private static final String TEMPLATE = "Object Type : [ {0} ] Object Name : [ {1} ]";

    ///////////////////////////////////////////////////////////////////
    // Constructor Methods

    /**
     * @param objectTypeId   - the object type id to qualify the key
     * @param objectTypeName - the type name
     * @param name           - the key name
     */
    public GeneralIdentifierCacheKey(final int objectTypeId, final String objectTypeName, final String name) {
        this.objectTypeId = objectTypeId;
        this.objectTypeName = objectTypeName;
        this.name = name;

        // Built once because all fields are final. The type id is not part of the text, so two
        // keys can print alike yet differ.
        toStringValue = MessageFormat.format(TEMPLATE, objectTypeName, name);
    }

    ///////////////////////////////////////////////////////////////////
    // Access Methods
    public int getObjectTypeId() {
        return objectTypeId;
    }

    public String getName() {
        return name;
    }

    public String getObjectTypeName() {
        return objectTypeName;
    }

    public String toString() {
        return toStringValue;
    }

    ///////////////////////////////////////////////////////////////////
    // Interface Methods

    /** Checks all fields for equality */
    @SuppressWarnings({"SimplifiableIfStatement"})
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Any IdentifierCacheKey implementation can compare equal, so other implementations must
        // use the same three fields and the same hash to stay consistent in maps.
        if (o == null || !(o instanceof IdentifierCacheKey)) return false;

        final IdentifierCacheKey that = (IdentifierCacheKey) o;

        if (objectTypeId != that.getObjectTypeId()) return false;
        // Name and type name must be non-null; a null here or in hashCode throws
        // NullPointerException.
        if (!name.equals(that.getName())) return false;
        if (!objectTypeName.equals(that.getObjectTypeName())) return false;

        return true;
    }

    public int hashCode() {
        int result;

        // Combines the same three fields that equals compares.
        result = objectTypeId;
        result = 31 * result + objectTypeName.hashCode();
        result = 31 * result + name.hashCode();

        return result;
    }
}
