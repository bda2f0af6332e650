/*
 * Holds a group of ports as one port item. getAssociationValueObjects collects the association
 * value objects of every contained port into one array. Domain items and attachments come back as
 * new empty arrays. The set starts empty, and setPorts replaces the whole array.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.AttachmentListItem;
import com.pellero.middle.transport.DomainItem;
import com.pellero.middle.transport.PortItem;
import com.pellero.udc.services.AssociationInstanceVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PortSet extends PortItem {

  private static final long serialVersionUID = 20090401L;

  private PortWrapper[] ports;

  public PortSet() {
    ports = new PortWrapper[0];
  }

  public int size() {
    return ports.length;
  }

  public PortWrapper[] getPorts() {
    return ports;
  }

  public void setPorts(PortWrapper[] ports) {
    this.ports = ports;
  }

  public DomainItem[] getDomainItems() {
    return new DomainItem[] {};
  }

  @Override
  public AssociationInstanceVO[] getAssociationValueObjects() {
    List<AssociationInstanceVO> associations = new ArrayList<AssociationInstanceVO>(10);
    for (PortWrapper port: ports) {
      // Results keep the order of the ports array, and inside each port the order of its own
      // array; an association shared by two ports appears twice.
      associations.addAll(Arrays.asList(port.getAssociationValueObjects()));
    }
    return associations.toArray(new AssociationInstanceVO[] {});
  }

  public AttachmentListItem[] getAttachments() {
    return new AttachmentListItem[] {};
  }

}
