/*
 * UDA group variant whose identity key is an IdPkIpexKey rather than the parent's key, and which
 * has its own IPEX_UDA_GROUP tag in replication documents.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.generated.ValAttrGroup;
import com.pellero.objsync.data.key.IdPkIpexKey;

public class IpexUdaGroupItem extends UdaGroupItem {

	private static final long serialVersionUID = 20090401L;

	public IpexUdaGroupItem() {
		super();
	}

	public IpexUdaGroupItem(ValAttrGroup valAttrGroup) {
		super(valAttrGroup);
	}
	
	/**
	 * Builds a new key on every call from the inherited table_name field and getGROUP_INST_ID();
	 * the parent's own key is not consulted.
	 */
	@Override
	public XngKey getXngKey() {
		IdPkIpexKey groupKey = new IdPkIpexKey();
		groupKey.setTableName(table_name);
		groupKey.setInstId(getGROUP_INST_ID());
		return groupKey;
	}

}
