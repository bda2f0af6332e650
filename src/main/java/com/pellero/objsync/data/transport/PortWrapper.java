/*
 * Extends a port item with name fields that locate the ports wired to its A and Z sides, from site
 * and equipment down through grandparent, parent and own card to the port. It also names the
 * parent port and that port's card chain. All of these are XML elements. The constructors shown
 * only pass data to the base class, so these names stay null until their setters are called.
 * getGroupId derives a grouping key for OrderedGroupElement from the inherited site and shelf
 * identifiers.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.ListItem;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.generated.Portview;

import javax.xml.bind.annotation.XmlElement;

public class PortWrapper extends PortItem implements OrderedGroupElement {

  private static final long serialVersionUID = 20090401L;

  /**
   * Two different site/shelf pairs can give the same group id when an identifier contains this
   * character: "A-B" with "C" and "A" with "B-C" both give "A-B-C".
   */
  private static final String GROUP_ID_DELIMITER = "-";

  /**
   * The A-side fields go from the widest container to the port itself: site, equipment,
   * grandparent card, parent card, card, port.
   */
  @XmlElement(name = "A_WIRED_SITE_NAME")
  private String aWiredSiteName;

  @XmlElement(name = "A_WIRED_EQUIP_NAME")
  private String aWiredEquipName;

  @XmlElement(name = "A_WIRED_GRAND_PARENT_CARD_NAME")
  private String aWiredGrandParentCardName;

  @XmlElement(name = "A_WIRED_PARENT_CARD_NAME")
  private String aWiredParentCardName;

  @XmlElement(name = "A_WIRED_CARD_NAME")
  private String aWiredCardName;

  @XmlElement(name = "A_WIRED_PORT_NAME")
  private String aWiredPortName;

  /**
   * The Z-side fields mirror the A-side chain for the port at the other end of the wiring.
   */
  @XmlElement(name = "Z_WIRED_SITE_NAME")
  private String zWiredSiteName;

  @XmlElement(name = "Z_WIRED_EQUIP_NAME")
  private String zWiredEquipName;

  @XmlElement(name = "Z_WIRED_GRAND_PARENT_CARD_NAME")
  private String zWiredGrandParentCardName;

  @XmlElement(name = "Z_WIRED_PARENT_CARD_NAME")
  private String zWiredParentCardName;

  @XmlElement(name = "Z_WIRED_CARD_NAME")
  private String zWiredCardName;

  @XmlElement(name = "Z_WIRED_PORT_NAME")
  private String zWiredPortName;

  /**
   * Parent port name plus its card, parent card and grandparent card, which together place the
   * parent port within its equipment.
   */
  @XmlElement(name = "PARENT_PORT_NAME")
  private String parentPortName;

  @XmlElement(name = "PARENT_PORT_CARD_NAME")
  private String parentPortCardName;

  @XmlElement(name = "PARENT_PORT_GRAND_PARENT_CARD_NAME")
  private String parentPortGrandParentCardName;

  @XmlElement(name = "PARENT_PORT_PARENT_CARD_NAME")
  private String parentPortParentCardName;

  public PortWrapper() {
    super();
  }

  /**
   * Only the inherited fields are filled from the port view. Wiring and parent-port names must be
   * set separately.
   */
  public PortWrapper(final Portview portInst) {
    super(portInst);
  }

  public PortWrapper(Portview portInst, ListItem[] udas) {
    super(portInst, udas);
  }

  public String getAWiredSiteName() {
    return aWiredSiteName;
  }

  public void setAWiredSiteName(String aWiredSiteName) {
    this.aWiredSiteName = aWiredSiteName;
  }

  public String getAWiredEquipName() {
    return aWiredEquipName;
  }

  public void setAWiredEquipName(String aWiredEquipName) {
    this.aWiredEquipName = aWiredEquipName;
  }

  public String getAWiredParentCardName() {
    return aWiredParentCardName;
  }

  public void setAWiredParentCardName(String aWiredParentCardName) {
    this.aWiredParentCardName = aWiredParentCardName;
  }

  public String getAWiredCardName() {
    return aWiredCardName;
  }

  public void setAWiredCardName(String aWiredCardName) {
    this.aWiredCardName = aWiredCardName;
  }

  public String getAWiredPortName() {
    return aWiredPortName;
  }

  public void setAWiredPortName(String aWiredPortName) {
    this.aWiredPortName = aWiredPortName;
  }

  public String getZWiredSiteName() {
    return zWiredSiteName;
  }

  public void setZWiredSiteName(String zWiredSiteName) {
    this.zWiredSiteName = zWiredSiteName;
  }

  public String getZWiredEquipName() {
    return zWiredEquipName;
  }

  public void setZWiredEquipName(String zWiredEquipName) {
    this.zWiredEquipName = zWiredEquipName;
  }

  public String getZWiredParentCardName() {
    return zWiredParentCardName;
  }

  public void setZWiredParentCardName(String zWiredParentCardName) {
    this.zWiredParentCardName = zWiredParentCardName;
  }

  public String getZWiredCardName() {
    return zWiredCardName;
  }

  public void setZWiredCardName(String zWiredCardName) {
    this.zWiredCardName = zWiredCardName;
  }

  public String getZWiredPortName() {
    return zWiredPortName;
  }

  public void setZWiredPortName(String zWiredPortName) {
    this.zWiredPortName = zWiredPortName;
  }

  public String getParentPortName() {
    return parentPortName;
  }

  public void setParentPortName(String parentPortName) {
    this.parentPortName = parentPortName;
  }

  public String getAWiredGrandParentCardName() {
    return aWiredGrandParentCardName;
  }

  public void setAWiredGrandParentCardName(String aWiredGrandparentCardName) {
    this.aWiredGrandParentCardName = aWiredGrandparentCardName;
  }

  public String getZWiredGrandParentCardName() {
    return zWiredGrandParentCardName;
  }

  public void setZWiredGrandParentCardName(String zWriedGrandParentCardName) {
    this.zWiredGrandParentCardName = zWriedGrandParentCardName;
  }

  /**
   * Built from the inherited SITE_HUM_ID and SHELF_HUM_ID. For example, site "S1" and shelf "SH2"
   * give "S1-SH2". StringBuffer appends null as the text "null", so a missing shelf gives
   * "S1-null".
   */
  public String getGroupId() {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(SITE_HUM_ID).append(GROUP_ID_DELIMITER).append(SHELF_HUM_ID);
    return stringBuffer.toString();
  }

  public String getParentPortCardName() {
    return parentPortCardName;
  }

  public void setParentPortCardName(String parentPortCardName) {
    this.parentPortCardName = parentPortCardName;
  }

  public String getParentPortGrandParentCardName() {
    return parentPortGrandParentCardName;
  }

  public void setParentPortGrandParentCardName(String parentPortGrandParentCardName) {
    this.parentPortGrandParentCardName = parentPortGrandParentCardName;
  }

  public String getParentPortParentCardName() {
    return parentPortParentCardName;
  }

  public void setParentPortParentCardName(String parentPortParentCardName) {
    this.parentPortParentCardName = parentPortParentCardName;
  }

}
