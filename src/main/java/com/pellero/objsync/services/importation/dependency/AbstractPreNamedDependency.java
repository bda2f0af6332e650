package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;

/**
 * This provides a standard base for the root <code>PreDependency</code> for
 * <code>PreDependency</code>s that specify that they are by name.  These would
 * refer to objects such as <code>PortName</code> where a specific instance of the
 * object does not need to be located and set on the root object.
 *
 */
abstract class AbstractPreNamedDependency extends AbstractPreDependency
{
	/**
	 * Basic constructor flags with <code>DependencyType</code>
	 */
	protected AbstractPreNamedDependency()
	{
		// Fixed to NAME, so applyWrapperDependency adds these unwrapped.
		super(DependencyType.NAME);
	}

    /**
     * It is not appropriate to do anything here since we will just use the
     * name that has been found.
     * 
     * @see com.pellero.objsync.services.importation.dependency.PreDependency#setValueOnDataObject(ImportObject, int)
     */
    public final void setValueOnDataObject(ImportObject dataObject, int instid) throws DependencyException
    {
        // Final and always throws: for NAME dependencies only the found name is used, so callers
        // must not try to set a located instance on the data object.
        throw new UnsupportedOperationException("AbstractPreNamedDepenency.setValueOnDataObject() " + "should never be called.");
    }
}
