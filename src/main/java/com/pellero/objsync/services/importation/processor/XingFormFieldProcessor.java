/*
 * Imports form-field definitions through the remote Administration bean, and only updates existing
 * fields: executeInsert throws a warning on every call. An update resolves the field's instance id
 * from the located key and writes the field row. It then adds pick-list values whose VALUE is not
 * yet stored, and adds or changes labels per locale. Undo does the reverse: it deletes stored list
 * values and labels that the prior snapshot lacks, restores changed label text, and returns the
 * old and new snapshots. getXngKey and exists both find the id through an IDLocator, and
 * getXngObject rebuilds a wrapper with its list values and labels.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.Administration;
import com.pellero.middle.session.AdministrationHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XingFormFieldItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.FormFieldLabel;
import com.pellero.middle.transport.generated.XingFormFields;
import com.pellero.middle.transport.generated.XingFormList;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.importation.ImportOperation;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.transport.XingFormFieldsWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.ItemNotFoundException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorUtility;
import com.pellero.objsync.services.importation.processor.rule.GeneralUpdateRule;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJBObject;

public class XingFormFieldProcessor extends AbstractImportUpdateProcessor {
	
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(XingFormFieldProcessor.class);

	/**
	 * Creates a new Administration remote bean from its home on each call. Any creation failure is
	 * logged and rethrown unchecked, so callers never get null.
	 */
	public EJBObject getBean() {
		AdministrationHome home = (AdministrationHome) serviceLocator.lookUpRemoteHome(AdministrationHome.class);
		try {
			Administration admin = home.create();
			return admin;
		} catch (Exception e) {
			log.error("Error looking up the AdministrationHome", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * No field is ever created by import: each call builds a localized warning that names the
	 * field and throws it.
	 */
	@Override
	public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId)
			throws WarningImportException {
		XingFormFieldsWrapper wrapper = (XingFormFieldsWrapper) dataObject;
		
		long errorId = -281380485922729L;
		String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { wrapper.getFIELD_NAME() }, session.getLocale());
		WarningImportException exception = new WarningImportException(errorMessage, errorId);
		log.warn(errorMessage);
		throw exception;
	}

	/**
	 * The field row is written first, then list values and labels are merged in. Any failure along
	 * the way, remote or local, becomes one warning that names the field and carries the
	 * underlying message.
	 */
	@Override
	public void executeUpdate(ClientSession session, XngObject dataXngObject, XngKey existingKey, EJBObject bean)
			throws WarningImportException {
		XingFormFieldsWrapper wrapper = (XingFormFieldsWrapper) dataXngObject;
		// The located key holds the stored field's instance id; copying it onto the wrapper makes
		// the row update and the added list values target that stored field.
		int fieldInstId = ((XngInstanceKey) existingKey).getInstId();
		wrapper.setFIELD_INST_ID(fieldInstId);
		
		// After the shared rule sets the dirty flags, the name is forced clean so it is never
		// rewritten. The default value is forced dirty so it is always sent.
		GeneralUpdateRule.getInstance().prepareForUpdate(dataXngObject, existingKey, session, bean);
		wrapper.dirtyFIELD_NAME = false;
		wrapper.dirtyDEFAULT_VALUE = true;
		
		Administration adminBean = (Administration) bean;
		try {
			adminBean.updateXingFormFields(session, wrapper.getFIELD_INST_ID(), wrapper);

			// Incoming values are keyed by VALUE, and duplicates in the input collapse to the last
			// one. Stored values with a matching VALUE are then removed from the map, so only new
			// values get added and stored values missing from the input are kept.
			XingFormList[] listValues = wrapper.getListValues();
			if (listValues.length > 0){
				Map<String, XingFormList> listMap = new HashMap<String, XingFormList>(listValues.length);
				for(XingFormList listItem : listValues){
					listMap.put(listItem.getVALUE(), listItem);
				}
				
				XingFormList[] existingList = adminBean.getXingFormLists(session, "FIELD_INST_ID=" + fieldInstId);
				// The order starts past both list lengths: with 3 incoming and 5 stored values,
				// each added value gets REL_ORDER 8.
				int relOrder = listValues.length;
				if (existingList!=null){
					relOrder+=existingList.length;
					for (XingFormList existingItem : existingList){
						if (listMap.containsKey(existingItem.getVALUE()))
						listMap.remove(existingItem.getVALUE());
					}
				}
				if (listMap.size() > 0){
					List<XingFormList> remainingItems = new ArrayList<XingFormList>(listMap.values());
					// Sorting by the incoming REL_ORDER, then instance id, fixes the order of the
					// add calls regardless of HashMap iteration order.
					Collections.sort(remainingItems, new formListComparator());
					for (XingFormList item : remainingItems){
						item.setFIELD_INST_ID(fieldInstId);
						item.setREL_ORDER(relOrder);
						// Setting every dirty flag and clearing rowId makes the add call write the
						// value as a new row under this field.
						item.setDirtyFlags(true);
						item.rowId = null;
						adminBean.addXingFormList(session, item);
					}
				}
			}
			
			// Labels are matched to the stored ones by LOCALE. Changed text is updated and an
			// unknown locale is added; stored locales absent from the input are left as they are.
			FormFieldLabel[] listLabels = wrapper.getFormFieldLabels();
			if (listLabels.length > 0){
				FormFieldLabel[] existing = adminBean.getFormFieldLabels(session, fieldInstId);
				Map<String, FormFieldLabel> listMap = new HashMap<String, FormFieldLabel>(existing.length);
				for (FormFieldLabel listItem : existing){
					listMap.put(listItem.getLOCALE(), listItem);
				}
				
				for (FormFieldLabel newLabel : listLabels){
					if (listMap.containsKey(newLabel.getLOCALE())){
						FormFieldLabel existingLabel = listMap.get(newLabel.getLOCALE());
						if (!(existingLabel.getLABEL().equals(newLabel.getLABEL()))){
							adminBean.updateFormFieldLabel(session, newLabel);
						}
					}else{
						adminBean.addFormFieldLabel(session, newLabel);
					}
				}				
			}
		} catch (Exception e) {
			// A RemoteException's detail holds the server-side cause, whose message goes into the
			// warning; without a detail the RemoteException itself supplies the message.
			Throwable cause = null;
			if (e instanceof RemoteException){
				cause = ((RemoteException)e).detail;
				if (cause == null){
					cause = e;
				}
			}else{
				cause = e;
			}
			
			long errorId = -281380485922769L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { "Xing Form Field ", wrapper.getFIELD_NAME(), cause.getMessage() }, session.getLocale());
			WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
			log.warn(errorMessage, exception);
			throw exception;
		}
		
	}
	/**
	 * Reverts the stored field to a prior snapshot, writing the field row with the same flag rules
	 * as executeUpdate. Stored list values whose VALUE the snapshot lacks are deleted, but values
	 * only in the snapshot are not re-added. Labels are reconciled by LOCALE: changed text is
	 * restored and locales the snapshot lacks are deleted.
	 */
	private void executeUndo(ClientSession session, XngObject dataXngObject, XngKey existingKey, EJBObject bean) throws Exception{
		XingFormFieldsWrapper wrapper = (XingFormFieldsWrapper) dataXngObject;
		int fieldInstId = ((XngInstanceKey) existingKey).getInstId();
		wrapper.setFIELD_INST_ID(fieldInstId);
		
		GeneralUpdateRule.getInstance().prepareForUpdate(dataXngObject, existingKey, session, bean);
		wrapper.dirtyFIELD_NAME = false;
		wrapper.dirtyDEFAULT_VALUE = true;
		
		Administration adminBean = (Administration) bean;
		try {
			adminBean.updateXingFormFields(session, wrapper.getFIELD_INST_ID(), wrapper);
			
			XingFormList[] priorValues = wrapper.getListValues();
			XingFormList[] existingList = adminBean.getXingFormLists(session, "FIELD_INST_ID=" + fieldInstId);
			if (existingList != null && existingList.length > 0){
				Map<String, XingFormList> listMap = new HashMap<String, XingFormList>(existingList.length);
				for (XingFormList listItem : existingList){
					listMap.put(listItem.getVALUE(), listItem);
				}
				
				// A null snapshot list leaves every stored value in the map, so all of them are
				// deleted.
				if (priorValues != null){
					for (XingFormList priorItem : priorValues){
						if (listMap.containsKey(priorItem.getVALUE())){
							listMap.remove(priorItem.getVALUE());
						}
					}
				}
				
				if (listMap.size() > 0){
					XingFormList[] remaingItems = listMap.values().toArray(new XingFormList[0]);
					for (XingFormList item : remaingItems){
						adminBean.deleteXingFormList(session, fieldInstId, item.getVALUE());
					}
				}
			}
			
			FormFieldLabel[] priorLabels = wrapper.getFormFieldLabels();
			FormFieldLabel[] existing = adminBean.getFormFieldLabels(session, fieldInstId);
			// Nothing happens when no labels are stored; snapshot labels for locales that are not
			// stored are not added.
			if (existing.length > 0){
				Map<String, FormFieldLabel> listMap = new HashMap<String, FormFieldLabel>(priorLabels.length);
				for (FormFieldLabel listItem : priorLabels){
					listMap.put(listItem.getLOCALE(), listItem);
				}
				
				for (FormFieldLabel existingLabel : existing){
					if (listMap.containsKey(existingLabel.getLOCALE())){
						FormFieldLabel priorLabel = listMap.get(existingLabel.getLOCALE());
						if (! existingLabel.getLABEL().equals(priorLabel.getLABEL())){
							adminBean.updateFormFieldLabel(session, priorLabel);
						}
					}else{
						adminBean.deleteFormFieldLabel(session, existingLabel);
					}
					
				}
			}
		} catch (Exception e) {
			Throwable cause = null;
			if (e instanceof RemoteException){
				cause = ((RemoteException)e).detail;
				if (cause == null){
					cause = e;
				}
			}else{
				cause = e;
			}
			
			long errorId = -281380485922769L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { "Xing Form Field ", wrapper.getFIELD_NAME(), cause.getMessage() }, session.getLocale());
			WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
			log.warn(errorMessage, exception);
			throw exception;
		}
	}
	/**
	 * Order matters: the current stored state is read before executeUndo changes it. The result
	 * therefore holds that state as old values and the restored snapshot as new values, tagged as
	 * an UPDATE.
	 */
	@Override
	public List<XngImportObject> performUndoUpdate(ClientSession session, XngObject oldDataObject,EJBObject bean) throws Exception {
		
		XngKey existingKey = getXngKey(session, oldDataObject, bean);
		XngObject existingDataObject = getXngObject(session, existingKey);
		executeUndo(session, oldDataObject, existingKey, bean);
		
		XngImportObject importedObject = new XngImportObject();
		importedObject.setImportOperation(ImportOperation.UPDATE);
		importedObject.setNewValues(oldDataObject);
		importedObject.setOldValues(existingDataObject);
		
		return Collections.singletonList(importedObject);
	}
	/**
	 * Loads the field by instance id through a bean newly created by getBean, not a caller's bean.
	 * It returns null unless exactly one row matches.
	 */
	@Override
	protected XngObject getXngObject(ClientSession session,
			XngKey existingKey) throws Exception {
		Administration adminBean = (Administration)getBean();
		// The same filter selects both the field row and its list values.
		String where = "FIELD_INST_ID=" + ((XngInstanceKey)existingKey).getInstId();
		XingFormFields[] fields = adminBean.getXingFormFields(session, where);
		if (fields.length == 1){
			XingFormFieldsWrapper wrapper = new XingFormFieldsWrapper(fields[0]);
			XingFormList[] list = adminBean.getXingFormLists(session, where);
			// List values and labels are set only when found, so otherwise the wrapper keeps
			// whatever it holds after construction.
			if (list!=null && list.length > 0){
				wrapper.setListValues(list);
			}
			FormFieldLabel[] labels = adminBean.getFormFieldLabels(session, wrapper.getFIELD_INST_ID());
			if (labels!=null  && labels.length > 0){
				wrapper.setFormFieldLabels(labels);
			}
			return wrapper;
		}
		return null;
	}
	
	/**
	 * Resolves the stored instance id through the locator, writes it into the item and returns the
	 * item's own key. A locator error becomes an unchecked failure, while a missing field becomes
	 * a warning that names it.
	 */
	@Override
	public XngKey getXngKey(ClientSession session, XngObject dataObject, EJBObject bean)
			throws WarningImportException {
		XingFormFieldItem item = (XingFormFieldItem) dataObject;
		try {
			IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(dataObject, session.getLocale()));
			int id = LocatorUtility.getInstance().findKey(idLocator, session);
			item.setFIELD_INST_ID(id);
			return item.getXngKey();
		}
		catch (LocatorException e) {
			log.error("Error lookign up the id for " + dataObject.getClass().getName(), e);
			throw new RuntimeException(e);
		}
		catch(ItemNotFoundException e){
			long errorId = -281380485922773L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { "Xing Form Field " + item.getFIELD_NAME() }, session.getLocale());
			WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
			log.warn(errorMessage, exception);
			throw exception;			
		}
	}	
	/**
	 * Orders list values by REL_ORDER, then by instance id, using int differences.
	 */
	private static class formListComparator implements Comparator<XingFormList>{

		public int compare(XingFormList arg0, XingFormList arg1) {
			int order = arg0.getREL_ORDER() - arg1.getREL_ORDER();
			if (order!=0)
				return order;
			else
				return arg0.getInstId() - arg1.getInstId();
		}
		
	}

	/**
	 * Returns true when the locator finds a key and false when the item is missing. Locator errors
	 * are rethrown unchecked.
	 */
	@Override
	public boolean exists(ClientSession session, XngObject dataXngObject)
			throws WarningImportException {
		boolean itemExists = false;
		try {
			IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(dataXngObject, session.getLocale()));
			try{
				LocatorUtility.getInstance().findKey(idLocator, session);
				itemExists = true;
			}catch(ItemNotFoundException e){}
			return itemExists;
		}catch (LocatorException e) {
			log.error("Error lookign up the id for " + dataXngObject.getClass().getName(), e);
			throw new RuntimeException(e);
		}
	}
}
