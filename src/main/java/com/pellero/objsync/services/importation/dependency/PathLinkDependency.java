/*
 * Post-dependency that wraps one path link in an INSERT workunit of data type 10. The workunit is
 * built once in the constructor and the same one is returned on every call, and the dependency
 * exposes no ID locators. PathDependencyHandler reads the link back from the first data item of
 * this workunit when it gathers links into its set.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.PathLinkWrapper;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;

public class PathLinkDependency extends AbstractPostDependency {
    
    private final Workunit workunit;
    
    public PathLinkDependency( PathLinkWrapper link, String locale ) {
        workunit = new Workunit(WorkunitOperation.INSERT);
        workunit.setDataTypeId(10);
        workunit.addData( new ImportObject(link, locale) );
    }

    public IDLocator[] getIDLocators() 
    {
        return new IDLocator[0];
    }

    public Workunit getWorkunit() 
    {
        return workunit;
    }

}
