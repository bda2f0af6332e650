/* Stand-in for the inventory server's API: key of a definition, identified by its object type id. */
package com.pellero.middle.key;

public class XngDefinitionKey extends TypedXngKey {

    private static final long serialVersionUID = 1L;
}
