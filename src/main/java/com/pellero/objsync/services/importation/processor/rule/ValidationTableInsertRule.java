package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.RowidProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.Field;
import java.util.List;

/**
 * This rule is used for inserting val table objects. It sets all the defined fields dirty so that we can insert the record correctly into
 * the system.
 */
public class ValidationTableInsertRule implements InsertRule {
  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ValidationTableInsertRule.class);
  private static ValidationTableInsertRule ourInstance = new ValidationTableInsertRule();

  /**
   * Retrieves an instance of the ValidationTableInsertRule.
   * @return an instance of the ValidationTableInsertRule
   */
  public static ValidationTableInsertRule getInstance() {
    return ourInstance;
  }

  private ValidationTableInsertRule() {
  }

  /**
   * Prepares the specified XngObject for insertion.
   * @param dataObject the XngObject containing the data
   * @param session the client session
   * @throws ProcessorRuleException
   */
  public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException {
    Class objectClass = dataObject.getClass();

    // Dirty flag fields set to true.
    FieldCache fieldCache = FieldCache.getInstance();
    // Every dirty flag the cache lists for this class is set true, so all defined fields are
    // written. A flag that cannot be set is logged and skipped.
    List dirtyFields = fieldCache.getDirtyFieldList(objectClass);
    for (int i=0; i<dirtyFields.size(); i++) {
      Field dirtyField = (Field)dirtyFields.get(i);
      try {
        // The flags need not be public, so reflection access is opened before writing them.
        dirtyField.setAccessible(true);
        dirtyField.setBoolean(dataObject, true);
      } catch (IllegalAccessException e) {
        log.warn("Could not access field '" + dirtyField.getName() + "' on " + objectClass.getName());
      }
    }

    // Set RowId to null.
    if (dataObject instanceof RowidProvider) {
      try {
        Field rowIdField = ObjSyncToolBox.getField(objectClass, "rowId");
        rowIdField.setAccessible(true);
        rowIdField.set(dataObject, null);
      } catch (NoSuchFieldException e) {
        log.warn("Could not find rowId field in " + objectClass.getName());
      } catch (IllegalAccessException e) {
        log.warn("Could not access field 'rowId' on " + objectClass.getName());
      }
    }
  }
}
