package com.pellero.objsync.services.importation.workunit;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.RevisableObject;

import java.util.Collections;
import java.util.Comparator;

public class RevisionSetWorkunit extends Workunit {

	/**
	 * Creates Workunit instance of specified operation.
	 * 
	 * @param operation
	 */
	public RevisionSetWorkunit(WorkunitOperation operation) {
		super(operation);
	}

    /**
     * Returns the data sorted by revision; non-revisable objects are ordered by hash code.
     */
	@Override
	public ImportObject[] getData() {
		// Sorts the underlying list in place on every call. Two revisable objects are ordered
		// ascending by revision; for example, revisions 2 and 5 give -3, so revision 2 comes
		// first. Any other pair is compared by hash code.
		Collections.sort(dataList, new Comparator<ImportObject>() {

			@Override
			public int compare(ImportObject o1, ImportObject o2) {
				if (o1.getDataObject() instanceof RevisableObject && o2.getDataObject() instanceof RevisableObject) {
                    return ((RevisableObject)o1.getDataObject()).getRevision() -  ((RevisableObject)o2.getDataObject()).getRevision();
				}
				else {
					return o1.getDataObject().hashCode() - o2.getDataObject().hashCode();
				}
			}
	    });
		
		return super.getData();
	}

	
}
