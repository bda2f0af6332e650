/*
 * Contract for an import dependency: the locators to resolve, whether it takes part in validation,
 * a grandparent flag, and its failure type.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.annotations.FieldDependency;
import com.pellero.objsync.services.importation.locator.IDLocator;

public interface Dependency {

    public IDLocator[] getIDLocators();

    public boolean includeInValidation();

    public boolean isGrandParent();

    public FieldDependency.FailType getFailType();
}
