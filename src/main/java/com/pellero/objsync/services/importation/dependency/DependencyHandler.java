/*
 * Produces the dependency array for one import object, or throws DependencyException.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;

public interface DependencyHandler {
    public AbstractDependency[] getDependencies(ImportObject dataObject) throws DependencyException;
}
