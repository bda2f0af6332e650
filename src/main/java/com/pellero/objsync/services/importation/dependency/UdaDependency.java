/*
 * Records which list item on an imported object's UDA list must receive a resolved identifier,
 * keyed by group name and UDA name. The constructor builds one locator for the referenced item and
 * captures both names. setValueOnDataObject later searches the target's UDA list for the entry
 * with the same pair and stores there the identifier that locator resolved.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.ListItem;
import com.pellero.middle.transport.UdaListItem;
import com.pellero.middle.transport.UdaProvider;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.locator.LocatorSource;
import com.pellero.objsync.services.importation.locator.ModifiableIDLocator;

final class UdaDependency extends ListItemDependency {
	final IDLocator itemLocator;
	private String udaName;
	private String groupName;

	/**
	 * Only a ModifiableIDLocator receives itemSource; any other locator type the factory returns
	 * ignores it. The data object inside udaItem must be a UdaListItem, or the cast throws
	 * ClassCastException.
	 */
	public UdaDependency(ImportObject udaItem, LocatorSource itemSource) throws LocatorException
	{
		
		IDLocatorFactory locatorFactory = IDLocatorFactory.getInstance();
		this.itemLocator = locatorFactory.getIDLocator(udaItem);
		if(this.itemLocator instanceof ModifiableIDLocator) {
			ModifiableIDLocator locator = ((ModifiableIDLocator)this.itemLocator);
			locator.setLocatorSource(itemSource);
		}
		
		UdaListItem uda = (UdaListItem)udaItem.getDataObject();
		this.groupName = uda.getGroupName();
		this.udaName = uda.getUdaName();
	}
	
	public IDLocator[] getIDLocators() 
	{
		return new IDLocator[] { this.itemLocator };
	}

	@Override
	public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException
	{
		UdaProvider udaProvider = (UdaProvider)dataObject.getDataObject();
		ListItem[] udas = udaProvider.getUdas();
		
		// Scans in list order and stops at the first entry whose group and UDA name both match, so
		// later duplicates keep their old identifier; if nothing matches, no identifier is set and
		// no error is raised.
		for(int i=0; i<udas.length; i++)
		{
			UdaListItem itemUda = (UdaListItem)udas[i]; 
			if(itemUda.getGroupName().equals(groupName) && itemUda.getUdaName().equals(udaName)){
				itemUda.setIdentifier(instId);
				break;
			}
		}
	}

	

}
