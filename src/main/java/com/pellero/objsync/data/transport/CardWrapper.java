package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.XngObject;

import java.util.ArrayList;
import java.util.List;

public class CardWrapper extends CardItem implements OrderedGroupElement, CompositeObject
{
	private static final long serialVersionUID = 20090401L;
	/**
	 * Starts as an empty array so the loop in getSubObjects runs zero times instead of failing.
	 */
	private SlotWrapper[] subSlots = new SlotWrapper[0];
	private PortSet ports = new PortSet();
	
    
	    private CardWrapper ()
	    {
	        super();
	    }
	    
	    public CardWrapper(CardItem original)
	    {
	        super(original);
	    }
	    
	    /**
	     * for specifying sub-slot in proper order
	     * @return sub-slot
	     */
	    public SlotWrapper[] getSubSlots(){
	    	return this.subSlots;
	    }
	    
	    /**
	     * Sets sub-slot. Use this method to specifying sub-slot in proper order
	     * @param subSlots sub-slot as SlotWrapper array
	     */
	    public void setSubSlots(SlotWrapper[] subSlots){
	    	// Must not be null, since getSubObjects iterates it; the array is stored without
	    	// copying, so caller order is kept.
	    	this.subSlots = subSlots;
	    }
	    
	    /**
	     * gets port set domain object for proper ordering.
	     * @return PortSet
	     */
	    public PortSet getPorts()
	    {
	    	return this.ports;
	    }
	    
	    /**
	     * sets port domain (ordered port) object for specifying port order
	     * @param ports PortWrapper[]
	     */
	    public void setPorts(PortWrapper[] ports){
	    	// A fresh PortSet is built on each call, so earlier ports are dropped, not merged.
	    	this.ports = new PortSet();
	    	this.ports.setPorts(ports);
	    }
	    
	    /**
	     * Returns child objects (slots, ports, etc) of this object if they exists
	     * @return empty list if no children exist.
	     */
	    public List<XngObject> getSubObjects()
	    {
	    	List<XngObject> subObjects = new ArrayList<XngObject>(10);
	    	
	    	//add slot wrappers
	    	for(SlotWrapper slot: this.subSlots){
	    		subObjects.add(slot);
	    		subObjects.addAll(slot.getSubObjects());
	    	}
	    	// add ports object
	    	if (this.ports.getPorts().length > 0)
	    		subObjects.add(ports);
	    	
	    	return subObjects;
	    }
	    
	    /**
	     * gets this object group id
	     * @return group id
	     */
	    public String getGroupId()
	    {
	    	// Each key is followed by the delimiter, so the id always ends in "/".
	    	StringBuffer stringBuffer = new StringBuffer();
	        stringBuffer.append(EQUIP_NAME);
	        stringBuffer.append(GROUP_ID_DELIMITER);
	        stringBuffer.append(SITE_NAME);
	        stringBuffer.append(GROUP_ID_DELIMITER);
	        return stringBuffer.toString();
	    }
	    
	    /** Separates keys in the groupId */
	    private static final String GROUP_ID_DELIMITER = "/";
	}
