package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.SlotItem;
import com.pellero.middle.transport.XngObject;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * This class wraps the {@link SlotItem} and adds support for the card in the slot.
 * 
 * 
 */
public class SlotWrapper extends SlotItem implements OrderedGroupElement, CompositeObject {

    private static final long serialVersionUID = 20090401L;

    @SuppressWarnings("unused")
    private SlotWrapper() {
    }

    public SlotWrapper(SlotItem slotDTO) {
        super(slotDTO);
    }
    
    /**
     * Not annotated, so it is not bound to XML here. It is reached through getSubObjects.
     */
    private CardWrapper card;
    
    @XmlElement(name="GRAND_PARENT_CARD_NAME")
    private String grandParentCardName;
    
    /**
     * Gets the card.
     * 
     * @return the card
     */
    public CardWrapper getCard() {
        return this.card;
    }

    /**
     * Sets the card.
     * 
     * @param card
     *            the card to set
     */
    public void setCard(CardWrapper card) {
        this.card = card;
    }

    /**
     * {@inheritDoc}
     */
    public List<XngObject> getSubObjects() {

        // Lists the card first, then the card's own sub-objects. An empty slot yields an empty
        // list.
        List<XngObject> subObjects = new ArrayList<XngObject>(10);

        if (this.card != null) {
            subObjects.add(this.card);
            subObjects.addAll(this.card.getSubObjects());
        }

        return subObjects;
    }

    /**
	 * @return the grandParentCardName
	 */
	public String getGrandParentCardName() {
		return grandParentCardName;
	}

	/**
	 * @param grandParentCardName the grandParentCardName to set
	 */
	public void setGrandParentCardName(String grandParentCardName) {
		this.grandParentCardName = grandParentCardName;
	}

	/**
     * {@inheritDoc}
     */
    public String getGroupId() {

        // Group id is shelf name, "-", site name, "-", with a trailing delimiter. Example: shelf
        // "SH1" at site "ATL" gives "SH1-ATL-". A null name is written as "null".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(this.SHELF_NAME);
        stringBuffer.append("-");
        stringBuffer.append(this.SITE_NAME);
        stringBuffer.append("-");

        return stringBuffer.toString();
    }

    /** Delimiter for the parts of a group id. */
    private static final String GROUP_ID_DELIMITER = "-";

}
