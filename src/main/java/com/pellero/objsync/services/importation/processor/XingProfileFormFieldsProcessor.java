/*
 * Imports per-profile, per-locale form-field settings and their pick lists through the
 * Administration bean. Each row is identified by field instance id, locale and profile instance
 * id; these appear both in the SQL filter built by getWhereClause and in the compound key read by
 * getXngObject. Insert adds the field row and then each list value. Update writes only the label,
 * then replaces the stored pick list by deleting every stored entry and adding the incoming ones.
 * Insert and update run as command objects passed to ImportProcessorToolBox, and delete removes
 * list values before the field row.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.helper.jdbc.generated.XingProfileFormFieldsJDBC;
import com.pellero.middle.helper.jdbc.generated.XingProfileFormListJDBC;
import com.pellero.middle.key.CompoundIdKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.Administration;
import com.pellero.middle.session.AdministrationHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XingDBAndProfileFormFields;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.XingProfileFormList;
import com.pellero.objsync.data.transport.XingProfileFormFieldsWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.ProfileFormFieldImportKey;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.Field;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.MessageFormat;

import javax.ejb.EJBObject;

public class XingProfileFormFieldsProcessor extends AbstractImportUpdateProcessor {
	/**
	 * In MessageFormat a doubled quote yields one literal quote, so {1} lands inside single quotes
	 * in the SQL. Ids are passed through Integer.toString so no grouping separators appear: field
	 * 1234, locale en and profile 7 give FIELD_INST_ID=1234 AND LOCALE='en' AND PROFILE_INST_ID=7.
	 */
	private static final String WHERE_TPLT = " FIELD_INST_ID={0} AND LOCALE=''{1}'' AND PROFILE_INST_ID={2}";
    /**
     * Display name field|locale|profile, used in import keys and warning messages.
     */
    private static final String NAME = "{0}|{1}|{2}"; 
	/**
	 * List values are deleted before the field row they belong to, and a null list skips straight
	 * to the row. The work goes through a new bean from getBean.
	 */
	@Override
	public void performDelete(ClientSession session, XngKey dataObjectKey,
			XngObject dataObject) throws Exception {
		XingProfileFormFieldsWrapper wrapper = (XingProfileFormFieldsWrapper) dataObject;
		Administration adminBean = (Administration)getBean();
		XingProfileFormList[] addedList = wrapper.getListValues();
		if (addedList != null){
			for (XingProfileFormList listItem : addedList){
				adminBean.deleteXingProfileFormList(session, listItem.getPROFILE_INST_ID(),
						listItem.getFIELD_INST_ID(), listItem.getLOCALE(),
						listItem.getVALUE());
			}
		}
		adminBean.deleteXingProfileFormFields(session, wrapper.getFIELD_INST_ID(), wrapper.getLOCALE(), wrapper.getPROFILE_INST_ID());
	}

	/**
	 * Reads the row through the compound key's LOCALE, FIELD_INST_ID and PROFILE_INST_ID values,
	 * sorted by FIELD_NAME, and returns null unless exactly one row matches.
	 */
	@Override
	protected XngObject getXngObject(ClientSession session, XngKey existingKey) throws Exception {
		CompoundIdKey key = (CompoundIdKey)existingKey;
		Administration adminBean = (Administration)getBean();
		XingDBAndProfileFormFields [] fields = adminBean.getXingDBAndProfileFormFields(session,
				(String)key.getKeyValue("LOCALE"), "FIELD_INST_ID="+key.getKeyValue("FIELD_INST_ID")+
				" AND PROFILE_INST_ID="+key.getKeyValue("PROFILE_INST_ID"), "FIELD_NAME");
		if (fields.length == 1){
			XingProfileFormFieldsWrapper wrapper = new XingProfileFormFieldsWrapper (fields[0]);
			XingProfileFormList [] listItems = fields[0].getXING_PROFILE_FORM_LIST();
			// A null pick list becomes an empty array, so later code can loop over the wrapper's
			// list values without a null check.
			if (listItems == null){
				wrapper.setListValues(new XingProfileFormList [0]);
			}else{
				wrapper.setListValues(listItems);
			}
			return wrapper;
		}
		return null;
	}	

	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(XingProfileFormFieldsProcessor.class);
	
	/**
	 * Creates a new Administration remote bean on each call; any failure is logged and rethrown
	 * unchecked.
	 */
	public EJBObject getBean() {
		AdministrationHome home = (AdministrationHome)this.serviceLocator.lookUpRemoteHome(AdministrationHome.class);
		try {
			return home.create();
		}
		catch (Exception e) {
			log.error("There was an error looking up the Administration bean", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Counts rows matching the same three-column filter on the session's JDBC connection. A SQL
	 * failure is logged and wrapped in a warning.
	 */
	@Override
	public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
		XingProfileFormFieldsWrapper wrapper = (XingProfileFormFieldsWrapper) dataXngObject;
		String whereClause = getWhereClause(wrapper);
		
		try
		{
			int count = XingProfileFormFieldsJDBC.countWhere(session.getConnection().getConnection(), whereClause);
			return count > 0;
		}catch (SQLException e) {
            log.error("Error checking the existence of the Profile Form Field entry", e);
            throw new WarningImportException(e, 0L);
        }
	}

	protected String getWhereClause(XingProfileFormFieldsWrapper wrapper) {
		String locale = wrapper.getLOCALE();
		// quotes in the locale are doubled so it stays inside its SQL literal
		String escapedLocale = locale == null ? null : locale.replace("'", "''");
		String whereClause = MessageFormat.format(WHERE_TPLT, Integer.toString(wrapper.getFIELD_INST_ID()), escapedLocale,
				Integer.toString(wrapper.getPROFILE_INST_ID()));
		return whereClause;
	}

	@Override
	public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId) throws WarningImportException {
		// The insert runs inside a command executed by ImportProcessorToolBox.doImportWork, and
		// its single key is returned as a one-element array.
		AbstractImportProcessorCommand command = new AbstractImportProcessorCommand(){
			@Override
			public ImportKey importObject(ClientSession session,
					XngObject object, EJBObject bean)
					throws WarningImportException {
				super.prepareForInsert(session, object);
				Administration adminBean = (Administration) bean;
				XingProfileFormFieldsWrapper wrapper = (XingProfileFormFieldsWrapper) object;
				String name = MessageFormat.format(NAME, wrapper.getFIELD_NAME(), wrapper.getLOCALE(), wrapper.getProfileName());
				try
				{
					adminBean.addXingProfileFormFields(session, wrapper);
					XingProfileFormList[] listValues = wrapper.getListValues();
					// The field row is added before its list values, and each value is prepared as
					// a new row before its add call.
					for (XingProfileFormList listValue : listValues){
						prepareFormListForInsert(listValue);
						adminBean.addXingProfileFormList(session, listValue);
					}
					
					// The key pairs the wrapper's own key with the field|locale|profile name, so
					// the run can report the entry by name.
					ImportKey key = new ProfileFormFieldImportKey(wrapper.getXngKey(), "Profile Form Fields", name);
					return key;
				}catch(Exception e){
                    Throwable cause = null;
                    // A remote error is unwrapped to its server-side cause when one is present, so
                    // that message goes into the warning. The full stack is logged as an error
                    // only with debug logging on.
                    if (e instanceof RemoteException && ((RemoteException)e).detail != null){
                        cause = ((RemoteException)e).detail;
                    }else{
                        cause = e;
                    }
                    if (log.isDebugEnabled()){
                        log.error("Error adding the port wirings", cause);
                    }
                    long errorId = -281380485922770L;
                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { "Xing Profile Form Field ", name, cause.getMessage() }, session.getLocale());
                    WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                    log.warn(errorMessage, exception);
                    throw exception;
				}
			}
		};
		ImportKey key = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);
		return new ImportKey [] {key};
	}
	
	/**
	 * Marks every column dirty and clears the non-public rowId by reflection, so the add call
	 * writes the value as a new row. Reflection errors propagate, and the calling commands turn
	 * them into warnings.
	 */
	protected void prepareFormListForInsert(XingProfileFormList listValue) throws NoSuchFieldException, IllegalAccessException{
		listValue.setDirtyFlags(true);
		Field rowIdField = ObjSyncToolBox.getField(listValue.getClass(), "rowId");
		rowIdField.setAccessible(true);
		rowIdField.set(listValue, null);
	}

	/**
	 * The update runs as a command executed by ImportProcessorToolBox.doUpdateWork and returns
	 * nothing.
	 */
	@Override
	public void executeUpdate(ClientSession session, XngObject dataXngObject, XngKey existingKey, EJBObject bean) throws WarningImportException {
		AbstractImportUpdateProcessorCommand command = new AbstractImportUpdateProcessorCommand(){
			@Override
			public void updateObject(ClientSession session, XngObject object,
					EJBObject bean) throws WarningImportException {
				XingProfileFormFieldsWrapper wrapper = (XingProfileFormFieldsWrapper) object;
				Administration adminBean = (Administration) bean;
				String name = MessageFormat.format(NAME, wrapper.getFIELD_NAME(), wrapper.getLOCALE(), wrapper.getProfileName());
				try {
					XingDBAndProfileFormFields formFields = new XingDBAndProfileFormFields(wrapper);
					// With all flags cleared and only LABEL marked dirty, the update call sends
					// just the label; the wrapper's other columns are not written.
					formFields.setDirtyFlags(false);
					formFields.dirtyLABEL = true;
					adminBean.updateXingDBAndProfileFormFields(session, 
						wrapper.getFIELD_INST_ID(), wrapper.getLOCALE(), wrapper.getPROFILE_INST_ID(), formFields);
					// The stored pick list is read directly through the JDBC helper on the session
					// connection, using the same filter as exists.
					XingProfileFormListJDBC listHelper = new XingProfileFormListJDBC(session.getConnection());
					String whereClause = getWhereClause(wrapper);
					XingProfileFormList[] existingPickList = listHelper.FindWhere(whereClause);
					// Every stored entry is deleted before the incoming list is added, so the
					// result is exactly the incoming list. An empty incoming list leaves no
					// entries.
					if (existingPickList != null ){
						for (XingProfileFormList listItem : existingPickList){
							adminBean.deleteXingProfileFormList(session, listItem.getPROFILE_INST_ID(),
									listItem.getFIELD_INST_ID(), listItem.getLOCALE(), listItem.getVALUE());
						}
					}
					XingProfileFormList[] newPickList = wrapper.getListValues();
					for (XingProfileFormList listItem : newPickList){
						prepareFormListForInsert(listItem);
						adminBean.addXingProfileFormList(session, listItem);
					}
				}catch(Exception e){
                    Throwable cause = null;
                    if (e instanceof RemoteException && ((RemoteException)e).detail != null){
                        cause = ((RemoteException)e).detail;
                    }else{
                        cause = e;
                    }
                    if (log.isDebugEnabled()){
                        log.error("Error adding the port wirings", cause);
                    }
                    long errorId = -281380485922769L;
                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { "Xing Profile Form Field ", name, cause.getMessage() }, session.getLocale());
                    WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                    log.warn(errorMessage, exception);
                    throw exception;
				}
			}			
		};
		ImportProcessorToolBox.doUpdateWork(command, session, dataXngObject, bean);
	}

	/**
	 * The key comes straight from the data object, with no database lookup.
	 */
	@Override
	public XngKey getXngKey(ClientSession session, XngObject dataObject, EJBObject bean) throws WarningImportException {
		XngKeyProvider provider = (XngKeyProvider) dataObject;
		return provider.getXngKey();
	}

}
