package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Resource;
import com.pellero.middle.transport.ResourceDefinitionAttribute;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBObject;

/**
 * Insert and update rule for resource definitions. The general rule always runs first, then
 * definition and attribute ids and dirty flags are adjusted.
 */
public class ResourceDefinitionRule implements InsertRule, UpdateRule {

  /* The Singleton instance */
  private static ResourceDefinitionRule ourInstance = new ResourceDefinitionRule();

  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ResourceDefinitionRule.class);

  /**
   * Static method to get the class instance
   *
   * @return the singleton instance of {@link ResourceDefinitionRule}
   */
  public static ResourceDefinitionRule getInstance() {
    return ourInstance;
  }

  private final InsertRule generalInsertRule = GeneralInsertRule.getInstance();

  private final UpdateRule generalUpdateRule = GeneralUpdateRule.getInstance();

  /**
   * Match key for an attribute definition. Type id, subtype id, name and subtype name must all be
   * equal, and a null name or subtype name matches only null.
   */
  private class AttrMapKey {
    final int attrDefId;
    final int attrSubTypeId;
    final String name;
    final String subTypeName;

    public AttrMapKey(ResourceDefinitionAttribute def) {
      super();
      this.attrDefId = def.getATTR_TYPE_ID();
      this.attrSubTypeId = def.getATTR_SUBTYPE_ID();
      this.name = def.getObjectName();
      this.subTypeName = def.getATTR_SUBTYPE();
    }

    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      AttrMapKey that = (AttrMapKey) o;

      if (attrDefId != that.attrDefId) return false;
      if (attrSubTypeId != that.attrSubTypeId) return false;
      if (name != null ? !name.equals(that.name) : that.name != null) return false;
      if (subTypeName != null ? !subTypeName.equals(that.subTypeName) : that.subTypeName != null) return false;

      return true;
    }

    /**
     * Uses the same four fields as equals, with null hashing as 0. Matching existing and imported
     * attributes therefore land on the same HashMap entry.
     */
    public int hashCode() {
      int result = attrDefId;
      result = 29 * result + attrSubTypeId;
      result = 29 * result + (name != null ? name.hashCode() : 0);
      result = 29 * result + (subTypeName != null ? subTypeName.hashCode() : 0);
      return result;
    }
  }


  /**
   * Clear the dirty flags and apply rules on ResourceDefinitionItem
   * - clear DEFINITION_INST_ID since we have only 'String DefinitionName'
   *
   * @param dataObject      a ResourceDefinitionItem
   * @param session         a connected ClientSession
   * @throws ProcessorRuleException if any error occurs
   */
  public void prepareForInsert(XngObject dataObject, ClientSession session)
      throws ProcessorRuleException {

    generalInsertRule.prepareForInsert(dataObject, session);

    ResourceDefinitionItem defItem = (ResourceDefinitionItem)dataObject;

    // The source definition id is zeroed and left unflagged, so the insert does not carry it.
    defItem.setDEFINITION_INST_ID(0);
    defItem.dirtyDEFINITION_INST_ID = false;   

    ResourceDefinitionAttribute[] attributeDefinitions = defItem.getAttributeDefinitions();
    for(int i = 0; i < attributeDefinitions.length; i++) {
      ResourceDefinitionAttribute attr = attributeDefinitions[i];
      attr.setDEFINITION_INST_ID(0);
      attr.dirtyDEFINITION_INST_ID=false;

      // Only positive ids and non-null values are flagged, so zero or null values stay out of the
      // insert.
      if (attr.getATTR_INST_ID()>0) {
        attr.dirtyATTR_INST_ID=true;
      }

      if (attr.getATTR_TYPE_ID()>0) {
        attr.dirtyATTR_TYPE_ID=true;
      }

      if (attr.getATTR_SUBTYPE() != null) {
        attr.dirtyATTR_SUBTYPE = true;
      }

      if (attr.getATTR_SUBTYPE_ID()>0) {
        attr.dirtyATTR_SUBTYPE_ID=true;
      }

      if (attr.getFLAGS() != null) {
        attr.dirtyFLAGS=true;
      }

      // Max cardinality and rel order are always flagged, even when zero.
      attr.dirtyMAX_CARDINALITY=true;
      attr.dirtyREL_ORDER=true;
    }
  }

  /**
   * @param dataObject      the object to update
   * @param existingKey     The Key of existing item
   * @param session         a connected ClientSession
   * @param bean            the Resource bean used to read the existing definition
   * @throws WarningImportException if any error occurs
   */
  public void prepareForUpdate(XngObject dataObject, XngKey existingKey, ClientSession session, EJBObject bean)
      throws WarningImportException {

    generalUpdateRule.prepareForUpdate(dataObject, existingKey, session, bean);

    // The existing key must be an XngDefinitionKey; its object type id is the server-side
    // definition id.
    int existingId = ((XngDefinitionKey)existingKey).getObjectTypeId();

    ResourceDefinitionItem currentDefItem = (ResourceDefinitionItem)dataObject;

    try {


      // get current server definition and compare with the data to import
      ResourceDefinitionItem existingDefinitionItem =
          ((Resource)bean).getDefinition(session, existingId, true);

      // apply from current definition
      currentDefItem.setDEFINITION_INST_ID(existingId);
      // The server id is applied to the item but not marked as a changed field.
      currentDefItem.dirtyDEFINITION_INST_ID = false;

      // get existing attributes and inherited attributes
      ResourceDefinitionAttribute[] existingAttrDefs = existingDefinitionItem.getAttributeDefinitions();

      // Only containment is used. If two existing attributes share a key, the later one simply
      // replaces the earlier.
      Map existingAttrMap = new HashMap();
      for(int i = 0; i < existingAttrDefs.length; i++) {
        ResourceDefinitionAttribute existingAttrDef = existingAttrDefs[i];
        AttrMapKey key = new AttrMapKey(existingAttrDef);
        existingAttrMap.put(key, existingAttrDef);
      }

      // keep only the attributes that do not already exist on the server definition
      ResourceDefinitionAttribute[] currentAttrDefs = currentDefItem.getAttributeDefinitions();

      List remainingAttrDefs = new ArrayList();
      for(int i = 0; i < currentAttrDefs.length; i++) {
        ResourceDefinitionAttribute currentAttrDef = currentAttrDefs[i];
        AttrMapKey key = new AttrMapKey(currentAttrDef);
        // Attributes already on the server definition are dropped. New ones are prepared and given
        // no definition id and no rowId.
        if (!existingAttrMap.containsKey(key)) {
          generalUpdateRule.prepareForUpdate(currentAttrDef, existingKey, session, bean);
          currentAttrDef.setDEFINITION_INST_ID(0);
          currentAttrDef.dirtyDEFINITION_INST_ID = false;
          currentAttrDef.rowId = null;
          remainingAttrDefs.add(currentAttrDef);
        }
      }

      ResourceDefinitionAttribute[] theAttributes =
          (ResourceDefinitionAttribute[])remainingAttrDefs.toArray(new ResourceDefinitionAttribute[0]);
      // The item keeps only the new attributes, so the array is empty when every imported
      // attribute already exists.
      currentDefItem.setAttributeDefinitions(theAttributes);
    }
    catch (Exception e) {
      // For a RemoteException with a detail the message comes from that detail, while the original
      // exception stays chained.
      Throwable cause = e;
      if (cause instanceof java.rmi.RemoteException && ((java.rmi.RemoteException)e).detail != null)
        cause = ((java.rmi.RemoteException)e).detail;
      long error = -281380485922769L;
      String[] params = {
          "Advanced Modeling Object Definition",
          currentDefItem.getNAME(),
          cause.getMessage()
      };
      String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(error, params, session.getLocale());
      // Any exception from reading the definition or merging attributes is reported as a
      // WarningImportException carrying the error code.
      WarningImportException exception = new WarningImportException(errorMessage, e, error);
      log.warn(errorMessage, exception);
      throw exception;
    }
  }

  /**
   * Constructor
   */
  private ResourceDefinitionRule() {}
}
