/*
 * Turns the validation table dependencies declared on a data object's class into export keys for
 * the referenced validation table rows. Both methods look up the class's Dependencies annotation
 * through the shared AnnotationCache. applyRule only reports whether any declaration is marked for
 * export, while runRule reads each such declared field by reflection, filters out ignored, empty
 * and mismatched values, and builds one key per remaining value. Frame and signal entries,
 * bandwidth entries and all other tables each take their own path to a key. Any failure in runRule
 * surfaces as a single RuleException naming the object class.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.CircBwJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.ChannelTemplateMember;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.CircBw;
import com.pellero.middle.transport.generated.ValFramsig;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.ValidationTableWrapper;
import com.pellero.objsync.services.AnnotationCache;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * This ExportRule collects the validation table entries referenced by the
 * {@literal @}ValidationTableDependencyDeclaration entries of a data object's
 * {@literal @}Dependencies annotation.
 */
public class ValidationTableEntryExportRule implements ExportRule {
  private final static LoggerFactory.Logger log = LoggerFactory.getLogger(ValidationTableEntryExportRule.class);
  private static ValidationTableEntryExportRule ourInstance = new ValidationTableEntryExportRule();

  public static ValidationTableEntryExportRule getInstance() {
    return ourInstance;
  }

  private ValidationTableEntryExportRule() {
  }

  @Override
  public boolean applyRule(XngObject sourXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
    boolean applyRule = false;

    AnnotationCache annotationCache = AnnotationCache.getInstance();
    Dependencies annotation = annotationCache.getDependencies(sourXngObject.getClass());

    // Classes without the annotation get no validation table keys, so the rule stays off.
    if(annotation != null) {
      final ValidationTableDependencyDeclaration[] validationTableDependencyDeclarations = annotation.validationTableDependencies();

      for(int j = 0; j < validationTableDependencyDeclarations.length; j++) {
        final ValidationTableDependencyDeclaration validationTableDependencyDeclaration = validationTableDependencyDeclarations[j];
        boolean includeInExport = validationTableDependencyDeclaration.includeInExport();

        if(includeInExport) {
          applyRule = true;
          break;
        }
      }
    }

    // The guard avoids building the message string when debug logging is off.
    if(log.isDebugEnabled()) {
      log.debug("ValidationTableEntryExportRule.applyRule for " + sourXngObject.getClass().getName() + " was " + applyRule);
    }

    return applyRule;
  }

  @Override
  public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
    List<XngKey> keys = new ArrayList<XngKey>(5);

    AnnotationCache annotationCache = AnnotationCache.getInstance();
    Class<? extends XngObject> dataObjectClass = sourceDataObject.getClass();
    Dependencies annotation = annotationCache.getDependencies(dataObjectClass);

    try {
      if(annotation != null) {
        final ValidationTableDependencyDeclaration[] validationTableDependencyDeclarations = annotation.validationTableDependencies();

        for(int j = 0; j < validationTableDependencyDeclarations.length; j++) {
          final ValidationTableDependencyDeclaration validationTableDependencyDeclaration = validationTableDependencyDeclarations[j];

          // Empty strings in ignoreValues are dropped, so they never match a field value.
          String[] ignoreValuesArray = validationTableDependencyDeclaration.ignoreValues();
          List<String> ignoredValues = new ArrayList<String>();

          for(String value : ignoreValuesArray) {
            if(value.length() > 0) {
              ignoredValues.add(value);
            }
          }

          if(validationTableDependencyDeclaration.includeInExport()) {
            String fieldName = validationTableDependencyDeclaration.fieldName();
            Field field = ObjSyncToolBox.getField(dataObjectClass, fieldName);
            Object value = field.get(sourceDataObject);

            // contains compares with equals against String entries, so only String field values
            // can be ignored; an Integer 5 is not matched by the entry "5".
            if(!ignoredValues.contains(value)) {
              switch (validationTableDependencyDeclaration.validationTable()) {
                case FRAME_SIG:
                  ValFramsig framsig = new ValFramsig();

                  if(value != null) {
                    // The framing flag is derived from the field name: a name containing "fram"
                    // ignoring case, such as FRAMING, gives "F", and any other name gives "S"; a
                    // null value adds no key.
                    if(fieldName.toLowerCase().indexOf("fram") >= 0) {
                      framsig.setFRAM_SIG("F");
                    } else {
                      framsig.setFRAM_SIG("S");
                    }

                    framsig.setFRAMING(value.toString());
                    keys.add(framsig.getXngKey());
                  }

                  break;

                default:
                  ValidationTables validationTable = validationTableDependencyDeclaration.validationTable();
                  ValidationTableWrapper wrapper = ValidationTableWrapper.getWrapper(validationTable);
                  String lookupField = validationTableDependencyDeclaration.fieldName();
                  boolean nullAllowed = validationTableDependencyDeclaration.canBeNull();
                  boolean isNull = value == null;
                  String discriminatorFieldName = validationTableDependencyDeclaration.discriminatorField();
                  String discriminatorValue = validationTableDependencyDeclaration.discriminatorValue();
                  boolean hasFieldName = discriminatorFieldName.length() > 0;
                  boolean hasValue = discriminatorValue.length() > 0;
                  boolean isCorrectType = true;

                  // skip the entry when the discriminator field does not hold the declared value
                  if(hasFieldName && hasValue) {


                    Object fieldValue;

                    // For channel template members the discriminator is read from the channel
                    // template fetched by its instance id, not from the member itself.
                    if (sourceDataObject instanceof ChannelTemplateMember) {
                      int chanTpltInstId = ((ChannelTemplateMember)sourceDataObject).getCHAN_TPLT_INST_ID();
                      XngObject chTpltItem = ObjSyncToolBox.getEndPointObject(48, chanTpltInstId, connection);
                      Field discriminatorField = ObjSyncToolBox.getField(chTpltItem.getClass(), discriminatorFieldName);
                      fieldValue = discriminatorField.get(chTpltItem);
                    } else {
                      Field discriminatorField = ObjSyncToolBox.getField(dataObjectClass, discriminatorFieldName);
                      fieldValue = discriminatorField.get(sourceDataObject);
                    }
                    // A null discriminator value throws NullPointerException here, which the outer
                    // catch turns into a RuleException.
                    if(!fieldValue.equals(discriminatorValue)) {
                      isCorrectType = false;
                      // This break leaves the switch, so the declaration adds no key and raises no
                      // null error.
                      break;
                    }
                  } else {
                    // Discriminator field and value must be given together or both left empty;
                    // giving exactly one of them counts as bad metadata.
                    boolean isValidCase = (!hasFieldName && !hasValue);

                    if(!isValidCase) {
                      String message = "ValidationTable entry : " + lookupField + " has bad metadata. discriminatorFields and discriminatorValues are mismatched";
                      log.error(message);
                      // The outer catch rewraps this exception, so callers see the generic message
                      // with this one as its cause.
                      throw new RuleException(message);
                    }
                  }

                  if(!isNull && isCorrectType) {
                    if(log.isDebugEnabled()) {
                      log.debug("Processing ValidationTable entry : " + lookupField + " with value '" + value + "'");
                    }

                    if(wrapper.equals(ValidationTableWrapper.BANDWIDTH)) {
                      // Bandwidth rows are read from the database using the field value as primary
                      // key, and the key of the loaded row is added.
                      CircBw circBw = CircBwJDBC.findByPrimaryKey(connection.getConnection(), value.toString());

                      if(log.isDebugEnabled()) {
                        log.debug("Found CircBw Key : " + circBw.getXngKey());
                      }

                      keys.add(circBw.getXngKey());
                    } else {
                      // Only a non-zero Integer or a non-empty String yields a key; 0, "" and
                      // values of other types, such as a Long, are skipped without error.
                      if(value != null &&
                          (   (value instanceof Integer && !Integer.valueOf(0).equals(value))
                          ||  (value instanceof String && !(value).equals(""))
                          )
                      ) {
                        XngKey xngKey = wrapper.getXngKey(value.toString());

                        if(log.isDebugEnabled()) {
                          log.debug("Found Validation Table Key : " + xngKey);
                        }

                        keys.add(xngKey);
                      }
                    }
                  } else if (!nullAllowed && isCorrectType) {
                    String message = "ValidationTable entry : " + lookupField + " was null and was specified to never be null";
                    log.error(message);

                    throw new Exception(message);
                  }
                  break;
              }
            } else if(log.isDebugEnabled()) {
              log.debug(value + " will not be exported because it has been listed an ignored value");
            }
          }
        }
      }
    }
    catch (Exception e) {
      // Every exception in the loop, including reflection and lookup errors, ends up here, so keys
      // collected so far are discarded and the caller gets one RuleException.
      String message = "Unable to excute the ValidationTableEntryExportRule for " + dataObjectClass.getName();
      log.error(message, e);

      throw new RuleException(message, e);
    }

    return keys.toArray(new XngKey[]{});
  }
}
