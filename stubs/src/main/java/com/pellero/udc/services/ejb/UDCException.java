/* Stand-in for the inventory server's API: checked failure raised by the user-defined-class session beans. */
package com.pellero.udc.services.ejb;

public class UDCException extends Exception {

    private static final long serialVersionUID = 1L;
}
