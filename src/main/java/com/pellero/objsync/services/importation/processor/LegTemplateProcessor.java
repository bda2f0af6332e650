/*
 * Imports leg templates, each with an optional array of element items, through the LegTemplate
 * session bean. Insert clears the instance ids of the template and of every element before the
 * bean's add call, which returns the id used for the import key. Deletion goes only through the
 * LegTemplateBusiness interface and needs a key that is both an InstIdKey and a TypedXngKey,
 * taking a lock first when lockOnDelete allows it. Existence is decided by whether the object's
 * IDLocator can find a key for it.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.InstIdKey;
import com.pellero.middle.key.TypedXngKey;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.LegTemplate;
import com.pellero.middle.session.LegTemplateBusiness;
import com.pellero.middle.session.LegTemplateHome;
import com.pellero.middle.transport.LegTemplateElementItem;
import com.pellero.middle.transport.LegTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.ItemNotFoundException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorUtility;
import com.pellero.util.LoggerFactory;

import javax.ejb.EJBObject;

/**
 * AbstractImportProcessor for the LegTemplate bean
 */
public class LegTemplateProcessor extends AbstractImportProcessor {
    
    private static final LoggerFactory.Logger log = LoggerFactory
        .getLogger(LegTemplateProcessor.class);
    
    /**
     * The doubled quotes in this MessageFormat pattern produce literal single quotes around the
     * template name.
     */
    private static final String INSERT_MESSAGE = "There was an error inserting the LegTemplate named ''{0}''";

    /**
     * 
     * @see 
     *      com.pellero.objsync.services.importation.processor.AbstractImportProcessor#getBean()
     */
    public EJBObject getBean() {
        // Each call creates a new LegTemplate bean from the remote home; a failure is logged and
        // rethrown unchecked with the same message.
        LegTemplateHome templateHome = (LegTemplateHome) serviceLocator
            .lookUpRemoteHome(LegTemplateHome.class);
        try {
            LegTemplate bean = templateHome.create();
            return bean;
        } catch ( Exception e ) {
            String message = "There was an error loocking up the LegTemplate bean";
            log.error("There was an error loocking up the LegTemplate bean", e);
            throw new RuntimeException(message, e);
        }
    }

    /**
     * Inserts and LegTemplate and it's child elements into the DB
     * 
     * @see com.pellero.objsync.services.importation.processor.AbstractImportProcessor#executeInsert
     * (ClientSession, XngObject, EJBObject, int)
     */
    public ImportKey[] executeInsert(ClientSession session,
            XngObject dataObject, EJBObject bean, int runId) throws WarningImportException {

        AbstractImportProcessorCommand command = new AbstractImportProcessorCommand() {

            public ImportKey importObject(ClientSession session, XngObject object,
                    EJBObject bean) throws WarningImportException {
                LegTemplateItem legItem = (LegTemplateItem)object;
                
                // This resolves to the overriding prepareForInsert below, which also resets every
                // element of the template.
                prepareForInsert(session, legItem);
                
                LegTemplate legTpltBean = (LegTemplate) bean;
                try {
                    
                    // add returns the new template's instance id, which is written back onto the
                    // item before the key is built.
                    int instId = legTpltBean.add(session, legItem);

                    // keep the new leg template instance id on the item
                    legItem.setLEG_TEMPLATE_INST_ID(instId);

                    // The key is taken from the item after the new id has been stored on it, and
                    // is labelled "Leg Template" with the template name.
                    ImportKey key = new InstanceImportKey((XngInstanceKey)legItem.getXngKey(),
                            "Leg Template", legItem.getTEMPLATE_NAME());

                    return key;
                } catch ( Exception e ) {
                    // The exception's own message goes into the localized text; no RemoteException
                    // detail is unwrapped here.
                    long errorId = -281380485922770L;
                    String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                            errorId, new String[] { "Leg Template Template ",
                                    legItem.getTEMPLATE_NAME(), e.getMessage() },
                            session.getLocale());
                    WarningImportException exception = new WarningImportException(
                            errorMessage, e, errorId);
                    log.warn(errorMessage, exception);
                    throw exception;
                }
            }

            protected void prepareForInsert(ClientSession session, XngObject dataObject)
                    throws WarningImportException {
                // The base preparation runs first on the template, and then on each element before
                // that element's ids are reset.
                super.prepareForInsert(session, dataObject);

                LegTemplateItem item = (LegTemplateItem) dataObject;

                // Zeroing an id and clearing its dirty flag keeps the imported instance ids from
                // being written, so the add call assigns fresh ones; each element loses both its
                // own id and its parent template id.
                item.setLEG_TEMPLATE_INST_ID(0);
                item.dirtyLEG_TEMPLATE_INST_ID = false;

                LegTemplateElementItem[] elements = item.getElements();
                // A null element array skips the element reset; each element that is present is
                // also flagged to bypass validation.
                if ( null != elements ) {
                    for ( int i = 0; i < elements.length; i++ ) {
                        LegTemplateElementItem element = elements[ i ];
                        super.prepareForInsert(session, element);

                        element.setLEG_TPLT_ELEMENT_INST_ID(0);
                        element.dirtyLEG_TPLT_ELEMENT_INST_ID = false;
                        element.setLEG_TEMPLATE_INST_ID(0);
                        element.dirtyLEG_TEMPLATE_INST_ID = false;
                        
                        element.setValidationBypass(true);
                    }
                }
            }

        };

        ImportKey key = ImportProcessorToolBox.doImportWork(command, session, dataObject,
                bean);
        return new ImportKey[] { key };
    }

    /**
     * Deletes through the LegTemplateBusiness interface; the lock is taken
     * manually before the delete.
     * @param session
     * @param dataObjectKey
     * @param dataObject
     * @see com.pellero.objsync.services.importation.processor.AbstractImportProcessor#performDelete(com.pellero.middle.session.ClientSession, com.pellero.middle.key.XngKey, com.pellero.middle.transport.XngObject)
     */
    public void performDelete(ClientSession session, XngKey dataObjectKey,
            XngObject dataObject) throws Exception {

        // Returns normally only when the business-interface delete ran; otherwise it throws
        // UnsupportedOperationException naming the data object's class.
        boolean deleted = deleteUsingBusinessObjectInterface(session,
                dataObjectKey, dataObject);

        if (!deleted)
            throw new UnsupportedOperationException(
                    "performDelete not yet implemented for " + dataObject.getClass());
    }

    /**
     * deletes using the LegTemplateBusiness interface.
     * 
     * @param session
     * @param dataObjectKey
     * @param dataObject
     */
    protected boolean deleteUsingBusinessObjectInterface(ClientSession session,
            XngKey dataObjectKey, XngObject dataObject) throws Exception {
        // Returns false without deleting anything when the bean is not a LegTemplateBusiness.
        if (!(getBean() instanceof LegTemplateBusiness))
            return false;

        LegTemplateBusiness businessObject = (LegTemplateBusiness) getBean();
        // Only a key implementing both interfaces passes this check, since it is then cast to
        // both. It must therefore implement InstIdKey and TypedXngKey.
        if (dataObjectKey instanceof InstIdKey
                && dataObjectKey instanceof TypedXngKey) {
            InstIdKey idKey = (InstIdKey)dataObjectKey;
            TypedXngKey typedKey = (TypedXngKey)dataObjectKey;
            // When lockOnDelete allows it, the object is locked through the lock bean by its type
            // id and instance id before the delete.
            if (lockOnDelete(dataObject))
                getLockBean().lock(session, typedKey.getObjectTypeId(), idKey.getInstId());
            
            // The delete uses only the instance id from the key; the data object serves only the
            // lock decision.
            businessObject.delete(session, idKey.getInstId());
            
            return true;
        }

        return false;
    }
    
    /**
     * Looks the object up through its IDLocator; an item that is not found
     * does not exist, a locator error is rethrown.
     * @param session
     * @param dataXngObject
     * @throws WarningImportException
     * @see com.pellero.objsync.services.importation.processor.AbstractImportProcessor#exists(com.pellero.middle.session.ClientSession, com.pellero.middle.transport.XngObject)
     */
    public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException { 
      
         boolean exists = false;
         try
         {
            IDLocatorFactory idLocatorFactory = IDLocatorFactory.getInstance();
            // The data is wrapped with the session locale into an ImportObject, from which the
            // factory supplies the IDLocator.
            ImportObject importObject = new ImportObject(dataXngObject, session.getLocale());
            IDLocator idLocator = idLocatorFactory.getIDLocator(importObject);
            // The found key is discarded; reaching the next line means an item was found.
            LocatorUtility.getInstance().findKey(idLocator, session);
            exists = true;
         }
         catch (LocatorException e)
         {
            // A locator failure is rethrown unchecked rather than as a WarningImportException,
            // while ItemNotFoundException only means the object does not exist.
            String message = "Error finding IDLocator for " + dataXngObject.getClass();
            log.warn(message);
            throw new RuntimeException(message,e);
         }
         catch (ItemNotFoundException e)
         {
            exists = false;    
         } 
         return exists;
    }
}
