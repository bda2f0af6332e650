/*
 * Identifies a work unit by run instance, work unit id, database host and schema, as a
 * serializable value whose equals and hashCode both use all four fields, so equal keys hash alike
 * and can key hash-based collections.
 */
package com.pellero.objsync.services.importation.ejb;

import java.io.Serializable;

public class WorkunitKey implements Serializable
{
	private static final long serialVersionUID = 20090504L;
	
	private int runInstId;
	private int workunitId;
	private String dbHost;
	private String dbSchema;
	
	public WorkunitKey( int runInstId, int workunitId, String dbHost, String dbSchema )
	{
		this.runInstId = runInstId;
		this.workunitId = workunitId;
		this.dbHost = dbHost;
		this.dbSchema = dbSchema;		
	}
	
	public int getRunInstId() { return runInstId; }
	public int getWorkunitId() { return workunitId; }
	public String getDbHost() { return dbHost; }
	public String getDbSchema() { return dbSchema; }
	
	@Override
	public boolean equals( Object o )
	{
		if ( this == o )
			return true;
		if ( o == null || getClass() != o.getClass() )
			return false;
		
		final WorkunitKey that = (WorkunitKey)o;
		
		if ( this.runInstId != that.runInstId )
			return false;
		
		if ( this.workunitId != that.workunitId )
			return false;
		
		if ( !this.dbHost.equals( that.dbHost ) )
			return false;
		
		if ( !this.dbSchema.equals( that.dbSchema ) )
			return false;
		
		return true;
	}
	
	@Override
	public int hashCode()
	{
		int result;
		// The fields are folded in with multiplier 29; for example runInstId 1 and workunitId 2
		// give 29*1+2 = 31 before the host and schema hashes are added the same way.
		result = runInstId;
		result = 29*result+workunitId;
		result = 29*result+dbHost.hashCode();
		result = 29*result+dbSchema.hashCode();
		return result;
	}	
}
