package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.util.LoggerFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Used to cache fields that use relationships between dirty<name> (boolean) fields and their corresponding
 * value field (ie. NAME).  The relationship is created by finding the value field by stripping off the "dirty".
 * This is a simple implementation that is only thread-safe using the factory to create the instance, but is
 * not synchronized internally.
 */
final class FieldCache
{
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(FieldCache.class);

    /**
	 * private Singleton.
	 */
	private static FieldCache ourInstance;

	/**
	 * Provides singleton instance access.
	 *
	 * @return Singleton instance.
	 */
	public static FieldCache getInstance()
	{
		return ourInstance;
	}

    /**
	 * Creates a new instance of FieldCache.
	 */
	private FieldCache()
	{
        this.dirtyFieldMap = new HashMap();
        this.fieldMaps = new HashMap();
	}


	static
	{
        ourInstance = new FieldCache();
	}

	private final Map dirtyFieldMap;
    private final Map fieldMaps;

	/**
	 * Returns the public fields whose names start with "dirty", including inherited ones. The list
	 * is built once per class and cached. A class with no such field gets an empty list, which is
	 * cached too.
	 */
	List getDirtyFieldList(final Class dataClass)
	{
		List dirtyFieldList;

        if (this.dirtyFieldMap.containsKey(dataClass))
        {
            dirtyFieldList = (List) this.dirtyFieldMap.get(dataClass);
        }
        else
        {
            Field[] fields = dataClass.getFields();

            dirtyFieldList = new ArrayList();

            for (int i = 0; i < fields.length; i++)
            {
                Field field = fields[i];
                String fieldName = field.getName();

                // The prefix match is case-sensitive: "dirtyNAME" matches, "DirtyNAME" does not.
                if (fieldName.startsWith("dirty"))
                {
                    dirtyFieldList.add(field);
                }
            }

            this.dirtyFieldMap.put(dataClass, dirtyFieldList);
        }

        return dirtyFieldList;
	}

    /**
     * Returns a Map with a key of the Dirty<FieldName> and the value as the actual field
     * we need to set.  In this way, we can cache the key/value (dirty field/value field) without
     * having to deal with reflection dynamic data.
     *
     * @param dataClass the class whose public fields are mapped
     * @return map of dirty field to value field
     */
    Map getFieldMap(final Class dataClass)
    {
        Map fieldMap;

        // Check to see if we already have a map
        if (this.fieldMaps.containsKey(dataClass))
        {
            fieldMap = (Map) this.fieldMaps.get(dataClass);
        }
        // If not, we build one; no need to cache the dirty fields again
        else
        {
            List dirtyFields = this.getDirtyFieldList(dataClass);

            // Keys and values are Field objects of dataClass. Once stored, the map is returned as
            // is on every later call, including any unresolved pairs.
            fieldMap = new HashMap(dirtyFields.size());

            for (int i = 0; i < dirtyFields.size(); i++)
            {
                Field dirtyField = (Field) dirtyFields.get(i);
                String dirtyFieldName = dirtyField.getName();
                // 5 is the length of "dirty", so "dirtyNAME" gives "NAME".
                String dataFieldName = dirtyFieldName.substring(5);
                try
                {
                    // Get the field corresponding to the dirty field (i.e. take dirty off of name)
                    Field field2 = dataClass.getField(dataFieldName);
                    fieldMap.put(dirtyField, field2);
                }
                catch (NoSuchFieldException e)
                {
                    // Fall back to a case-insensitive match on the field name
                    String lowerCaseFieldName = dataFieldName.toLowerCase();
                    // Reached only when no public field has the exact name. The first public field
                    // whose name matches ignoring case wins, so "dirtyName" maps to "NAME".
                    Field[] fields = dataClass.getFields();

                    boolean found = false;

                    for (int j = 0; j < fields.length; j++)
                    {
                        Field field = fields[j];
                        String fieldName = field.getName();

                        if (fieldName.toLowerCase().equals(lowerCaseFieldName))
                        {
                            fieldMap.put(dirtyField, field);
                            found = true;
                            break;
                        }
                    }

                    // A dirty field with no matching value field gets no entry in the map. The
                    // miss is logged at debug level only.
                    if (!found)
                    {
                        if (log.isDebugEnabled())
                        {
                            log.debug("Could not find a field with name '" + dataFieldName + "' on " + dataClass.getName());
                        }
                    }
                }
            }

            // Cache
            this.fieldMaps.put(dataClass, fieldMap);
        }

        return fieldMap;
    }
}
