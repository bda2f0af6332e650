/*
 * Empty class whose annotations describe resource tree groups: the table their rows live in, the
 * parent they depend on, the EJB markers that insert and delete them, and a
 * DataReplicationBehavior left at its default values.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.middle.session.Resource;
import com.pellero.middle.session.ResourceHome;
import com.pellero.middle.transport.ResourceTreeItem;

/**
 * warnOnExist is false and the single NAME column names a group. PARENT_ID resolves against
 * ResourceTreeItem by parentName, with setToEmptyIfMissing=false. Insert and delete are the only
 * markers given ids; get-item and update are NOT_USED.
 */
@IDLocatorAnnotation(tableName = "RESOURCE_TREE_INST", idColumn="RESOURCE_TREE_INST_ID", idField="RESOURCE_TREE_INST_ID",
		objectTypeName = "Advanced Modeling Object Group", objectTypeId=294, warnOnExist=false, nameColumns="NAME"
		)
	
@Dependencies(
		fieldDependencies = {
				@FieldDependency(dependentField="PARENT_ID"
					, name="Parent Group"
					, failType=FieldDependency.FailType.FAIL
					, setToEmptyIfMissing=false, dependencyClass=ResourceTreeItem.class
					, nameFields={
						"parentName"
					}
				)}
			)
		
@EJBData(homeInterface=ResourceHome.class, remoteInterface = Resource.class,
	insertMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.INSERT, markerId = "addAMOTreeItem"),
	
	getItemMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED),
	
	updateMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED),
	
	deleteMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.DELETE, markerId = "deleteResourceTreeItem")
)
@DataReplicationBehavior
public class ResourceTreeItemMetadata {

}
