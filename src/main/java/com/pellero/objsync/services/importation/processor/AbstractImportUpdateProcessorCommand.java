package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBObject;

/**
 * An abstract base class for import processors that support updates.
 *
 *
 */
abstract class AbstractImportUpdateProcessorCommand extends AbstractImportProcessorCommand {

    // Get me a logger
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(AbstractImportUpdateProcessorCommand.class);

    /**
     * @param clientSession Client session.
     * @param dataObject   Transport object to import.
     * @param bean         The Transport object's associated Session Bean.
     * @throws WarningImportException If anything goes wrong with the import attempt.
     */
    public void updateObject(ClientSession clientSession, XngObject dataObject, EJBObject bean) throws WarningImportException {
        throw new UnsupportedOperationException("updateObject has not been implemented");
    }

    /**
     * Method is used with Import Update Processors to prepare an object to be used with update methods.  This method does the following steps:
     * 1. Retrieve the TransportObject Primary keys.
     * 2. Retrieve the Dirty field list.
     * 3. Turns on the flag (which is normally done when you call the set accessor) to update a record in the update method.
     * 4. Does a check to avoid null String being set on transportObject fields, which may lead to updating a string
     *    field to null.
     *
     * @param dataObject - the data object that is being worked on.
     */
    protected void prepareForUpdate(XngObject dataObject) {

        // Get the primary keys
        List<String> keyFieldNames = new ArrayList<String>();

        // If the transport object, then get the primary keys
        if (dataObject instanceof TransportObject) {

            // Primary key fields are never flagged, so an update does not rewrite keys. For a
            // non-TransportObject, or a null key array, every dirty field is eligible.
            TransportObject dataTO = (TransportObject) dataObject;

            String[] primaryKeys = dataTO.getPrimaryKeys();
            if (primaryKeys != null) {
                keyFieldNames.addAll(Arrays.asList(primaryKeys));
            }
        }

        // Get the class and the field map for the object
        Class objectClass = dataObject.getClass();
        FieldCache fieldCache = FieldCache.getInstance();
        List<Field> dirtyFields = fieldCache.getDirtyFieldList(objectClass);
        Map<Field, Field> fieldMap = fieldCache.getFieldMap(objectClass);

        // Every dirty flag needs an entry in fieldMap; a missing entry makes dataField null and
        // throws NullPointerException at getName.
        for (int i = 0; i < dirtyFields.size(); i++) {

            // Get the dirty field (dirt fields are in the transport object)
            Field dirtyField = dirtyFields.get(i);

            // Get the field that this dirty field represents (could be in the data transfer object)
            Field dataField = fieldMap.get(dirtyField);

            // If this field is not a primary key field then set it
            boolean isPkField = keyFieldNames.contains(dataField.getName());
            if (!isPkField) {

                try {

                    Class type = dataField.getType();

                    // Do null string check
                    if (type.equals(String.class)) {

                        // get the value of the field
                        String value = (String) dataField.get(dataObject);

                        // A null String stays unflagged, so the update does not write null over
                        // the stored value. An empty string is still flagged.
                        if (value != null) {
                            dirtyField.setBoolean(dataObject, true);
                        }

                    } else {

                        // Not a String field so turn the dirty flag on
                        dirtyField.setBoolean(dataObject, true);
                    }
                } catch (IllegalAccessException e) {
                    // An inaccessible field is skipped with a warning, and the remaining fields
                    // are still processed.
                    log.warn("Could not access field '" + dataField.getName() + "' on " + objectClass.getName());
                }
            }
        }
    }
}
