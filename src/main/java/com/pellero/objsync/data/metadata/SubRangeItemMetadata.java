/*
 * Declares only through annotations, with an empty class body, how IP sub range records are
 * identified, linked to their network, regional range and parent sub range, and inserted or
 * fetched through the SubRange EJB.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.ipexng.session.SubRange;
import com.pellero.ipexng.session.SubRangeHome;
import com.pellero.ipexng.transport.NetworkItem;
import com.pellero.ipexng.transport.RegRangeItem;
import com.pellero.objsync.data.transport.SubRangeItemWrapper;

/**
 * STATUS is tied to the DEPLOY_STATUS validation table. The network and regional range links are
 * required and the parent sub range link is optional. Each requiredModifier array has one flag per
 * nameFields entry, in the same order. For the regional range, the four flags mark NETWORK_NAME
 * and REG_RANGE_START true and REG_RANGE_END and REG_RANGE_CIDR false. The parent link reuses the
 * regional range columns and then adds the three PARENT_SUB_RANGE_ columns, mirroring the seven
 * name columns of the locator below. Update is NOT_USED, and subordinate export follows
 * childRanges.
 */
@Dependencies(
		validationTableDependencies = { @ValidationTableDependencyDeclaration(
				fieldName = "STATUS",
				validationTable = ValidationTables.DEPLOY_STATUS,
				includeInExport = true) },
				fieldDependencies = { 
						@FieldDependency(
								dependentField = "NETWORK_INST_ID",
								name = "Network",
								required = true,
								dependencyClass = NetworkItem.class,
								nameFields = "NETWORK_NAME"),						
						@FieldDependency(dependentField = "REG_RANGE_INST_ID",
								name = "Regional Range", 
								required = true, 
								dependencyClass = RegRangeItem.class, 
								nameFields = { "NETWORK_NAME", 
								               "REG_RANGE_START",
								               "REG_RANGE_END",
								               "REG_RANGE_CIDR" },
								requiredModifier = {true, true, false, false}),
						@FieldDependency(dependentField = "PARENT_SUB_RANGE_INST_ID",
								name = "Parent Sub Range", 
								required = false, 
								dependencyClass = SubRangeItemWrapper.class, 
								nameFields = { 
										"NETWORK_NAME", 
							               "REG_RANGE_START",
							               "REG_RANGE_END",
							               "REG_RANGE_CIDR",
										"PARENT_SUB_RANGE_START",
										"PARENT_SUB_RANGE_END",
										"PARENT_SUB_RANGE_CIDR", },
								requiredModifier = {true, true, false, false, true, false, false},
								testDependentField = true),
				}
)
@IDLocatorAnnotation(
		tableName = "IP_SUB_RANGE_VIEW",
		idColumn = "SUB_RANGE_INST_ID",
		idField = "SUB_RANGE_INST_ID",
		nameColumns = { 
				"NETWORK_NAME",
				"REG_RANGE_START",
				"REG_RANGE_END",
				"REG_RANGE_CIDR",
				"SUB_RANGE_START",
				"SUB_RANGE_END",
				"SUB_RANGE_CIDR" },
		objectTypeId = 219,
		objectTypeName = "IP Sub Range")
@EJBData(
		homeInterface = SubRangeHome.class,
		remoteInterface = SubRange.class,
		insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "addSubRange"),
		updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
		getItemMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.GET_ITEM, markerId = "getSubRange"))
@DataReplicationBehavior(
		exportSubordinateDependenicesOn = "childRanges")
public class SubRangeItemMetadata {
}
