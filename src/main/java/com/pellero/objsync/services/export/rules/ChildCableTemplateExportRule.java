/*
 * Export rule that, in hierarchical exports, collects a cable template's child templates plus one
 * parent/child mapping object for each distinct pair of cable names. runRule reloads the parent
 * template by its inst id, fetches its children, and adds each child's key. While doing so it
 * counts children per name in a map keyed by parent and child name. After the loop it adds the key
 * of each mapping item. All three helpers share the connection passed in, and any exception, not
 * only SQL errors, is wrapped in RuleException.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.AttachmentHelper;
import com.pellero.middle.helper.jdbc.CableTemplateInstHelper;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UdaHelper;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CableTemplateInstItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.CableTemplateInstItemWrapper;
import com.pellero.objsync.data.transport.ParentChildCableTemplateItem;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChildCableTemplateExportRule implements ExportRule {

    private static ChildCableTemplateExportRule ourInstance = new ChildCableTemplateExportRule();
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ChildCableTemplateExportRule.class);

    public static ChildCableTemplateExportRule getInstance() {
        return ourInstance;
    }

    private ChildCableTemplateExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return options != null && options.isHierarchical() && sourceXngObject instanceof CableTemplateInstItemWrapper;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<XngKey> keys = new ArrayList<XngKey>();

        CableTemplateInstItemWrapper parentCable = (CableTemplateInstItemWrapper) sourceDataObject;
        
        // Only the wrapper's inst id is used for lookups; the full parent item is reloaded from
        // the database with getItem.
        int instId = parentCable.getInstId();
        parentCable.getCABLE_NAME();
        
        try {
            CableTemplateInstHelper helper = new CableTemplateInstHelper(connection);
            UdaHelper udaHelper = new UdaHelper(connection);
            AttachmentHelper attHelper = new AttachmentHelper(connection);
            // Children are fetched by the reloaded item's inst id. The parent name in the mapping
            // keys also comes from this reloaded item, not from the wrapper.
            CableTemplateInstItem item = helper.getItem(instId, udaHelper, attHelper, false);
            CableTemplateInstItem[] children;
            children = helper.getChildren(item.getInstId());
            
            //Now we need to loop through the children, and set how many of each type exist within that child
            Map<String, ParentChildCableTemplateItem> uniqueItemsMap = new HashMap<String, ParentChildCableTemplateItem>();
            
            if (children != null) {
                for (CableTemplateInstItem child : children) {
                    keys.add(child.getXngKey()); //Add this child and all of its siblings
                    
                    // Pairs are keyed as parent name, a pipe, then child name. For example,
                    // children named A, A and B under parent P give P|A with count 2 and P|B with
                    // count 1. Each mapping keeps the inst id of the first child seen with that
                    // name.
                    String key = item.getCABLE_NAME() + "|" + child.getCABLE_NAME();
                    if (!uniqueItemsMap.containsKey(key)) {
                    	ParentChildCableTemplateItem mappingItem = new ParentChildCableTemplateItem(item.getCABLE_NAME(), child.getCABLE_NAME());
                    	mappingItem.setParentInstId(instId);
                    	mappingItem.setChildInstId(child.getInstId());
                    	mappingItem.setCount(1);
                    	uniqueItemsMap.put(key, mappingItem);
                    } else {
                    	ParentChildCableTemplateItem mappedItem = uniqueItemsMap.get(key);
                    	mappedItem.setCount(mappedItem.getCount() + 1);
                    }
                }
                
                // Mapping keys are added after all child keys, in HashMap iteration order, which
                // need not match the order of the children.
                Set<String> mapKeys = uniqueItemsMap.keySet();
                
                for (String mapKey : mapKeys) {
                	ParentChildCableTemplateItem mappingItem = uniqueItemsMap.get(mapKey);
                	keys.add(mappingItem.getXngKey());                			
                }
            }
            return keys.toArray(new XngKey[0]);
        } catch (Exception e) {
            throw new RuleException(e);
        }
    }
}
