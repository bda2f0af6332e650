package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.services.importation.workunit.Workunit;

/**
 * A dependency (as in need) that needs to be satisfied
 * by a workunit <b>after</b> its associated workunit 
 * is executed
 */

public interface PostDependency extends Dependency {
	
	/**
	 * Answers a workunit for execution
	 */
	public Workunit getWorkunit();
}
