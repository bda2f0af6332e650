/*
 * Imports profile-specific form field settings, identified by field instance, locale and profile,
 * together with their profile pick-list rows, through the IPexAdmin bean. Inserts add the field
 * row and then each list row. Updates write only the label, then replace the stored list rows by
 * deleting all of them and adding the incoming ones. Deletes remove list rows before the field
 * row. getXngObject rebuilds a wrapper from a single matching database row, exists counts matching
 * rows directly over the session's IPex JDBC connection, and insert and update run as command
 * objects passed to ImportProcessorToolBox.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.ipexng.session.IPexAdmin;
import com.pellero.ipexng.session.IPexAdminHome;
import com.pellero.middle.helper.jdbc.generated.XingProfileFormFieldsJDBC;
import com.pellero.middle.helper.jdbc.generated.XingProfileFormListJDBC;
import com.pellero.middle.key.CompoundIdKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XingDBAndProfileFormFields;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.XingProfileFormList;
import com.pellero.objsync.data.transport.XingProfileFormFieldsWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.ProfileFormFieldImportKey;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.MessageFormat;

import javax.ejb.EJBObject;

public class IpexXingProfileFormFieldsProcessor extends
        XingProfileFormFieldsProcessor {

    /**
     * MessageFormat pattern for the display name used in messages and import keys: field name,
     * locale and profile name joined by pipes, so "Color", "en" and "Default" give
     * "Color|en|Default".
     */
    private static final String NAME = "{0}|{1}|{2}";

    @Override
    public void performDelete(ClientSession session, XngKey dataObjectKey, XngObject dataObject) throws Exception {
        // The wrapper's own list values are deleted one by one, each addressed by its own profile,
        // field, locale and value, before the field row is removed; a null list goes straight to
        // the field delete.
        XingProfileFormFieldsWrapper wrapper = (XingProfileFormFieldsWrapper) dataObject;
        IPexAdmin adminBean = (IPexAdmin) getBean();
        XingProfileFormList[] addedList = wrapper.getListValues();
        if(addedList != null)
        {
            for(XingProfileFormList listItem : addedList)
            {
                adminBean.deleteXingProfileFormList(session, listItem.getPROFILE_INST_ID(), 
                        listItem.getFIELD_INST_ID(), listItem.getLOCALE(),  listItem.getVALUE());
            }
        }
        adminBean.deleteXingProfileFormFields(session, wrapper.getFIELD_INST_ID(), 
                wrapper.getLOCALE(), wrapper.getPROFILE_INST_ID());
    }

    @Override
    protected XngObject getXngObject(ClientSession session, XngKey existingKey) throws Exception {
        CompoundIdKey key = (CompoundIdKey)existingKey;
        IPexAdmin adminBean = (IPexAdmin) getBean();
        // The query filters by field and profile instance ids taken from the compound key, with
        // the locale passed as a separate argument and the results ordered by FIELD_NAME.
        XingDBAndProfileFormFields[] fields = adminBean.getXingDBAndProfileFormFields(session,
                (String)key.getKeyValue("LOCALE"),
                "FIELD_INST_ID="+key.getKeyValue("FIELD_INST_ID")+" AND PROFILE_INST_ID="+key.getKeyValue("PROFILE_INST_ID"), 
                "FIELD_NAME");
        // Only a single exact match yields a wrapper; zero rows and several rows both return null.
        if(fields.length == 1)
        {
            XingProfileFormFieldsWrapper wrapper = new XingProfileFormFieldsWrapper(fields[0]);
            XingProfileFormList[] listItems = fields[0].getXING_PROFILE_FORM_LIST();
            // A missing list is replaced by an empty array so callers can loop over getListValues
            // without a null check.
            if(listItems == null)
            {
                wrapper.setListValues(new XingProfileFormList[0]);
            }
            else
            {
                wrapper.setListValues(listItems);
            }
            return wrapper;
        }
        return null;
    }

    private static final LoggerFactory.Logger log = LoggerFactory
            .getLogger(IpexXingProfileFormFieldsProcessor.class);

    /*
     * (non-Javadoc)
     * 
     * @see com.pellero.objsync.services.importation.processor.
     * AbstractImportProcessor#getBean()
     */
    @Override
    public EJBObject getBean() {
        // Each call creates a new IPexAdmin bean; a failure is logged and rethrown unchecked.
        IPexAdminHome home = (IPexAdminHome) serviceLocator
                .lookUpRemoteHome(IPexAdminHome.class);
        try {
            return home.create();
        } catch (Exception e) {
            log.error("There was an error looking up the IPexAdmin bean", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean exists(ClientSession session, XngObject dataXngObject)
            throws WarningImportException {
        XingProfileFormFieldsWrapper wrapper = (XingProfileFormFieldsWrapper) dataXngObject;
        // Existence is decided by a direct row count using the where clause built from the
        // wrapper, without going through the bean; any count above zero means the entry exists.
        String whereClause = getWhereClause(wrapper);

        try {
            int count = XingProfileFormFieldsJDBC.countWhere(session
                    .getIPexConnection().getConnection(), whereClause);
            return count > 0;
        } catch (SQLException e) {
            log.error("Error checking the existence of the Profile Form Field entry", e);
            // An SQL failure becomes a warning with error id 0 and no localized message.
            throw new WarningImportException(e, 0L);
        }
    }

    @Override
    public ImportKey[] executeInsert(ClientSession session,
            XngObject dataObject, EJBObject bean, int runId)
            throws WarningImportException {
        AbstractImportProcessorCommand command = new AbstractImportProcessorCommand() {
            public ImportKey importObject(ClientSession session,
                    XngObject object, EJBObject bean)
                    throws WarningImportException {
                // The shared insert preparation runs on the wrapper before the name is built or
                // anything is written.
                super.prepareForInsert(session, object);

                IPexAdmin adminBean = (IPexAdmin) bean;
                XingProfileFormFieldsWrapper wrapper = (XingProfileFormFieldsWrapper) object;
                // The name is built before the try block so the error message below can use it
                // even when the add fails.
                String name = MessageFormat.format(NAME, wrapper.getFIELD_NAME(),
                        wrapper.getLOCALE(), wrapper.getProfileName());                
                try {
                    // The field row is added before its list rows, and each list value goes
                    // through prepareFormListForInsert before it is added.
                    adminBean.addXingProfileFormFields(session, wrapper);
                    XingProfileFormList[] listValues = wrapper.getListValues();
                    for(XingProfileFormList listValue : listValues)
                    {
                        prepareFormListForInsert(listValue);
                        adminBean.addXingProfileFormList(session, listValue);
                    }
                    
                    // The returned key carries the wrapper's XngKey, a fixed type label and the
                    // pipe-joined name.
                    ImportKey key = new ProfileFormFieldImportKey(wrapper.getXngKey(),
                            "Profile Form Fields", name);
                    return key;
                } catch ( Exception e ) {
                    // if it is a remote exception, pull the root cause to
                    // display from the detail exception
                    Throwable cause;
                    // When a RemoteException carries a nested detail, that detail supplies the
                    // user-facing message.
                    if ( e instanceof RemoteException ) {
                        RemoteException re = (RemoteException) e;
                        cause = re.detail != null ? re.detail : re;
                    } else {
                        cause = e;
                    }
                        
                    // The root cause is logged at error level only when debug logging is enabled;
                    // the localized warning below is logged in every case.
                    if ( log.isDebugEnabled() )
                        log.error( "Error adding the port wirings", cause );

                    long errorId = -281380485922770L;
                    String errorMessage = ExceptionToolBox
                        .getLocalizedErrorMessage( errorId,
                            new String[] {
                                "Xing Profile Form Field ", name,
                                cause.getMessage() }, session.getLocale() );
                    WarningImportException exception = 
                        new WarningImportException( errorMessage, e, errorId );
                    log.warn( errorMessage, exception );
                    throw exception;
                }
            }
        };

        // doImportWork runs the command with this session, data object and bean, and its single
        // key is returned as a one-element array.
        ImportKey key = ImportProcessorToolBox.doImportWork(command, session,
                dataObject, bean);
        return new ImportKey[] { key };
    }


    public void executeUpdate(ClientSession session,
            XngObject dataXngObject, XngKey existingKey, EJBObject bean)
            throws WarningImportException {
        AbstractImportUpdateProcessorCommand command = new AbstractImportUpdateProcessorCommand() {
            public void updateObject(ClientSession session, XngObject object,
                    EJBObject bean) throws WarningImportException {
                XingProfileFormFieldsWrapper wrapper = (XingProfileFormFieldsWrapper) object;
                IPexAdmin adminBean = (IPexAdmin) bean;
                String name = MessageFormat.format(NAME,
                        wrapper.getFIELD_NAME(), wrapper.getLOCALE(), wrapper.getProfileName());
                try {
                    // A fresh XingDBAndProfileFormFields copy has all dirty flags cleared and only
                    // LABEL set dirty, so this update writes the label and leaves the other
                    // columns of the stored row unchanged.
                    XingDBAndProfileFormFields formFields = new XingDBAndProfileFormFields(wrapper);
                    formFields.setDirtyFlags(false);
                    formFields.dirtyLABEL = true;
                    adminBean.updateXingDBAndProfileFormFields(session, wrapper.getFIELD_INST_ID(), 
                            wrapper.getLOCALE(),wrapper.getPROFILE_INST_ID(), formFields);

                    // Potential cleanup for existing items
                    XingProfileFormListJDBC listHelper = 
                                new XingProfileFormListJDBC(session.getIPexConnection());
                    String whereClause = getWhereClause(wrapper);
                    XingProfileFormList[] existingPickList = listHelper.FindWhere(whereClause);
                    if(existingPickList != null)
                    {
                        for(XingProfileFormList listItem : existingPickList)
                        {
                            adminBean.deleteXingProfileFormList(session, 
                                    listItem.getPROFILE_INST_ID(), listItem.getFIELD_INST_ID(),
                                    listItem.getLOCALE(), listItem.getVALUE());
                        }
                    }
                    
                    // Incoming rows are added only after all deletes, so a VALUE present in both
                    // lists ends up as one freshly added row.
                    XingProfileFormList[] newPickList = wrapper.getListValues();
                    for(XingProfileFormList listItem : newPickList)
                    {
                        prepareFormListForInsert(listItem);
                        adminBean.addXingProfileFormList(session, listItem);
                    }
                } catch (Exception e) {

                    // if it is a remote exception, pull the root cause to
                    // display from
                    // the detail exception
                    Throwable cause;
                    if (e instanceof RemoteException) {
                        RemoteException re = (RemoteException) e;
                        cause = re.detail != null ? re.detail : re;
                    } else {
                        cause = e;
                    }

                    if ( log.isDebugEnabled() )
                        log.error( "Error adding the port wirings", cause );

                    long errorId = -281380485922769L;
                    String errorMessage = ExceptionToolBox
                        .getLocalizedErrorMessage( errorId,
                            new String[] { "Xing Profile Form Field ", name,
                                    cause.getMessage() }, session.getLocale());
                    WarningImportException exception = 
                        new WarningImportException( errorMessage, e, errorId );
                    log.warn(errorMessage, exception);
                    throw exception;
                }
            }
        };

        // doUpdateWork runs the update command; nothing is returned to the caller.
        ImportProcessorToolBox.doUpdateWork(command, session,
                dataXngObject, bean);
    }
}
