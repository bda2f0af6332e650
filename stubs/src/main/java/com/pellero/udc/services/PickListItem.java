/* Stand-in for the inventory server's API: one value of a pick-list attribute. */
package com.pellero.udc.services;

import java.io.Serializable;

public class PickListItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String value;
    private boolean deleted;

    public String getValue() {
        return value;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
