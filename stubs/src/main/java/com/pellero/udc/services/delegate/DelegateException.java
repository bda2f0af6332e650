/* Stand-in for the inventory server's API: failure of a UDC service delegate. */
package com.pellero.udc.services.delegate;

public class DelegateException extends Exception {

    private static final long serialVersionUID = 1L;

    public DelegateException(String message, Throwable cause) {
        super(message, cause);
    }
}
