/*
 * UDA item variant whose identity key is an IdPkIpexKey, and which is replicated under its own
 * IPEX_UDA tag.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.ValAttrNameItem;
import com.pellero.objsync.data.key.IdPkIpexKey;

public class IpexUdaItem extends UdaItem {

	private static final long serialVersionUID = 20090401L;

	public IpexUdaItem() {
		super();
	}

	public IpexUdaItem(ValAttrNameItem valAttrNameItem) {
		super(valAttrNameItem);
	}
	
	/**
	 * Builds a new key on every call from getTableName() and getInstId() in place of the key the
	 * parent would return.
	 */
	@Override
	public XngKey getXngKey() {
		IdPkIpexKey xngKey = new IdPkIpexKey();
		xngKey.setTableName(this.getTableName());
		xngKey.setInstId(this.getInstId());
		return xngKey;
	}

}
