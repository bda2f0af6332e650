package com.pellero.objsync.services.importation.workunit;

import java.io.Serializable;

/**
 * Indicates an operation to be performed on the workunit data.
 */
public class WorkunitOperation implements Serializable
{
	public static final WorkunitOperation INSERT = new WorkunitOperation("INSERT");
	public static final WorkunitOperation UPDATE = new WorkunitOperation("UPDATE");

	private final String myName;
	
	/**
	 * The constructor is private, so INSERT and UPDATE are the only values this class creates.
	 */
	private WorkunitOperation(String name)
	{
		this.myName = name;
	}
	
	public String toString()
	{
		// Returns the constant's name, e.g. "INSERT".
		return myName;
	}
}
