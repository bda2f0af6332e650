/*
 * Imports equipment templates through the EquipmentTemplate session bean and identifies each
 * template by its TEMPLATE_NAME. getBean supplies the bean. executeInsert runs a one-off command
 * through ImportProcessorToolBox: the command clears the instance id, adds the template, and
 * copies the id returned by the bean back onto the object before building its key. exists and
 * getXngKey query EQ_TEMPLATE_INST by name over the session's JDBC connection. exists counts
 * matching rows, and getXngKey loads the stored instance id so the returned key points at the
 * existing row. Failures reach the caller as WarningImportException with a localized message.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.EquipmentTemplate;
import com.pellero.middle.session.EquipmentTemplateHome;
import com.pellero.middle.transport.EquipmentTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.EquipmentTemplateWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.util.LoggerFactory;

import java.sql.Connection;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public class EquipmentTemplateProcessor extends AbstractImportUpdateProcessor {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(EquipmentTemplateProcessor.class);

    /**
     * Counts rows with the given name; exists treats any count above zero as present, so several
     * rows with the same name still read as one existing template.
     */
    private static final String COUNT_TEMPLATES = "SELECT count(*) from EQ_TEMPLATE_INST where TEMPLATE_NAME=?";
    /**
     * Reads the stored instance id for a name; getXngKey puts it on the item so the key it returns
     * refers to the row already in the database.
     */
    private static final String GET_INST_ID = "SELECT EQ_TPLT_INST_ID FROM EQ_TEMPLATE_INST where TEMPLATE_NAME=?";

    /**
     * Return the bean with which this ImportProcessor communicates.
     *
     * @return the bean
     */
    public EJBObject getBean() {
        // Each call looks up the home and creates a fresh bean, so a caller that needs one bean
        // across several calls must keep the returned instance.
        EquipmentTemplateHome home = (EquipmentTemplateHome) serviceLocator.lookUpRemoteHome(EquipmentTemplateHome.class);
        try {
            EquipmentTemplate bean = home.create();
            return bean;
        } catch (Exception e) {
            String message = "Error getting the EquipmentTemplate Bean";
            log.error(message, e);
            // Creation failures are logged and rethrown unchecked, so getBean declares no checked
            // exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Execute an insert on an object, using the provided session.
     * This method should use the ImportProcessorToolBox to do the import work.
     *
     * @param session    an import session
     * @param dataObject
     * @return the ImportKey that was inserted
     */
    public ImportKey[] executeInsert(ClientSession session, final XngObject dataObject, final EJBObject bean, final int runId)
            throws WarningImportException {

        // The command is built per call and run by ImportProcessorToolBox.doImportWork, which
        // hands dataObject and bean straight to importObject.
        AbstractImportProcessorCommand command = new AbstractImportProcessorCommand() {
            public ImportKey importObject(ClientSession session, XngObject object, EJBObject bean) throws WarningImportException {
                EquipmentTemplate eqTpltBean = (EquipmentTemplate) bean;
                EquipmentTemplateWrapper eqTemplate = (EquipmentTemplateWrapper) object;

                // Must run before add: it resets the instance id so the template reaches the bean
                // without the id it carried in.
                prepareForInsert(session, eqTemplate);

                try {
                    int instId = eqTpltBean.add(session, eqTemplate);
                    // The id returned by add is written back so that getXngKey, read next,
                    // reflects the newly created row rather than the zeroed value.
                    eqTemplate.setEQ_TPLT_INST_ID(instId);

                    ImportKey key = new InstanceImportKey((XngInstanceKey) eqTemplate.getXngKey(), "Equipment Template", eqTemplate.getTEMPLATE_NAME());
                    return key;
                } catch (Exception e) {
                    // Any exception from the add, runtime ones included, becomes a
                    // WarningImportException whose localized message names the template's
                    // description; it is logged at warn and then thrown.
                    long errorId = -281380485922770L;
                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                            new String[]{"Equipment Template ", eqTemplate.getDESCR(), e.getMessage()},
                            session.getLocale());
                    final WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                    log.warn(errorMessage, exception);
                    throw exception;
                }
            }

            // Sets the instance id to 0 and clears its dirty flag, so the id field is marked
            // unchanged when the template goes to add.
            protected void prepareForInsert(ClientSession session, XngObject dataObject) throws WarningImportException {
                super.prepareForInsert(session, dataObject);
                EquipmentTemplateItem item = (EquipmentTemplateItem) dataObject;
                item.setEQ_TPLT_INST_ID(0);
                item.dirtyEQ_TPLT_INST_ID = false;
            }
        };

        ImportKey key = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);
        // One template insert yields exactly one key, returned in a one-element array.
        return new ImportKey[]{key};
    }

    /**
     * Execute an update on an object, using the provided session.
     * This method should use the ImportProcessorToolBox to do the update work.
     *
     * @param session
     * @param dataXngObject
     * @param existingKey
     */
    public void executeUpdate(ClientSession session, XngObject dataXngObject, XngKey existingKey, EJBObject bean) throws WarningImportException {
    }

    /**
     * Does an equipment template with the same name exist?
     *
     * @param session
     * @param dataXngObject
     * @return true if a template with the same name exists
     */
    public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
        Connection connection = session.getConnection().getConnection();

        // The name is the only lookup criterion, and the cast means any other XngObject type fails
        // with ClassCastException before a query runs.
        String templateName = ((EquipmentTemplateItem) dataXngObject).getTEMPLATE_NAME();

        try {
            int count = UtilityHelperJDBC.doIntSingleQuery(connection, COUNT_TEMPLATES, new String[]{templateName});
            return count > 0;
        } catch (SQLException e) {
            // SQL errors become a WarningImportException carrying the template name and the driver
            // message; it is logged at warn and thrown.
            long errorId = -281380485922767L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                    new String[]{"Equipment Template", templateName, e.getMessage()},
                    session.getLocale());
            final WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }
    }

    /**
     * Build an XngKey for an object, given one from the source.
     *
     * @param session
     * @param dataObject
     * @return an XngKey built for the data object
     */
    public XngKey getXngKey(ClientSession session, XngObject dataObject, EJBObject bean) throws WarningImportException {
        Connection connection = session.getConnection().getConnection();

        EquipmentTemplateItem eqTemplate = (EquipmentTemplateItem) dataObject;
        String templateName = eqTemplate.getTEMPLATE_NAME();

        try {
            int instId = UtilityHelperJDBC.doIntSingleQuery(connection, GET_INST_ID, new String[]{templateName});
            // This changes the passed object: after the call, dataObject itself carries the
            // instance id read from the destination table.
            eqTemplate.setEQ_TPLT_INST_ID(instId);

            return eqTemplate.getXngKey();
        } catch (SQLException e) {
            // Same conversion as in exists, under its own error id.
            long errorId = -281380485922766L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                    new String[]{"Equipment Template", templateName, e.getMessage()},
                    session.getLocale());
            final WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }
    }
}
