/*
 * Inserts customer templates through a remote CustomerTemplate bean and returns a key that names
 * the new template. executeInsert builds a command whose importObject first runs the overridden
 * prepareForInsert, then adds the item and stores the returned instance id on it. Any add failure
 * becomes a localized WarningImportException. doImportWork drives the command.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.CustomerTemplate;
import com.pellero.middle.session.CustomerTemplateHome;
import com.pellero.middle.transport.CustTpltItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.util.LoggerFactory;

import javax.ejb.EJBObject;

public class CustomerTemplateProcessor extends AbstractImportProcessor
{
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(CustomerTemplateProcessor.class);

    /**
     * Creates a new CustomerTemplate bean on every call. A lookup or create failure is logged and
     * rethrown unchecked, with the message attached.
     */
    public javax.ejb.EJBObject getBean()

    {
        CustomerTemplateHome ejbHome = (CustomerTemplateHome) serviceLocator.lookUpRemoteHome(CustomerTemplateHome.class);
        try
        {
            return ejbHome.create();
        } catch (Exception e)
        {
            String message = "There was an error looking up the CustomerTemplate bean";
            log.error(message, e);
            throw new RuntimeException( message, e );
        }
    }

    @Override
    public ImportKey[] executeInsert(final ClientSession session, final XngObject dataObject, final EJBObject bean, final int runId)
            throws WarningImportException
    {
        AbstractImportProcessorCommand command = new AbstractImportProcessorCommand()
        {
            @Override
            public ImportKey importObject(ClientSession session, XngObject dataObject, EJBObject bean)
                    throws WarningImportException
            {
                // This dispatches to the override below, so the incoming instance id is cleared
                // before add is called.
                prepareForInsert(session, dataObject);
                CustomerTemplate custTpltBean = (CustomerTemplate) bean;
                CustTpltItem customerTemplate = (CustTpltItem) dataObject;
                try
                {
                    // The bean assigns the instance id. Writing that id back onto the item makes
                    // getXngKey describe the newly created template.
                    int instId = custTpltBean.add(session, customerTemplate);
                    customerTemplate.setCUSTOMER_TPLT_INST_ID(instId);
                    // The key is labelled "Customer Template" and carries the template name for
                    // reporting.
                    ImportKey key = new InstanceImportKey((XngInstanceKey) customerTemplate.getXngKey(), "Customer Template", customerTemplate
                                    .getCUSTOMER_TEMPLATE_NAME());
                    return key;
                } catch (Exception e)
                {

                    // This error id and message template are shared with the other processors. The
                    // template receives the kind, the template name and the failure message.
                    long errorId = -281380485922770L;
                    String message = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                                    new String[]
                                    { "Customer Template ", customerTemplate.getCUSTOMER_TEMPLATE_NAME(), e.getMessage() }, session.getLocale());

                    WarningImportException warning = null;

                    warning = new WarningImportException(message, e, errorId);

                    log.warn(message, warning);
                    throw warning;
                }
            }

            // Runs the base preparation first, then resets the instance id to 0 and clears its
            // dirty flag. The id that came from the source system is therefore discarded and not
            // marked as changed before add.
            @Override
            protected void prepareForInsert(ClientSession session, XngObject dataObject) throws WarningImportException
            {
                super.prepareForInsert(session, dataObject);
                CustTpltItem customerTemplate = (CustTpltItem) dataObject;
                customerTemplate.setCUSTOMER_TPLT_INST_ID(0);
                customerTemplate.dirtyCUSTOMER_TPLT_INST_ID = false;
            }

        };

        ImportKey mrgKey = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);
        return new ImportKey[]
        { mrgKey };

    }

}
