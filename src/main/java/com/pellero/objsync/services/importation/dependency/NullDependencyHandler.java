/*
 * Handler that reports no dependencies, as a fresh empty array, and a null name, for any object it
 * receives.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;

final class NullDependencyHandler extends AbstractDependencyHandler {

    @Override
    protected String getName(ImportObject object) {
        return null;
    }

    @Override
    public AbstractDependency[] getDependencies(ImportObject dataObject) {
		return new AbstractDependency[] {};
	}

}
