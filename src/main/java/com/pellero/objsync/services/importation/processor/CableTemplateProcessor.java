/*
 * Imports cable templates, identifying them by CABLE_NAME rather than by id. executeInsert wraps
 * the insert in a command object that ImportProcessorToolBox.doImportWork receives, and returns
 * its single key. exists and getXngKey query CABLE_TEMPLATE_INST directly over the session's JDBC
 * connection to count or fetch rows with the same name. executeUpdate does nothing, so a template
 * that already exists is left as it is, and SQL and insert errors are reported as
 * WarningImportException with localized messages.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.CableTemplate;
import com.pellero.middle.session.CableTemplateHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.CableTemplateInstItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.util.LoggerFactory;

import java.sql.Connection;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public class CableTemplateProcessor extends AbstractImportUpdateProcessor {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(CableTemplateProcessor.class);

    /**
     * Both queries bind the cable name as their only parameter; a count above zero is what exists
     * treats as a match.
     */
    private static final String COUNT_TEMPLATES = "select count(*) from CABLE_TEMPLATE_INST where CABLE_NAME=?";
    private static final String GET_INST_ID = "select CABLE_TPLT_INST_ID from CABLE_TEMPLATE_INST where CABLE_NAME=?";

    /**
     * Creates a fresh Cable Template bean per call; a creation failure is logged and rethrown
     * unchecked.
     */
    public EJBObject getBean() {
        CableTemplateHome home = (CableTemplateHome) serviceLocator
                .lookUpRemoteHome(CableTemplateHome.class);
        try {
            return home.create();
        } catch (Exception e) {
            log.error("Error looking up the Cable Template bean");
            throw new RuntimeException(e);
        }
    }

    public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int batchId)
            throws WarningImportException {
        // The anonymous command carries the insert logic; doImportWork receives it with the
        // session, data and bean, and the key it returns is wrapped as a one-element array below.
        AbstractImportProcessorCommand importCommand = new AbstractImportProcessorCommand() {
            public ImportKey importObject(ClientSession session, XngObject dataObject, EJBObject bean) throws WarningImportException {
                CableTemplateInstItem item = (CableTemplateInstItem) dataObject;
                CableTemplate cableTemplateBean = (CableTemplate) bean;
                // prepareForInsert runs outside the try, so a WarningImportException it throws
                // passes through without the insert-error wrapping.
                prepareForInsert(session, item);
                try {
                    int instId = cableTemplateBean.add(session, item);
                    // Writing the returned id onto the item lets getXngKey build the key of the
                    // new row.
                    item.setCABLE_TPLT_INST_ID(instId);
                    ImportKey cableTemplateKey = new InstanceImportKey((XngInstanceKey) item.getXngKey(), "Cable Template", item.getCABLE_NAME());
                    return cableTemplateKey;
                } catch (Exception e) {
                    long errorCode = -281380485922770L;
                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorCode,
                            new String[]{"Cable Template ", ((CableTemplateInstItem) dataObject).getCABLE_NAME(), e.getMessage()}, session.getLocale());
                    WarningImportException importException = new WarningImportException(errorMessage, e, errorCode);
                    log.warn(errorMessage, importException);
                    throw importException;
                }
            }

            protected void prepareForInsert(ClientSession session, XngObject dataObject) throws WarningImportException {
                // After the base preparation, the incoming id is blanked to 0 and marked as not
                // modified before add assigns a new one.
                super.prepareForInsert(session, dataObject);
                CableTemplateInstItem item = (CableTemplateInstItem) dataObject;
                item.setCABLE_TPLT_INST_ID(0);
                item.dirtyCABLE_TPLT_INST_ID = false;

            }
        };
        ImportKey key = ImportProcessorToolBox.doImportWork(importCommand, session, dataObject, bean);
        return new ImportKey[] { key };
    }

    /**
     * Because nothing happens here, importing a template whose name is already present changes
     * nothing in the database.
     */
    public void executeUpdate(ClientSession session, XngObject dataXngObject, XngKey permanentKey, EJBObject bean) throws WarningImportException {
        //no op (ie "don't update")
    }

    public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
        Connection connection = session.getConnection().getConnection();
        String cableName = ((CableTemplateInstItem) dataXngObject).getCABLE_NAME();
        try {
            int count = UtilityHelperJDBC.doIntSingleQuery(connection, COUNT_TEMPLATES, new String[]{cableName});
            // For example, two rows with the same name give a count of 2, which is still just
            // true; a failing query becomes a warning rather than false.
            boolean itemExists = count > 0;
            return itemExists;
        } catch (SQLException e) {
            long errorCode = -281380485922767L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorCode,
                    new String[]{"Cable Template", cableName, e.getMessage()},
                    session.getLocale());
            WarningImportException importException = new WarningImportException(errorMessage, e, errorCode);
            log.warn(errorMessage, importException);
            throw importException;
        }
    }

    public XngKey getXngKey(ClientSession session, XngObject dataObject, EJBObject bean) throws WarningImportException {
        Connection connection = session.getConnection().getConnection();
        CableTemplateInstItem cableTemplateItem = (CableTemplateInstItem) dataObject;
        String cableName = cableTemplateItem.getCABLE_NAME();
        try {
            // The id found for the name is stored on the item and the item's own key is returned,
            // so the result depends on the cable name alone.
            int cableInstId = UtilityHelperJDBC.doIntSingleQuery(connection, GET_INST_ID, new String[]{cableName});
            cableTemplateItem.setCABLE_TPLT_INST_ID(cableInstId);
            return cableTemplateItem.getXngKey();
        } catch (SQLException e) {
            long errorCode = -281380485922766L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorCode,
                    new String[]{"Cable Template", cableName, e.getMessage()},
                    session.getLocale());
            WarningImportException importException = new WarningImportException(errorMessage, e, errorCode);
            log.warn(errorMessage, importException);
            throw importException;
        }
    }

}
