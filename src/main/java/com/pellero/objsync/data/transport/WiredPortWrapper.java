/*
 * Carries the location path of a wired port as six plain name strings (site, equipment,
 * grandparent card, parent card, card and port) alongside whatever WiredPortItem holds. Instances
 * are filled from a PortWrapper or from five explicit names, then read and changed through plain
 * accessors.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.WiredPortItem;

public class WiredPortWrapper extends WiredPortItem 
{
	private static final long serialVersionUID = 20090401L;
	private String portName;
	private String cardName;
	private String grandParentCardName;
	private String parentCardName;
	private String equipmentName;
	private String siteName;

	
	/**
	 * Do not use.
	 */
	private WiredPortWrapper() {

	}
	
	/**
	 * Copies the port's id fields: the shelf id becomes the equipment name, and the site and port
	 * ids become the site and port names. Inherited WiredPortItem state comes only from its
	 * no-argument constructor.
	 */
	public WiredPortWrapper(PortWrapper port) {
		this.portName = port.getPORT_HUM_ID();
		this.cardName = port.getCARD_NAME();
		this.parentCardName = port.getPARENT_CARD_NAME();
		this.equipmentName = port.getSHELF_HUM_ID();
		this.siteName = port.getSITE_HUM_ID();
		this.grandParentCardName = port.getGRAND_PARENT_CARD_NAME();
	}
	
	/**
	 * Sets five of the six names; grandParentCardName stays null until setGrandParentCardName is
	 * called.
	 */
	public WiredPortWrapper(String siteName, String equipmentName, String parentCardName, String cardName, String portName) {
		this.siteName = siteName;
		this.equipmentName = equipmentName;
		this.parentCardName = parentCardName;
		this.cardName = cardName;
		this.portName = portName;
	}
	
	public String getPortName() {
		return portName;
	}
	
	public void setPortName(String portName) {
		this.portName = portName;
	}
	
	public String getCardName() {
		return cardName;
	}
	
	public void setCardName(String cardName) {
		this.cardName = cardName;
	}
	
	public String getParentCardName() {
		return parentCardName;
	}

	public void setParentCardName(String parentCardName) {
		this.parentCardName = parentCardName;
	}

	public String getEquipmentName() {
		return equipmentName;
	}
	
	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}
	
	public String getSiteName() {
		return siteName;
	}
	
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getGrandParentCardName() {
		return grandParentCardName;
	}

	public void setGrandParentCardName(String grandParentCardName) {
		this.grandParentCardName = grandParentCardName;
	}
	
}
