/* Stand-in for the inventory server's API: the server rejected data; carries the individual validation errors. */
package com.pellero.middle.exceptions;

import com.pellero.middle.transport.ErrorListItem;

public class ValidationException extends Exception {

    private static final long serialVersionUID = 1L;

    private final ErrorListItem[] errorItems;

    public ValidationException(String message, ErrorListItem[] errorItems) {
        super(message);
        this.errorItems = errorItems == null ? new ErrorListItem[0] : errorItems.clone();
    }

    public ErrorListItem[] getErrorItems() {
        return errorItems.clone();
    }
}
