/*
 * Holds annotation-only metadata for work order templates in WO_TEMPLATE_INST, handled through the
 * WorkOrderTemplate EJB.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.middle.worxng.session.WorkOrderTemplate;
import com.pellero.middle.worxng.session.WorkOrderTemplateHome;

/**
 * Templates are named by WO_TPLT_NAME alone, and the id column and id field share the name
 * WO_TPLT_INST_ID. The insert, get and delete markers are set, while update is NOT_USED.
 * Subordinate export follows m_details, and lockOnDelete is switched off for this type.
 */
@IDLocatorAnnotation(
		tableName = "WO_TEMPLATE_INST",
		nameColumns = "WO_TPLT_NAME",
		idColumn = "WO_TPLT_INST_ID",
		idField = "WO_TPLT_INST_ID",
		objectTypeName = "WorkOrder Template Item",
		objectTypeId = 80)
@EJBData(
		homeInterface = WorkOrderTemplateHome.class,
		remoteInterface = WorkOrderTemplate.class,
		insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "addWorkorderTemplate"),
		updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
		getItemMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.GET_ITEM, markerId = "getWorkorderTemplate"),
		deleteMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.DELETE, markerId = "deleteWorkorderTemplate"))
@DataReplicationBehavior(
		exportSubordinateDependenicesOn = "m_details",
		lockOnDelete = false)
public class WorkOrderTemplateItemMetadata {
}
