/* Stand-in for the inventory server's API: association definition as moved between systems (fields id and name are read by name). */
package com.pellero.udc.services;

public class AssociationDefinitionTransferObject extends AssociationDefinitionVO {

    private static final long serialVersionUID = 1L;
}
