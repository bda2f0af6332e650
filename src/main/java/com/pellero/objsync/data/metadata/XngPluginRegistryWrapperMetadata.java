/*
 * Holds locator metadata for plugin registry wrappers.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.IDLocatorSource;

/**
 * Every value here repeats the annotation on XngPluginRegistryItemMetadata. This class does not
 * extend it, so the two declarations are separate copies.
 */
@IDLocatorAnnotation(
		tableName = "XNG_PLUGIN_REGISTRY", 
		nameColumns = "LABEL", 
		idColumn = "PLUGIN_INST_ID", 
		idField = "PLUGIN_INST_ID", 
		objectTypeId = 285,
		objectTypeName = "Plugin", 
		locatorSource = IDLocatorSource.ADMIN,
		warnOnExist = false)
public class XngPluginRegistryWrapperMetadata {
}
