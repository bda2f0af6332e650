/*
 * Single-method factory that builds a Dependency for an import object. It may fail with
 * LocatorException when locating fails.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.services.importation.locator.LocatorException;

public interface DependencyCommand {
    Dependency createDependency(ImportObject importObject) throws LocatorException;
}
