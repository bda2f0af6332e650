/*
 * Builds the dependencies of an Ipex object wrapper: the default dependencies, an optional
 * assigned-customer pre-dependency, and an assigned-object pre-dependency whose lookup probe
 * depends on the object type. The wrapper's assigned-object details are a positional string array
 * whose layout depends on the type; each switch case copies those fields into a blank transport
 * item and initializes a locator on it. Both dependencies write the id they are given back onto
 * the wrapper and reject an id of zero. The object's name in error messages comes from its own
 * locator's cache key.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairItem;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.CircPathItem;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.ResourceItem;
import com.pellero.middle.transport.SegmentItem;
import com.pellero.middle.transport.SiteItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.IpexWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.MetaDataIDLocator;
import com.pellero.objsync.services.importation.locator.ResourceItemIDLocator;
import com.pellero.udc.services.UDCInstanceTransferObject;
import com.pellero.util.LoggerFactory;

public class IpexObjectDependencyHandler extends AbstractDependencyHandler {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(IpexObjectDependencyHandler.class);
	
	@Override
	protected String getName(ImportObject object) {
		// A locator failure here is rethrown unchecked, so error paths that call getName can
		// themselves end in a RuntimeException.
		try {
			IDLocator idLocator = IDLocatorFactory.getInstance().getIDLocator(object);
			return idLocator.getCacheKey().getName();
		} catch (LocatorException e) {
			log.error("Error getting IDLocator for " + object.getDataObject().getClass());
			throw new RuntimeException(e);
		}
	}

	@Override
	public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException {
		super.applyDefaultDependencies(dataObject);
		IpexWrapper wrapper = (IpexWrapper) dataObject.getDataObject();

		//Add assigned customer dependencies
		String customerId = wrapper.getCUSTOMER_ID();
		// Null and empty customer ids both skip the customer dependency.
		if (customerId != null && customerId.length() > 0) {
			CustomerItem customer = new CustomerItem();
			customer.setCUSTOMER_ID(customerId);

			// The customer is located by id with a MetaDataIDLocator built directly, not through
			// the factory.
			IDLocator customerLocator = new MetaDataIDLocator();
			try {
				customerLocator.initialize(customer);
				dependencies.add(new AssignedCustomerDependency(customerLocator));
			} catch (LocatorException e) {
				// The looked-up value slot is left empty; only the locator's message describes the
				// failure.
				String[] substitutions = new String[] {"Ipex ", getName(dataObject), "Assigned Customer", "", e.getMessage()};
				String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, dataObject.getLocale());
				DependencyException exception = new DependencyException(errorMessage, e);
				log.warn(exception.getMessage(), exception);
				throw exception;
			}
		}

		//Add assigned object dependency
		String[] assignedObjLocatorDetails = wrapper.getAssignedObjLocatorDetails();
		// Types above 1000 are resolved from the first detail: "AMO" gives 280 and "UDC" gives
		// 252, while any other tag leaves 0, which matches no case; the details array must then
		// have at least one element. Types up to 1000 are used as given. For example, type 1500
		// with details ["UDC", "Def", "Inst"] selects case 252.
		int typeId = 0;
		if (wrapper.getXCOM_OBJ_TYPE() > 1000) {
			if (assignedObjLocatorDetails[0].equals("AMO"))
				typeId = 280;
				
			if (assignedObjLocatorDetails[0].equals("UDC"))
				typeId = 252;
		} else {
			typeId = wrapper.getXCOM_OBJ_TYPE();
		}
		
		// Stays null for any type without a case, so no assigned-object dependency is added.
		IDLocator assignedLocator = null;
		try {
			// Each case reads a fixed number of positional details; a shorter array throws
			// ArrayIndexOutOfBoundsException and a non-numeric number field throws
			// NumberFormatException, and neither is caught here.
			switch(typeId) {
				case 2:
					CableInstItem cable = new CableInstItem();
					cable.setCABLE_NAME(assignedObjLocatorDetails[0]);
					
					assignedLocator = new MetaDataIDLocator();
					assignedLocator.initialize(cable);
					break;

				// Details are cable name, then member number.
				case 18:
					CablePairItem pair = new CablePairItem();
					pair.setCABLE_NAME(assignedObjLocatorDetails[0]);
					pair.setCABLE_MEM_NBR(Integer.parseInt(assignedObjLocatorDetails[1]));
					
					assignedLocator = new MetaDataIDLocator();
					assignedLocator.initialize(pair);
					break;

				// Types 10 and 227 share one layout: human id, revision number, path class.
				case 10:
				case 227:
					CircPathItem path = new CircPathItem();
					path.setCIRC_PATH_HUM_ID(assignedObjLocatorDetails[0]);
					path.setCIRC_PATH_REV_NBR(Integer.parseInt(assignedObjLocatorDetails[1]));
					path.setPATH_CLASS(assignedObjLocatorDetails[2]);

					assignedLocator = new MetaDataIDLocator();
					assignedLocator.initialize(path);
					break;

				// Details are site, shelf, grandparent card, parent card, card, port; the literal
				// string "null" marks an absent parent and leaves that field unset.
				case 12:
					PortItem port = new PortItem();
					port.setSITE_HUM_ID(assignedObjLocatorDetails[0]);
					port.setSHELF_HUM_ID(assignedObjLocatorDetails[1]);

					String grandParentCardName = assignedObjLocatorDetails[2];
					if (!grandParentCardName.equals("null")) {
						port.setGRAND_PARENT_CARD_NAME(grandParentCardName);
					}
					
					String parentCardName = assignedObjLocatorDetails[3];
					if (!parentCardName.equals("null")) {
						port.setPARENT_CARD_NAME(parentCardName);
					}
					
					port.setCARD_NAME(assignedObjLocatorDetails[4]);
					port.setPORT_HUM_ID(assignedObjLocatorDetails[5]);

					assignedLocator = new MetaDataIDLocator();
					assignedLocator.initialize(port);
					break;

				// Details are site, equipment, grandparent, parent card, slot.
				case 4:
					CardItem card = new CardItem();
					card.setSITE_NAME(assignedObjLocatorDetails[0]);
					card.setEQUIP_NAME(assignedObjLocatorDetails[1]);

					String grandParentName = assignedObjLocatorDetails[2];
					if (!grandParentName.equals("null")) {
						card.setGRAND_PARENT_NAME(grandParentName);
					}
					// parentCardName is declared in the port case; switch cases share one scope,
					// so it is assigned here even when that case did not run.
					parentCardName = assignedObjLocatorDetails[3];
					if (!parentCardName.equals("null")) {
						card.setPARENT_CARD_NAME(parentCardName);
					}

					card.setSLOT(assignedObjLocatorDetails[4]);

					assignedLocator = new MetaDataIDLocator();
					assignedLocator.initialize(card);
					break;

				case 8:
					EquipmentItem equipment = new EquipmentItem();
					equipment.setSITE_HUM_ID(assignedObjLocatorDetails[0]);
					equipment.setDESCR(assignedObjLocatorDetails[1]);

					assignedLocator = new MetaDataIDLocator();
					assignedLocator.initialize(equipment);
					break;

				case 14:
					SegmentItem segment = new SegmentItem();
					segment.setCIRC_HUM_ID(assignedObjLocatorDetails[0]);

					assignedLocator = new MetaDataIDLocator();
					assignedLocator.initialize(segment);
					break;

				case 16:
					SiteItem site = new SiteItem();
					site.setSITE_HUM_ID(assignedObjLocatorDetails[0]);

					assignedLocator = new MetaDataIDLocator();
					assignedLocator.initialize(site);
					break;
					
				// For UDC and AMO types the first detail is the type tag, so the real fields start
				// at index 1.
				case 252:
					UDCInstanceTransferObject udc = new UDCInstanceTransferObject();
					udc.setDefinitionName(assignedObjLocatorDetails[1]);
					udc.setName(assignedObjLocatorDetails[2]);
					
					assignedLocator = new MetaDataIDLocator();
					assignedLocator.initialize(udc);
					break;

				// Details are tag, definition name, name, revision; this case alone uses a
				// ResourceItemIDLocator.
				case 280:
					ResourceItem amo = new ResourceItem();
					amo.setDEFINITION_NAME(assignedObjLocatorDetails[1]);
					amo.setNAME(assignedObjLocatorDetails[2]);
					amo.setREVISION(Integer.parseInt(assignedObjLocatorDetails[3]));
					
					assignedLocator = new ResourceItemIDLocator();
					assignedLocator.initialize(amo);
					break;
			}
		} catch (LocatorException e) {
			String[] substitutions = new String[] {"Ipex ", getName(dataObject), "Assigned Object Type", "", e.getMessage()};
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922761L, substitutions, dataObject.getLocale());
			DependencyException exception = new DependencyException(errorMessage, e);
			log.warn(exception.getMessage(), exception);
			throw exception;
		}
		
		if (assignedLocator != null) {
			dependencies.add(new AssignedObjectDependency(assignedLocator));
		}

		return dependencies.toArray(new AbstractDependency[dependencies.size()]);
	}

	/**
	 * Wraps a locator built by getDependencies; the id it receives becomes the wrapper's customer
	 * instance id.
	 */
	private class AssignedCustomerDependency extends AbstractPreDependency {
		private final IDLocator idLocator;
	
		public AssignedCustomerDependency(IDLocator idLocator) {
			super(DependencyType.ID);
			this.idLocator = idLocator;
		}
	
		public IDLocator[] getIDLocators() {
			IDLocator[] locators = {idLocator};
			return locators;
		}
		
		public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
			// An id of 0 is treated as not found and aborts with an exception instead of being
			// assigned.
			if (instId == 0) {
				throw new DependencyException("Cannot find assigned customer", instId);
			}
			IpexWrapper item = (IpexWrapper) dataObject.getDataObject();
			item.setXCOM_CUST_INST_ID(instId);
		}
	}
	
	/**
	 * Wraps the type-specific locator from the switch; the id it receives becomes the wrapper's
	 * assigned object instance id.
	 */
	private class AssignedObjectDependency extends AbstractPreDependency {
		private final IDLocator idLocator;
	
		public AssignedObjectDependency(IDLocator idLocator) {
			super(DependencyType.ID);
			this.idLocator = idLocator;
		}
	
		public IDLocator[] getIDLocators() {
			IDLocator[] locators = {idLocator};
			return locators;
		}
		
		public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException {
			// As for the customer, an id of 0 aborts instead of being assigned.
			if (instId == 0) {
				throw new DependencyException("Cannot find assigned object", instId);
			}
			IpexWrapper item = (IpexWrapper) dataObject.getDataObject();
			item.setXCOM_OBJ_INST_ID(instId);
		}
	}
}
