/*
 * Holds a cable name, a cable member number and a mated pair member number taken from a cable pair
 * template. It also holds three template instance ids that start at zero and are filled in later
 * through setters. Only the ids can change after construction.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.XngObject;

public class MatedPairTemplateItem implements XngObject{

	private static final long serialVersionUID = 20090401L;
	
	/**
	 * These three are set only by the public constructor; they have getters but no setters.
	 */
	private String cableName;
	private int cableMemNbr;
	private int matedPairMemNbr;
	
	/**
	 * These ids default to 0 until their setters are called, and nothing in this class assigns
	 * them.
	 */
	private int cableTpltInstId;
	private int pairTpltInstId;
	private int matedPairTpltInstId;
	
	/**
	 * Private no-argument constructor for reflective creation; it leaves every field at its
	 * default, with a null name and zero numbers.
	 */
	private MatedPairTemplateItem() {
		super();
	}

	/**
	 * Reads CABLE_NAME, CABLE_MEM_NBR and MATED_PAIR_MBR_NBR from the source into the three fixed
	 * fields. A null source throws NullPointerException.
	 */
	public MatedPairTemplateItem(CablePairTemplateItem source) {
		super();
		this.cableName = source.getCABLE_NAME();
		this.cableMemNbr = source.getCABLE_MEM_NBR();
		this.matedPairMemNbr = source.getMATED_PAIR_MBR_NBR();
	}

	public String getCableName() {
		return cableName;
	}
	
	public int getCableMemNbr() {
		return cableMemNbr;
	}

	public int getMatedPairMemNbr() {
		return matedPairMemNbr;
	}

	public int getCableTpltInstId() {
		return cableTpltInstId;
	}

	public void setCableTpltInstId(int cableTpltInstId) {
		this.cableTpltInstId = cableTpltInstId;
	}

	public int getPairTpltInstId() {
		return pairTpltInstId;
	}

	public void setPairTpltInstId(int pairTpltInstId) {
		this.pairTpltInstId = pairTpltInstId;
	}

	public int getMatedPairTpltInstId() {
		return matedPairTpltInstId;
	}

	public void setMatedPairTpltInstId(int matedPairTpltInstId) {
		this.matedPairTpltInstId = matedPairTpltInstId;
	}

	
	
}
