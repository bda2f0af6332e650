/*
 * Imports a link between a container template and an equipment template, and reports whether that
 * link already exists. getBean creates a remote EquipmentTemplate bean. executeInsert wraps the
 * mapping call in a command object and hands it to ImportProcessorToolBox.doImportWork together
 * with the session, data object and bean. A failed mapping becomes a localized
 * WarningImportException that names both template descriptions. exists resolves an ID locator for
 * the incoming object and treats a found key as an existing link.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.EquipmentTemplate;
import com.pellero.middle.session.EquipmentTemplateHome;
import com.pellero.middle.transport.EquipmentTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ContainerEqTemplateItem;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.ItemNotFoundException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorUtility;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;

public class ContainerEqTemplateImportProcessor extends AbstractImportProcessor
{

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ContainerEqTemplateImportProcessor.class);

    /**
     * Looks up the remote home through the inherited serviceLocator and creates a new bean on each
     * call. Any creation failure is logged and rethrown as an unchecked RuntimeException, so
     * callers do not handle checked EJB exceptions.
     */
    public javax.ejb.EJBObject getBean()
    {
        EquipmentTemplateHome ejbHome = (EquipmentTemplateHome) serviceLocator.lookUpRemoteHome(EquipmentTemplateHome.class);
        try
        {
            return ejbHome.create();
        } catch (Exception e)
        {
            String message = "Error getting the EquipmentTemplate Bean";
            log.error(message, e);
            throw new RuntimeException( e );
        }
    }

    @Override
    public ImportKey[] executeInsert(final ClientSession session, final XngObject dataObject, final EJBObject bean, final int runId)
            throws WarningImportException
    {
        // The anonymous command holds the per-object import logic, and doImportWork decides when
        // to invoke importObject. The command is built fresh for each executeInsert call.
        AbstractImportProcessorCommand command = new AbstractImportProcessorCommand()
        {

            @Override
            public ImportKey importObject(ClientSession session, XngObject dataObject, EJBObject bean)
                    throws WarningImportException
            {

                // This cast sits outside the try block, so a data object of another type fails
                // with ClassCastException instead of becoming a warning.
                ContainerEqTemplateItem item = ( ContainerEqTemplateItem ) dataObject;
                // The parent item carries only the container template's instance id, so the
                // container is addressed as an equipment template by that id.
                EquipmentTemplateItem parentItem = new EquipmentTemplateItem();
                parentItem.setEQ_TPLT_INST_ID(item.getCONT_TPLT_INST_ID());

                // The child item gets both the equipment template id and its description.
                EquipmentTemplateItem childItem = new EquipmentTemplateItem();
                childItem.setEQ_TPLT_INST_ID(item.getEQ_TPLT_INST_ID());
                childItem.setDESCR( item.getEQ_DESCRIPTION() );

                EquipmentTemplate eqTemplateBean = (EquipmentTemplate) bean;
                try
                {
                    eqTemplateBean.mapParentChild(session, parentItem, childItem);
                    // Mapping creates no new instance, so there is no key to return and
                    // ImportKey.NULL is used.
                    return ImportKey.NULL;
                } catch (Exception e )
                {

                    // Finds the underlying cause so its message can go into the warning text. For
                    // an EJBException it takes getCausedByException(), for a RemoteException it
                    // takes detail, and otherwise it takes the exception itself.
                    Throwable t = null;

                    if (e instanceof EJBException)
                    {
                        EJBException ejbException = (EJBException)e;
                        t = ejbException.getCausedByException();
                    }
                    else if ( e instanceof RemoteException )
                    {
                        RemoteException rException = (RemoteException)e;
                        t = rException.detail;
                    }
                    else
                    {
                        t = e;
                    }
                    // A wrapper without a cause, such as a RemoteException whose detail is null,
                    // falls back to the caught exception, so t.getMessage() below cannot hit a
                    // null t.
                    if (t == null)
                    {
                        t = e;
                    }

                    // The same error id is used by the customer template and domain processors, so
                    // all three share one localized message template.
                    long errorId = -281380485922770L;

                    StringBuffer additionalMessage = new StringBuffer( 100 );
                    additionalMessage.append("[ Container Template : ").append(item.getCONTAINER_DESCRIPTION()).append("]");
                    additionalMessage.append(" [ Equipment Template  : ").append(item.getEQ_DESCRIPTION()).append(" ]");

                    // The object kind, the bracketed container and equipment descriptions, and the
                    // cause's message are passed as the template arguments, in that order.
                    String message = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                                    new String[]
                                    { "Container Template to Equipment Template mapping", additionalMessage.toString(), t.getMessage()},
                                    session.getLocale());

                    WarningImportException warning = null;

                    // The warning keeps the original caught exception as its cause, not the
                    // unwrapped t, so the full wrapper chain stays in the log.
                    warning = new WarningImportException(message, e, errorId);

                    log.warn(message, warning);
                    throw warning;
                }
            }
        };

        // Whatever key the command produced is returned as a one-element array.
        ImportKey mrgKey = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);
        return new ImportKey[]
        { mrgKey };

    }

    /**
     * A key found by LocatorUtility means the link exists, and ItemNotFoundException means it does
     * not. A LocatorException becomes a WarningImportException that carries its error id.
     */
    @Override
    public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
        try{
            boolean contEqTemplateExists = false;

            ImportObject dataObject = new ImportObject(dataXngObject, session.getLocale());
            IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(dataObject);
            try
            {
                LocatorUtility.getInstance().findKey(idLocator, session);
                contEqTemplateExists = true;
            } catch (ItemNotFoundException e)
            {
                contEqTemplateExists = false;
            }

            return contEqTemplateExists;
        } catch (LocatorException e)
        {
             throw new WarningImportException(e, e.getErrorId());
        }
    }

}
