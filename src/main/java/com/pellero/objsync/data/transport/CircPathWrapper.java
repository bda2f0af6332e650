/*
 * Wraps a circuit path as a revisable JAXB object, copied from a source item, and exposes its
 * revision number and revision set id.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.CircPathItem;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.NONE)
public class CircPathWrapper extends CircPathItem implements RevisableObject
{

	public CircPathWrapper()
	{
		super();
	}

	public CircPathWrapper( CircPathItem theSource )
	{
		// After the copy constructor runs, the draft flag, A and Z side Tg values, legs, elements,
		// relationships, channels, Tg members, domain items and last revision number are each set
		// from the source.
		super( theSource );
		setDRAFT(theSource.getDRAFT());
		setASideTg(theSource.getASideTg());
		setZSideTg(theSource.getZSideTg());
		setLegs(theSource.getLegs());
		setElements(theSource.getElements());
		setRelationships(theSource.getRelationships());
		setChannels(theSource.getChannels());
		setTgMembers(theSource.getTgMembers());
		setDomainItems(theSource.getDomainItems());
		setLAST_REV_NUMBER( theSource.getLAST_REV_NUMBER() );
	}
	
	@XmlElement(name = "ELEMENT_WRAPPER")
	private PathElementWrapper[] notUsed = null;
    
	/**
	 * Gets circuit path revision number
	 */
	public int getRevision()
	{
		return this.getCIRC_PATH_REV_NBR();
	}
	
	/**
	 * Gets revision set id.
	 */
	public String getRevisionSetId()
	{
		// Revisions sharing one CIRC_PATH_HUM_ID fall into the same set, and getRevision tells
		// them apart.
		return this.getCIRC_PATH_HUM_ID();
	}

}
