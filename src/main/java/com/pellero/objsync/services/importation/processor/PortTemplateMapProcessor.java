/*
 * Imports mappings between two port templates. Each side is identified by a card template name and
 * a port template name, and the mapping carries a relationship. Insert passes the wrapper to
 * PortTemplate.assignWiredPortMap inside a command run by doImportWork, and returns ImportKey.NULL
 * instead of an instance key. exists checks PORT_TEMPLATE_MAP with a SQL query on both template
 * ids and the relationship. An existing mapping is never updated: executeUpdate always throws a
 * WarningImportException that names both sides.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.PortTemplate;
import com.pellero.middle.session.PortTemplateHome;
import com.pellero.middle.transport.PortTemplateMapItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.PortTemplateMapWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.MessageFormat;

import javax.ejb.EJBObject;

public class PortTemplateMapProcessor  extends AbstractImportUpdateProcessor {

    private static final LoggerFactory.Logger log = LoggerFactory
            .getLogger(PortTemplateMapProcessor.class);

    /**
     * Joins a card template name and a port template name, for example "CT1|PT1".
     */
    private static final String NAME_TEMPLATE = "{0}|{1}";
    
    /**
     * Describes a whole mapping, for example "CT1|PT1 mapped to CT2|PT2|R", where the last part is
     * the relationship.
     */
    private static final String CONCISE_NAME_TEMPLATE = "{0}|{1} mapped to {2}|{3}|{4}";

    /**
     * A new PortTemplate bean is created on every call. A failure is logged and rethrown unchecked
     * with its cause.
     */
    public EJBObject getBean() {
        PortTemplateHome home = (PortTemplateHome) serviceLocator
                .lookUpRemoteHome(PortTemplateHome.class);
        try {
            final PortTemplate templateBean = home.create();
            return templateBean;
        } catch (Exception e) {
            final String message = "There was an error loocking up the PortTemplateBean bean";
            log.error("There was an error loocking up the PortTemplateBean bean", e);
            throw new RuntimeException("There was an error loocking up the PortTemplateBean bean", e);
        }
    }

    /**
     * Always throws, so a mapping that already exists is reported as a warning instead of changed.
     * The substitutions are both side names and the relationship.
     */
    @Override
    public void executeUpdate(final ClientSession session, final XngObject dataXngObject,
            final XngKey existingKey, final EJBObject bean) throws WarningImportException {
        PortTemplateMapWrapper wrapper = (PortTemplateMapWrapper) dataXngObject;

        String name1 = MessageFormat.format(NAME_TEMPLATE, wrapper.getCardTemplateName(),
                wrapper.getPortTemplateName());

        String name2 = MessageFormat.format(NAME_TEMPLATE, wrapper.getOtherCardTemplateName(),
                wrapper.getOtherPortTemplateName());

        String[] substitutions = { name1, name2, wrapper.getRELATIONSHIP() };

        long errorId = -281380485922755L;
        String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                errorId, substitutions, session.getLocale());

        // This constructor takes no cause, because no exception was caught.
        WarningImportException exception = new WarningImportException(errorMessage, errorId);
        log.warn(errorMessage, exception);
        throw exception;
    }
    
    /**
     * The three placeholders are bound in the order of the substitutions array below: the port
     * template id, the other port template id, then the relationship.
     */
    private static final String CHECK_EXISTS = "Select 1 from PORT_TEMPLATE_MAP "
            + "where PORT_TPLT_INST_ID=? AND OTHER_PORT_TPLT_INST_ID=? AND RELATIONSHIP=?";
    
    @Override
    public boolean exists(final ClientSession session, final XngObject dataObject)
    throws WarningImportException {
        PortTemplateMapWrapper wrapper = (PortTemplateMapWrapper)dataObject;
        
        Object[] substitutions = new Object[] {
                new Integer(wrapper.getPORT_TPLT_INST_ID()),
                new Integer(wrapper.getOTHER_PORT_TPLT_INST_ID()),
                wrapper.getRELATIONSHIP()
                    
        };

        try {
            // Runs on the session's underlying JDBC connection. Only a result of 1 counts as
            // existing, and any other value means absent.
            int value = UtilityHelperJDBC.doIntSingleQuery(session.getConnection().getConnection(), CHECK_EXISTS, substitutions);
            return value == 1;
        }
        catch (SQLException e) {
            String name = MessageFormat.format(
                    CONCISE_NAME_TEMPLATE,
                    wrapper.getCardTemplateName(),
                    wrapper.getPortTemplateName(),
                    wrapper.getOtherCardTemplateName(),
                    wrapper.getOtherPortTemplateName(),
                    wrapper.getRELATIONSHIP()
                    );

            // On a SQL failure, the warning names the whole mapping and includes the driver's
            // message.
            String[] errorSubs = {"Port Template Map", name, e.getMessage()};
            long errorId = -281380485922767L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, errorSubs, session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }
    }

    @Override
    public XngKey getXngKey(final ClientSession session, final XngObject dataObject, final EJBObject bean)
    throws WarningImportException {
        PortTemplateMapWrapper wrapper = (PortTemplateMapWrapper)dataObject;
        
        // The key comes straight from the wrapper, with no bean call.
        return wrapper.getXngKey();
    }
    
    @Override
    public ImportKey[] executeInsert(final ClientSession session, final XngObject dataObject,
            final EJBObject bean, final int runId) throws WarningImportException {
        AbstractImportProcessorCommand command = new AbstractImportProcessorCommand() {

            @Override
            public ImportKey importObject(final ClientSession session, final XngObject object,
                    final EJBObject bean) throws WarningImportException {
                // The base preparation is called directly, because this command does not override
                // prepareForInsert.
                super.prepareForInsert(session, object);
                PortTemplateMapWrapper wrapper = (PortTemplateMapWrapper) object;
                PortTemplate templateBean = (PortTemplate) bean;
                try {
                    // The wrapper is sent as a one-element PortTemplateMapItem array.
                    templateBean.assignWiredPortMap(session, new PortTemplateMapItem[] { wrapper });
                    // The assignment returns no instance id, so the import records the null key.
                    return ImportKey.NULL;
                } catch (Exception e) {

                    Throwable cause = e;

                    // When a RemoteException carries a nested detail, that message is used in the
                    // text instead. The exception still keeps the outer e as its cause.
                    if (e instanceof RemoteException && ((RemoteException) e).detail != null) {
                        cause = ((RemoteException) e).detail;
                    }

                    long errorId = -281380485922770L;

                    String name = MessageFormat.format(
                            CONCISE_NAME_TEMPLATE,
                            wrapper.getCardTemplateName(),
                            wrapper.getPortTemplateName(),
                            wrapper.getOtherCardTemplateName(),
                            wrapper.getOtherPortTemplateName(),
                            wrapper.getRELATIONSHIP()
                            );

                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                            new String[] { "Port Template Map", name, cause.getMessage() },
                            session.getLocale());

                    WarningImportException exception = new WarningImportException(errorMessage, e,
                            errorId);
                    log.warn(errorMessage, exception);
                    throw exception;
                }

            }

        };
        // The single key from the command, ImportKey.NULL on success, is wrapped in an array.
        ImportKey key = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);
        return new ImportKey[] { key };
    }
}
