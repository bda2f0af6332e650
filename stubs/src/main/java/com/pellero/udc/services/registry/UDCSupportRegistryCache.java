/* Stand-in for the inventory server's API: cache of the UDC support registry, by definition key. */
package com.pellero.udc.services.registry;

import java.util.Map;

import com.pellero.udc.services.UDCDefinitionKey;

public class UDCSupportRegistryCache {

    private static final UDCSupportRegistryCache INSTANCE = new UDCSupportRegistryCache();

    /** Loaded on first use. */
    private Map<UDCDefinitionKey, UDCSupportRegistryEntry> entries;

    private UDCSupportRegistryCache() {
    }

    public static UDCSupportRegistryCache getInstance() {
        return INSTANCE;
    }

    /** Whether the definition is a registered core object type. */
    public boolean contains(UDCDefinitionKey type) {
        return getEntries().containsKey(type);
    }

    public UDCSupportRegistryEntry getEntry(UDCDefinitionKey type) {
        return getEntries().get(type);
    }

    private synchronized Map<UDCDefinitionKey, UDCSupportRegistryEntry> getEntries() {
        if (entries == null) {
            entries = loadEntries();
        }
        return entries;
    }

    /** Reads the registry from the inventory. */
    private Map<UDCDefinitionKey, UDCSupportRegistryEntry> loadEntries() {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
