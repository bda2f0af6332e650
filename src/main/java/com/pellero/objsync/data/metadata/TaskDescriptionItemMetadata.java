/*
 * Holds annotation-only metadata for task descriptions, located in TASK_DESC_INST by
 * TASK_DESC_INST_ID and named by TASK_TITLE.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.middle.worxng.session.TaskDescription;
import com.pellero.middle.worxng.session.TaskDescriptionHome;

/**
 * The TaskDescription EJB has insert, get and delete markers, while update is NOT_USED.
 * eraseDuringInsert lists TASK_ATIR_INST_ID as its only field, and the id column and id field
 * share one name.
 */
@IDLocatorAnnotation(
		tableName = "TASK_DESC_INST",
		idColumn = "TASK_DESC_INST_ID",
		idField = "TASK_DESC_INST_ID",
		nameColumns = "TASK_TITLE",
		objectTypeId = 86,
		objectTypeName = "Task Description")
@EJBData(
		homeInterface = TaskDescriptionHome.class,
		remoteInterface = TaskDescription.class,
		insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "addTaskDescription"),
		updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
		getItemMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.GET_ITEM, markerId = "getTaskDescription"),
		deleteMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.DELETE, markerId = "deleteTaskDescription"))
@DataReplicationBehavior(
		eraseDuringInsert = "TASK_ATIR_INST_ID")
public class TaskDescriptionItemMetadata {

}
