/*
 * Prepares a resource template wrapper for insertion. It runs the general insert preparation from
 * the superclass, then empties the template's association initializers. When capacity settings are
 * present, it walks the ResourceCapacityItem fields listed by FieldCache, looks up each one's
 * paired dirty field in the FieldCache field map, and passes false to applyDirtyFlag for that
 * pair.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.ResourceCapacityItem;
import com.pellero.middle.transport.ResourceTemplateAssociation;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.ResourceTemplateItemWrapper;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ResourceTemplateInsertRule extends GeneralInsertRule {

  private static ResourceTemplateInsertRule ourInstance = new ResourceTemplateInsertRule();

  /**
   * Singleton pattern
   * @return an instance of ResourceTemplateInsertRule
   */
  public static ResourceTemplateInsertRule getInstance() {
    return ourInstance;
  }

  private ResourceTemplateInsertRule() {
  }

  /**
   * ResourceTemplateItemWrapper doesn't take in charge ResourceTemplateAssociations
   * @param dataObject      an instance of ResourceTemplateItemWrapper to import
   * @param session         a connected {@link ClientSession} used to import
   * @throws ProcessorRuleException if any error occurs
   */
  public void prepareForInsert(XngObject dataObject, ClientSession session)
     throws ProcessorRuleException {
    // The general preparation runs first, so the association and capacity changes below act on its
    // result.
    super.prepareForInsert(dataObject, session);

    ResourceTemplateItemWrapper item = (ResourceTemplateItemWrapper)dataObject;
    // Associations from the source are dropped here; the initializer array is set empty, not null.
    item.setAssociationInitializers(new ResourceTemplateAssociation[0]);

    if (item.getCapacitySettings() != null) {
      ResourceCapacityItem settings = item.getCapacitySettings();
      List dirtyFieldList = FieldCache.getInstance().getDirtyFieldList(ResourceCapacityItem.class);
      Map map = FieldCache.getInstance().getFieldMap(ResourceCapacityItem.class);
      Iterator iter = dirtyFieldList.iterator();
      Field field;
      Field dirtyField;
      while(iter.hasNext()) {
        field = (Field)iter.next();
        dirtyField = (Field)map.get(field);
        // A field with no entry in the map is skipped, so applyDirtyFlag is only called for pairs
        // that FieldCache resolves.
        if (dirtyField != null) {
          applyDirtyFlag(settings, ResourceCapacityItem.class, field, dirtyField, false);
        }
      }
    }
  }


}
