package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.FieldDependency.FailType;
import com.pellero.objsync.data.transport.ResourceItemWrapper;

/**
 * This class defines the rules for the resource association set item.  It was specifically
 * designed for use with ObjectSync.  Note that this class does nothing more than defining annotations
 * and it was not a real GRANITE class.  The presence of these rules is used by
 * the ObjectSync framework to resolve the Advanced Modeling instance of a resource association set.
 */
@Dependencies(
        fieldDependencies = {
                @FieldDependency(dependentField = "instanceId",
                        dependencyClass = ResourceItemWrapper.class,
                        name = "Advanced Modeling Instance",
                        failType = FailType.FAIL,
                        nameFields = { "definitionName", "instanceName", "instanceRevision" } ) } )
public class ResourceAssociationSetMetadata {
    
    
}
