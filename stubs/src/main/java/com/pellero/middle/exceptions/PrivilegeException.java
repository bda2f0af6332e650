/* Stand-in for the inventory server's API: the session's user lacks a privilege for an operation. */
package com.pellero.middle.exceptions;

public class PrivilegeException extends Exception {

    private static final long serialVersionUID = 1L;

    public PrivilegeException(String message) {
        super(message);
    }
}
