/*
 * Imports user-defined attributes, each named by a group and an attribute name, together with
 * their pick-list options, through the Administration remote bean. Inserts go through
 * executeInsert, which checks that the group exists, finds or adds the attribute, then inserts or
 * updates each option through the inner ValAttrListOptionProcessor. Updates and undo-updates share
 * performUpdateCommon, which finds the stored attribute and hands it to executeUpdate; that method
 * adds missing options, or on undo deletes stored options absent from the given values. Lookups by
 * group and attribute name keep only returned entries whose ATTR_NAME equals the requested one.
 * Most failures become a WarningImportException with a localized message, but a missing group or a
 * wrong object type raises a RuntimeException wrapping a FatalImportException.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.Administration;
import com.pellero.middle.session.AdministrationHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.ValAttrNameItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValAttrListOption;
import com.pellero.middle.transport.generated.ValAttrName;
import com.pellero.objsync.data.importation.ImportOperation;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.FatalImportException;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.UdaItemKey;
import com.pellero.objsync.services.importation.key.ValAttrListOptionImportKey;
import com.pellero.objsync.services.importation.processor.rule.ProcessorRuleException;
import com.pellero.objsync.services.importation.processor.rule.UdaItemInsertRule;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.ejb.EJBObject;

public class UdaItemProcessor extends AbstractImportUpdateProcessor {
    /**
     * Thin wrappers over the Administration bean, each fetching a new bean through getBean; the
     * inner command and processor classes reach them through UdaItemProcessor.this.
     */
    protected ValAttrNameItem[] getValAttrName(ClientSession session, ValAttrName search) throws Exception {
        Administration administration = (Administration) getBean();
        return administration.getValAttrName(session, search);
    }

    protected ValAttrName addValAttrName(ClientSession session, ValAttrName search) throws Exception {
        Administration administration = (Administration) getBean();
        return administration.addValAttrName(session, search);
    }

    protected void deleteValAttrListOption(ClientSession session, int attrDefId, String name) throws Exception {
        Administration administration = (Administration) getBean();
        administration.deleteValAttrListOption(session, attrDefId, name);
    }

    protected ValAttrListOption addValAttrListOption(ClientSession session, ValAttrListOption option)
        throws Exception {
        return ((Administration) getBean()).addValAttrListOption(session, option);
    }

    /**
     * commonized method performs the common code for update/undoUpdate
     * @param dataObject - the dataobject being used to perform update
     * @return - the imported object describing the update
     * @throws Exception - if the update fails
     */
    private List<XngImportObject> performUpdateCommon(ClientSession session, XngObject dataObject, EJBObject bean, boolean undo)
        throws Exception {
        // The data object must be a ValAttrName; only its group and attribute name are copied into
        // the search.
        ValAttrName newUda = (ValAttrName) dataObject;
        ValAttrName search = new ValAttrName();
        search.setGROUP_NAME(newUda.getGROUP_NAME());
        search.setATTR_NAME(newUda.getATTR_NAME());
        ValAttrNameItem existingDataObject = null;
        ValAttrNameItem[] list = getValAttrName(session, search);
        // There is no break, so when several entries match, the last one wins; when none match,
        // existingDataObject stays null and is passed on as is.
        for (int i = 0; i < list.length; i++) {
            ValAttrNameItem foundItem = list[i];
            if (foundItem.getATTR_NAME().equals(newUda.getATTR_NAME())) {
                existingDataObject = foundItem;
            }
        }

        // The update runs first; the import record is built only if it did not throw, with the
        // input as new values and the stored item as old values.
        executeUpdate(session, dataObject, existingDataObject, bean, undo);

        XngImportObject importedObject = new XngImportObject();
        importedObject.setImportOperation(ImportOperation.UPDATE);
        importedObject.setNewValues(dataObject);
        importedObject.setOldValues(existingDataObject);

        // The result is a one-element list that cannot be modified.
        return Collections.singletonList(importedObject);
    }

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(UdaItemProcessor.class);

    /**
     * looks up the bean and returns it
     */
    public EJBObject getBean() {
        // Each call looks up the home and creates a new remote Administration, so repeated calls
        // give separate bean instances; creation failures are logged and rethrown unchecked.
        AdministrationHome home = (AdministrationHome) serviceLocator.lookUpRemoteHome(
            AdministrationHome.class);
        try {
            Administration admin = home.create();
            return admin;
        } catch (Exception e) {
            log.error("Error looking up the AdministrationHome", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * prforms the ImportationWork for inserting the UdaItem
     * @param dataObject - the XngObject being inserted
     * @return - the Primary key of teh object inserted
     * @throws WarningImportException
     */
    @Override
    public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId)
        throws WarningImportException {
        // ImportProcessorToolBox.doImportWork drives this command and calls importObject to
        // produce the key.
        AbstractImportUpdateProcessorCommand command = new AbstractImportUpdateProcessorCommand() {
            @Override
            public ImportKey importObject(ClientSession session, XngObject dataObject, EJBObject bean)
                throws WarningImportException {
                if (dataObject instanceof UdaItem) {
                    UdaItem item = (UdaItem) dataObject;

                    prepareForInsert(session, item);

                    // The group check sits outside the try below, so a missing group escapes as a
                    // RuntimeException instead of being turned into a warning; groupExists itself
                    // also throws unchecked on lookup errors.
                    if (!UdaItemProcessor.this.groupExists(session, item)) {
                        long errorId = -281380485922778L;

                        String[] substitutions = { item.getATTR_NAME().toString(), item.getGROUP_NAME().toString() };
                        String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, substitutions,
                                session.getLocale());
                        FatalImportException exception = new FatalImportException(errorMessage, errorId);
                        log.error(errorMessage, exception);
                        throw new RuntimeException(exception);
                    }
                    try {
                        // The item itself is the search. Only the first entry whose ATTR_NAME
                        // matches exactly counts as existing.
                        ValAttrNameItem[] foundItems = UdaItemProcessor.this.getValAttrName(session, item);
                        ValAttrNameItem foundItem = null;
                        // A null result counts as no match, and the loop stops at the first entry
                        // with an equal ATTR_NAME.
                        for (int i = 0; (foundItems != null) && (i < foundItems.length); i++) {
                            if (foundItems[i].getATTR_NAME().equals(item.getATTR_NAME())) {
                                foundItem = foundItems[i];
                                break;
                            }
                        }
                        boolean attrExists = (foundItem != null);
                        ValAttrNameItem attrInstance = null;
                        int attrInstId = -1;
                        XngKey attrKey = null;
                        // For a new attribute, the instance id and key come from the inserted
                        // result, while attrInstance stays the input item, which later supplies
                        // only the name for the key.
                        if (!attrExists) {
                            ValAttrName valAttrName = new ValAttrName(item);
                            ValAttrName insertedItem = UdaItemProcessor.this.addValAttrName(session, valAttrName);
                            attrInstance = item;
                            attrInstId = insertedItem.getVAL_ATTR_INST_ID();
                            attrKey = insertedItem.getXngKey();
                        } else {
                            attrInstance = foundItem;
                            attrInstId = foundItem.getVAL_ATTR_INST_ID();
                            attrKey = foundItem.getXngKey();
                        }

                        // NOW WE WORK ON THE LIST ITEMS
                        ValAttrListOption[] valAttrListOptions = item.getValAttrListOptions();
                        // When the item has no options, the option handling is skipped and only
                        // the attribute is inserted or reused.
                        if (valAttrListOptions != null) {
                            List<String> previousListOptionNames = new ArrayList<String>();
                            // Stored option names are collected only for an existing attribute, so
                            // for a newly added attribute every incoming option is inserted.
                            if (attrExists) {
                                ValAttrListOption[] previousOptions = attrInstance.getValAttrListOptions();
                                for (int i = 0; i < previousOptions.length; i++) {
                                    ValAttrListOption previousOption = previousOptions[i];
                                    String name = previousOption.getCHOICE_NAME();
                                    previousListOptionNames.add(name);
                                }
                            }
                            for (int i = 0; i < valAttrListOptions.length; i++) {
                                // A new option processor, holding a new bean from getBean, is made
                                // for each option, while the insert and update calls below still
                                // receive the bean passed in.
                                ImportUpdateProcessor listOptionProcessor = new ValAttrListOptionProcessor(UdaItemProcessor.this.getBean());
                                ValAttrListOption valAttrListOption = valAttrListOptions[i];
                                listOptionProcessor.exists(session, valAttrListOption);
                                // The choice rests on names already stored: with stored {A, B} and
                                // incoming {B, C}, B is updated, C is inserted and A is left
                                // untouched.
                                boolean alreadyExists = previousListOptionNames.contains(valAttrListOption.getCHOICE_NAME());
                                // Each option is tied to the attribute instance before the insert
                                // or update, whether the attribute was just added or already
                                // existed.
                                valAttrListOption.setVAL_ATTR_INST_ID(attrInstId);
                                if (!alreadyExists) {
                                    listOptionProcessor.performInsert(session, valAttrListOption, bean, runId);
                                } else {
                                    listOptionProcessor.performUpdate(session, valAttrListOption, bean);
                                }
                            }
                        }
                        // The key pairs the attribute's XngKey with its name.
                        ImportKey key = new UdaItemKey(attrKey, attrInstance.getATTR_NAME());
                        return key;
                    } catch (Exception e) {
                        long errorId = -281380485922770L;
                        StringBuffer buffer = new StringBuffer(100);
                        buffer.append("[ Group  : ").append(item.getGROUP_NAME());
                        buffer.append("] [ Attribute Name : ");
                        buffer.append(item.getATTR_NAME()).append(" ]");
                        String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                                errorId,
                                new String[] { "User Defined Attribute", buffer.toString(), e.getMessage() },
                                session.getLocale());
                        WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                        log.warn(errorMessage, exception);
                        throw exception;
                    }
                } else {
                    // Objects that are not UdaItem cannot be imported here and end as a
                    // RuntimeException wrapping a fatal exception.
                    long errorId = -281380485922768L;
                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { "UdaItem",
                            "UdaItem", dataObject.getClass().getName() }, session.getLocale());
                    FatalImportException exception = new FatalImportException(errorMessage, errorId);
                    log.error(errorMessage, exception);
                    throw new RuntimeException(exception);
                }
            }

            @Override
            protected void prepareForInsert(ClientSession session, XngObject dataObject)
                throws WarningImportException {
                UdaItem item = (UdaItem) dataObject;
                try {
                    // The insert rule prepares the item before it is looked up or added; a rule
                    // failure becomes a warning naming the group and attribute.
                    UdaItemInsertRule.getInstance().prepareForInsert(dataObject, session);
                } catch (ProcessorRuleException e) {
                    long errorId = -281380485922770L;
                    StringBuffer buffer = new StringBuffer(100);
                    buffer.append("[ Group  : ").append(item.getGROUP_NAME());
                    buffer.append("] [ Attribute Name : ");
                    buffer.append(item.getATTR_NAME()).append(" ]");
                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                            errorId,
                            new String[] { "User Defined Attribute", buffer.toString(), e.getMessage() },
                            session.getLocale());
                    WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                    log.warn(errorMessage, exception);
                    throw exception;
                }

            }
        };
        ImportKey key = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);
        return new ImportKey[] { key };
    }

    /**
     * The stored attribute and the undo flag are final so the anonymous command can read them;
     * ImportProcessorToolBox.doUpdateWork calls updateObject with the given data object.
     */
    private void executeUpdate(ClientSession session, XngObject dataXngObject, final ValAttrNameItem existingObject,
        EJBObject bean, final boolean undo)
        throws Exception {
        AbstractImportUpdateProcessorCommand command = new AbstractImportUpdateProcessorCommand() {
            @Override
            public void updateObject(ClientSession session, XngObject dataObject, EJBObject bean)
                throws WarningImportException {
                ValAttrNameItem item = (ValAttrNameItem) dataObject;

                // Options are attached to the stored attribute's instance id, not to any id on the
                // incoming item.
                int attrDefId = existingObject.getInstId();

                ValAttrListOptionProcessor optionProcessor = new ValAttrListOptionProcessor(bean);
                // this option only works for Lists, so check it
                if (item.getATTR_DATA_TYPE().equals("L")) {
                    ValAttrListOption[] options = item.getValAttrListOptions();
                    // A null option array means there is nothing to add or remove.
                    if (options == null) {
                        return;
                    }
                    // on undo, remove the existing choices that are not in the old values
                    if (undo) {
                        ValAttrListOption[] existingOptions = existingObject.getValAttrListOptions();
                        // Example: stored {A, B, C} and given {A, B} deletes C; the undo path
                        // never inserts options.
                        for (ValAttrListOption existingOption : existingOptions) {
                            boolean existedInOld = false;
                            for (ValAttrListOption option : options) {
                                if (option.getCHOICE_NAME().equals(existingOption.getCHOICE_NAME())) {
                                    existedInOld = true;
                                    break;
                                }
                            }
                            if (!existedInOld) {
                                try {
                                    UdaItemProcessor.this.deleteValAttrListOption(session, attrDefId,
                                            existingOption.getCHOICE_NAME());
                                } catch (Exception e) {
                                    long errorId = -281380485922770L;
                                    String errorMessage = ExceptionToolBox
                                            .getLocalizedErrorMessage(
                                                    errorId,
                                                    new String[] { "User Defined Attribute PickList item",
                                                            existingOption.getCHOICE_NAME(), e.getMessage() }, session.getLocale());
                                    WarningImportException exception = new WarningImportException(errorMessage, e,
                                            errorId);
                                    log.warn(errorMessage, exception);
                                    throw exception;
                                }
                            }
                        }
                    } else {
                        // Outside undo, each option gets the stored instance id and is inserted
                        // only if missing; with stored {A} and given {A, B}, only B is inserted,
                        // with run id 0, and stored options are neither updated nor deleted.
                        for (int i = 0; i < options.length; i++) {
                            ValAttrListOption option = options[i];
                            option.setVAL_ATTR_INST_ID(attrDefId);
                            boolean exists = optionProcessor.exists(session, option);
                            if (!exists) {
                                optionProcessor.executeInsert(session, option, bean, 0);
                            }
                        }
                    }
                }
            }
        };
        ImportProcessorToolBox.doUpdateWork(command, session, dataXngObject, bean);
    }

    /**
     * performs the update work on teh object by undoing the update that was performed
     */
    @Override
    public List<XngImportObject> performUndoUpdate(ClientSession session, XngObject dataObject, EJBObject bean)
        throws Exception {
        // The true flag selects the branch of executeUpdate that deletes options not present in
        // the given values.
        return performUpdateCommon(session, dataObject, bean, true);
    }

    /**
     * performs update work on the UdaItem
     */
    @Override
    public List<XngImportObject> performUpdate(ClientSession session, XngObject dataObject, EJBObject bean)
        throws Exception {
        // The false flag selects the branch of executeUpdate that inserts options not yet stored.
        return performUpdateCommon(session, dataObject, bean, false);
    }

    /**
     * deletes the object
     */
    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject)
        throws Exception {
        // The key must be an IdPkXngKey; its instance id is used both for the lock and for the
        // delete.
        IdPkXngKey key = (IdPkXngKey) dataObjectKey;
        // we need to lock the uda instead
        getLockBean().lock(session, 21, key.getInstId());
        // The delete runs only after the lock call returns.
        Administration adminBean = (Administration) getBean();
        adminBean.deleteValAttrName(session, key.getInstId(), true);
    }

    /**
     * Queries the ValAttrGroup table for rows with the item's group name and returns true when at
     * least one row comes back; a null or empty result gives false.
     */
    public boolean groupExists(ClientSession session, UdaItem item) {
        Administration adminBean = (Administration) getBean();
        // quotes are doubled so the group name stays inside the SQL literal
        String whereClause = " GROUP_NAME='" + String.valueOf(item.getGROUP_NAME()).replace("'", "''") + "'";
        boolean result = false;
        try {
            TransportObject[] groups = adminBean.getTableData(session, "ValAttrGroup", whereClause);
            if ((groups != null) && (groups.length > 0)) {
                result = true;
            }
            return result;
        } catch (Exception e) {
            log.error("Error accessing Admin Bean: " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * checks whether an attribute with the same name exists in the group
     */
    @Override
    public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
        // Matches the same way as getXngKey: same group search, with true at the first entry whose
        // ATTR_NAME is equal.
        UdaItem attr = (UdaItem) dataXngObject;
        try {
            ValAttrName search = new ValAttrName();
            search.setGROUP_NAME(attr.getGROUP_NAME());
            search.setATTR_NAME(attr.getATTR_NAME());
            ValAttrNameItem[] list = getValAttrName(session, search);
            boolean exists = false;
            for (int i = 0; i < list.length; i++) {
                ValAttrNameItem foundItem = list[i];
                if (foundItem.getATTR_NAME().equals(attr.getATTR_NAME())) {
                    exists = true;
                    break;
                }
            }
            return exists;
        } catch (RemoteException e) {
            // For a remote failure, the message text comes from the wrapped detail when present,
            // while the warning still wraps the RemoteException itself.
            Throwable cause = (e.detail != null) ? e.detail : e;
            long errorId = -281380485922767L;
            StringBuffer buffer = new StringBuffer(100);
            buffer.append("[ Group  : ").append(attr.getGROUP_NAME());
            buffer.append("] [ Attribute Name : ");
            buffer.append(attr.getATTR_NAME()).append(" ]");
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                    new String[] { "User Defined Attribute", buffer.toString(), cause.getMessage() },
                    session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
        } catch (Exception e) {
            long errorId = -281380485922767L;
            StringBuffer buffer = new StringBuffer(100);
            buffer.append("[ Group  : ").append(attr.getGROUP_NAME());
            buffer.append("] [ Attribute Name : ");
            buffer.append(attr.getATTR_NAME()).append(" ]");
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                    new String[] { "User Defined Attribute", buffer.toString(), e.getMessage() },
                    session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }
    }

    /**
     * built out of the ValAttrListOption "child" class
     */
    private final class ValAttrListOptionProcessor extends AbstractImportUpdateProcessor {
        /**
         * Holds the bean given by the caller, so getBean returns it instead of creating a new one.
         */
        private EJBObject adminBean;

        public ValAttrListOptionProcessor(EJBObject adminBean) {
            this.adminBean = adminBean;
        }

        public EJBObject getBean() {
            return adminBean;
        }

        @Override
        public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId)
            throws WarningImportException {
            AbstractImportProcessorCommand command = new AbstractImportProcessorCommand() {

                @Override
                public ImportKey importObject(ClientSession session, XngObject dataObject, EJBObject bean)
                    throws WarningImportException {
                    ValAttrListOption option = (ValAttrListOption) dataObject;
                    // The dirty flags must be set before the add so that the instance id, choice
                    // name and sequence number are sent.
                    prepareForInsert(session, option);
                    try {
                        // The add goes through the outer processor's helper, which creates its own
                        // bean through the outer getBean rather than using adminBean.
                        ValAttrListOption valAttrListOption = UdaItemProcessor.this.addValAttrListOption(session, option);
                        ImportKey key = new ValAttrListOptionImportKey(valAttrListOption.getXngKey(), option
                                .getCHOICE_NAME());
                        return key;
                    } catch (Exception e) {
                        long errorId = -281380485922770L;
                        String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                                errorId,
                                new String[] { "User Defined Attribute PickList item", option.getCHOICE_NAME(),
                                        e.getMessage() }, session.getLocale());
                        WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                        log.warn(errorMessage, exception);
                        throw exception;
                    }
                }

                @Override
                protected void prepareForInsert(ClientSession session, XngObject dataObject)
                    throws WarningImportException {
                    ValAttrListOption option = (ValAttrListOption) dataObject;

                    // since it dirty-ifys, we just set that we are using these
                    // fields
                    option.dirtyVAL_ATTR_INST_ID = true;
                    option.dirtyCHOICE_NAME = true;
                    option.dirtySEQ_NBR = true;
                }
            };

            ImportKey key = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);
            return new ImportKey[] { key };
        }

        @Override
        public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
            ValAttrListOption option = (ValAttrListOption) dataXngObject;

            // The caller must already have set VAL_ATTR_INST_ID on the option, as the insert and
            // update paths do, because the lookup is by that id alone.
            int attrDefId = option.getVAL_ATTR_INST_ID();
            ValAttrName theData = new ValAttrName();
            theData.setVAL_ATTR_INST_ID(attrDefId);
            try {
                ValAttrNameItem[] list = UdaItemProcessor.this.getValAttrName(session, theData);

                boolean exists = false;

                // Only the first returned attribute is checked; a null or empty result means the
                // option does not exist.
                if ((list != null) && (list.length != 0)) {
                    ValAttrNameItem attrInst = list[0];
                    ValAttrListOption[] valAttrListOptions = attrInst.getValAttrListOptions();
                    boolean inList = false;

                    for (int i = 0; i < valAttrListOptions.length; i++) {
                        ValAttrListOption fromList = valAttrListOptions[i];
                        if (option.getCHOICE_NAME().equals(fromList.getCHOICE_NAME())) {
                            inList = true;
                            break;
                        }
                    }
                    // if the name is the same, it means it already is in
                    // the list and exists
                    exists = inList;
                }
                return exists;
            } catch (Exception e) {
                long errorId = -281380485922767L;
                String errorMessage = ExceptionToolBox
                        .getLocalizedErrorMessage(
                                errorId,
                                new String[] { "User Defined Attribute PickList item", option.getCHOICE_NAME(), e.getMessage() }, session.getLocale());
                WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                log.warn(errorMessage, exception);
                throw exception;
            }
        }

    }

    /**
     * Returns the XngKey of the first entry whose ATTR_NAME equals the item's, or null when none
     * match; any lookup failure becomes a warning.
     */
    @Override
    public XngKey getXngKey(ClientSession session, XngObject dataObject, EJBObject bean)
        throws WarningImportException {
        UdaItem attr = (UdaItem) dataObject;
        try {
            ValAttrName search = new ValAttrName();
            search.setGROUP_NAME(attr.getGROUP_NAME());
            search.setATTR_NAME(attr.getATTR_NAME());
            ValAttrNameItem[] list = getValAttrName(session, search);
            for (int i = 0; i < list.length; i++) {
                ValAttrNameItem foundItem = list[i];
                if (foundItem.getATTR_NAME().equals(attr.getATTR_NAME())) {
                    return foundItem.getXngKey();
                }
            }
            return null;
        } catch (Exception e) {
            long errorId = -281380485922766L;
            StringBuffer buffer = new StringBuffer(100);
            buffer.append("[ Group  : ").append(attr.getGROUP_NAME());
            buffer.append("] [ Attribute Name : ");
            buffer.append(attr.getATTR_NAME()).append(" ]");
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                    new String[] { "User Defined Attribute", buffer.toString(), e.getMessage() },
                    session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }
    }
}
