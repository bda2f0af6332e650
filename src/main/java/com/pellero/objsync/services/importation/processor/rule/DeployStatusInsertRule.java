/*
 * Prepares a deployment-status validation row for insertion: the validation-table insert rule runs
 * first, then the row's instance id is set to 0 and its dirty flag cleared.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValDeployStatus;

public class DeployStatusInsertRule implements InsertRule
{
	/**
	 * private Singleton.
	 */
	private static DeployStatusInsertRule ourInstance;

	/**
	 * Provides singleton instance access.
	 *
	 * @return Singleton instance.
	 */
	public static DeployStatusInsertRule getInstance()
	{
		return ourInstance;
	}

	private DeployStatusInsertRule()
	{
	}

	static
	{
		ourInstance = new DeployStatusInsertRule();
	}

	public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException
	{
		ValidationTableInsertRule.getInstance().prepareForInsert(dataObject, session);

		ValDeployStatus dest = (ValDeployStatus)dataObject;

		// Because this runs after the shared preparation, the id ends at 0 with the flag false
		// regardless of what that step set.
		dest.setDEPLOY_STATUS_INST_ID(0);
		dest.dirtyDEPLOY_STATUS_INST_ID = false;
	}
}
