package com.pellero.objsync.services.importation.dependency;

import com.pellero.annotations.FieldDependency;

/**
 * This class must be the base class of all Dependency objects.  It provides storage for
 * the DependencyType enumeration
 */
public abstract class AbstractDependency implements Dependency
{
	/** The DependencyType */
	protected DependencyType type = null;
	
	/**
	 * Constructor which takes a DependencyType.
	 * @param type The type of Dependency
	 */
	protected AbstractDependency(DependencyType type)
	{
		// The type is fixed here; getType is final, so subclasses cannot report a different type
		// by overriding.
		this.type = type;
	}
		
	/**
	 * Returns the type of this Dependency
	 * @return DependencyType
	 */
	public final DependencyType getType()
	{
		return type;
	}

	/**
	 * By default, all dependencies are included during validation.
	 * @return boolean
	 */
	public boolean includeInValidation()
	{
		// Subclasses override these defaults; without an override, validation includes the
		// dependency.
		return true;
	}
	
	/**
	 * By default, all dependencies return false to indicate that they are not a grandparent.
	 * @return boolean
	 */
	public boolean isGrandParent()
	{
		return false;
	}
	
	/**
	 * Default implementation returns <code>FailType.WARN</code>
	 * 
	 * @see com.pellero.objsync.services.importation.dependency.Dependency#getFailType()
	 */
	public FieldDependency.FailType getFailType()
	{
		// A subclass must override this to report a fail type other than WARN.
		return FieldDependency.FailType.WARN;
	}
	
	
}
