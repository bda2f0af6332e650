package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.udc.services.AttributeGroupInstanceVO;
import com.pellero.udc.services.AttributeInstanceKey;
import com.pellero.udc.services.AttributeInstanceVO;
import com.pellero.udc.services.UDCInstanceKey;
import com.pellero.udc.services.UDCInstanceTransferObject;

/**
 * This is a custom rule that resets all XNG instance ID's, so that new objects are inserted without ID's.
 */
public class UDCInstanceRule implements InsertRule {
  private static UDCInstanceRule ourInstance = new UDCInstanceRule();

  /**
   * Retrieves an instance of the UDCInstanceRule.
   * @return an instance of the UDCInstanceRule
   */
  public static UDCInstanceRule getInstance() {
    return ourInstance;
  }

  private UDCInstanceRule() {
  }

  /**
   * Prepares the specified XngObject for insertion.
   * @param dataObject the XngObject containing the data to insert
   * @param session the client session
   * @throws ProcessorRuleException
   */
  public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException {
    // The instance key becomes NULL and both path instance ids become 0 before its old values are
    // cleared.
    UDCInstanceTransferObject wrapper = (UDCInstanceTransferObject)dataObject;
    wrapper.setID(UDCInstanceKey.NULL);
    wrapper.setPathInstId(0);
    wrapper.setNextPathInstId(0);
    wrapper.clearOldValues();

    AttributeGroupInstanceVO[] attributeGroups = wrapper.getAttributeGroups();
    // Group instances keep their own IDs. Only attribute instance IDs are reset, and every group
    // and attribute has its old values cleared.
    for (int i = 0; i < attributeGroups.length; i++) {
      AttributeGroupInstanceVO attributeGroup = attributeGroups[i];
      attributeGroup.clearOldValues();
      AttributeInstanceVO[] attributes = attributeGroup.getAttributes();
      for (int j = 0; j < attributes.length; j++) {
        AttributeInstanceVO attribute = attributes[j];
        attribute.setID(AttributeInstanceKey.NULL);
        attribute.clearOldValues();
      }
    }
  }
}
