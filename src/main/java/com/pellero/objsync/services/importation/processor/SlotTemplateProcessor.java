/*
 * Imports slot template items through a remote SlotTemplate session bean. executeInsert wraps the
 * bean's add call in a command run by ImportProcessorToolBox.doImportWork. exists counts matching
 * rows with SQL built from the slot and the parent template name. getXngKey resolves the database
 * id through the ID locator, and performUndoUpdate restores a prior slot-to-card mapping by
 * removing the current card links and re-adding the old ones. Bean, SQL and locator failures
 * become localized WarningImportExceptions that carry an error id and a bracketed context string
 * naming the parent template and the slot.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.SlotTemplate;
import com.pellero.middle.session.SlotTemplateHome;
import com.pellero.middle.transport.SlotCardTpltMapItem;
import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.importation.XngImportObject;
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
import com.pellero.util.database.PreparedStatementBuilder;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.ejb.EJBObject;

/**
 * Slot templates are processed through the update-capable base processor, so the insert, existence
 * check, key lookup and undo steps below are called by that base.
 */
public class SlotTemplateProcessor extends AbstractImportUpdateProcessor {

    private static final LoggerFactory.Logger log = LoggerFactory
            .getLogger(SlotTemplateProcessor.class);

    public SlotTemplateProcessor() {
        super();
    }

    /**
     * Looks up the remote home through the inherited serviceLocator and creates a new SlotTemplate
     * bean on every call. A failure in create is logged and rethrown as an unchecked
     * RuntimeException, so callers do not have to handle a checked error.
     */
    public EJBObject getBean() {
        SlotTemplateHome home = (SlotTemplateHome) serviceLocator
                .lookUpRemoteHome(SlotTemplateHome.class);
        try {
            SlotTemplate slotTemplate = home.create();
            return slotTemplate;
        } catch (Exception e) {
            String message = "Error getting the SlotTemplate bean.";
            log.error(message, e);
            throw new RuntimeException(e);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.pellero.objsync.services.importation.AbstractImportProcessor#executeInsert(com.pellero.middle.session.ClientSession,
     *      com.pellero.middle.transport.XngObject,
     *      javax.ejb.EJBObject, int)
     */
    @Override
    public ImportKey[] executeInsert(ClientSession session,
            XngObject dataObject, EJBObject bean, int runId)
            throws WarningImportException {
        // Need to set the "SLOT_TPLT_INST_ID" back to zero.
        AbstractImportProcessorCommand command = new AbstractImportProcessorCommand() {

            // The object must be a SlotTemplateItem, or the cast fails. The id returned by add is
            // written back into the item before getXngKey is read, so the returned
            // InstanceImportKey carries the new id, labelled "Slot Template" with the slot name.
            @Override
            public ImportKey importObject(ClientSession session,
                    XngObject object, EJBObject bean)
                    throws WarningImportException {
                SlotTemplateItem item = (SlotTemplateItem) object;
                prepareForInsert(session, item);

                SlotTemplate slotTpltBean = (SlotTemplate) bean;
                try {
                    int instId = slotTpltBean.add(session, item);
                    item.setSLOT_TPLT_INST_ID(instId);

                    ImportKey key = new InstanceImportKey(
                            (XngInstanceKey) item.getXngKey(),
                            "Slot Template", item.getSLOT());
                    return key;

                } catch (RemoteException e) {
                    // A RemoteException carries the server-side failure in detail, so that cause
                    // is used when present and the message shows the real error rather than the
                    // remote wrapper.
                    Throwable cause = e.detail != null ? e.detail : e;
                    long errorId = -281380485922770L;
                    StringBuffer buffer = new StringBuffer(100);
                    // The context names one parent. The equipment template is used when its id is
                    // positive, otherwise the card template when the parent card id is positive.
                    // With an equipment parent E1 and slot 3, this gives "[ Equipment Template :
                    // E1] [ Slot Template : 3 ]". With neither parent, only "] [ Slot Template : 3
                    // ]" is built.
                    if (item.getEQ_TPLT_INST_ID() > 0) {
                        buffer.append("[ Equipment Template : ").append(
                                item.getEQ_TEMPLATE_NAME());
                    } else if (item.getPARENT_CARD_TPLT_INST_ID() > 0) {
                        buffer.append("[ Card Template : ").append(
                                item.getPARENT_CARD_TEMPLATE_NAME());
                    }
                    buffer.append("] [ Slot Template : ").append(item.getSLOT())
                            .append(" ]");

                    // The localized message takes three arguments in order: the object label, the
                    // context string and the cause's message.
                    String errorMessage = ExceptionToolBox
                            .getLocalizedErrorMessage(
                                    errorId,
                                    new String[] { "Slot Template",
                                            buffer.toString(),
                                            cause.getMessage() },
                                    session.getLocale());
                    WarningImportException exception = new WarningImportException(
                            errorMessage, e,
                            errorId);
                    log.warn(errorMessage, exception);
                    throw exception;
                } catch (NonfatalMTException e) {
                    long errorId = -281380485922770L;
                    StringBuffer buffer = new StringBuffer(100);
                    if (item.getEQ_TPLT_INST_ID() > 0) {
                        buffer.append("[ Equipment Template : ").append(
                                item.getEQ_TEMPLATE_NAME());
                    } else if (item.getPARENT_CARD_TPLT_INST_ID() > 0) {
                        buffer.append("[ Card Template : ").append(
                                item.getPARENT_CARD_TEMPLATE_NAME());
                    }
                    buffer.append("] [ Slot Template : ").append(item.getSLOT())
                            .append(" ]");
                    String errorMessage = ExceptionToolBox
                            .getLocalizedErrorMessage(
                                    errorId,
                                    new String[] { "Slot Template",
                                            buffer.toString(), e.getMessage() },
                                    session.getLocale());
                    WarningImportException exception = new WarningImportException(
                            errorMessage, e,
                            errorId);
                    log.warn(errorMessage, exception);
                    throw exception;
                }
            }

            // After the base preparation, the instance id is zeroed and its dirty flag cleared.
            // This is the reset the note above executeInsert calls for. Only one parent id is left
            // dirty: a positive equipment id clears the card flag, otherwise a positive card id
            // clears the equipment flag. If both ids are positive, equipment wins. If neither is
            // positive, both flags stay as they were.
            @Override
            protected void prepareForInsert(ClientSession session,
                    XngObject dataObject) throws WarningImportException {
                super.prepareForInsert(session, dataObject);
                SlotTemplateItem item = (SlotTemplateItem) dataObject;
                item.setSLOT_TPLT_INST_ID(0);
                item.dirtySLOT_TPLT_INST_ID = false;
                if (item.getEQ_TPLT_INST_ID() > 0) {
                    item.dirtyPARENT_CARD_TPLT_INST_ID = false;
                } else if (item.getPARENT_CARD_TPLT_INST_ID() > 0) {
                    item.dirtyEQ_TPLT_INST_ID = false;
                }
            }
        };
        // doImportWork drives the command, and its single key is returned as a one-element array.
        ImportKey key = ImportProcessorToolBox.doImportWork(command, session,
                dataObject, bean);
        return new ImportKey[] { key };
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.pellero.objsync.services.importation.processor.AbstractImportUpdateProcessor#executeUpdate(com.pellero.middle.session.ClientSession,
     *      com.pellero.middle.transport.XngObject,
     *      com.pellero.middle.key.XngKey,
     *      javax.ejb.EJBObject)
     */
    @Override
    public void executeUpdate(ClientSession session, XngObject dataXngObject,
            XngKey existingKey, EJBObject bean) throws WarningImportException {
    }

    /**
     * Joins a parent table only when that parent's name is non-null, and filters on the slot plus
     * that name as bound parameters. The choice here depends on the names, while the error
     * messages depend on the ids. For slot 3 with equipment name E1, the query counts SLOTS rows
     * with SLOT=3 whose EQ_TPLT_INST_ID matches an EQUIP row named E1. If both names are null,
     * only the slot number is filtered, so matches under any parent are counted.
     */
    private PreparedStatementBuilder createSlotTemplateCountQuery(
            SlotTemplateItem item) {
        PreparedStatementBuilder statementBuilder = new PreparedStatementBuilder();
        statementBuilder
                .append("SELECT count(SLOTS.SLOT_TPLT_INST_ID) from SLOT_TEMPLATE_INST SLOTS ");
        if (item.getEQ_TEMPLATE_NAME() != null) {
            statementBuilder.append(", EQ_TEMPLATE_INST EQUIP ");
        }
        if (item.getPARENT_CARD_TEMPLATE_NAME() != null) {
            statementBuilder.append(", CARD_TEMPLATE_INST CARD ");
        }
        statementBuilder.append(" WHERE SLOTS.SLOT=");
        statementBuilder.appendParam(item.getSLOT());

        if (item.getEQ_TEMPLATE_NAME() != null) {
            statementBuilder
                    .append("and SLOTS.EQ_TPLT_INST_ID=EQUIP.EQ_TPLT_INST_ID and EQUIP.TEMPLATE_NAME=");
            statementBuilder.appendParam(item.getEQ_TEMPLATE_NAME());
        }
        if (item.getPARENT_CARD_TEMPLATE_NAME() != null) {
            statementBuilder
                    .append("and SLOTS.PARENT_CARD_TPLT_INST_ID=CARD.CARD_TPLT_INST_ID and CARD.TEMPLATE_NAME=");
            statementBuilder.appendParam(item.getPARENT_CARD_TEMPLATE_NAME());
        }
        return statementBuilder;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.pellero.objsync.services.importation.processor.AbstractImportUpdateProcessor#exists(com.pellero.middle.session.ClientSession,
     *      com.pellero.middle.transport.XngObject)
     */
    @Override
    public boolean exists(ClientSession session, XngObject dataXngObject)
            throws WarningImportException {
        SlotTemplateItem item = (SlotTemplateItem) dataXngObject;

        // The connection comes from the session and is not closed here.
        Connection connection = session.getConnection().getConnection();
        try {
            int count = UtilityHelperJDBC.doIntSingleQuery(connection,
                    createSlotTemplateCountQuery(item));
            // Any count of one or more means a slot template with this slot already exists under
            // the named parent.
            return count > 0;
        } catch (SQLException e) {
            // A SQL failure becomes a warning, using the same bracketed context format as the
            // insert errors.
            long errorId = -281380485922767L;
            StringBuffer buffer = new StringBuffer(100);

            if (item.getEQ_TPLT_INST_ID() > 0) {
                buffer.append("[ Equipment Template : ").append(
                        item.getEQ_TEMPLATE_NAME());
            } else if (item.getPARENT_CARD_TPLT_INST_ID() > 0) {
                buffer.append("[ Card Template : ").append(
                        item.getPARENT_CARD_TEMPLATE_NAME());
            }
            buffer.append("] [ Slot Template : ").append(item.getSLOT()).append(
                    " ]");

            String errorMessage = ExceptionToolBox
                    .getLocalizedErrorMessage(
                            errorId,
                            new String[] { "Slot Template", buffer.toString(),
                                    e.getMessage() }, session.getLocale());
            WarningImportException exception = new WarningImportException(
                    errorMessage,
                    e,
                    errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.pellero.objsync.services.importation.processor.AbstractImportUpdateProcessor#getXngKey(com.pellero.middle.session.ClientSession,
     *      com.pellero.middle.transport.XngObject,
     *      javax.ejb.EJBObject)
     */
    @Override
    public XngKey getXngKey(ClientSession session, XngObject dataObject,
            EJBObject bean) throws WarningImportException {
        // The ImportObject decides which locator is used. findKey returns the database id, which
        // is stored in the item so that getXngKey reflects it.
        SlotTemplateItem item = (SlotTemplateItem) dataObject;
        try {
            IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(
                    new ImportObject(dataObject, session.getLocale()));
            int id = LocatorUtility.getInstance().findKey(idLocator, session);
            item.setInstId(id);
            return item.getXngKey();
        } catch (LocatorException e) {
            log.error("Error lookign up the id for "
                    + dataObject.getClass().getName(), e);
            throw new RuntimeException(e);
        } catch (ItemNotFoundException e) {
            // setInstId was not reached on this path, so the message shows the id the item held
            // before the lookup.
            long errorId = -281380485922773L;
            String errorMessage = ExceptionToolBox
                    .getLocalizedErrorMessage(
                            errorId,
                            new String[] { "Slot Template "
                                    + item.getInstId() }, session.getLocale());
            WarningImportException exception = new WarningImportException(
                    errorMessage,
                    e,
                    errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }
    }

    @Override
    protected XngObject getXngObject(ClientSession session, XngKey existingKey)
    throws Exception {

        // existingKey must be an XngTemplateKey. The item is read through a fresh bean, and any
        // failure is wrapped in a localized exception with no message arguments.
        XngTemplateKey tkey = (XngTemplateKey) existingKey;
        try {
            SlotTemplate slotTemplate = (SlotTemplate) getBean();
            return slotTemplate.getItem(session, tkey.getInstId());
        } catch (Exception e) {
            throw ExceptionToolBox.createLocalizedException(
                    e,
                    -281380485922809L,
                    new Object[] {});
        }
    }

    /**
     * Rebuilds the card mapping of the slot template stored under the prior item's id. All current
     * mappings are removed one at a time, and then all prior mappings are added one at a time.
     * Because removal runs first, a card present in both lists ends up mapped. mapItem tracks the
     * entry being handled so the error message can name it.
     */
    @Override
    public List<XngImportObject> performUndoUpdate(ClientSession session,
            XngObject oldDataObject, EJBObject bean) throws Exception {
        SlotTemplate slotTpltBean = (SlotTemplate) bean;
        SlotTemplateItem priorTemplateItem = (SlotTemplateItem) oldDataObject;

        SlotTemplateItem currentTemplateItem = slotTpltBean.getItem(session,
                priorTemplateItem.getInstId());

        SlotCardTpltMapItem priorMapItems[] = priorTemplateItem.getCardMap();
        SlotCardTpltMapItem currentMapItems[] = currentTemplateItem.getCardMap();

        SlotCardTpltMapItem mapItem = null;
        try {
            // Remove the current mapping
            for (SlotCardTpltMapItem item : currentMapItems) {
                mapItem = item;
                // One card id is sent per call, so a failure points to exactly one mapping.
                slotTpltBean.removeCardsToSlot(session, currentTemplateItem.getInstId(), 
                        new int[] {mapItem.getCARD_TPLT_INST_ID()});
            }

            // Add the old mappings
            for (SlotCardTpltMapItem item : priorMapItems) {
                mapItem = item;
                slotTpltBean.addCardsToSlot(session, currentTemplateItem.getInstId(), 
                        new int[] {mapItem.getCARD_TPLT_INST_ID()});
            }

            return null;
        } catch (Exception e) {

            // The context names the slot and card template of the mapping whose call failed,
            // followed by the cause's message.
            long errorId = -281380485922770L;
            StringBuffer buffer = new StringBuffer(100);
            buffer.append("[ Slot Template : ").append(mapItem.getSLOT());
            buffer.append("] [ Card Template  : ");
            buffer.append(mapItem.getCARD_TEMPLATE_NAME()).append(" ]");

            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(
                    errorId,
                    new String[] { "Slot Template to Card Template mapping", buffer.toString(), e.getMessage() },
                    session.getLocale());
            WarningImportException exception = new WarningImportException(
                   errorMessage, e, errorId);
            log.warn(errorMessage, exception);
            throw exception;
        }
    }
}
