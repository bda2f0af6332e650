/*
 * Decides whether an object carrying attribute group definitions uses any user data types and, if
 * so, produces one user data type key for each attribute that references one. applyRule and
 * runRule walk the same groups-then-attributes structure with the same positive data type id test,
 * so runRule yields keys only when applyRule reports true. The rule is a stateless, eagerly
 * created singleton.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.UserDataTypeItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.udc.services.AttributeDefinitionVO;
import com.pellero.udc.services.AttributeGroupDefinitionInterface;
import com.pellero.udc.services.AttributeGroupDefinitionVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Export Rule that handles exporting user data types
 */
public class UdcDefinitionUserDataTypeRule implements ExportRule {
  private static UdcDefinitionUserDataTypeRule ourInstance = new UdcDefinitionUserDataTypeRule();

  public static UdcDefinitionUserDataTypeRule getInstance() {
    return ourInstance;
  }

  private UdcDefinitionUserDataTypeRule() {}
  @Override
  public boolean applyRule(
      XngObject sourceXngObject,
      ConnectionJDBC connectionJDBC,
      ExportOptions options,
      int depth) throws RuleException {

    // Objects that do not implement the group interface have no declared groups to scan, so the
    // rule does not apply to them.
    boolean hasUdcGroups = sourceXngObject instanceof AttributeGroupDefinitionInterface;
    boolean hasUserDataType = false;
    if (hasUdcGroups) {
      AttributeGroupDefinitionInterface groupProvider = (AttributeGroupDefinitionInterface)sourceXngObject;
      AttributeGroupDefinitionVO[] groups = groupProvider.getDeclaredAttributeGroupDefinitions();
      for (AttributeGroupDefinitionVO group : groups) {
        AttributeDefinitionVO[] attributes = group.getAttributeDefinitions();
        for (AttributeDefinitionVO attribute : attributes) {
          // A data type id of zero or below means the attribute uses no user data type, and the
          // first positive id is enough to answer true.
          if (attribute.getDataTypeId() > 0) {
            hasUserDataType = true;
            break;
          }
        }
      }
    }

    return hasUserDataType;
  }

  @Override
  public XngKey[] runRule(
      XngObject sourceDataObject,
      ConnectionJDBC connection,
      ExportOptions options,
      int depth) throws RuleException {
    List<XngKey> userDataTypeKeys = new ArrayList<XngKey>(5);

    // The cast is unchecked, so this expects an object for which applyRule returned true; any
    // other type raises ClassCastException.
    AttributeGroupDefinitionInterface groupProvider = (AttributeGroupDefinitionInterface)sourceDataObject;
    AttributeGroupDefinitionVO[] groups = groupProvider.getDeclaredAttributeGroupDefinitions();
    for (AttributeGroupDefinitionVO group : groups) {
      AttributeDefinitionVO[] attributes = group.getAttributeDefinitions();
      for (AttributeDefinitionVO attribute : attributes) {
        // Every matching attribute adds a key and repeats are kept: attributes with ids 0, 7 and 7
        // give two keys for type 7 and none for the zero.
        if (attribute.getDataTypeId() > 0) {
          UserDataTypeItem item = new UserDataTypeItem();
          item.setDATA_TYPE_INST_ID(attribute.getDataTypeId());
          userDataTypeKeys.add(item.getXngKey());
        }
      }
    }

    return userDataTypeKeys.toArray(new XngKey[]{});
  }
}
