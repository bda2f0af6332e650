/*
 * Groups a slot template with the card template mappings for that slot, ordered so that mappings
 * flagged as default come first. The list is filled once in the constructor and is read back as a
 * fresh array or as a count.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.SlotCardTpltMapItem;
import com.pellero.middle.transport.SlotTemplateItem;

import java.util.ArrayList;
import java.util.List;

public class MappedCardTemplateSet extends SlotCardTpltMapItem {

	private static final long serialVersionUID = 20090401;
	
	private SlotTemplateItem slot;
	private List<SlotCardTpltMapItem> mappedCardTemplates; 

	/**
	 * Private no-argument constructor for reflective creation; it sets neither the slot nor the
	 * list.
	 */
	private MappedCardTemplateSet() {
		super();
	}
	
	/**
	 * Non-default items keep their input order, and each default item is inserted at index 0. For
	 * example, input A, B(Y), C, D(Y) gives D, B, A, C. A null IS_DEFAULT counts as non-default,
	 * and a null array throws NullPointerException in the loop.
	 */
	public MappedCardTemplateSet(SlotTemplateItem slot, SlotCardTpltMapItem[] mappedCardTemplates) {
		super();
		this.slot = slot;
		this.mappedCardTemplates = new ArrayList<SlotCardTpltMapItem>();
		for (SlotCardTpltMapItem item : mappedCardTemplates) {
			if ("Y".equals(item.getIS_DEFAULT())) {
				this.mappedCardTemplates.add(0, item);
			} else {
				this.mappedCardTemplates.add(item);
			}
		}
	}
	
	public SlotTemplateItem getSlot() {
		return slot;
	}

	/**
	 * Copies into a new array on every call, so changes made to the returned array do not affect
	 * the set.
	 */
	public SlotCardTpltMapItem[] getMappedCardTemplates() {
		
		SlotCardTpltMapItem[] mapItems = 
			mappedCardTemplates.toArray(new SlotCardTpltMapItem[mappedCardTemplates.size()]);
		return mapItems;
	}

	public int size() {
		return mappedCardTemplates.size();
	}

}
