package com.pellero.objsync.services.importation.dependency;

/**
 * Base class for all post dependencies.  Developers should begin with this AbstractPostDepenency
 */
abstract class AbstractPostDependency extends AbstractDependency implements PostDependency
{

	/** The object type ID of the parent that will be used to determine which object should satisfy the dependency. */
	private int parentObjectTypeId;
	
	/** The name of the parent that will be used to determine a hierarchical change of this dependency. */
	private String parentName; 
	
	
	/**
	 * Post dependencies are always typed ID; this constructor gives subclasses no way to pick
	 * another type.
	 */
	protected AbstractPostDependency()
	{
		super(DependencyType.ID);
	}

}
