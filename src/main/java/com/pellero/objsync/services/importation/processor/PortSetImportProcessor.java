/*
 * Inserts a whole set of ports with a single remote Card.addPorts call and returns one import key
 * per created port. executeInsert prepares each port with PortInsertRule and takes the card id
 * from the first port that has a non-zero one. It then calls addPorts, writes the returned ids
 * back into the wrappers by position, and names each key through its IDLocator cache key. exists
 * reports true as soon as any single port in the set is found. Updates are not supported, and any
 * insert failure becomes a WarningImportException that describes the card.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.session.Card;
import com.pellero.middle.session.CardHome;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.PortSet;
import com.pellero.objsync.data.transport.PortWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.key.InstanceImportKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.ItemNotFoundException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorUtility;
import com.pellero.objsync.services.importation.processor.rule.PortInsertRule;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

class PortSetImportProcessor extends AbstractImportProcessor {

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(PortSetImportProcessor.class);

    @Override
    public ImportKey[] executeInsert(final ClientSession session, final XngObject dataObject,
            final EJBObject bean, final int runId) throws WarningImportException {
        // One rule instance prepares every port in the set.
        PortInsertRule portRule = PortInsertRule.getInstance();
        
        PortSet portSet = (PortSet) dataObject;

        PortWrapper wrappers[] = portSet.getPorts();

        try {

            int cardInstId = 0;

            for (PortWrapper port : wrappers) {
                portRule.prepareForInsert(port, session);
                // The card id comes from the first port whose CARD_INST_ID is non-zero after
                // preparation. For example, ports with 0, 42 and 42 give 42. If every port has 0,
                // then 0 is passed to addPorts.
                if (cardInstId == 0) {
                    cardInstId = port.getCARD_INST_ID();
                }
            }

            Card cardBean = (Card) bean;

            // All ports go to one card in a single call. The returned array decides how many keys
            // are built.
            int[] portIds = cardBean.addPorts(session, cardInstId, wrappers);

            ImportKey[] portKeys = new ImportKey[portIds.length];

            IDLocatorFactory idLocatorFactory = IDLocatorFactory.getInstance();

            // Ids are matched to wrappers by index: portIds[i] is stored on wrappers[i].
            for (int i = 0; i < portIds.length; i++) {
                wrappers[i].setPORT_INST_ID(portIds[i]);
                // The locator is built after the id is set, and the key's display name is taken
                // from its cache key.
                IDLocator idLocator = idLocatorFactory.getIDLocator(new ImportObject(wrappers[i], session.getLocale()));
                String portName = idLocator.getCacheKey().getName();
                InstanceImportKey importKey = new InstanceImportKey(
                        (XngInstanceKey) wrappers[i].getXngKey(), "Port Item", portName);
                portKeys[i] = importKey;
            }

            return portKeys;
        }
        catch (Exception e) {

            Throwable cause = e;

            if (e instanceof RemoteException) {
                cause = ((RemoteException) e).detail;
            }

            long errorId = -281380485922770L;

            StringBuffer buffer = new StringBuffer(100);
            // The message context is built from the first port only: site, shelf and card. Sub
            // card is added when a parent card name exists. For example, parent C1 with card S2
            // gives "[ Card : C1] [ Sub Card : S2 ] ".
            PortItem firstPort = wrappers[0];
            buffer.append("[ Site : ").append(firstPort.getSITE_HUM_ID()).append(" ] ");
            buffer.append("[ Shelf : ").append(firstPort.getSHELF_HUM_ID()).append(" ] ");

            if (firstPort.getPARENT_CARD_NAME() != null) {
                buffer.append("[ Card : ").append(firstPort.getPARENT_CARD_NAME()).append("] ");
                buffer.append("[ Sub Card : ").append(firstPort.getCARD_NAME()).append(" ] ");
            }
            else {
                buffer.append("[ Card : ").append(firstPort.getCARD_NAME()).append("] ");
            }

            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {
                    "Port Items for Card ", buffer.toString(), e.getMessage() }, session.getLocale());
            WarningImportException exception = new WarningImportException(errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }
    }

    /**
     * A new Card bean is created on every call. A failure is logged and rethrown unchecked.
     */
    public EJBObject getBean() {
        CardHome cardHome = (CardHome) serviceLocator.lookUpRemoteHome(CardHome.class);
        try {
            Card card = cardHome.create();
            return card;
        } catch (Exception e) {
            log.error("Error getting the Card Bean", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Returning false tells the framework that an existing port set is never updated.
     */
    @Override
    public boolean supportsUpdate() {

        return false;
    }
    
    /**
     * Returns true when at least one port in the set already exists. The loop stops at the first
     * port found.
     */
    @Override
    public boolean exists(ClientSession session, XngObject dataXngObject)
    throws WarningImportException {
        
        String locale = session.getLocale();
        
        PortSet portSet = (PortSet)dataXngObject;
        
        PortWrapper[] ports = portSet.getPorts();
        
        IDLocatorFactory factory = IDLocatorFactory.getInstance();
        
        boolean exists = false;
        
        try {
            
            for (PortWrapper port : ports) {
                IDLocator idLocator = factory.getIDLocator(new ImportObject(port, locale));
                
                try {
                    int id = LocatorUtility.getInstance().findKey(idLocator, session);
                    // Only a positive id counts as found. An ItemNotFoundException just moves on
                    // to the next port.
                    if (id > 0) {
                        exists = true;
                        break;
                    }
                }
                catch (ItemNotFoundException e) {
                    // Ignore.
                }
            }
            
            return exists;
        }
        catch (LocatorException e) {

            // Any other locator failure aborts the check, and the locator's own error id is kept
            // on the warning.
            throw new WarningImportException("Error verifing the existance of ports", e, e.getErrorId());
        }
    }
}
