package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngObject;

import java.util.List;

/**
 * Interface for objects that publish aggregate objects.
 */
public interface CompositeObject
{
    /**
	 * Returns child objects (slots, ports, etc) of this object if they exists
     * @return empty list if no children exist.
	 */
	public List<XngObject> getSubObjects();

}
