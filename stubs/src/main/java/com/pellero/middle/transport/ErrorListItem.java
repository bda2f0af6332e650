/* Stand-in for the inventory server's API: one localized error, its error id and its message text. */
package com.pellero.middle.transport;

import java.io.Serializable;

public class ErrorListItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String string;

    public ErrorListItem(long id, String string) {
        this.id = id;
        this.string = string;
    }

    public long getId() {
        return id;
    }

    public String getString() {
        return string;
    }
}
