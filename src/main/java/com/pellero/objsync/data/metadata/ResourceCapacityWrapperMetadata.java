/*
 * Declares one dependency tying a resource capacity's CAPACITY_PLUGIN_ID to a plugin registry
 * item.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.FieldDependency.FailType;
import com.pellero.middle.transport.XngPluginRegistryItem;

/**
 * The plugin is looked up by pluginName alone; the dependency is required and marked
 * FailType.FAIL.
 */
@Dependencies(
        fieldDependencies = {
                @FieldDependency(dependentField = "CAPACITY_PLUGIN_ID",
                        dependencyClass = XngPluginRegistryItem.class,
                        name="Capacity Plugin",
                        failType = FailType.FAIL, required = true,
                        nameFields = {"pluginName"} ) } )
public class ResourceCapacityWrapperMetadata {

}
