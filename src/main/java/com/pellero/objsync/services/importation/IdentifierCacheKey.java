package com.pellero.objsync.services.importation;

import java.io.Serializable;

/**
 * Interface that defines the key that can be used to store instance of a object in the Identifier cache
 * Used in conjuction with Identifier Cache to become a general intra/extra process database of imported
 * entities.  Enables us to see if an object was created as part of a previous import for resolution of
 * dependencies.
 */
public interface IdentifierCacheKey extends Serializable {
    /**
     * @return - the referenced import type id for this cache entry
     */
    int getObjectTypeId();

    /**
     * @return - the object name
     */
    String getName();

    /**
     * @return - the object type name
     */
    String getObjectTypeName();
}
