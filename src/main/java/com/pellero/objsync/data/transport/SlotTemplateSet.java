package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.XngObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A collection of SlotTemplateItems
 * 
 */
 @XmlRootElement
 @XmlAccessorType(XmlAccessType.NONE)
public class SlotTemplateSet implements XngObject {

    private static final long serialVersionUID = 20090401L;

    /**
     * The slot templates.
     */
    @XmlElement(name = "SLOT_TEMPLATE")
    private List<SlotTemplateItem> portTemplates = new ArrayList<SlotTemplateItem>(10);

    /**
     * {@inheritDoc}
     */
    public int size() {
        return portTemplates.size();
    }

    /**
     * Adds the slot template to this pool
     * 
     * @param child
     *            the child to add.
     */
    public void addSlotTemplate(SlotTemplateItem child) {
        portTemplates.add(child);
    }

    /**
     * Sets the slotTemplates.
     * 
     * @param slots
     *            The slotTemplates to set.
     */
    public void setSlotTemplates(SlotTemplateItem[] slots) {
        // Appends to the current templates instead of replacing them, so calling it twice keeps
        // both groups. A null array throws NullPointerException from Arrays.asList.
        this.portTemplates.addAll(Arrays.asList(slots));
    }

    /**
     * Gets the slotTemplates.
     * 
     * @return the slotTemplates
     */
    public SlotTemplateItem[] getSlotTemplates() {
        // Returns a new array in insertion order. Changing it does not change the set.
        return this.portTemplates.toArray(new SlotTemplateItem[0]);
    }
}
