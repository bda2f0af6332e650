/*
 * Imports a set of card-template-to-slot-template mappings through one call on a remote slot
 * template bean. getBean creates that bean, and executeInsert wraps the work in a command that
 * ImportProcessorToolBox.doImportWork runs. exists asks the ID locator framework whether the item
 * is already stored. Insert failures come back as a WarningImportException that carries a
 * localized message and an error id.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.session.SlotTemplate;
import com.pellero.middle.session.SlotTemplateHome;
import com.pellero.middle.transport.SlotCardTpltMapItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.MappedCardTemplateSet;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.ItemNotFoundException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorUtility;
import com.pellero.util.LoggerFactory;

import javax.ejb.EJBObject;

public class
	MappedCardTemplateSetImportProcessor
	extends
		AbstractImportProcessor
	{

	private static final	LoggerFactory.Logger	log =
		LoggerFactory.getLogger(SlotTemplateProcessor.class);

	/**
	 * Looks up the remote home through the inherited service locator and creates a new bean on
	 * each call; any creation failure is rethrown unchecked.
	 */
	public EJBObject getBean() {

			SlotTemplateHome slotTemplateHome =
				(SlotTemplateHome)serviceLocator.lookUpRemoteHome(
						SlotTemplateHome.class);
			SlotTemplate slotTemplate = null;
			try
			{
				slotTemplate = slotTemplateHome.create();
			}
			catch(Exception exc)
			{
				log.error("Error creating the SiteTemplateBean", exc);
				throw new RuntimeException(exc);
			}
			return slotTemplate;
	}


	@Override
	public ImportKey[] executeInsert(ClientSession session, XngObject dataObject,
			EJBObject bean, final int runId) throws WarningImportException {

		// The command's importObject does the real work; doImportWork receives the session, data
		// object and bean so it can call it.
		AbstractImportProcessorCommand cmd =
			new AbstractImportProcessorCommand()
			{

				@Override
				public ImportKey importObject(ClientSession session,
						XngObject object, EJBObject bean)
						throws WarningImportException
				{

					MappedCardTemplateSet theSet =
						(MappedCardTemplateSet)object;

					// add a new card/slot mappings.
					SlotCardTpltMapItem[] cardTpltMapItems =
						theSet.getMappedCardTemplates();

					SlotCardTpltMapItem mapItem = (SlotCardTpltMapItem)object;

					int[] newCardMappings = new int[theSet.size()];
					// Each map item is prepared for insert before its card template id is read, so
					// the ids collected come from the prepared items; array entry i matches set
					// item i.
					for(int i = 0; i < cardTpltMapItems.length; i++)
					{
						super.prepareForInsert(session, cardTpltMapItems[i]);
						newCardMappings[i] =
							cardTpltMapItems[i].getCARD_TPLT_INST_ID();
					}

					// The slot id is taken from the first item only, so every card id collected
					// above is attached to that one slot in a single call.
					int slotTpltInstId =
						cardTpltMapItems[0].getSLOT_TPLT_INST_ID();
					mapItem.getCARD_TPLT_INST_ID();
					// Success always yields ImportKey.NULL; no key is produced for the mapping.
					ImportKey key = ImportKey.NULL;

					SlotTemplate slotTpltBean =
						(SlotTemplate)bean;
					try {
						slotTpltBean.addCardsToSlot(
								session, slotTpltInstId, newCardMappings);
					} catch (Exception e) {
						long errorId = -281380485922770L;
						StringBuffer buffer =
							new StringBuffer(100);
						buffer.append("[ Slot Template : ");
						buffer.append(mapItem.getSLOT());
						buffer.append("] [ Card Template  : ");
						buffer.append(mapItem.getCARD_TEMPLATE_NAME());
						buffer.append(" ]");
						// The message gets three arguments: the object kind, the bracketed
						// slot/card description built above, and the bean's exception message.
						String localizedErrorMsg =
							ExceptionToolBox.getLocalizedErrorMessage(
									errorId,
									new String[] {
											"Slot Template to Card Template mapping",
											buffer.toString(),
											e.getMessage() },
									session.getLocale());
						WarningImportException we =
							new WarningImportException(
								localizedErrorMsg,
								e,
								errorId);
						log.warn(localizedErrorMsg, we);
						throw we;
					}
					return key;
				}
			};
		ImportKey key =
			ImportProcessorToolBox.doImportWork(cmd, session, dataObject, bean);
		return new ImportKey[]{key};
	}

	@Override
	public boolean exists(ClientSession session, XngObject dataXngObject)
			throws WarningImportException {

		boolean itemExists = false;

		try
		{
			// Wraps the data object with the session locale so the factory can choose a locator
			// for this object.
			ImportObject importItem =
				new ImportObject(dataXngObject, session.getLocale());
			IDLocatorFactory factory = IDLocatorFactory.getInstance();
			IDLocator locator = factory.getIDLocator(importItem);

			// See if the item exists...
			try
			{
				// A found key means the item exists; ItemNotFoundException is swallowed and leaves
				// itemExists false, while any other LocatorException becomes a
				// WarningImportException with the locator's error id.
				LocatorUtility.getInstance().findKey(locator,session);
				itemExists = true;
			}
			catch(ItemNotFoundException e)
			{

			}
		}
		catch(LocatorException le)
		{
			throw new WarningImportException(le, le.getErrorId());
		}

		return itemExists;
	}

}
