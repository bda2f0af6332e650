/* Stand-in for the inventory server's API: UDC definition as moved between systems (fields id and name are read by name). */
package com.pellero.udc.services;

public class UDCDefinitionTransferObject extends UDCDefinitionVO {

    private static final long serialVersionUID = 1L;
}
