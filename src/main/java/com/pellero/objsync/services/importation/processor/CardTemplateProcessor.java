/*
 * Imports card templates through a remote CardTemplate session bean. executeInsert applies the
 * general insert rule to the wrapper, adds it through the bean and returns one key labelled with
 * the template name, and getBean creates that bean from its remote home. executeUpdate does
 * nothing, so existing card templates are left unchanged by an import.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.CardTemplate;
import com.pellero.middle.session.CardTemplateHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.CardTemplateWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.objsync.services.importation.processor.rule.ChildPortTemplatesOnCardTemplateRule;
import com.pellero.objsync.services.importation.processor.rule.GeneralInsertRule;
import com.pellero.objsync.services.importation.processor.rule.InsertRule;
import com.pellero.util.LoggerFactory;

import javax.ejb.EJBObject;

public class CardTemplateProcessor extends AbstractImportUpdateProcessor {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(CardTemplateProcessor.class);
    public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int batchId) throws WarningImportException {
        // The cast happens before the try, so an object of the wrong type raises
        // ClassCastException instead of a warning.
        CardTemplateWrapper item = (CardTemplateWrapper) dataObject;

        InsertRule rule = GeneralInsertRule.getInstance();
        ChildPortTemplatesOnCardTemplateRule.getInstance();
        try {
            rule.prepareForInsert(dataObject, session);
            CardTemplate cardTemplateBean = (CardTemplate) bean;
            int instId = cardTemplateBean.add(session, item);
            // Setting the generated id on the wrapper is what lets getXngKey return the key of the
            // new row.
            item.setInstId(instId);
            ImportKey cardTemplateKey = new InstanceImportKey((XngInstanceKey) item.getXngKey(), "Card Template", item.getTEMPLATE_NAME());
            return new ImportKey[] {cardTemplateKey};
        } catch(Exception e) {
            // Any failure in rule preparation or in add is turned into a WarningImportException
            // whose message carries the template name and the exception's message.
            long errorCode = -281380485922770L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorCode,
                    new String[]{"Card Template ", ((CardTemplateWrapper)dataObject).getTEMPLATE_NAME(), e.getMessage()},session.getLocale());

            WarningImportException importException = new WarningImportException(errorMessage,e,errorCode);
            log.warn(errorMessage,importException);
            throw importException;
        }
    }
    /**
     * A creation failure is logged with its stack trace and rethrown unchecked, so callers see a
     * RuntimeException.
     */
    public EJBObject getBean() {
        CardTemplateHome cardTemplateHome = (CardTemplateHome) serviceLocator.lookUpRemoteHome(CardTemplateHome.class);
        try {
            CardTemplate cardTemplate = cardTemplateHome.create();
            return cardTemplate;
        } catch (Exception e) {
            String message = "Error looking up the CardTemplate bean";
            log.error(message,e);
            throw new RuntimeException(e);
        }
    }
    public void executeUpdate(ClientSession session, XngObject dataXngObject, XngKey permanentKey, EJBObject bean) throws WarningImportException {
        //no op
    }
}
