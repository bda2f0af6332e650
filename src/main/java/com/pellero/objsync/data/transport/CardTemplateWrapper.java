/*
 * Wraps a card template with the slot and port templates under it, so the card and its children
 * can be marshalled and published together. Children are added one at a time through the two
 * marker-annotated setters, which append to the held sets. getSubObjects then returns them as one
 * flat list, slots first and ports after.
 */
package com.pellero.objsync.data.transport;

import com.pellero.annotations.MethodMarker;
import com.pellero.middle.transport.CardTemplateItem;
import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.XngObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.NONE)
public class CardTemplateWrapper extends CardTemplateItem implements CompositeObject
{
	private static final long serialVersionUID = 20090401L;

    private CardTemplateWrapper()
    {
        super();
    }

    /**
     * The UDAs are set from the parent separately, after the copy constructor runs.
     */
    public CardTemplateWrapper(CardTemplateItem parent)
    {
        super(parent);
        this.setUdas(parent.getUdas());
    }

    /**
     * Both sets start empty and nothing reassigns them, so the getters and getSubObjects never see
     * null here.
     */
    @XmlElement(name = "CHILD_SLOTS")
    private SlotTemplateSet childSlots = new SlotTemplateSet();
    @XmlElement(name = "CHILD_PORTS")
    private PortTemplateSet childPorts = new PortTemplateSet();

    public SlotTemplateSet getChildSlots()
    {
        return this.childSlots;
    }

    public PortTemplateSet getChildPorts()
    {
        return this.childPorts;
    }

    @MethodMarker(type = MethodMarker.MethodMakerType.ADD_CHILD, markerId = "addChild")
    public void setPortTemplate(PortTemplateWrapper childPorts)
    {
        this.childPorts.addPortTemplate(childPorts);
    }

    @MethodMarker(type = MethodMarker.MethodMakerType.ADD_CHILD, markerId = "addChildSlot")
    public void setSlotTemplate(SlotTemplateItem childSlot)
    {
        this.childSlots.addSlotTemplate(childSlot);
    }

    public List<XngObject> getSubObjects()
    {
        // The list is sized to the combined child count. For example, 2 slots and 3 ports give 5
        // entries, with slot templates at indexes 0-1 and port templates at 2-4.
        int size = this.childSlots.size() + this.childPorts.size();
        List<XngObject> subObjects = new ArrayList<XngObject>(size);
        if (this.childSlots.size() > 0)
        {
            subObjects.addAll(Arrays.asList(this.childSlots.getSlotTemplates()));
        }
        if (this.childPorts.size() > 0)
        {
            subObjects.addAll(Arrays.asList(this.childPorts.getPortTemplates()));
        }
        return subObjects;
    }
}
