package com.pellero.objsync.services.importation;

import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.services.importation.key.ImportKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Simple cache that stores imported identifiers based on the IdentiferCacheKey declaration.
 */
public final class IdentifierCache {

    ///////////////////////////////////////////////////////////////////
    // Member Variables
    private Map indentiferMap = new HashMap();

    /** Populates the cache from the created keys of a list of imported objects */
    public void putIdentifiers(final List<XngImportObject> importedObjects) {
        // A null list throws NullPointerException. When two objects give the same key, the later
        // one wins.
        for (XngImportObject importedObject : importedObjects) {
            putImportKey(importedObject.getCreatedKey());
        }
    }

    private void putImportKey(final ImportKey importKey) {
        // Check to see if we can set the key
        if (importKey == null) {
            return;
        }

        final Object identifier = importKey.getIdentifier();
        // Only Integer identifiers are kept, which lets getInstId cast every stored value. Other
        // identifiers are skipped without error.
        if (!(identifier instanceof Integer)) {
            return;
        }

        final GeneralIdentifierCacheKey cacheKey =
                new GeneralIdentifierCacheKey(importKey.getObjectTypeId(),
                        importKey.getObjectTypeName(),
                        importKey.getObjectName());
        indentiferMap.put(cacheKey, identifier);
    }

    /** Places a new identifier in the import cache */
    public void put(final IdentifierCacheKey key, final int instId) {
        // The id is stored boxed so it stays an Integer like the values from putImportKey. An
        // existing entry with an equal key is replaced.
        indentiferMap.put(key, new Integer(instId));
    }

    /** Checks to see if an object exists in the cache given a particular key */
    public boolean containsObject(final IdentifierCacheKey key) {
        return indentiferMap.containsKey(key);
    }

    /** Returns an id for a given key.  If the object is not in the cache, -1 is returned */
    public int getInstId(final IdentifierCacheKey key) {
        final Integer id = (Integer) indentiferMap.get(key);
        if (id != null) {
            return id.intValue();
        }
        // A stored id of -1 reads the same as a missing one; containsObject tells them apart.
        return -1;
    }
}
