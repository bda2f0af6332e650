/* Stand-in for the inventory server's API: recoverable error raised by the server's business logic, with an error id. */
package com.pellero.middle.exceptions;

public class NonfatalMTException extends Exception {

    private static final long serialVersionUID = 1L;

    private final long errorId;

    public NonfatalMTException(String message, long errorId) {
        super(message);
        this.errorId = errorId;
    }

    public long getErrorId() {
        return errorId;
    }
}
