package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.ParentPathElementWrapper;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;

/**
 * Simple implementation of the AbstractPostDependency which provides a Workunit for the dependency to be executed.
 * The work unit provided inserts the given parent path element wrapper.
 * 
 *
 */
public class ParentPathElementDependency extends AbstractPostDependency
{
    /**
     * The workunit is built once in the constructor. Every getWorkunit call returns this same
     * instance.
     */
    private final Workunit workunit = new Workunit(WorkunitOperation.INSERT);
    
    public ParentPathElementDependency( ParentPathElementWrapper element, String locale )
    {
        workunit.setDataTypeId(202);
        workunit.addData(new ImportObject(element, locale));
    }

    @Override
    public IDLocator[] getIDLocators()
    {
        // No IDs need resolving before this insert runs.
        return new IDLocator[0];
    }

    @Override
    public Workunit getWorkunit()
    {
        return workunit;
    }

}
