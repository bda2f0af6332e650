package com.pellero.objsync.services.importation.workunit;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.dependency.DependencyException;
import com.pellero.objsync.services.importation.locator.LocatorException;

import java.util.Iterator;

/**
 * Iterator allowing <code>ImportObject</code> information to be
 * aggregated into one or many <code>Workunit</code>.
 */
public interface WorkunitAggregator extends Iterator<Workunit>
{
	/**
	 * Adds an <code>ImportObject</code> to be aggregated into workunits.
	 * 
	 * @param importObject
	 */
	public void add(ImportObject importObject) throws LocatorException, DependencyException;
}
