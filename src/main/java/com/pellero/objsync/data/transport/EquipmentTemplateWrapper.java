/*
 * Extends an equipment template so that it also carries arrays of related container templates and
 * slot templates, built from an existing template by the public copy constructor.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.EquipmentTemplateItem;
import com.pellero.middle.transport.SlotTemplateItem;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

public class EquipmentTemplateWrapper extends EquipmentTemplateItem {

	private static final long serialVersionUID = 20090401L;
	
	/**
	 * Each related template is written under the tag RELATED_TEMPLATE. This array and
	 * slotTemplates both start empty, so the getters return empty arrays rather than null until a
	 * setter is called.
	 */
	@XmlElements(@XmlElement(name = "RELATED_TEMPLATE"))
	private ContainerEqTemplateItem[] relatedTemplates = new ContainerEqTemplateItem[0];
	private SlotTemplateItem[] slotTemplates = new SlotTemplateItem[0];
	
	/**
	 * Private no-argument constructor for reflective creation, such as by JAXB when it reads an
	 * EQUIPMENT_TEMPLATE element.
	 */
	private EquipmentTemplateWrapper() {
		super();
	}

	public ContainerEqTemplateItem[] getRelatedTemplates() {
		return relatedTemplates;
	}

	public void setRelatedTemplates(ContainerEqTemplateItem[] relatedTemplates) {
		this.relatedTemplates = relatedTemplates;
	}

	/**
	 * Copies the template through the parent copy constructor, then sets udas, attachments and
	 * point codes from the source through their setters. Related and slot templates stay empty
	 * until they are set separately.
	 */
	public EquipmentTemplateWrapper(EquipmentTemplateItem equipInst) {
		super(equipInst);
		this.setUdas(equipInst.getUdas());
		this.setAttachments(equipInst.getAttachments());
		this.setPointCodes(equipInst.getPointCodes());
	}
	
	public SlotTemplateItem[] getSlotTemplates() {
		return slotTemplates;
	}

	public void setSlotTemplates(SlotTemplateItem[] slotTemplates) {
		this.slotTemplates = slotTemplates;
	}
	
	
}
