/*
 * Caches, per class, the reflection data that pairs each public "dirty" flag field with the public
 * data field it tracks. getDirtyFieldList scans a class's public fields for names that start with
 * dirty. getFieldMap builds on that list and maps each flag to its data field. Both results are
 * stored in plain maps keyed by Class and reused on later calls, and the single shared instance
 * comes from getInstance.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.util.LoggerFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FieldCache
{
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(FieldCache.class);

    private static FieldCache ourInstance = new FieldCache();

    public static FieldCache getInstance() {
        return ourInstance;
    }

    /**
     * Maps a Class to its List of dirty Fields; this class adds entries but never removes them.
     */
    private final Map dirtyFieldMap = new HashMap();
    private final Map fieldMaps = new HashMap();

    private FieldCache() {
    }

    List getDirtyFieldList(Class dataClass) {
        List dirtyFieldList;
        if (this.dirtyFieldMap.containsKey(dataClass)) {
            dirtyFieldList = (List) this.dirtyFieldMap.get(dataClass);
        } else {
            Field[] fields = dataClass.getFields();
            dirtyFieldList = new ArrayList();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                // The prefix match is case-sensitive: dirtyNAME is included, DirtyNAME is not.
                if (field.getName().startsWith("dirty")) {
                    dirtyFieldList.add(field);
                }
            }
            this.dirtyFieldMap.put(dataClass, dirtyFieldList);
        }

        return dirtyFieldList;
    }

    Map getFieldMap(Class dataClass) {
        Map fieldMap;

        if (this.fieldMaps.containsKey(dataClass)) {
            fieldMap = (Map) this.fieldMaps.get(dataClass);
        } else {
            List dirtyFields = getDirtyFieldList(dataClass);

            fieldMap = new HashMap(dirtyFields.size());

            for (int i = 0; i < dirtyFields.size(); i++) {
                Field dirtyField = (Field) dirtyFields.get(i);
                // substring(5) drops the five characters of "dirty"; for example,
                // dirtyGROUP_INST_ID becomes GROUP_INST_ID.
                String dataFieldName = dirtyField.getName().substring(5); // take off the 'dirty' part
                try {
                    Field dataField = dataClass.getField(dataFieldName);
                    fieldMap.put(dirtyField, dataField);
                } catch (NoSuchFieldException e) {
                    // no field found. Use lower case name
                    String lowerCaseFieldName = dataFieldName.toLowerCase();
                    // search through the fields for the one with the right name
                    Field[] fields = dataClass.getFields();
                    boolean found = false;
                    for (int j = 0; j < fields.length; j++) {
                        Field field = fields[j];
                        // Fallback when the exact name is missing: names are compared in lower
                        // case, so dirtyFoo can pair with a field named foo or FOO, and the first
                        // match in getFields order wins.
                        if (field.getName().toLowerCase().equals(lowerCaseFieldName)) {
                            fieldMap.put(dirtyField, field);
                            found = true;
                            break;
                        }
                    }
                    // if we didn't find one, moan about it
                    if (!found) {
                        // A flag with no matching data field is logged and left out of the map, so
                        // the map can hold fewer entries than there are dirty fields.
                        log.warn("Could not find a field with name '" + dataFieldName + "' on " + dataClass.getName());
                    }

                }
            }

            this.fieldMaps.put(dataClass, fieldMap);
        }
        return fieldMap;
    }
}
