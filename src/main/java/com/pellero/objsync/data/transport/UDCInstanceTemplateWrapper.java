/*
 * Subclass of UDCInstanceTransferObject that adds no state of its own and builds instances only
 * from an existing transfer object.
 */
package com.pellero.objsync.data.transport;

import com.pellero.udc.services.UDCInstanceTransferObject;

public class UDCInstanceTemplateWrapper extends UDCInstanceTransferObject
{
	private static final long serialVersionUID = 20090401L;

	private UDCInstanceTemplateWrapper()
	{
		super();
	}

	public UDCInstanceTemplateWrapper(UDCInstanceTransferObject original)
	{
		super(original);
	}
}
