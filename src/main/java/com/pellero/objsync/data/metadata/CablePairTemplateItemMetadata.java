package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.session.CablePairsStrandsTemplate;
import com.pellero.middle.session.CablePairsStrandsTemplateHome;
import com.pellero.middle.transport.CableTemplateInstItem;
import com.pellero.middle.transport.PortTemplateItem;

/**
 * Metadata class for cable pair templates
 *
 */
@Dependencies(
	validationTableDependencies = {
		@ValidationTableDependencyDeclaration(fieldName = "STATUS", validationTable = ValidationTables.VAL_PORT_STATUS, canBeNull = true, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "BINDER", validationTable = ValidationTables.COLOR_CODE, canBeNull = true, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "COLOR_CODE", validationTable = ValidationTables.COLOR_CODE, canBeNull = true, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "MAX_BANDWIDTH", validationTable = ValidationTables.BANDWIDTH, canBeNull = true, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "ROLE", validationTable = ValidationTables.PATH_ROLE, canBeNull = true, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "DIRECTION", validationTable = ValidationTables.PATH_DIRECTION, canBeNull = true, includeInExport = true)
	},
	fieldDependencies = {
		@FieldDependency(dependentField = "CABLE_TPLT_INST_ID", name = "Parent Cable Template", required = true, failType = FieldDependency.FailType.FAIL, dependencyClass = CableTemplateInstItem.class, nameFields = {"CABLE_NAME"}),
		@FieldDependency(dependentField = "A_PORT_TPLT_INST_ID", name = "A Side Port Template", dependencyClass = PortTemplateItem.class, nameFields = {"A_CARD_SLOT", "A_PORT_HUM_ID"}),
		@FieldDependency(dependentField = "Z_PORT_TPLT_INST_ID", name = "Z Side Port Template", dependencyClass = PortTemplateItem.class, nameFields = {"Z_CARD_SLOT", "Z_PORT_HUM_ID"})
	})
@IDLocatorAnnotation(tableName = "XNG_CABLE_PAIR_TEMPLATES",
	nameColumns = {"CABLE_NAME", "CABLE_MEM_NBR"},
	idColumn = "CABLE_PAIR_TPLT_INST_ID",
	idField = "CABLE_PAIR_TPLT_INST_ID",
	objectTypeName = "Cable Pair/Strand Template",
	objectTypeId = 19)
@EJBData(
	homeInterface = CablePairsStrandsTemplateHome.class,
	remoteInterface = CablePairsStrandsTemplate.class,
	insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "addPairTemplate"),
	updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
	getItemMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED))
@DataReplicationBehavior(
	lockOnDelete = false)
public class CablePairTemplateItemMetadata {
}
