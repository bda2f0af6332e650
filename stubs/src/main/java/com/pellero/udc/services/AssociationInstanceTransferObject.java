/* Stand-in for the inventory server's API: association instance as moved between systems. */
package com.pellero.udc.services;

public class AssociationInstanceTransferObject extends AssociationInstanceVO {

    private static final long serialVersionUID = 1L;
}
