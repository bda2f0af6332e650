/*
 * Extends a sub-range item with locator detail strings, which JAXB writes as
 * ASSIGNED_OBJ_LOCATOR_DETAIL elements under an ASSIGNED_OBJ_LOCATOR_DETAILS wrapper.
 */
package com.pellero.objsync.data.transport;

import com.pellero.ipexng.transport.SubRangeItem;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class SubRangeItemWrapper extends SubRangeItem implements IpexWrapper {

    private static final long serialVersionUID = 20090401L;

    public SubRangeItemWrapper(){
        
    }
    
    public SubRangeItemWrapper(SubRangeItem source){
        // The copy constructor leaves the locator details null.
        super(source);
    }
    
    /**
     * Starts null, so until it is set, the getter returns null and JAXB leaves the wrapper element
     * out.
     */
    @XmlElementWrapper(name="ASSIGNED_OBJ_LOCATOR_DETAILS")
    @XmlElement(name="ASSIGNED_OBJ_LOCATOR_DETAIL")
    private String[] assignedObjLocatorDetails = null;

    public String[] getAssignedObjLocatorDetails() {
        return assignedObjLocatorDetails;
    }

    public void setAssignedObjLocatorDetails(String[] assignedObjLocatorDetails) {
        this.assignedObjLocatorDetails = assignedObjLocatorDetails;
    }
    
}
