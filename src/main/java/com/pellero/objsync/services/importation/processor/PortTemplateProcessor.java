/*
 * Imports single port templates through a remote PortTemplate bean. On insert, the display name is
 * built from the card name and the port id. The instance id is then cleared, the item is added,
 * and the returned id is stored on the item before its key is built. An add failure becomes a
 * WarningImportException that names the card template and the port. executeUpdate is empty, so an
 * existing template is left unchanged and no warning is raised.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.PortTemplate;
import com.pellero.middle.session.PortTemplateHome;
import com.pellero.middle.transport.PortTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.util.LoggerFactory;

import javax.ejb.EJBObject;

public class PortTemplateProcessor  extends AbstractImportUpdateProcessor {

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(PortTemplateProcessor.class);

    /**
     * A new bean is created on every call. A failure is logged and rethrown unchecked.
     */
    public EJBObject getBean() {
        PortTemplateHome portTemplateHome = (PortTemplateHome) serviceLocator
                .lookUpRemoteHome(PortTemplateHome.class);
        try {
            PortTemplate bean = portTemplateHome.create();
            return bean;
        } catch (Exception e) {
            log.error("Error getting the PortTemplate Bean", e);
            throw new RuntimeException(e);
        }
    }
    
    @Override
    public  ImportKey[] executeInsert(
            final ClientSession session,
            final XngObject dataObject,
            final EJBObject bean,
            final int runId
            ) throws WarningImportException {
        AbstractImportProcessorCommand command = new AbstractImportProcessorCommand() {
            @Override
            public ImportKey importObject(
                    final ClientSession session,
                    final XngObject object,
                    final EJBObject bean
                    ) throws WarningImportException {
                PortTemplateItem item = (PortTemplateItem) object;
                // The name is read before prepareForInsert runs. For card C1 and port 1, it is
                // "C1|1".
                String name = item.getCARD_NAME() + "|" + item.getPORT_HUM_ID();
                
                // Calls the override below, which clears the template id.
                prepareForInsert(session, item);
                                
                PortTemplate portTemplateBean = (PortTemplate) bean;
                 
                 try {
                     // add returns the new id, which is stored on the item before getXngKey is
                     // read.
                     int instId =  portTemplateBean.add(session, item);
                     item.setPORT_TPLT_INST_ID(instId);
                     ImportKey key = new InstanceImportKey((XngInstanceKey)item.getXngKey(), "Port Template", name);

                     return key;
                 }
                 catch (Exception e) {

                     long errorId = -281380485922770L;
                     // For card C1 and port 1, the context reads "[ Card Template : C1] [ Port
                     // Name : 1 ]".
                     StringBuffer buffer = new StringBuffer(100);
                     buffer.append("[ Card Template : ").append(item.getCARD_NAME());
					 buffer.append("] [ Port Name : ");
					 buffer.append(item.getPORT_HUM_ID()).append(" ]");

                     String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[]{"Port Template ", buffer.toString(), e.getMessage()}, session.getLocale());
                     WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
                     log.warn(errorMessage, exception);
                     throw exception;
                 }
             }

            @Override
            protected void prepareForInsert(ClientSession session, XngObject dataObject)
            throws WarningImportException {
                super.prepareForInsert(session, dataObject);
                PortTemplateItem item = (PortTemplateItem)dataObject;
                // The id is cleared and marked as not dirty, so the zero is not recorded as a
                // changed field.
                item.setPORT_TPLT_INST_ID(0);
                item.dirtyPORT_TPLT_INST_ID = false;
            }
         };
         ImportKey key = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);
         return new ImportKey[] {key};
     }

    /**
     * Does nothing, so an existing port template is kept as it is.
     */
    @Override
    public void executeUpdate(ClientSession session, XngObject dataXngObject, XngKey existingKey, EJBObject bean) throws WarningImportException {
    }
}
