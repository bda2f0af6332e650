/*
 * Imports mappings between site templates and equipment templates. Before insert, the equipment
 * template's description is read over the session's JDBC connection and stored on the item. The
 * mapping is then added through the remote SiteTemplate bean inside a command run by
 * ImportProcessorToolBox.doImportWork. exists counts matching rows by the two template instance
 * ids, and executeUpdate does nothing. Each failure path builds a localized message naming both
 * templates and throws it as a WarningImportException. The description lookup, the bean call and
 * the existence check each use their own error id.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.SiteTemplate;
import com.pellero.middle.session.SiteTemplateHome;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.SiteEqTemplateItem;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.ejb.EJBObject;

/**
 * Importer for mapping between site templates and equipment templates.
 */
public class SiteEqTemplateProcessor extends AbstractImportUpdateProcessor
{

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(SiteEqTemplateProcessor.class);
    /**
     * Bound in order to the site template id and then the equipment template id; exists must
     * supply them in that order.
     */
    private static final String COUNT_ITEMS = "SELECT count(*) FROM SITE_EQ_TEMPLATE WHERE SITE_TPLT_INST_ID=? AND EQ_TPLT_INST_ID=?";
    /**
     * Bound to the equipment template instance id; the result fills the item's EQ_DESCRIPTION
     * before insert.
     */
    private static final String GET_EQ_DESCR = "SELECT DESCR FROM EQ_TEMPLATE_INST WHERE EQ_TPLT_INST_ID=?";

    public SiteEqTemplateProcessor()
    {
    };

    /**
     * Creates a new SiteTemplate bean per call; any failure is logged and rethrown unchecked.
     */
    public EJBObject getBean()
    {
        SiteTemplateHome siteTemplateHome = (SiteTemplateHome) serviceLocator.lookUpRemoteHome(SiteTemplateHome.class);
        try
        {
            SiteTemplate siteTemplate = siteTemplateHome.create();
            return siteTemplate;
        }
        catch (Exception e)
        {
            log.error("Error creating the SiteTemplateBean", e);
            throw new RuntimeException(e);
        }
    }

    public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int runId)
            throws WarningImportException
    {
        AbstractImportProcessorCommand command = new AbstractImportProcessorCommand()
        {
            public ImportKey importObject(ClientSession session, XngObject object, EJBObject bean) throws WarningImportException
            {
                SiteTemplate siteTemplateBean = (SiteTemplate) bean;
                SiteEqTemplateItem mappingItem = (SiteEqTemplateItem) object;
                // Called outside the try below, so an SQL failure during preparation surfaces with
                // its own error id instead of the bean-call handlers' id.
                prepareForInsert(session, object);
                try
                {
                    siteTemplateBean.addEquipment(session, mappingItem);
                    // No key identifies a mapping, so a successful insert yields ImportKey.NULL,
                    // matching getXngKey.
                    return ImportKey.NULL;
                }
                catch (RemoteException e)
                {
                    // The RemoteException's detail, or the exception itself when it has none,
                    // supplies the message text. NonfatalMTException
                    // below uses its own message with the same error id. Unchecked exceptions are
                    // not caught here and pass through unwrapped.
                    Throwable cause = e.detail != null ? e.detail : e;
                    long errorId = -281380485922770L;
                    StringBuffer buffer = new StringBuffer(100);
                    buffer.append("[ Site Template : ").append(mappingItem.getSiteTemplateName()).append("]");
                    buffer.append(" [ Equipment Template : ").append(mappingItem.getEQ_DESCRIPTION()).append(" ]");
                    String errorMessage =
                            ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { "Site Template to Equipment Template Mapping ", buffer
                                    .toString(), cause.getMessage() }, session.getLocale());
                    WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                    SiteEqTemplateProcessor.log.warn(errorMessage, exception);
                    throw exception;
                }
                catch (NonfatalMTException e)
                {
                    // A NonfatalMTException reports its own message directly; no detail is
                    // unwrapped for it.
                    long errorId = -281380485922770L;
                    StringBuffer buffer = new StringBuffer(100);
                    buffer.append("[ Site Template : ").append(mappingItem.getSiteTemplateName()).append("]");
                    buffer.append(" [ Equipment Template : ").append(mappingItem.getEQ_DESCRIPTION()).append(" ]");
                    String errorMessage =
                            ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { "Site Template to Equipment Template Mapping ", buffer
                                    .toString(), e.getMessage() }, session.getLocale());
                    WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                    SiteEqTemplateProcessor.log.warn(errorMessage, exception);
                    throw exception;
                }

            }

            // The inherited preparation runs before the description lookup. The fetched
            // description is set on the item, so the bean and later error messages see the value
            // from EQ_TEMPLATE_INST rather than the imported one.
            protected void prepareForInsert(ClientSession session, XngObject dataObject) throws WarningImportException
            {
                super.prepareForInsert(session, dataObject);
                SiteEqTemplateItem item = (SiteEqTemplateItem) dataObject;
                try
                {
                    // The equipment template id is boxed into the single bind parameter, and the
                    // result is requested as a String.
                    String descr = (String) UtilityHelperJDBC.doSingleQuery(session.getConnection().getConnection(), GET_EQ_DESCR,
                                                                            new Integer[] { new Integer(item.getEQ_TPLT_INST_ID()) }, String.class);
                    item.setEQ_DESCRIPTION(descr);

                }
                catch (SQLException e)
                {
                    long errorId = -281380485922772L;
                    StringBuffer buffer = new StringBuffer(100);
                    buffer.append("[ Site Template : ").append(item.getSiteTemplateName()).append("]");
                    // When the lookup fails, EQ_DESCRIPTION still holds whatever value the item
                    // arrived with, so that value is what the message shows.
                    buffer.append(" [ Equipment Template : ").append(item.getEQ_DESCRIPTION()).append(" ]");
                    String errorMessage =
                            ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { "Site Template to Equipment Template Mapping ", buffer
                                    .toString(), e.getMessage() }, session.getLocale());
                    WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                    SiteEqTemplateProcessor.log.warn(errorMessage, exception);
                    throw exception;
                }
            }
        };
        ImportKey key = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);
        return new ImportKey[] { key };
    }

    /**
     * Intentionally empty, so an existing mapping is left unchanged and no exception is raised.
     */
    public void executeUpdate(ClientSession session, XngObject dataXngObject, XngKey existingKey, EJBObject bean)
            throws WarningImportException
    {
        /** Nothing to update. Every instance is the same */
    }

    public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException
    {
        Connection connection = session.getConnection().getConnection();
        SiteEqTemplateItem mappingItem = (SiteEqTemplateItem) dataXngObject;
        try
        {
            int count =
                    UtilityHelperJDBC.doIntSingleQuery(connection, COUNT_ITEMS, new Integer[] { new Integer(mappingItem.getSITE_TPLT_INST_ID()),
                                                                                                new Integer(mappingItem.getEQ_TPLT_INST_ID()) });
            // Any positive count counts as existing, so duplicate rows for the same pair still
            // yield true.
            return count > 0;
        }
        catch (SQLException e)
        {
            // Uses its own error id, so a failed existence check can be told apart from insert and
            // preparation failures.
            long errorId = -281380485922767L;
            StringBuffer buffer = new StringBuffer(100);
            buffer.append("[ Site Template : ").append(mappingItem.getSiteTemplateName()).append("]");
            buffer.append(" [ Equipment Template : ").append(mappingItem.getEQ_DESCRIPTION()).append(" ]");
            String errorMessage =
                    ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] { "Site Template to Equipment Template Mapping", buffer.toString(), e.getMessage() },
                                                              session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }
    }

    /**
     * Always XngKey.NULL; the session, object and bean arguments are ignored.
     */
    public XngKey getXngKey(ClientSession session, XngObject dataObject, EJBObject bean) throws WarningImportException
    {
        return XngKey.NULL;
    }
}
