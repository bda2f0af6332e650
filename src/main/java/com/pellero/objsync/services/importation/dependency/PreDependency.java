package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;

/**
 * A dependency (as in need) that needs to be satisfied
 * by a some object <b>before</b> its associated workunit 
 * can be executed.  An example of these types of pre-depencies
 * are the need for identifiers such as the id of a parent site
 * before elements like equipment can be created.
 */

public interface PreDependency extends Dependency{

	/**
	 * Resolves this dependency, when possible.  This
	 * methods sets the desired non-natural identifier
	 * on the objects data. 
	 */
	public void setValueOnDataObject(ImportObject dataObject, int instId) throws DependencyException;
}
