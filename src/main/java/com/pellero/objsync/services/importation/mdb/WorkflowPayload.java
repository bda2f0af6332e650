/*
 * Serializable body for workflow queue messages. It carries the import message type, run id and
 * target database host and schema, alongside whatever the handle payload base class holds. It is
 * plain getters and setters with no validation.
 */
package com.pellero.objsync.services.importation.mdb;

import java.io.Serializable;

public class WorkflowPayload
	extends AbstractHandlePayload
	implements Serializable
{
	private static final long serialVersionUID = 20090504L;

	private ImportMessageType messageType;
	private int runId;
	private String dbHost;
	private String dbSchema;

	public ImportMessageType getMessageType()
	{
		return messageType;
	}

	public void setMessageType(ImportMessageType messageType)
	{
		this.messageType = messageType;
	}

	public int getRunId()
	{
		return runId;
	}

	public void setRunId(int runId)
	{
		this.runId = runId;
	}

	public String getDbHost()
	{
		return dbHost;
	}

	public void setDbHost(String dbHost)
	{
		this.dbHost = dbHost;
	}

	public String getDbSchema()
	{
		return dbSchema;
	}

	public void setDbSchema(String dbSchema)
	{
		this.dbSchema = dbSchema;
	}
	
}
