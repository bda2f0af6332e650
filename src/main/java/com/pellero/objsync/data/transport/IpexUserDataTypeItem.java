/*
 * User data type variant that reports its identity as an IpexInstanceKey built from the parent's
 * instance key. It is replicated under the IPEX_USER_DATA_TYPE tag.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.UserDataTypeItem;
import com.pellero.middle.transport.generated.UserDataType;
import com.pellero.objsync.data.key.IpexInstanceKey;

public class IpexUserDataTypeItem extends UserDataTypeItem {

	private static final long serialVersionUID = 20090619L;

	public IpexUserDataTypeItem() {
		super();
	}

	public IpexUserDataTypeItem(UserDataType userDataType) {
		super(userDataType);
	}
	
	@Override
	public XngKey getXngKey() {
		// The parent's key is cast to XngInstanceKey, so a parent returning any other key type
		// makes this method throw ClassCastException. Only the object type id and the instance id
		// carry over into the new IpexInstanceKey.
		XngInstanceKey key = (XngInstanceKey)super.getXngKey();
		IpexInstanceKey ipexKey = new IpexInstanceKey();
		ipexKey.setObjectTypeId(key.getObjectTypeId());
		ipexKey.setInstId(key.getInstId());
		return ipexKey;
	}

}
