/*
 * Imports Xing form field definitions through the IPexAdmin session bean and keeps the field's
 * pick-list values in step with the imported data. executeUpdate writes the field row and then
 * adds only those list values whose VALUE is not yet stored for the field instance. executeUndo
 * writes the prior field data and deletes stored values that are absent from the prior list.
 * performUndoUpdate reads the current state through getXngObject before running the undo, so the
 * returned record holds both the replaced and the restored data. Both write paths stamp the
 * existing instance id onto the wrapper before the shared update rules run.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.ipexng.session.IPexAdmin;
import com.pellero.ipexng.session.IPexAdminHome;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.MetaDataItem;
import com.pellero.middle.transport.XingFormFieldItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.XingFormList;
import com.pellero.objsync.data.importation.ImportOperation;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.transport.IpexXingFormFieldsWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.processor.rule.GeneralUpdateRule;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBObject;

public class IpexXingFormFieldProcessor extends XingFormFieldProcessor {

    private static final LoggerFactory.Logger log = LoggerFactory
            .getLogger(IpexXingFormFieldProcessor.class);

    @Override
    public EJBObject getBean() {
        // Each call creates a new IPexAdmin bean from the remote home; a creation failure is
        // logged and rethrown unchecked, so callers never see a checked exception.
        IPexAdminHome home = (IPexAdminHome) serviceLocator
                .lookUpRemoteHome(IPexAdminHome.class);
        try {
            IPexAdmin admin = home.create();
            return admin;
        } catch (Exception e) {
            log.error("Error looking up the IPexAdminHome", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void executeUpdate(ClientSession session, XngObject dataXngObject,
            XngKey existingKey, EJBObject bean) throws WarningImportException {

        // The key's instance id is copied onto the wrapper first, so the general update rules and
        // the updateXingFormFields call both work on the stored field's id rather than on the id
        // that came with the imported data.
        IpexXingFormFieldsWrapper wrapper = (IpexXingFormFieldsWrapper) dataXngObject;
        int fieldInstId = ((XngInstanceKey)existingKey).getInstId();
        wrapper.setFIELD_INST_ID(fieldInstId);

        // General update rules
        GeneralUpdateRule.getInstance().prepareForUpdate(dataXngObject,
                existingKey, session, bean);

        // Clearing the FIELD_NAME dirty flag after the general rules keeps the field name out of
        // the update; the name is still read below for the error message.
        wrapper.dirtyFIELD_NAME = false;
        IPexAdmin adminBean = (IPexAdmin) bean;
        try {
            adminBean.updateXingFormFields(session, wrapper.getFIELD_INST_ID(), wrapper);

            // Incoming values are keyed by VALUE, so two incoming items with the same VALUE
            // collapse to the last one, and any VALUE already stored for this field instance is
            // dropped before inserting.
            XingFormList[] listValues = wrapper.getListValues();
            if(listValues.length > 0)
            {
                Map<String, XingFormList> listMap = new HashMap<String, XingFormList>(listValues.length);
                for(XingFormList listItem : listValues)
                {
                    listMap.put(listItem.getVALUE(), listItem);
                }
                XingFormList[] existingList = adminBean.getXingFormLists(session, "FIELD_INST_ID="+fieldInstId);
                // REL_ORDER is computed before duplicates are removed, and every added value gets
                // the same number: 3 incoming and 5 stored values give REL_ORDER 8 for each item
                // that is added.
                int relOrder = listValues.length;
                if(existingList != null)
                {
                    relOrder += existingList.length;
                    for(XingFormList existingItem : existingList)
                    {
                        if(listMap.containsKey(existingItem.getVALUE()))
                        {
                            listMap.remove(existingItem.getVALUE());
                        }
                    }
                }
                if(listMap.size() > 0)
                {
                    XingFormList[] remaingItems = listMap.values().toArray(new XingFormList[0]);
                    for(XingFormList item : remaingItems)
                    {
                        // Each remaining item is rebound to this field instance, marked dirty in
                        // every field and has its rowId cleared before it is added as a new list
                        // row.
                        item.setFIELD_INST_ID(fieldInstId);
                        item.setREL_ORDER(relOrder);
                        item.setDirtyFlags(true);
                        item.rowId = null;
                        adminBean.addXingFormList(session, item);
                    }
                }
            }
        } catch (Exception e) {

            // if it is a remote exception, pull the root cause to display from
            // the detail exception
            Throwable cause;
            // For a RemoteException, the nested detail, when present, supplies the message shown
            // to the user; the original exception is still attached to the warning.
            if (e instanceof RemoteException) {
                RemoteException re = (RemoteException) e;
                cause = re.detail != null ? re.detail : re;
            } else {
                cause = e;
            }

            // The localized message takes a label, the field name and the root-cause message as
            // its three arguments; the warning is logged and then thrown for this object.
            long errorId = -281380485922769L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                    new String[] { "Xing Form Field ", wrapper.getFIELD_NAME(),
                            cause.getMessage() }, session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }
    }

    /**
     * Restores the field and deletes the list values in the DB that are not
     * among the prior values
     * 
     * @param session
     * @param dataXngObject
     * @param existingKey
     * @param bean
     */
    private void executeUndo(ClientSession session, XngObject dataXngObject,
            XngKey existingKey, EJBObject bean) throws Exception {
        // Undo mirrors executeUpdate for the field row but reverses the list logic: stored values
        // fill the map, prior values remove entries from it, and whatever stays is deleted.
        IpexXingFormFieldsWrapper wrapper = (IpexXingFormFieldsWrapper) dataXngObject;
        int fieldInstId = ((XngInstanceKey)existingKey).getInstId();
        wrapper.setFIELD_INST_ID(fieldInstId);

        // General update rules
        GeneralUpdateRule.getInstance().prepareForUpdate(dataXngObject,
                existingKey, session, bean);

        wrapper.dirtyFIELD_NAME = false;
        IPexAdmin adminBean = (IPexAdmin) bean;
        try {
            adminBean.updateXingFormFields(session, wrapper.getFIELD_INST_ID(), wrapper);

            // Prior values come from the data being restored; a null prior list leaves every
            // stored value in the map, so all of them are deleted.
            XingFormList[] priorValues = wrapper.getListValues();
            XingFormList[] existingList = adminBean.getXingFormLists(session, "FIELD_INST_ID="+fieldInstId);
            if(existingList.length > 0)
            {
                // Example: stored values A, B and C with prior values A and B leave only C in the
                // map, so C is deleted; a prior value with no stored row is not added back.
                Map<String, XingFormList> listMap = new HashMap<String, XingFormList>(existingList.length);
                for(XingFormList listItem : existingList)
                {
                    listMap.put(listItem.getVALUE(), listItem);
                }
                
                if(priorValues != null)
                {
                    for(XingFormList priorItem : priorValues)
                    {
                        if(listMap.containsKey(priorItem.getVALUE()))
                        {
                            listMap.remove(priorItem.getVALUE());
                        }
                    }
                }
                if(listMap.size() > 0)
                {
                    XingFormList[] remaingItems = listMap.values().toArray(new XingFormList[0]);
                    for(XingFormList item : remaingItems)
                    {
                        adminBean.deleteXingFormList(session, fieldInstId, item.getVALUE());
                    }
                }
            }            
        } catch (Exception e) {

            // if it is a remote exception, pull the root cause to display from
            // the detail exception
            Throwable cause;
            if (e instanceof RemoteException) {
                RemoteException re = (RemoteException) e;
                cause = re.detail != null ? re.detail : re;
            } else {
                cause = e;
            }

            long errorId = -281380485922769L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                    new String[] { "Xing Form Field ", wrapper.getFIELD_NAME(),
                            cause.getMessage() }, session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }       
    }

    @Override
    public List<XngImportObject> performUndoUpdate(ClientSession session,
            XngObject oldDataObject, EJBObject bean) throws Exception {
        // The current object is read before executeUndo changes it, so its values describe the
        // state being replaced; swapping these calls would record the restored data as the old
        // values.
        XngKey existingKey = getXngKey(session, oldDataObject, bean);
        XngObject existingDataObject = getXngObject(session, existingKey);
        executeUndo(session, oldDataObject, existingKey, bean);

        // The undo is reported as a single UPDATE whose new values are the restored data and whose
        // old values are the pre-undo snapshot.
        XngImportObject importedObject = new XngImportObject();
        importedObject.setImportOperation(ImportOperation.UPDATE);
        importedObject.setNewValues(oldDataObject);
        importedObject.setOldValues(existingDataObject);
        return Collections.singletonList(importedObject);
    }

    @Override
    protected XngObject getXngObject(ClientSession session, XngKey existingKey) throws Exception {
        IPexAdmin adminBean = (IPexAdmin) getBean();
        
        // get form list values if any
        String where = "FIELD_INST_ID="+((XngInstanceKey)existingKey).getInstId();
        MetaDataItem ourItem = null;
        // The field is found by scanning all user metadata items for a matching instance id; the
        // first match wins, and no match returns null.
        MetaDataItem[] items = adminBean.getUserMetaData(session);
        for(MetaDataItem item : items)
        {
            if(item.getInstId() == ((XngInstanceKey)existingKey).getInstId())
            {
                ourItem = item;
                break;
            }
        }
        if(ourItem == null)
        {
            return null;
        }
        XingFormFieldItem field = new XingFormFieldItem(ourItem);
        IpexXingFormFieldsWrapper wrapper = new IpexXingFormFieldsWrapper(field);
        
        XingFormList[] list = adminBean.getXingFormLists(session, where);
        // Stored list values are attached only when at least one exists; otherwise the wrapper
        // keeps the list it was built with.
        if(list != null && list.length > 0)
        {
            wrapper.setListValues(list);
        }
                
        return wrapper;
    }
}
