/*
 * Deletes an imported address. It locks the instance in the current transaction, uses the
 * AddressItem passed in when there is one or else loads it by its ID, deletes that item, and then
 * deletes the archived copy under the same ID.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.ipexng.session.Address;
import com.pellero.ipexng.transport.AddressItem;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;

public class AddressProcessor
	extends MetaDataImportProcessor
{

	@Override
	public void performDelete( ClientSession session, XngKey dataObjectKey, XngObject dataObject )
		throws Exception
	{
		int id = ( (XngInstanceKey) dataObjectKey ).getInstId();

		// The lock is taken before anything is read or deleted, so the instance stays held for
		// both the delete and the archive removal that follow.
		getLockBean().lockInCurrentTransaction( session, 220, id );

		Address addressEJB = (Address) getBean();

		AddressItem addressItem;
		if ( dataObject != null && dataObject instanceof AddressItem )
		{
			addressItem = (AddressItem) dataObject;
		}
		else
		{
			addressItem = addressEJB.getItem( session, id );
		}
		addressEJB.delete( session, new AddressItem[] { addressItem } );

		addressEJB.deleteFromArchive( session, id );
	}
}
