/* Stand-in for the inventory server's API: failure of a UDC tool. */
package com.pellero.udc.services.utility;

public class ToolException extends Exception {

    private static final long serialVersionUID = 1L;
}
