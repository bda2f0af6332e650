package com.pellero.objsync.services.importation.workunit;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.RevisableObject;
import com.pellero.objsync.services.importation.locator.IDLocatorFactory;
import com.pellero.objsync.services.importation.locator.LocatorException;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.Validate;

/**
 * Factory that groups <code>ImportObject</code> information into
 * an <code>Workunit</code> base on their <i>revisionSetId</i>.
 */
public class RevisionSetWorkunitFactory extends AbstractWorkunitFactory
{
	/**
	 * One workunit per distinct revisionSetId, kept for the life of this factory, so later objects
	 * with the same id join the same workunit. A null id is a valid HashMap key, so all null ids
	 * share one workunit.
	 */
	private Map<String,Workunit> groupMap = new HashMap<String,Workunit>();
	
	public RevisionSetWorkunitFactory(IDLocatorFactory idLocatorFactory)
	{
		super(idLocatorFactory);		
	}
	
	/**
	 * The data object must implement RevisableObject. Otherwise Validate throws
	 * IllegalArgumentException before anything is grouped.
	 */
	public Workunit getWorkunit(ImportObject importObject) throws LocatorException
	{			
		// get the revision-set-id
		Validate.isTrue(importObject.getDataObject() instanceof RevisableObject, "DataObject doesn't implement RevisableObject interface!");
		RevisableObject revisableObject = (RevisableObject)importObject.getDataObject();
		String revisionSetId = revisableObject.getRevisionSetId();

		// check the group for an existing workunit
		Workunit workunit = groupMap.get(revisionSetId);
		
		// if the group doesn't exist, create the workunit
		if ( workunit == null )
		{
			// Grouped workunits are always created as INSERT, whatever the import object holds.
			workunit = new RevisionSetWorkunit(WorkunitOperation.INSERT);
			
			// add the work unit to the group
			groupMap.put(revisionSetId, workunit);
		}
		
		// add the import object to the workunit
		fillWorkunit(workunit, importObject);
		
		return workunit;
	}
}
