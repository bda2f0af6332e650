package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.udc.services.AttributeDefinitionKey;
import com.pellero.udc.services.AttributeDefinitionVO;
import com.pellero.udc.services.AttributeGroupDefinitionInterface;
import com.pellero.udc.services.AttributeGroupDefinitionKey;
import com.pellero.udc.services.AttributeGroupDefinitionVO;
import com.pellero.udc.services.AttributeType;
import com.pellero.udc.services.PickListItem;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.udc.services.UDCDefinitionVO;
import com.pellero.udc.services.delegate.DelegateException;
import com.pellero.udc.services.delegate.DelegateFactory;
import com.pellero.udc.services.delegate.UDCDefinitionDelegate;
import com.pellero.udc.services.ejb.UDCDefinition;
import com.pellero.udc.services.ejb.UDCDefinitionHome;
import com.pellero.udc.services.ejb.UDCException;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.ServiceLocator;
import com.pellero.util.locator.XNGServiceLocator;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;

/**
 * This rule is used for inserting and updating a UDCDefinitionVO.
 */
public class UDCDefinitionRule implements InsertRule, UpdateRule {
  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(UDCDefinitionRule.class);
  /**
   * The class keeps no per-call state, so this one shared instance serves every import.
   */
  private static final UDCDefinitionRule ourInstance = new UDCDefinitionRule();

  /**
   * Retrieves an instance of the UDCDefinitionRule.
   * @return an instance of the UDCDefinitionRule
   */
  public static UDCDefinitionRule getInstance() {
    return ourInstance;
  }

  private UDCDefinitionRule() {
  }

  /**
   * Prepares the supplied UDCDefinitionVO for insertion.
   * @param dataObject the UDCDefinitionVO containing the insertion data
   * @param session the client session
   * @throws ProcessorRuleException
   */
  public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException {
    // Remote, UDC, bean-creation and warning failures are all wrapped in a ProcessorRuleException.
    try {
      ((UDCDefinitionVO)dataObject).setID(UDCDefinitionKey.NULL);

      // Load the parent definition:
      UDCDefinitionVO defVO = (UDCDefinitionVO)dataObject;
      // The parent definition is fetched through a newly created remote bean, so preparing an
      // insert needs the EJB home to be reachable.
      ServiceLocator serviceLocator = XNGServiceLocator.getInstance();
      UDCDefinitionHome home = (UDCDefinitionHome)serviceLocator.lookUpRemoteHome(UDCDefinitionHome.class);
      UDCDefinition udcDefinition = home.create();
      UDCDefinitionVO parentVO = udcDefinition.get(session, defVO.getSuperClass());
      // The definition's own ID is already NULL here. This step resets every group and attribute
      // ID too, so no source IDs reach the insert.
      prepareGroupsForInsert(defVO, parentVO, session.getLocale());
    } catch (WarningImportException e) {
      throw new ProcessorRuleException(e);
    } catch (RemoteException e) {
      throw new ProcessorRuleException(e);
    } catch (UDCException e) {
      throw new ProcessorRuleException(e);
    } catch (CreateException e) {
      throw new ProcessorRuleException(e);
    }
  }

  /**
   * Prepares the specified UDCDefinition update.
   * @param dataObject the object containing the client supplied update data
   * @param existingKey the key of the UDCDefinition to update
   * @param session the client session
   * @param bean the UDCDefinition bean that will be updated with the client supplied definition data
   * @throws WarningImportException
   */
  public void prepareForUpdate(XngObject dataObject, XngKey existingKey, ClientSession session, EJBObject bean) throws WarningImportException {
    // The import key carries the object type id, and that id becomes the key of the definition
    // being updated.
    UDCDefinitionKey existingDefKey = new UDCDefinitionKey(((XngDefinitionKey)existingKey).getObjectTypeId());
    UDCDefinitionTransferObject defTO = (UDCDefinitionTransferObject)dataObject;
    DelegateFactory delegateFactory = new DelegateFactory(session);
    UDCDefinitionDelegate udcDefDelegate = delegateFactory.createUDCDefinitionDelegate();
    try {
      // init must run before get. A DelegateException from either is logged and rethrown with the
      // same error id as the undo path.
      udcDefDelegate.init();

      // Load existing UDC Def structure:
      UDCDefinitionVO originalDefVO = udcDefDelegate.get(existingDefKey);
      // The incoming object takes the stored key, so the update targets the existing definition.
      defTO.setID(existingDefKey);
      prepareGroupsForUpdate(defTO, originalDefVO, existingDefKey);
      // This runs after group matching, which also clears old values on every group and attribute
      // it visits.
      defTO.clearOldValues();
    } catch (DelegateException e) {
      long errorId = -281380485922769L;
      String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
          errorId,
          new String[] {"UDC Definition", defTO.getName(), e.getMessage()},
          session.getLocale());
      WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
      log.warn(errorMessage, exception);
      throw exception;
    }
  }

  /**
   * Prepares the attribute groups within the definition for insertion.
   * @param defVO the definition object containing the attribute groups
   * @param parentVO the definition parent
   * @param locale the user locale
   * @throws WarningImportException
   */
  protected void prepareGroupsForInsert(AttributeGroupDefinitionInterface defVO, UDCDefinitionVO parentVO, String locale) throws WarningImportException {
    // Any exception while walking the groups, including one from a null array, is reported as a
    // WarningImportException naming the definition.
    try {
      AttributeGroupDefinitionVO[] groups = defVO.getAttributeGroupDefinitions();
      for (int i = 0; i < groups.length; i++) {
        AttributeGroupDefinitionVO group = groups[i];
        group.setID(AttributeGroupDefinitionKey.NULL);
        AttributeDefinitionVO[] attrs = group.getAttributeDefinitions();
        for (int j = 0; j < attrs.length; j++) {
          AttributeDefinitionVO attr = attrs[j];
          attr.setID(AttributeDefinitionKey.NULL);
        }
      }
    } catch (Exception e) {
      long errorId = -281380485922772L;
      String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
          errorId, new String[] {"UDC Definition", defVO.getName()}, locale);
      WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
      log.warn(errorMessage, exception);
      throw exception;
    }
  }

  /**
   * Prepares an existing UDCDefinition with a client supplied update object.
   * @param targetTO the client supplied UDCDefinition update data
   * @param originalDefVO the original UDC definition
   * @param existingDefKey the UDCDefinition ID
   */
  protected void prepareGroupsForUpdate(UDCDefinitionTransferObject targetTO, UDCDefinitionVO originalDefVO, UDCDefinitionKey existingDefKey) {
    // Name-to-key lookups are built only from the groups declared on the stored definition.
    AttributeGroupDefinitionVO[] existingGroups = originalDefVO.getDeclaredAttributeGroupDefinitions();
    Map existingGroupsMap = new HashMap(existingGroups.length);
    // Attribute names are keyed across all stored groups, not per group. When two stored
    // attributes share a name, the one scanned last wins.
    Map existingAttributesMap = new HashMap(20);
    for (int i = 0; i < existingGroups.length; i++) {
      AttributeGroupDefinitionVO existingGroup = existingGroups[i];
      existingGroupsMap.put(existingGroup.getName(), existingGroup.getID());
      AttributeDefinitionVO[] existingAttrs = existingGroup.getAttributeDefinitions();
      for (int j = 0; j < existingAttrs.length; j++) {
        AttributeDefinitionVO existingAttr = existingAttrs[j];
        existingAttributesMap.put(existingAttr.getName(), existingAttr.getID());
      }
    }

    targetTO.clearOldValues();
    AttributeGroupDefinitionVO[] groups = targetTO.getAttributeGroupDefinitions();
    for (int i = 0; i < groups.length; i++) {
      AttributeGroupDefinitionVO group = groups[i];
      // Every incoming group is attached to the definition being updated, whether or not it
      // matches a stored group.
      group.setParentId(existingDefKey.getID());

      String groupName = group.getName();

      // Groups are matched by name only. A group with a new name falls to the else branch and gets
      // a NULL key.
      if (existingGroupsMap.containsKey(groupName)) {
        AttributeGroupDefinitionKey existingGroupKey = (AttributeGroupDefinitionKey)existingGroupsMap.get(groupName);
        group.setID(existingGroupKey);

        // Found group with same name. Associate its attributes with the existing group.
        AttributeDefinitionVO[] attributeDefinitions = group.getAttributeDefinitions();
        for (int j = 0; j < attributeDefinitions.length; j++) {
          AttributeDefinitionVO attrDef = attributeDefinitions[j];

          // Attributes in a matched group always point at the stored group's key, even when the
          // attribute itself is new.
          attrDef.setGroupDefinitionKey(existingGroupKey);

          String attrName = attrDef.getName();
          // The lookup is not limited to this group, so an attribute whose name exists in any
          // stored group takes that stored ID.
          if (existingAttributesMap.containsKey(attrName)) {
            // Found attribute with same name.
            attrDef.setID((AttributeDefinitionKey)existingAttributesMap.get(attrName));
            attrDef.clearOldValues();

            // Picklist case: preserve old entries and add new entries
            if (attrDef.getType().equals(AttributeType.PICKLIST)) {
              PickListItem[] incomingItems = attrDef.getPickListItems();
              // The stored attribute is found by the key just assigned from existingAttributesMap.
              AttributeDefinitionVO existingAttr = getAttribute(originalDefVO, attrDef.getID());
              PickListItem[] existingItems = existingAttr.getPickListItems();
              attrDef.setPickListItems(existingItems);
              for (PickListItem item : incomingItems) {
                boolean exists = false;
                for (PickListItem existingItem : existingItems) {
                  if(item.getValue().equals(existingItem.getValue())) {
                    exists = true;
                  }
                }
                if(!exists) {
                  attrDef.addPickListItem(item);
                }
              }
            }
          } else {
            // Existing group but new attribute
            attrDef.setID(AttributeDefinitionKey.NULL);
            attrDef.clearOldValues();
          }
        }
      } else {
        // Non-existing group. Reset parentId and key
        group.setParentId(existingDefKey.getID());
        // An unmatched group and all of its attributes get NULL keys, so they go in as new under
        // this definition.
        group.setID(AttributeGroupDefinitionKey.NULL);
        AttributeDefinitionVO[] attrs = group.getAttributeDefinitions();
        for (int j = 0; j < attrs.length; j++) {
          AttributeDefinitionVO attr = attrs[j];
          attr.setGroupDefinitionKey(AttributeGroupDefinitionKey.NULL);
          attr.setID(AttributeDefinitionKey.NULL);
          attr.clearOldValues();
        }
      }
      group.clearOldValues();
    }
  }

  /**
   * Only declared groups of udcDef are searched. Returns null when no attribute carries the given
   * key.
   */
  private AttributeDefinitionVO getAttribute(UDCDefinitionVO udcDef, AttributeDefinitionKey attrKey) {
    AttributeGroupDefinitionVO[] groups = udcDef.getDeclaredAttributeGroupDefinitions();
    for (AttributeGroupDefinitionVO group : groups) {
      AttributeDefinitionVO[] attrs = group.getAttributeDefinitions();
      for (AttributeDefinitionVO attr : attrs) {
        if (attr.getID() == attrKey) {
          return attr;
        }
      }
    }
    return null;
  }

  /**
   * Prepares to undo a UDC definition update.
   * @param targetObject target update object
   * @param existingKey target object key
   * @param session the current client session
   * @param bean remote UDCDefinition bean
   * @throws WarningImportException
   */
  public void prepareForUndoUpdate(XngObject targetObject, XngKey existingKey, ClientSession session, EJBObject bean) throws WarningImportException {
    // Loading, key assignment and error handling are the same as in prepareForUpdate; only the
    // group step differs.
    UDCDefinitionKey existingDefKey = new UDCDefinitionKey(((XngDefinitionKey)existingKey).getObjectTypeId());
    UDCDefinitionTransferObject defTO = (UDCDefinitionTransferObject)targetObject;
    DelegateFactory delegateFactory = new DelegateFactory(session);
    UDCDefinitionDelegate udcDefDelegate = delegateFactory.createUDCDefinitionDelegate();
    try {
      udcDefDelegate.init();

      // Load existing UDC Def structure:
      UDCDefinitionVO originalDefVO = udcDefDelegate.get(existingDefKey);
      defTO.setID(existingDefKey);
      prepareGroupsForUndoUpdate(defTO, originalDefVO, existingDefKey);
      defTO.clearOldValues();
    } catch (DelegateException e) {
      long errorId = -281380485922769L;
      String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
          errorId,
          new String[] {"UDC Definition", defTO.getName(), e.getMessage()},
          session.getLocale());
      WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
      log.warn(errorMessage, exception);
      throw exception;
    }
  }

  /**
   * Prepares to undo an update by comparing the existing object with the update object: groups and attributes missing from the
   * update object are added and removed again, and picklist items missing from the update object are marked deleted.
   * @param targetTO Client-Server shared model of the server-type being updated
   * @param originalDefVO the existing object in the database
   * @param existingDefKey the existing key
   */
  protected void prepareGroupsForUndoUpdate(UDCDefinitionTransferObject targetTO, UDCDefinitionVO originalDefVO, UDCDefinitionKey existingDefKey) {
    // Load target groups into a map by name
    AttributeGroupDefinitionVO[] targetGroups = targetTO.getDeclaredAttributeGroupDefinitions();
    // Target groups are keyed by name, taken from the target's declared groups only.
    Map targetGroupsMap = new HashMap(targetGroups.length);
    for (AttributeGroupDefinitionVO targetGroup : targetGroups) {
      targetGroupsMap.put(targetGroup.getName(), targetGroup.getID());
    }

    // For each existing group, determine if we need to remove it
    for (AttributeGroupDefinitionVO existingGroup : originalDefVO.getAttributeGroupDefinitions()) {
      if (targetGroupsMap.containsKey(existingGroup.getName())) {
        // Find the target group with the same name
        AttributeGroupDefinitionVO targetGroup = null;
        // The name is already known to be in the map, so this finds the first target group
        // carrying it.
        for (AttributeGroupDefinitionVO group : targetGroups) {
          if (group.getName().equals(existingGroup.getName())) {
            targetGroup = group;
            break;
          }
        }
        
        Map targetAttributesMap = new HashMap(20);
        for (AttributeDefinitionVO targetAttr : targetGroup.getAttributeDefinitions()) {
          targetAttributesMap.put(targetAttr.getName(), targetAttr.getID());
        }
        for (AttributeDefinitionVO existingAttr : existingGroup.getAttributeDefinitions()) {
          if (! targetAttributesMap.containsKey(existingAttr.getName())) {
            // Existing attribute doesn't exist on target. Add and remove attribute.
            AttributeDefinitionVO attr = new AttributeDefinitionVO();
            attr.setID(existingAttr.getID());
            attr.setName(existingAttr.getName());
            targetGroup.addAttributeDefinition(attr);
            targetGroup.removeAttributeDefinition(attr);
          } else {
            // Handle picklist scenario
            if (existingAttr.getType().equals(AttributeType.PICKLIST)) {
              AttributeDefinitionVO targetAttr = getAttribute(targetTO,
                  (AttributeDefinitionKey)targetAttributesMap.get(existingAttr.getName()));
              PickListItem[] incomingItems = targetAttr.getPickListItems();
              // The target list is replaced by the stored items, and each stored item whose value
              // is not among the incoming ones is flagged deleted. Example: stored A,B,C and
              // incoming B,D give A and C deleted, and D is dropped.
              targetAttr.setPickListItems(existingAttr.getPickListItems());
              for (PickListItem item : targetAttr.getPickListItems()) {
                boolean exists = false;
                for (PickListItem incomingItem : incomingItems) {
                  if(item.getValue().equals(incomingItem.getValue())) {
                    exists = true;
                  }
                }
                if(!exists) {
                  item.setDeleted(true);
                }
              }
            }
          }
        }
      } else {
        // Group missing from target. Add and remove group.
        AttributeGroupDefinitionVO grp = new AttributeGroupDefinitionVO();
        grp.setName(existingGroup.getName());
        grp.setID(existingGroup.getID());
        targetTO.addAttributeGroupDefinition(grp);
        targetTO.removeAttributeGroupDefinition(grp);
      }
    }
  }
}
