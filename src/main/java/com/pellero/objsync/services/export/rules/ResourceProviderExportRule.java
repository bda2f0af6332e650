package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CablePairItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.ResourceItem;
import com.pellero.middle.transport.ResourceProvider;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * This will perform the export rule for ResourceProviders, which will return
 * the resources (AMOs) associated with the provider.
 *
 */
public class ResourceProviderExportRule implements ExportRule {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ResourceProviderExportRule.class);

    private static ResourceProviderExportRule ourInstance = new ResourceProviderExportRule();

    /**
     * This will get the one and only instance of this rule.
     *
     * @return The singleton instance
     */
    public static ResourceProviderExportRule getInstance() {
        return ourInstance;
    }

    /**
     * Private constructor for the singleton.
     */
    private ResourceProviderExportRule() {
    }

    /**
     * Only hierarchical exports follow a provider to its resources.
     */
    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {

        if (!options.isHierarchical()) {
        	return false;
        }
        
        return (sourceXngObject instanceof ResourceProvider);
    }

    /**
     * Returns one type 280 key for every resource whose association row points at this object.
     * Duplicate rows give duplicate keys, and no rows give an empty array.
     */
    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<XngKey> keys = new ArrayList<XngKey>();
        XngInstanceKey itemXngKey = (XngInstanceKey)((XngKeyProvider)sourceDataObject).getXngKey();
        
        // Keys with general type 252 yield no resources; the resource item rules build UDC keys
        // with this general type.
        if ( itemXngKey.getGeneralObjectTypeId() == 252 ) {
        	return new XngKey[0];
        }

        int objectTypeId = itemXngKey.getObjectTypeId();

        // Map to the type id used in the association table
        int realObjectTypeId = objectTypeId;
        // The type id must be encoded exactly as the resource item rules decode it. Equipment is
        // stored as 27 or 28, strands as 60, and AMOs under their definition id.
        switch (objectTypeId) {
            case 8:
            	EquipmentItem equipment = (EquipmentItem)sourceDataObject;
            	// EQ_CLASS "C" maps to 27; every other class maps to 28.
            	if ( equipment.getEQ_CLASS().equals("C") ) {
            		realObjectTypeId = 27;
            	} else {
            		realObjectTypeId = 28;
            	}
            	break;
            case 18:
            	CablePairItem pairstrand = (CablePairItem)sourceDataObject;
            	// Only "S" maps to 60; any other value stays at 18.
            	if ( pairstrand.getPAIRS_OR_STRANDS().equals("S") ) {
            		realObjectTypeId = 60;
            	}
            	break;
            case 280:
            	// We need to use the definition id as the object type id for classification
            	ResourceItem amo = (ResourceItem)sourceDataObject;
            	realObjectTypeId = amo.getDEFINITION_INST_ID();
            	break;
        }

        try {
            // Find the resources associated with this object
            String sql = "select RESOURCE_INST_ID from RESOURCE_ASSOCIATIONS where TARGET_TYPE_ID = ? and TARGET_INST_ID = ?";

            // Argument order follows the placeholders: type id first, then instance id.
            Object[] args = { realObjectTypeId, itemXngKey.getInstId() };
            
            // Get all the associated resource ids
            Integer[] amoIds = (Integer[]) UtilityHelperJDBC.doArrayQuery(connection.getConnection(), sql, args, Integer.class);

            if ( amoIds != null ) {
                for (Integer amoId : amoIds) {
                    XngInstanceKey amoKey = new XngInstanceKey();
                    
                    amoKey.setObjectTypeId(280);
                    amoKey.setGeneralObjectTypeId(280);
                    amoKey.setInstId(amoId);

                    keys.add(amoKey);
                }
            }

            // Return the data to the caller
            return keys.toArray(new XngKey[keys.size()]);
        } catch (Exception e) {
            log.error("There was an error looking up associated amos", e);
            throw new RuleException(e);
        }
    }
}
