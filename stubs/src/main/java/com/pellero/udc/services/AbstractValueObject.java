/* Stand-in for the inventory server's API: base of the UDC value objects. */
package com.pellero.udc.services;

import com.pellero.middle.transport.XngObject;

public abstract class AbstractValueObject implements XngObject {

    private static final long serialVersionUID = 1L;

    /**
     * Forgets the values the object held before its latest changes. The stand-in keeps no record
     * of earlier values, so there is nothing to forget.
     */
    public void clearOldValues() {
    }
}
