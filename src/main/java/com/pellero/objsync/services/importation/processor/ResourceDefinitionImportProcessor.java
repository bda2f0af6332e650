package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.exceptions.ValidationException;
import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.Resource;
import com.pellero.middle.session.ResourceBusiness;
import com.pellero.middle.transport.ErrorListItem;
import com.pellero.middle.transport.ResourceDefinitionAttribute;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportOperation;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.util.ObjSyncStringConverterLocator;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBObject;

public class ResourceDefinitionImportProcessor extends MetaDataImportProcessor {
    /**
     * Validation error ids that count as the definition being in use when a delete is refused.
     */
    private Set<Long> validationExceptionObjectInUsageIds = new HashSet<Long>();
{
        validationExceptionObjectInUsageIds.add(-281474975334398L);
        validationExceptionObjectInUsageIds.add(-281474975334397L);
        validationExceptionObjectInUsageIds.add(-281474975334399L);
        validationExceptionObjectInUsageIds.add(-281474975334368L);
        validationExceptionObjectInUsageIds.add(-281474975334369L);
        validationExceptionObjectInUsageIds.add(-281474975334336L);
    }

    /**
     * Hook method for the template update method, subclasses can provide a way
     * to fetch the actual xngObject represented by the XngKey
     *
     * @param session The ClientSession used to query the NTO
     * @param existingKey The XngKey object
     * @return The XngObject that is keyed by the existingKey
     * @throws Exception Cannot perform the update without the old object
     */
    @Override
    protected XngObject getXngObject(ClientSession session, XngKey existingKey) throws Exception {
        // Reads the definition by the key's object type id. Any failure becomes a localized
        // exception.
        try {
            ResourceBusiness resource = (ResourceBusiness) getBean();
            return resource.getDefinition(session, ((XngDefinitionKey) (Object) existingKey).getObjectTypeId(), true);
        }
        catch (Exception e) {
            throw ExceptionToolBox.createLocalizedException(e, -281380485922809L, new Object[0]);
        }
    }

    /**
     * Handles the undo update
     * @param session The ClientSession used to query the NTO
     * @param oldDataObject This represents the old state of the object
     * @param bean A bean instance that can be used to update the object on the
     *             NTO
     *
     * @return A List is returned in case the update methods forces other
     * object updates
     * @throws Exception Many errors can occur on the NTO
     */
    @Override
    public List<XngImportObject> performUndoUpdate(ClientSession session, XngObject oldDataObject, EJBObject bean) throws Exception {
        // Fetch the XngKey from the old XngObject
        XngKey existingKey = getXngKey(session, oldDataObject, bean);
        // Fetch the XngObject's current state
        XngObject existingDataObject = getXngObject(session, existingKey);

        // Ask the client to do the undo
        executeUndo(session, oldDataObject, existingKey, bean);

        final XngImportObject importedObject = new XngImportObject();
        importedObject.setImportOperation(ImportOperation.UPDATE);
        importedObject.setNewValues(oldDataObject);
        importedObject.setOldValues(existingDataObject);
        return Collections.singletonList(importedObject);
    }

    /**
     * Handles the undo portion of an undo updates
     *
     * @param session The ClientSession used to query the NTO
     * @param dataXngObject The data representing the fields which should have
     *                      the values as they were prior to the import
     * @param bean A bean instance that can be used to update the object
     * @throws WarningImportException
     *      implementation crashed due to an unexpected error
     */
    private void executeUndo(ClientSession session, XngObject dataXngObject, XngKey existingKey, EJBObject bean) 
    throws WarningImportException {
        ResourceDefinitionItem currentItem = (ResourceDefinitionItem) dataXngObject;
        int existingId = ((XngDefinitionKey) (Object) existingKey).getObjectTypeId();

        final Resource resourceBean = (Resource) bean;

        try {

            // Read once, outside the command. Its attribute list decides which attributes the
            // update deletes.
            final ResourceDefinitionItem existingDefinitionItem = resourceBean.getDefinition(session, existingId, true);

            AbstractImportUpdateProcessorCommand command = new AbstractImportUpdateProcessorCommand() {
                public void updateObject(final ClientSession session, XngObject object, EJBObject bean)
                        throws WarningImportException {

                    // Runs before the server call, so the item already carries the existing
                    // definition id and the deletion list.
                    prepareForUpdate(object);

                    final ResourceDefinitionItem currentItem = (ResourceDefinitionItem) object;

                    try {
                        resourceBean.updateDefinition(session, currentItem);
                    }
                    catch (RemoteException e) {
                        final Throwable cause = e.detail != null ? e.detail : e;
                        long errorId = -281380485922769L;
                        String errorMessage = ExceptionToolBox.getLocalizedErrorMessage
                                (errorId, new String[]{"Advanced Modeling Object Definition",
                                        existingDefinitionItem.getNAME(), cause.getMessage()}, session.getLocale());
                        WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                        throw exception;
                    }
                    catch (NonfatalMTException e) {
                        long errorId = -281380485922769L;
                        String errorMessage = ExceptionToolBox.getLocalizedErrorMessage
                                (errorId, new String[]{"Advanced Modeling Object Definition",
                                        existingDefinitionItem.getNAME(), e.getMessage()}, session.getLocale());
                        WarningImportException exception = new WarningImportException(errorMessage, errorId);
                        throw exception;
                    }
                }

                protected void prepareForUpdate(XngObject dataObject) {
                    // The base preparation runs first; the id and attribute changes below are
                    // applied on top of it.
                    super.prepareForUpdate(dataObject);
                    final ResourceDefinitionItem updatedDefItem = (ResourceDefinitionItem) dataObject;
                    // Make sure the definition instance id is set to the existing definition
                    updatedDefItem.setDEFINITION_INST_ID(existingId);
                    // The id names the target definition and is not flagged as a changed field.
                    updatedDefItem.dirtyDEFINITION_INST_ID = false;

                    // Map the incoming attribute definitions by type, subtype and names

                    Map<AttrMapKey, ResourceDefinitionAttribute> incomingAttrMap = new HashMap<AttrMapKey, ResourceDefinitionAttribute>();
                    ResourceDefinitionAttribute[] incomingAttrDefs = updatedDefItem.getAttributeDefinitions();
                    for (int i = 0; i < incomingAttrDefs.length; i++) {
                        ResourceDefinitionAttribute incomingAttrDef = incomingAttrDefs[i];
                        AttrMapKey key = new AttrMapKey(incomingAttrDef);
                        // Incoming attributes with equal keys collapse to the last one seen.
                        incomingAttrMap.put(key, incomingAttrDef);
                    }

                    // if the new incoming attr defs are missing something, we must delete with markDeleted = true;
                    ResourceDefinitionAttribute[] currentAttrDefs = existingDefinitionItem.getAttributeDefinitions();
                    List<ResourceDefinitionAttribute> tobedeleted = new ArrayList<ResourceDefinitionAttribute>();
                    for (int i = 0; i < currentAttrDefs.length; i++) {
                        ResourceDefinitionAttribute currentAttrDef = currentAttrDefs[i];
                        AttrMapKey key = new AttrMapKey(currentAttrDef);
                        // An existing attribute with no incoming match under the same four-part
                        // key is marked deleted.
                        if (!incomingAttrMap.containsKey(key)) {
                            // mark this one for deletion
                            currentAttrDef.markDeleted = true;
                            tobedeleted.add(currentAttrDef);
                        }
                    }

                    final ResourceDefinitionAttribute[] theAttributes =
                            tobedeleted.toArray(new ResourceDefinitionAttribute[0]);
                    // Only the attributes marked deleted are sent; matched incoming attributes are
                    // not part of this update. Example: existing A, B, C with incoming A, C sends
                    // just B, marked deleted.
                    updatedDefItem.setAttributeDefinitions(theAttributes);
                }
            };

            ImportProcessorToolBox.doUpdateWork(command, session, dataXngObject, resourceBean);
        }
        catch (RemoteException e) {
            final Throwable cause = e.detail != null ? e.detail : e;
            long errorId = -281380485922769L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                    new String[]{"Advanced Modeling Object Definition", currentItem.getNAME(), cause.getMessage()},
                    session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, errorId);
            throw exception;
        }
        catch (Exception e) {
            long errorId = -281380485922769L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                    new String[]{"Advanced Modeling Object Definition", currentItem.getNAME(), e.getMessage()},
                    session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, errorId);
            throw exception;
        }
    }


    /**
     * Used to match incoming attr defs and current attr defs by type id,
     * subtype id, name and subtype name
     *
     */
    private class AttrMapKey {
        final int attrDefId;
        final int attrSubTypeId;
        final String name;
        final String subTypeName;

        public AttrMapKey(ResourceDefinitionAttribute def) {
            this.attrDefId = def.getATTR_TYPE_ID();
            this.attrSubTypeId = def.getATTR_SUBTYPE_ID();
            this.name = def.getObjectName();
            this.subTypeName = def.getATTR_SUBTYPE();
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            AttrMapKey that = (AttrMapKey) o;

            return attrDefId == that.attrDefId
                    && attrSubTypeId == that.attrSubTypeId
                    && !(name != null ? !name.equals(that.name) : that.name != null)
                    && !(subTypeName != null ? !subTypeName.equals(that.subTypeName) : that.subTypeName != null);
        }

        public int hashCode() {
            // Uses the same four fields as equals, so equal keys always hash alike. Example: type
            // 3, subtype 5, both names null gives 3, then 92, then 2668, then 77372.
            int result = attrDefId;
            result = 29 * result + attrSubTypeId;
            result = 29 * result + (name != null ? name.hashCode() : 0);
            result = 29 * result + (subTypeName != null ? subTypeName.hashCode() : 0);
            return result;
        }
    }

    @Override
    public void performDelete(final ClientSession session, final XngKey dataObjectKey, XngObject dataObject) throws Exception {
        // Deletes by the key's object type id. Every failure goes through
        // processDeletionException, which always throws.
        final ResourceBusiness resourceBean = (ResourceBusiness) getBean();
        final XngDefinitionKey resourceDefinitionKey = (XngDefinitionKey) (Object) dataObjectKey;
        try {
            resourceBean.deleteDefinition(session, resourceDefinitionKey.getObjectTypeId());
        }
        catch (Exception e) {
            processDeletionException(e, dataObject);
        }
    }

    private boolean isInUseValidationError(ValidationException ve) {
        // True only when every error item id is in the in-use set. An exception with no error
        // items also counts as in use.
        boolean isInUseError = true;
        for (ErrorListItem item : ve.getErrorItems()) {
            isInUseError = isInUseError && validationExceptionObjectInUsageIds.contains(item.getId());
        }
        return isInUseError;
    }

    private void processDeletionException(Exception exception, XngObject dataObject) throws Exception {
        // An in-use validation error gets its own localized message without the cause. Any other
        // failure is wrapped with the generic deletion message.
        if ((Object) exception instanceof ValidationException) {
            ValidationException ve = (ValidationException) (Object) exception;
            if (isInUseValidationError(ve)) {
                throw ExceptionToolBox.createLocalizedException(-281380485922795L, new Object[]{
                        ObjSyncStringConverterLocator.locate().convert(dataObject)});
            }
        }
        throw ExceptionToolBox.createLocalizedException(exception, -281380485922806L,
                new Object[]{ObjSyncStringConverterLocator.locate().convert(dataObject)});
    }

}
