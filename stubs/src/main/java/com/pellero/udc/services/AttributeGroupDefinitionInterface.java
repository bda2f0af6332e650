/* Stand-in for the inventory server's API: a definition that carries UDC attribute group definitions. */
package com.pellero.udc.services;

public interface AttributeGroupDefinitionInterface {

    /** All groups of the definition. */
    AttributeGroupDefinitionVO[] getAttributeGroupDefinitions();

    /** The groups declared on the definition itself. */
    AttributeGroupDefinitionVO[] getDeclaredAttributeGroupDefinitions();

    String getName();
}
