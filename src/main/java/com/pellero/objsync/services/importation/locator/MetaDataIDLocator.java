/*
 * Configures itself from the IDLocatorAnnotation on the data object's class, which is looked up
 * through AnnotationCache. initialize copies the table, ID column, ID field, object type, warning
 * flag, locator source and name columns from the annotation. It then reads each name field from
 * the object, either through a getter or directly through reflection, and stores the value as text
 * in the inherited fieldMap under the name column at the same index. getName and getWhereClause
 * walk nameColumns in order and skip columns with no stored value. Because nameColumns is only set
 * in initialize, both of them throw a NullPointerException if called before it.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.AnnotationCache;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MetaDataIDLocator extends AbstractIDLocator {

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(MetaDataIDLocator.class);

    // The following attributes are all loaded from the IDLocatorAnnotation
    private String tableName;
    private String idColumn;
    private String idField;
    private String objectTypeName;
    private int objectTypeId;
    private boolean warnOnExists;
    private String[] nameColumns;

    /**
     * Converted from the annotation's raw value by LocatorSource.getSource.
     */
    private LocatorSource locatorSource;

    // We collect this info during initialization
    // The map holds the name values for the objects
    // nameColumns holds the database column names

    public IdentifierCacheKey getCacheKey() {
        // Object type id and type name come from the annotation. The name is built from the stored
        // name values by getName.
        IdentifierCacheKey cacheKey = new GeneralIdentifierCacheKey(
                objectTypeId, objectTypeName,
                getName());
        return cacheKey;
    }

    /**
     * Joins the stored values in nameColumns order with "|", skipping absent columns. Example:
     * columns {"A","B","C"} where only A="x" and C="5" were stored give "x|5".
     */
    private String getName() {
        StringBuffer buffer = new StringBuffer(100);

        for ( String fieldName : nameColumns ) {
            if ( fieldMap.containsKey( fieldName ) ) {
                if ( buffer.length() > 0 ) {
                    buffer.append( "|" );
                }

                // The cast holds because initialize stores every value through toString.
                String value = (String) fieldMap.get( fieldName );

                buffer.append( value );
            }
        }
        return buffer.toString();
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Produces one quoted equality per stored column, joined with " AND ". Example: columns
     * {"A","B"} with only B="x" stored give "B='x'". If no column has a value, the result is an
     * empty string.
     */
    public String getWhereClause() {
        StringBuffer buffer = new StringBuffer(100);

        for ( String columnName : nameColumns ) {
            if ( fieldMap.containsKey( columnName ) ) {
                if ( buffer.length() > 0 ) {
                    buffer.append( " AND " );
                }

                String value = (String) fieldMap.get( columnName );

                String fixedValue = TransportObject.fixSingleQuotes(value);

                buffer.append(columnName).append("='").append(fixedValue).append("'"); 
            }
        }
        return buffer.toString();
    }

    public String getIDColumn() {
        return idColumn;
    }

    public String getIdField() {
        return idField;
    }

    public boolean warnOnExists() {
        return warnOnExists;
    }

    public LocatorSource getLocatorSource() {
        return locatorSource;
    }

    public void initialize(XngObject dataObject) throws LocatorException {
        Class<? extends XngObject> dataObjectClass = dataObject.getClass();

        IDLocatorAnnotation idLocatorAnnotation =
                AnnotationCache.getInstance().getIDLocatorAnnotation(dataObjectClass);

        if (idLocatorAnnotation != null) {
            try {
                tableName = idLocatorAnnotation.tableName();
                idColumn = idLocatorAnnotation.idColumn();
                idField = idLocatorAnnotation.idField();
                objectTypeName = idLocatorAnnotation.objectTypeName();
                objectTypeId = idLocatorAnnotation.objectTypeId();
                warnOnExists = idLocatorAnnotation.warnOnExist();
                locatorSource = LocatorSource.getSource(idLocatorAnnotation.locatorSource());
                nameColumns = idLocatorAnnotation.nameColumns();

                // Field names are paired with nameColumns by index, so nameColumns must be at
                // least as long as fieldNames, otherwise nameColumns[i] throws
                // ArrayIndexOutOfBoundsException.
                String[] fieldNames = ObjSyncToolBox.getIdLocatorNameFields( idLocatorAnnotation );
                boolean useGetters = idLocatorAnnotation.useGetters();

                for ( int i=0; i< fieldNames.length; i++) {
                    String fieldName = fieldNames[i];

                    Object value;
                    if ( useGetters ) {
                        // With getters, field "Name" is read by calling the public no-argument
                        // method getName on the data object.
                        Method nameMethod = dataObjectClass.getMethod("get"+fieldName);
                        value = nameMethod.invoke( dataObject );
                    }
                    else {
                        // setAccessible lets private fields be read directly.
                        Field field = ObjSyncToolBox.getField(dataObjectClass, fieldName);
                        field.setAccessible(true);
                        value = field.get( dataObject );
                    }

                    // Null values and numbers that are zero or negative count as unset. They are
                    // left out of fieldMap, so they drop out of both the cache key name and the
                    // where clause.
                    boolean includeValue;
                    if ( value instanceof Number ) {
                        includeValue = ((Number)value).doubleValue() > 0;
                    }
                    else {
                        includeValue = value != null;
                    }

                    if ( includeValue ) {
                        fieldMap.put(nameColumns[i], value.toString() );
                    }
                }
            } catch ( NoSuchFieldException e ) {
                // Reflection failures (missing field or getter, access denied, getter throwing)
                // all surface as unchecked RuntimeExceptions, not LocatorException.
                throw new RuntimeException( e );
            } catch  (IllegalAccessException e ) {
                throw new RuntimeException( e );
            } catch (NoSuchMethodException e) {
                throw new RuntimeException( e );
            } catch (InvocationTargetException e) {
                throw new RuntimeException( e );
            }
        } else {
            // The class was routed to this locator but carries no annotation. The error is logged
            // and reported as a checked LocatorException.
            String message = dataObjectClass.getName() + " was specified to use this IDLocator" +
                             " but we couldn't find an IDLocatorAnnotation on it";
            log.error(message);
            throw new LocatorException(message);
        }

    }
}
