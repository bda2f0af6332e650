/* Stand-in for the inventory server's API: an object that carries user-defined association instances. */
package com.pellero.middle.transport;

import com.pellero.udc.services.AssociationInstanceItem;

public interface AbstractProvider {

    AssociationInstanceItem[] getAssociations();

    void setAssociations(AssociationInstanceItem[] associations);
}
