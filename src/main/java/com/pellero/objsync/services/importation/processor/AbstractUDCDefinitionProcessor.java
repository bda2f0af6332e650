package com.pellero.objsync.services.importation.processor;

import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.udc.services.AttributeDefinitionKey;
import com.pellero.udc.services.AttributeDefinitionVO;
import com.pellero.udc.services.AttributeGroupDefinitionInterface;
import com.pellero.udc.services.AttributeGroupDefinitionKey;
import com.pellero.udc.services.AttributeGroupDefinitionVO;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCDefinitionVO;
import com.pellero.util.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Base for UDC definition import processors. Its helpers reset or remap group and attribute IDs so
 * a definition is written either as new rows or as an update of existing rows.
 */
abstract class AbstractUDCDefinitionProcessor extends AbstractImportUpdateProcessor {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(AbstractUDCDefinitionProcessor.class);

	/**
	 * Sets all Attribute and Group Definition Ids to NULL before insert, so
	 * that IDs carried in the imported definition are not reused.
	 *
	 * @param defVO
	 * @param locale
	 */
	protected void prepareGroupsForInsert(AttributeGroupDefinitionInterface defVO, String locale)
	throws WarningImportException {
	    try {
	        AttributeGroupDefinitionVO[] groups = defVO.getAttributeGroupDefinitions();
	        
	        // Every group, and every attribute inside it, gets a NULL key so the insert creates
	        // new rows. An empty groups array leaves the definition unchanged.
	        for (int i=0; i<groups.length; i++) {
	            AttributeGroupDefinitionVO group = groups[i];
	            group.setID(AttributeGroupDefinitionKey.NULL);
	            
                AttributeDefinitionVO[] attrs = group.getAttributeDefinitions();
                
	            for (int j=0; j<attrs.length; j++) {
	                AttributeDefinitionVO attr = attrs[j];
	                attr.setID(AttributeDefinitionKey.NULL);
	            }
	        }
	    }
	    catch (Exception e) {
            // Any failure while walking the groups, such as a null array, is logged with the
            // definition name and rethrown as a warning.
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                    -281380485922772L, new String[] {"UDC Definition", defVO.getName()}, locale );
            WarningImportException exception = new WarningImportException(errorMessage, e, -281380485922772L);
            log.warn(errorMessage, exception);
            throw exception;
	    }
	}
	
	/**
	 * Prepares the Groups in the DataObject for Update Operation. While a
	 * matching group still exists, the ID on the new group is updated to
	 * match, otherwise it's a new group.
	 *
	 * @param targetTO
	 * @param originalDefVO
	 * @param existingDefKey
	 */
	protected void prepareGroupsForUpdate(UDCDefinitionTransferObject targetTO, UDCDefinitionVO 
			originalDefVO, UDCDefinitionKey existingDefKey) {
	    
	    // Build Map of existing Group Names to Group IDs
	    AttributeGroupDefinitionVO[] existingGroups = originalDefVO.getDeclaredAttributeGroupDefinitions();
	    // Groups are keyed by name only. If two existing groups share a name, the later one's ID
	    // wins.
	    Map existingGroupsMap = new HashMap(existingGroups.length);
	    
	    // Create a map of Attribute Names to Attribute IDs
	    Map existingAttributesMap = new HashMap(20);
	    
	    // The attribute map is flat across all existing groups, so attribute names are matched
	    // whatever group they were in. A duplicate name keeps the ID of the last attribute seen.
	    for (int i=0; i<existingGroups.length; i++) {
	        AttributeGroupDefinitionVO existingGroup = existingGroups[i];
	        existingGroupsMap.put(existingGroup.getName(), existingGroup.getID());
	        AttributeDefinitionVO[] existingAttrs = existingGroup.getAttributeDefinitions(); 
	            
	        for (int j=0; j<existingAttrs.length; j++) {
	            AttributeDefinitionVO existingAttr = existingAttrs[j];
	            existingAttributesMap.put(existingAttr.getName(), existingAttr.getID());
	        }
	    }
	   
	    // Now that Old Values have been read, they can be cleared.
	    targetTO.clearOldValues();
        
        // Check for matching groups in new UDC Definition
        AttributeGroupDefinitionVO[] groups = targetTO.getAttributeGroupDefinitions();
        
        // Each new group is matched by name against the existing groups and takes that group's ID.
        // An unmatched group is set up to be inserted under the existing definition.
        for (int i=0; i<groups.length; i++) {
            AttributeGroupDefinitionVO group = groups[i];
            
            // Point the group at the existing definition
            group.setParentId(existingDefKey.getID());
            
            String groupName = group.getName();

            // if the group exists
            if (existingGroupsMap.containsKey(groupName)) {
                // set the ID to the existing ID in the DB
	            AttributeGroupDefinitionKey existingGroupKey = (AttributeGroupDefinitionKey)existingGroupsMap.get(groupName);
	            // The matched group's key is also pushed into each attribute, so attributes end up
	            // under the existing group even when their ID match came from another group.
	            group.setID(existingGroupKey);
	            AttributeDefinitionVO[] attributeDefinitions = group.getAttributeDefinitions();

		        for (int j = 0; j < attributeDefinitions.length; j++) {
					AttributeDefinitionVO attrDef = attributeDefinitions[j];
					attrDef.setGroupDefinitionKey(existingGroupKey);                    
		            String attrName = attrDef.getName();

		            // if the Attribute exists
		            if (existingAttributesMap.containsKey(attrName)) {
		                // The attribute ID is looked up by name alone, across every existing
		                // group.
		                attrDef.setID((AttributeDefinitionKey )existingAttributesMap.get(attrName));
					}
		            else {
		                // Set the Attribute Definition ID to NULL
		                attrDef.setID(AttributeDefinitionKey.NULL);
					}
					
					attrDef.clearOldValues();
		        }
            }
            else {
				// Else ensure that the group is set to create a new record
	        	// by setting the IDs to NULL.
	        	group.setParentId(existingDefKey.getID());
				// A new group has no ID yet, so its attributes get a NULL group key as well as a
				// NULL ID.
				group.setID(AttributeGroupDefinitionKey.NULL);	 
		            
				AttributeDefinitionVO[] attrs = group.getAttributeDefinitions();
		        
		        for (int j = 0; j < attrs.length; j++) {
		            AttributeDefinitionVO attr = attrs[j];
		            attr.setGroupDefinitionKey(AttributeGroupDefinitionKey.NULL);
		            attr.setID(AttributeDefinitionKey.NULL); 
		            attr.clearOldValues();
		        }
			}
            
            // Old values are cleared on every group, matched or new, after its attributes are
            // handled.
            group.clearOldValues();
        }		
	}

}
