/*
 * Imports a set of port templates onto one card template through the CardTemplate remote bean, and
 * checks whether any of them already exists. executeInsert takes the card template id from the
 * first wrapper whose id is nonzero. It runs every wrapper through the shared child-port insert
 * rule and adds them all in one addPortTemplates call. It then writes each returned id back into
 * its wrapper and builds one InstanceImportKey per returned id, named through an IDLocator. exists
 * resolves the wrappers one by one and stops at the first that is found. Both methods report
 * failures as WarningImportException.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.session.CardTemplate;
import com.pellero.middle.session.CardTemplateHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.PortTemplateSet;
import com.pellero.objsync.data.transport.PortTemplateWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.ItemNotFoundException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorUtility;
import com.pellero.objsync.services.importation.processor.rule.ChildPortTemplatesOnCardTemplateRule;
import com.pellero.util.LoggerFactory;

import javax.ejb.EJBObject;

public class PortTemplateSetProcessor extends AbstractImportProcessor {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(PortTemplateSetProcessor.class);

    public PortTemplateSetProcessor() {}

    /**
     * Creates a new CardTemplate bean from the remote home each call; any failure from create is
     * logged and rethrown unchecked, wrapping the cause.
     */
    public EJBObject getBean() {
        String message = "Error looking up the CardTemplate bean";
        CardTemplateHome home = (CardTemplateHome) serviceLocator.lookUpRemoteHome(CardTemplateHome.class);

        try {
            CardTemplate bean = (CardTemplate) home.create();
            return bean;
        } catch (Exception e) {
            log.error("Error looking up the CardTemplate bean", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public ImportKey[] executeInsert(ClientSession session, XngObject dataObject, EJBObject bean, int importRunId)
            throws WarningImportException {
        String locale = session.getLocale();
        ChildPortTemplatesOnCardTemplateRule portInsertRules = ChildPortTemplatesOnCardTemplateRule.getInstance();
        PortTemplateSet portSet = (PortTemplateSet) dataObject;
        // Zero means no card template id has been seen yet.
        int cardTemplateInstId = 0;
        PortTemplateWrapper[] portTemplates = portSet.getPortTemplates();
        CardTemplate cardTemplateBean = (CardTemplate) bean;

        ImportKey[] importKeys = new ImportKey[portTemplates.length];
        IDLocatorFactory idLocatorFactory = IDLocatorFactory.getInstance();

        try {
            for (PortTemplateWrapper portTemplate : portTemplates) {
                // Keeps the first nonzero card id; for wrappers with ids 0, 17, 17 the set is
                // added to card 17. If every wrapper has 0, the call below is made with 0.
                if (cardTemplateInstId == 0) {
                    cardTemplateInstId = portTemplate.getCARD_TPLT_INST_ID();
                }

                // Every wrapper is prepared before the single server call, so a rule failure on
                // any one aborts the whole set before anything is sent.
                portInsertRules.prepareForInsert(portTemplate, session);
            }

            // One remote call adds all templates; the loop below assumes arr[i] is the new
            // instance id of portTemplates[i].
            int[] arr = cardTemplateBean.addPortTemplates(session, cardTemplateInstId, portTemplates);

            InstanceImportKey idx;
            for (int i = 0; i < arr.length; ++i) {
                // The server-assigned id is stored in the wrapper before its key and locator are
                // taken from it.
                portTemplates[i].setPORT_TPLT_INST_ID(arr[i]);
                IDLocator idLocator = idLocatorFactory.getIDLocator(new ImportObject(portTemplates[i], locale));
                // The display name in the import key comes from the locator's cache key, not from
                // the wrapper directly.
                String portTemplateName = idLocator.getCacheKey().getName();
                idx = new InstanceImportKey((XngInstanceKey) portTemplates[i].getXngKey(), "Port Template", portTemplateName);
                importKeys[i] = idx;
            }

            return importKeys;
        } catch (Exception e) {
            // Any failure, from the rule, the server call or a locator, lands here. The message
            // names the first wrapper's card, or an empty string for an empty set. It is logged as
            // a warning and then thrown.
            long errorId = -281380485922770L;
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId,
                    new String[]{"Port Templates on Card Template ",
                            portTemplates.length > 0 ? portTemplates[0].getCARD_NAME() : "", e.getMessage()},
                    session.getLocale());
            WarningImportException we = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, we);
            throw we;
        }
    }

    /**
     * Returns true as soon as one template resolves to a positive id; an empty set, or ids of zero
     * or less, give false.
     */
    @Override
    public boolean exists(ClientSession session, XngObject dataXngObject) throws WarningImportException {
        String locale = session.getLocale();
        PortTemplateSet portSet = (PortTemplateSet) dataXngObject;
        boolean exists = false;
        PortTemplateWrapper[] portTemplates = portSet.getPortTemplates();
        IDLocatorFactory factory = IDLocatorFactory.getInstance();

        try {
            for (PortTemplateWrapper port : portTemplates) {
                IDLocator idLocator = factory.getIDLocator(new ImportObject(port, locale));

                try {
                    int id = LocatorUtility.getInstance().findKey(idLocator, session);
                    if (id > 0) {
                        exists = true;
                        break;
                    }
                } catch (ItemNotFoundException e) {
                    // not found, check the next port template
                }
            }

            return exists;
        } catch (LocatorException e) {
            throw new WarningImportException("Error verifing the existance of ports templates", e, e.getErrorId());
        }
    }
}
