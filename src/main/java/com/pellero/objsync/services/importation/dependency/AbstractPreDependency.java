package com.pellero.objsync.services.importation.dependency;

/**
 * Base class for all pre dependencies.  Ensures that we keep them all together.
 *
 */
public abstract class AbstractPreDependency extends AbstractDependency implements PreDependency
{
	/**
	 * Basic constructor delcaring the dependency type
	 * @param type The type of Dependency
	 */
	protected AbstractPreDependency(DependencyType type)
	{
		// Pre dependencies may be typed ID or NAME; only ID ones get wrapped when collected for
		// pair sides.
		super(type);
	}
}
