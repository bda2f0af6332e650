/*
 * Collects the dependencies of a number range by running the handler of each allocated number in
 * it and sorting the results. A post dependency whose workunit has data type id 337 is not kept on
 * its own; instead its first data object is added as an assignment to one RmNumberAssignmentSet
 * for the range. Other post dependencies are kept as they are, and all remaining dependencies are
 * applied as wrapper dependencies of their number. The gathered set is returned as a single
 * NumberAssigmentSetDependency, but only when it holds at least one assignment.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.rm.transport.RmRelatedNumberAssignmentItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.RmNumberAssignmentSet;
import com.pellero.objsync.data.transport.RmNumberRangeItemWrapper;
import com.pellero.objsync.services.importation.locator.IDLocator;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.objsync.services.importation.workunit.WorkunitOperation;

public class NumberRangeDependencyHandler extends AbstractDependencyHandler
{
    @Override
    protected String getName(ImportObject object)
    {
        return null;
    }

    @Override
    public AbstractDependency[] getDependencies(ImportObject dataObject)
            throws DependencyException
    {
        applyDefaultDependencies(dataObject);
        RmNumberRangeItemWrapper wrapper = (RmNumberRangeItemWrapper)dataObject.getDataObject();
        String locale = dataObject.getLocale();
        RmAllocatedNumberItem [] allocatedNumbers = wrapper.getNumbers();
        
        DependencyHandlerFactory handlerFactory = DependencyHandlerFactory.getInstance();
        // The set and its dependency are created before the loop. The dependency keeps a reference
        // to this same set and builds its workunit only when asked, so every assignment added
        // during the loop is included.
        RmNumberAssignmentSet assignmentSet = new RmNumberAssignmentSet(wrapper.getRANGE_NAME(), wrapper.NUMBER_RANGE_INST_ID);
        NumberAssigmentSetDependency assignmentDependency = new NumberAssigmentSetDependency(assignmentSet, locale);
        
        for ( RmAllocatedNumberItem allocatedNumber : allocatedNumbers )
        {
            // Each number is wrapped in a new ImportObject with the range's locale twice: once to
            // find its handler and once to get its dependencies.
            DependencyHandler dependencyFinder = handlerFactory.getDependencyFinder(new ImportObject(allocatedNumber, locale));
            AbstractDependency [] numberDependencies = dependencyFinder.getDependencies(new ImportObject(allocatedNumber, locale));
            
            for ( AbstractDependency dependency : numberDependencies )
            {
                if ( dependency instanceof PostDependency )
                {
                    PostDependency postDependency = (PostDependency)dependency;
                    Workunit workunit = postDependency.getWorkunit();
                    // assignment post dependencies are collected into one set
                    if ( workunit.getDataTypeId() == 337 )
                    {
                        assignmentSet.addAssignment((RmRelatedNumberAssignmentItem)workunit.getData()[0].getDataObject());
                    }
                    else
                    {
                        dependencies.add(dependency);
                    }
                }
                else
                {
                    applyWrapperDependency(dependency, allocatedNumber);
                }
            }
        }
        
        // Without this check, a range with no collected assignments would still get an insert
        // workunit for an empty set.
        if ( assignmentSet.size() > 0 )
        {
            dependencies.add(assignmentDependency);
        }
        
        return dependencies.toArray(new AbstractDependency[0]);
    }
    
    /**
     * Post dependency that inserts the gathered assignment set as one workunit with data type id
     * 337, the same id matched in the loop above. It needs no ID locators.
     */
    private class NumberAssigmentSetDependency extends AbstractPostDependency
    {
        private final RmNumberAssignmentSet assignmentSet;
        private final String locale;
        
        public NumberAssigmentSetDependency(RmNumberAssignmentSet assignmentSet, String locale)
        {
            this.assignmentSet = assignmentSet;
            this.locale = locale;
        }

        @Override
        public IDLocator[] getIDLocators()
        {
            return new IDLocator[0];
        }

        @Override
        public Workunit getWorkunit()
        {
            // A new workunit is built on each call, so it reflects the set's contents at the
            // moment it is requested.
            Workunit workunit = new Workunit(WorkunitOperation.INSERT);
            workunit.setDataTypeId(337);
            workunit.addData(new ImportObject(assignmentSet, locale));
            return workunit;
        }
    }
}
