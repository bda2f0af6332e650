/*
 * Gathers the dependencies of a set of number assignments that belong to one range, so the set can
 * be imported as one unit. getDependencies first records the set's own field dependencies. It then
 * wraps each assignment in an ImportObject with the set's locale, asks the factory for that
 * assignment's handler, and rolls the results up onto the set through applyWrapperDependencies.
 * The inherited dependencies collection is returned as an array, and getName labels the set by its
 * range name.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.rm.transport.RmRelatedNumberAssignmentItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.RmNumberAssignmentSet;

import java.text.MessageFormat;

/**
 * The default dependency handler for assignments in a number range.  This will find the dependencies for assignments and create a wrapper dependency
 * for if there is a post dependency for any of them.
 * 
 *
 */
public class NumberAssignmentSetDependencyHandler extends AbstractDependencyHandler
{
    /**
     * MessageFormat pattern where {0} takes the range name, so a range named R1 gives
     * "NumberAssignments for Range : R1".
     */
    private static final String NAME = "NumberAssignments for Range : {0}";
    
    @Override
    protected String getName(ImportObject object)
    {
        RmNumberAssignmentSet set = (RmNumberAssignmentSet)object.getDataObject();
        String name = MessageFormat.format(NAME, set.getRangeName());
        return name;
    }

    @Override
    public AbstractDependency[] getDependencies(ImportObject dataObject)
            throws DependencyException
    {
        addFieldDependencies(dataObject);
        RmNumberAssignmentSet set = (RmNumberAssignmentSet)dataObject.getDataObject();
        String locale = dataObject.getLocale();
        RmRelatedNumberAssignmentItem [] assignments = set.getAssignments();
        
        DependencyHandlerFactory handlerFactory = DependencyHandlerFactory.getInstance();
        // The handler is looked up again for each assignment, so assignments in one set may use
        // different handlers. When the set has no assignments, only the field dependencies from
        // the first step are returned.
        for ( RmRelatedNumberAssignmentItem assignment : assignments )
        {
            ImportObject assignmentObject = new ImportObject(assignment, locale);
    
            DependencyHandler dependencyFinder = handlerFactory.getDependencyFinder(assignmentObject);
    
            AbstractDependency [] dependencies = dependencyFinder.getDependencies(assignmentObject);
            applyWrapperDependencies(dependencies, assignment);
        }
        return dependencies.toArray(new AbstractDependency[0]);
    }

}
