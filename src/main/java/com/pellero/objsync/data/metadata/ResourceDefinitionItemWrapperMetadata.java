/*
 * Extends the resource definition rules with two optional dependencies on resource tree nodes,
 * both marked to be followed on export.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.middle.transport.ResourceTreeItem;

/**
 * Each node is resolved from a single name field and may be absent; only the root node is also
 * flagged includeInValidation.
 */
@Dependencies(
        fieldDependencies = {
                @FieldDependency(dependentField = "TREE_ROOT_ID",
                        dependencyClass = ResourceTreeItem.class,
                        name="Root Tree Node",
                        followOnExport = true,
                        includeInValidation = true,
                        required = false, nameFields = { "treeRootNodeName" } ),
                @FieldDependency(dependentField = "TREE_NODE_ID",
                        dependencyClass = ResourceTreeItem.class,
                        name="Tree Node Id",
                        followOnExport = true,
                        required = false, nameFields = { "treeNodeName" } )
        })
public class ResourceDefinitionItemWrapperMetadata extends ResourceDefinitionItemMetadata {

}
