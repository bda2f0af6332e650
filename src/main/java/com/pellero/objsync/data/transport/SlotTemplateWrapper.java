/*
 * Copies a slot template item, including its card map and its parent and grandparent placement
 * fields. It exposes the card mappings as a single sub-object for composite processing.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.SlotCardTpltMapItem;
import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.XngObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class SlotTemplateWrapper.
 * 
 */
public class SlotTemplateWrapper extends SlotTemplateItem implements CompositeObject {

    private static final long serialVersionUID = 1L;

    /**
     * This public no-argument constructor leaves every field unset, card map included.
     */
    public SlotTemplateWrapper() {
    }

    public SlotTemplateWrapper(SlotTemplateItem slotTemplateDTO) {
        // After the superclass copy, the card map, template names, parent and grandparent levels,
        // parent dimensions and distances, default card and subcard flag are set from the source's
        // getters.
        super(slotTemplateDTO);
        this.setCardMap(slotTemplateDTO.getCardMap());
        this.setEQ_TEMPLATE_NAME(slotTemplateDTO.getEQ_TEMPLATE_NAME());
        this.setPARENT_CARD_TEMPLATE_NAME(slotTemplateDTO.getPARENT_CARD_TEMPLATE_NAME());
        this.setPARENT_CARD_TEMPLATE_LEVEL(slotTemplateDTO.getPARENT_CARD_TEMPLATE_LEVEL());
        this.setPARENT_SLOT_TEMPLATE_NAME(slotTemplateDTO.getPARENT_SLOT_TEMPLATE_NAME());
        this.setGP_CARD_TEMPLATE_NAME(slotTemplateDTO.getGP_CARD_TEMPLATE_NAME());
        this.setGP_CARD_TEMPLATE_LEVEL(slotTemplateDTO.getGP_CARD_TEMPLATE_LEVEL());
        this.setGP_SLOT_TEMPLATE_NAME(slotTemplateDTO.getGP_SLOT_TEMPLATE_NAME());
        this.setPARENT_DEPTH(slotTemplateDTO.getPARENT_DEPTH());
        this.setPARENT_HEIGHT(slotTemplateDTO.getPARENT_HEIGHT());
        this.setPARENT_WIDTH(slotTemplateDTO.getPARENT_WIDTH());
        this.setPARENT_DIST_TO_BASE(slotTemplateDTO.getPARENT_DIST_TO_BASE());
        this.setPARENT_DIST_TO_FRONT(slotTemplateDTO.getPARENT_DIST_TO_FRONT());
        this.setPARENT_DIST_TO_LEFT(slotTemplateDTO.getPARENT_DIST_TO_LEFT());
        this.setDEFAULT_CARD(slotTemplateDTO.getDEFAULT_CARD());
        this.setSubcardSlot(slotTemplateDTO.isSubcardSlot());
    }

    /**
     * {@inheritDoc}
     */
    public List<XngObject> getSubObjects() {
       
        // The capacity is 1 because at most one sub-object is ever added.
        List<XngObject> subObjects = new ArrayList<XngObject>(1);

        SlotCardTpltMapItem[] mappings = this.getCardMap();
        // A null or empty card map yields an empty list. Otherwise one MappedCardTemplateSet is
        // added, built from this slot template and all its mappings, so a card map of three
        // entries still gives a one-element list.
        if (mappings != null && mappings.length > 0) {
            subObjects.add(new MappedCardTemplateSet(this, mappings));
        }
        return subObjects;
    }

}
