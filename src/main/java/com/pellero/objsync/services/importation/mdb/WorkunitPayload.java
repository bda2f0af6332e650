/*
 * Serializable body for workunit messages that carries one workunit key. ImportWorkunitLogic reads
 * it together with the workflow handle from the base class to load the workunit and report back.
 */
package com.pellero.objsync.services.importation.mdb;

import com.pellero.objsync.services.importation.ejb.WorkunitKey;

import java.io.Serializable;

public class WorkunitPayload
	extends AbstractHandlePayload
	implements Serializable
{
	private static final long serialVersionUID = 20090504L;

	private WorkunitKey workunitKey;

	public WorkunitKey getWorkunitKey()
	{
		return workunitKey;
	}

	public void setWorkunitKey(WorkunitKey workunitKey)
	{
		this.workunitKey = workunitKey;
	}
}
