/*
 * Imports a slot-to-card template mapping by calling methods on a remote slot template bean, with
 * no key to record. The command built in executeInsert adds the card template to the slot
 * template. When the item's default flag is "Y", it then also makes that card the slot's default.
 * Any failure during these remote calls becomes a warning that names both templates.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.SlotTemplate;
import com.pellero.middle.session.SlotTemplateHome;
import com.pellero.middle.transport.SlotCardTpltMapItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.LoggerFactory;

import javax.ejb.EJBObject;

/**
 * Class SlotCardTemplateMapProcessor
 * 
 * 
 */
public class SlotCardTemplateMapProcessor extends AbstractImportProcessor {

	/** Logger */
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(SlotCardTemplateMapProcessor.class);

	/**
	 * Method getBean
	 * 
	 * @return EJBObject
	 * @see com.pellero.objsync.services.importation.processor.AbstractImportProcessor#getBean()
	 */
	public EJBObject getBean() {

		// Getting the home interface for the EJB
		SlotTemplateHome slotTemplateHome = (SlotTemplateHome) serviceLocator.lookUpRemoteHome(SlotTemplateHome.class);
		// getBean declares no checked exceptions, so a failure in create is logged and rethrown
		// unchecked.
		try {

			// Creating the EJB
			SlotTemplate slotTemplate = slotTemplateHome.create();

			return slotTemplate;
		} catch (Exception e) {
			log.error("Error creating the SiteTemplateBean", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Method executeInsert
	 * 
	 * @param session
	 *            ClientSession
	 * @param dataObject
	 *            XngObject
	 * @param bean
	 *            EJBObject
	 * @param runId
	 *            int
	 * @return ImportKey[]
	 * @throws WarningImportException
	 * @see com.pellero.objsync.services.importation.processor.AbstractImportProcessor#executeInsert(com.pellero.middle.session.ClientSession,
	 *      com.pellero.middle.transport.XngObject, javax.ejb.EJBObject, int)
	 */
	@Override
	public ImportKey[] executeInsert(final ClientSession session, XngObject dataObject, EJBObject bean, int runId) throws WarningImportException {

		// doImportWork runs this command with the session, data object and bean passed to
		// executeInsert.
		@SuppressWarnings("serial")
		AbstractImportProcessorCommand command = new AbstractImportProcessorCommand() {

			/**
			 * @see com.pellero.objsync.services.importation.processor.AbstractImportProcessorCommand#importObject(com.pellero.middle.session.ClientSession,
			 *      com.pellero.middle.transport.XngObject, javax.ejb.EJBObject)
			 */
			@Override
			public ImportKey importObject(ClientSession session, XngObject object, EJBObject bean) throws WarningImportException {
				// Both casts happen before the try block, so a wrong object or bean type is not
				// turned into a warning.
				SlotCardTpltMapItem mapItem = (SlotCardTpltMapItem) object;

				int slotTpltInstId = mapItem.getSLOT_TPLT_INST_ID();
				int cardTpltInstId = mapItem.getCARD_TPLT_INST_ID();

				final SlotTemplate slotTpltBean = (SlotTemplate) bean;
				try {
					// The card id is sent as a one-element array, so each mapping item adds one
					// card.
					slotTpltBean.addCardsToSlot(session, slotTpltInstId, new int[] { cardTpltInstId });

					// Only the exact string "Y" sets the default; "N" or "y" do not. A null flag
					// throws here, and the catch below turns that into a warning.
					if (mapItem.getIS_DEFAULT().equals("Y")) {
						slotTpltBean.setDefaultCardTemplate(session, slotTpltInstId, cardTpltInstId);
					}

					// ImportKey.NULL is returned because a mapping has no instance key of its own.
					return ImportKey.NULL;
				} catch (Exception e) {
					// The message names both sides, for example "[ Slot Template : S1] [ Card
					// Template  : C1 ]".
					StringBuffer buffer = new StringBuffer(100);
					buffer.append("[ Slot Template : ").append(mapItem.getSLOT());
					buffer.append("] [ Card Template  : ");
					buffer.append(mapItem.getCARD_TEMPLATE_NAME()).append(" ]");

					String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922770L, new String[] {
							"Slot Template to Card Template mapping", buffer.toString(), e.getMessage() }, session.getLocale());
					WarningImportException exception = new WarningImportException(errorMessage, e, -281380485922770L);
					log.warn(errorMessage, exception);
					throw exception;
				}
			}
		};

		ImportKey key = ImportProcessorToolBox.doImportWork(command, session, dataObject, bean);

		return new ImportKey[] { key };
	}
}
