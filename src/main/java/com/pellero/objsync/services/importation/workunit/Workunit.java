package com.pellero.objsync.services.importation.workunit;

import com.pellero.objsync.data.importation.ImportObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates information about data to be inserted or updated during
 * data investigation and ID location.
 */
public class Workunit implements Serializable
{
	/**
	 * Fixed at construction and never changed.
	 */
	private final WorkunitOperation operation;
	/**
	 * Keeps insertion order and does not filter duplicates, so adding one object twice lists it
	 * twice.
	 */
	protected List<ImportObject> dataList;

	/**
	 * dataTypeId and runId stay 0 until their setters are called.
	 */
	private int dataTypeId;
	private int runId;
	
	/**
	 * Constructs a workunit.
	 * 
	 * @param operation	the type of Workunit (INSERT, UPDATE)
	 */
	public Workunit(WorkunitOperation operation)
	{
		this.operation = operation;
		this.dataList = new ArrayList<ImportObject>(10);
	}
	
	/**
	 * Get the operation
	 */
	public WorkunitOperation getOperation()
	{
		return operation;
	}
	
	/**
	 * This method adds a <code>ImportObject</code> to this work unit.
	 * 
	 * @param data The <code>ImporObject</code> to add
	 */
	public void addData(ImportObject data)
	{
		this.dataList.add(data);
	}

	/**
	 * This method returns an array of all <code>ImportObject</code> objects
	 * stored within this work unit.
	 * 
	 * @return an array object
	 */
	public ImportObject[] getData()
	{
		// Returns a new array on each call, so changing it leaves the list untouched. An empty
		// workunit gives a zero-length array.
		return dataList.toArray(new ImportObject[0]);
	}

	/**
	 * get the datatype identifier
	 */
	public int getDataTypeId()
	{
		return dataTypeId;
	}
	
	/**
	 * set the datatype identifier
	 */
	public void setDataTypeId(int dataTypeId)
	{
		this.dataTypeId = dataTypeId;
	}
	
	/**
	 * get the runId
	 */
	public int getRunId()
	{
		return runId;
	}
	
	/**
	 * set the runId
	 */
	public void setRunId(int runId)
	{
		this.runId = runId;
	}
}
