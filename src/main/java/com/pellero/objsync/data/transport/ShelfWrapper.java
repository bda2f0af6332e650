/*
 * Wraps an equipment item as a shelf that holds slot wrappers and flattens its contents into one
 * list for composite processing.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.XngObject;

import java.util.ArrayList;
import java.util.List;

public class ShelfWrapper extends EquipmentItem implements CompositeObject {

    private static final long serialVersionUID = 20090401L;

    @SuppressWarnings("unused")
    private ShelfWrapper() {
    }

    public ShelfWrapper(EquipmentItem original) {
        super(original);
    }

    /**
     * Starts empty, so getSubObjects returns an empty list until setSlots is called.
     */
    private SlotWrapper[] slots = new SlotWrapper[0];

    public SlotWrapper[] getSlots() {
        return slots;
    }

    public void setSlots(SlotWrapper[] slots) {
        this.slots = slots;
    }

    /**
     * Walks depth first: for example, a slot holding a card yields the slot, then the card, then
     * the card's own sub-objects.
     */
    public List<XngObject> getSubObjects() {
        List<XngObject> subObjects = new ArrayList<XngObject>(50);
        for (SlotWrapper slot : slots) {
            subObjects.add(slot);
            subObjects.addAll(slot.getSubObjects());
        }
        return subObjects;
    }

}
