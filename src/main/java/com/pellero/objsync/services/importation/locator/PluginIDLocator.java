/*
 * Finds a plugin registry record by its label. initialize stores the item's label in fieldMap.
 * getName reads it back for both the cache key of type 285 and the where clause against the plugin
 * registry table. The first key column of that table is returned as the ID column, and lookups
 * report an administrative source.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.XngPluginRegistryItem;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

/**
 *  An implementation of IDLocator to look up plugins by label
 *
 */
final class PluginIDLocator
     extends AbstractIDLocator {

    private final static String LABEL =
        "LABEL";

    public IdentifierCacheKey getCacheKey() {
    	GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(
			285,
			"Plugin",
			this.getName());
        return key;
    }

    /**
     * returns a name to look up the record in the map
     */
    private String getName() {
        String name = 
            (String) super.fieldMap.get(LABEL);
        return name;
    }
	
    public String getTableName() {
        return XngPluginRegistryItem.table_name;
    }

    public String getWhereClause() {
        String label =
            TransportObject.fixSingleQuotes(getName());
        // A label of Trace gives LABEL='Trace'; the escaped quotes are plain single quotes in
        // Java.
        return LABEL + "=\'" + label + "\'";
    }

    public String getIDColumn() {
        return XngPluginRegistryItem.keyNames[0];
    }

    /**
     *  @param  dataObject  the plugin registry item to locate
     * @throws LocatorException 
     */
    public void initialize(XngObject dataObject) throws LocatorException {
        XngPluginRegistryItem pluginItem = 
            (XngPluginRegistryItem) dataObject;
        String label = pluginItem.getLABEL();
        // Only the label is kept, so two plugins with the same label yield the same cache name and
        // where clause.
        super.fieldMap.put(LABEL, label);
    }

	@Override
	public LocatorSource getLocatorSource() {
		return LocatorSource.ADMIN;
	}
}
