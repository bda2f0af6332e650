/*
 * Identifies one parent-to-child cable template mapping by parent name, child name and count,
 * which initialize copies from the item. The cache key (type 308) uses all three values. The
 * database query, against the cable template instance table, matches only the parent name.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.CableTemplateInstItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ParentChildCableTemplateItem;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

public class ParentChildCableTemplateIDLocator extends AbstractIDLocator {
	private static final long serialVersionUID = 20090829L;
	private String parentName;
    private String childName;
    private int count;


    public IdentifierCacheKey getCacheKey() {
        // Example: parent "P", child "C" and count 2 give the name "P|C|2".
        StringBuffer buffer = getName();
        GeneralIdentifierCacheKey key =
                new GeneralIdentifierCacheKey(308,
		"Cable Template Parent-Child Mapping",
		buffer.toString());
        return key;
    }
    
    private StringBuffer getName()
    {
    	StringBuffer buffer = new StringBuffer(100);
    	buffer.append(parentName).append("|")
    	  .append(childName).append("|")
    	  .append(count);
    	return buffer;
    }


    public String getTableName() {
        return CableTemplateInstItem.table_name;
    }


    /**
     * Only the parent name is used in the query, so mappings that differ only in child or count
     * share one database lookup while keeping distinct cache keys. Example: parent "P" gives
     * "CABLE_NAME='P'".
     */
    public String getWhereClause() {
        String fixedParentName = TransportObject.fixSingleQuotes(parentName );

        StringBuffer buffer = new StringBuffer(100);
        buffer.append("CABLE_NAME").append("=").append("'" + fixedParentName + "'");
        return buffer.toString();
    }

    public String getIDColumn() {
        // Returns the first key column of the cable template instance table.
        return CableTemplateInstItem.keyNames[0];
    }


    public void initialize(XngObject dataObject) throws LocatorException {
    	ParentChildCableTemplateItem item = (ParentChildCableTemplateItem) dataObject;
    	parentName = item.getParentName();
    	childName = item.getChildName();
    	count = item.getCount();
    }

}
