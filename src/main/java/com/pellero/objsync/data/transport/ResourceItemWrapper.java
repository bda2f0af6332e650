/*
 * Extends a resource item with its parent's name and revision, resource association wrappers and a
 * capacity wrapper, each mapped to a JAXB element. It implements RevisableObject from the
 * inherited revision and names. The copy constructor fills none of the added fields, so callers
 * set them afterwards.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.ResourceItem;

import javax.xml.bind.annotation.XmlElement;

/**
 * The Class ResourceItemWrapper.
 */
public class ResourceItemWrapper extends ResourceItem implements RevisableObject {

    private static final long serialVersionUID = 20090401L;

    /**
     * Returns the field's own array, so changes made to the returned array show up in this object.
     */
    public ResourceAssociationWrapper[] getResourceAssocWrappers() {
        return resourceAssocs;
    }

    public void setResourceAssocWrappers(ResourceAssociationWrapper[] resourceAssocs) {
        this.resourceAssocs = resourceAssocs;
    }
    
    @XmlElement(name = "PARENT_NAME")
    private String parentName;
        
    @XmlElement(name="PARENT_REV_NUMBER")
    private int parentRevNumber;
    
    @XmlElement(name="RESOURCE_ASSOCIATION_WRAPPER_ITEM")
    private ResourceAssociationWrapper[] resourceAssocs = null;
    
    @XmlElement(name="RESOURCE_CAPACITY_WRAPPER_ITEM")
    private ResourceCapacityWrapper capacityWrapper = null;
    
    public ResourceItemWrapper(){
        
    }
    
    public ResourceItemWrapper(ResourceItem item) {
        super(item);
    }
    
    public String getParentName() {
        return this.parentName;
    }

    public void setParentName(String name) {
        this.parentName = name;
    }

    public int getParentRevNumber() {
		return parentRevNumber;
	}

	public void setParentRevNumber(int parentRevNumber) {
		this.parentRevNumber = parentRevNumber;
	}

	public ResourceCapacityWrapper getCapacityWrapper() {
        return capacityWrapper;
    }

    public void setCapacityWrapper(ResourceCapacityWrapper capacityWrapper) {
        this.capacityWrapper = capacityWrapper;
    }

    /**
     * The revision is read straight from the inherited REVISION value.
     */
    public int getRevision() {
        return getREVISION();
    }

    /**
     * Joins definition name and resource name with "|", for example definition "Router" and name
     * "R1" give "Router|R1"; a null part appears as the text "null".
     */
    public String getRevisionSetId() {
        return this.getDEFINITION_NAME() + "|" + this.getNAME();
    }

}
