/*
 * Extends an address item with an optional array of assigned-object locator details, marshalled to
 * XML as one element per entry inside a wrapper element.
 */
package com.pellero.objsync.data.transport;

import com.pellero.ipexng.transport.AddressItem;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

public class AddressItemWrapper extends AddressItem implements IpexWrapper
{

    private static final long serialVersionUID = 20090401L;
    
    private AddressItemWrapper()
    {
        super();
    }

    public AddressItemWrapper(AddressItem source)
    {
        super(source);
    }

    /**
     * Stays null until set, and the setter stores the caller's array itself, so later edits to
     * that array show up here.
     */
    @XmlElementWrapper(name = "ASSIGNED_OBJ_LOCATOR_DETAILS")
    @XmlElement(name = "ASSIGNED_OBJ_LOCATOR_DETAIL")
    private String[] assignedObjLocatorDetails = null;

    public String[] getAssignedObjLocatorDetails()
    {
        return this.assignedObjLocatorDetails;
    }

    public void setAssignedObjLocatorDetails(String[] assignedObjLocatorDetails)
    {
        this.assignedObjLocatorDetails = assignedObjLocatorDetails;
    }
}
