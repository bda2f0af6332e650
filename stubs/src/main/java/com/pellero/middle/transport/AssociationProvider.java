/* Stand-in for the inventory server's API: an object that carries association value objects. */
package com.pellero.middle.transport;

import com.pellero.udc.services.AssociationInstanceVO;

public interface AssociationProvider {

    AssociationInstanceVO[] getAssociationValueObjects();

    void setAssociationValueObjects(AssociationInstanceVO[] associations);
}
