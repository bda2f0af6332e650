/*
 * Extends a resource association with the object at its far end and with descriptive fields:
 * definition name, instance name, revision, target name and generic type id. All of them are XML
 * elements. The endpoint is declared only as XngObject, so the element list on that field is what
 * lets XML output say which kind of object it is, and lets input rebuild the right class. The
 * public constructor copies a source association; the added fields keep their defaults until their
 * setters are called.
 */
package com.pellero.objsync.data.transport;

import com.pellero.ipexng.transport.AddressItem;
import com.pellero.ipexng.transport.SubRangeItem;
import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.rm.transport.RmAllocatedNumberTemplateItem;
import com.pellero.middle.rm.transport.RmNumberRangeItem;
import com.pellero.middle.rm.transport.RmNumberRangeTemplateItem;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairItem;
import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.CableTemplateInstItem;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.CircPathItem;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.PathTemplateItem;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.PortTemplateItem;
import com.pellero.middle.transport.ResourceAssociation;
import com.pellero.middle.transport.ResourceTemplateItem;
import com.pellero.middle.transport.SegmentItem;
import com.pellero.middle.transport.SiteItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.udc.services.UDCInstanceTransferObject;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

public class ResourceAssociationWrapper extends ResourceAssociation implements EndpointProvider {

  private static final long serialVersionUID = 20090401L;

  /**
   * JAXB picks the element name from the endpoint's class on output and builds the listed class
   * from the element name on input. A RESOURCE element is therefore read back as a
   * ResourceItemWrapper, not a plain resource item. A new kind of endpoint needs its own entry
   * here before it can be written.
   */
  @XmlElements(value = {@XmlElement(name = "CABLE", type = CableInstItem.class),
      @XmlElement(name = "SEGMENT", type = SegmentItem.class),
      @XmlElement(name = "CABLE_TEMPLATE", type = CableTemplateInstItem.class),
      @XmlElement(name = "CABLE_PAIR", type = CablePairItem.class),
      @XmlElement(name = "CABLE_PAIR_TEMPLATE", type = CablePairTemplateItem.class),
      @XmlElement(name = "PORT", type = PortItem.class),
      @XmlElement(name = "PORT_TEMPLATE", type = PortTemplateItem.class),
      @XmlElement(name = "UDC", type = UDCInstanceTransferObject.class),
      @XmlElement(name = "PATH", type = CircPathItem.class),
      @XmlElement(name = "PATH_TEMPLATE", type = PathTemplateItem.class),
      @XmlElement(name = "NUMBER_RANGE", type = RmNumberRangeItem.class),
      @XmlElement(name = "NUMBER_RANGE_TEMPLATE", type = RmNumberRangeTemplateItem.class),
      @XmlElement(name = "ALLOCATED_NUMBER", type = RmAllocatedNumberItem.class),
      @XmlElement(name = "ALLOCATED_NUMBER_TEMPLATE", type = RmAllocatedNumberTemplateItem.class),
      @XmlElement(name = "RESOURCE", type = ResourceItemWrapper.class),
      @XmlElement(name = "RESOURCE_TEMPLATE", type = ResourceTemplateItem.class),
      @XmlElement(name = "ADDRESS", type = AddressItem.class),
      @XmlElement(name = "CUSTOMER_ITEM", type = CustomerItem.class),
      @XmlElement(name = "CARD_ITEM", type = CardItem.class),
      @XmlElement(name = "EQUIPMENT_ITEM", type = EquipmentItem.class),
      @XmlElement(name = "SUB_RANGE", type = SubRangeItem.class),
      @XmlElement(name = "SITE_ITEM", type = SiteItem.class)})
  private XngObject endPoint;

  /**
   * None of these fields are copied by the constructor from the source association. They start as
   * null or 0.
   */
  @XmlElement(name = "DEFINITION_NAME")
  private String definitionName;

  @XmlElement(name = "INSTANCE_NAME")
  private String instanceName;

  /**
   * As an int, the revision defaults to 0, so an unset revision cannot be told apart from revision
   * 0. The same holds for genericTypeId.
   */
  @XmlElement(name = "INSTANCE_REVISION")
  private int instanceRevision;

  @XmlElement(name = "TARGET_NAME")
  private String targetName;

  @XmlElement(name = "GENERIC_TYPE_ID")
  private int genericTypeId;

  /**
   * JAXB can instantiate through a private no-argument constructor when reading XML. Other code
   * must use the copying constructor.
   */
  private ResourceAssociationWrapper() {
    super();
  }

  public ResourceAssociationWrapper(ResourceAssociation theSource) {
    super(theSource);
  }

  public XngObject getEndPoint() {
    return endPoint;
  }

  public void setEndPoint(XngObject endPoint) {
    this.endPoint = endPoint;
  }

  public String getDefinitionName() {
    return definitionName;
  }

  public void setDefinitionName(String definitionName) {
    this.definitionName = definitionName;
  }

  public String getInstanceName() {
    return instanceName;
  }

  public void setInstanceName(String instanceName) {
    this.instanceName = instanceName;
  }

  public int getInstanceRevision() {
    return instanceRevision;
  }

  public void setInstanceRevision(int instanceRevision) {
    this.instanceRevision = instanceRevision;
  }

  public String getTargetName() {
    return targetName;
  }

  public void setTargetName(String targetName) {
    this.targetName = targetName;
  }

  public int getGenericTypeId() {
    return genericTypeId;
  }

  public void setGenericTypeId(int genericTypeId) {
    this.genericTypeId = genericTypeId;
  }
}
