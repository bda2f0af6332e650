package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.session.CableTemplate;
import com.pellero.middle.session.CableTemplateHome;
import com.pellero.middle.transport.CardTemplateItem;
import com.pellero.middle.transport.EquipmentTemplateItem;
import com.pellero.middle.transport.PortTemplateItem;

/**
 * Metadata class for cable templates
 */
@Dependencies(
	validationTableDependencies = {
		@ValidationTableDependencyDeclaration(fieldName = "STATUS", validationTable = ValidationTables.DEPLOY_STATUS, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "A_CONNECTOR_TYPE", validationTable = ValidationTables.CONNECTOR, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "Z_CONNECTOR_TYPE", validationTable = ValidationTables.CONNECTOR, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "TYPE", validationTable = ValidationTables.CABLE_TYPE, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "VENDOR", validationTable = ValidationTables.CABLE_VENDOR, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "MAX_BANDWIDTH", validationTable = ValidationTables.BANDWIDTH, includeInExport = true)
	},
	fieldDependencies = {
		@FieldDependency(dependentField = "A_EQ_TPLT_INST_ID", testDependentField=true, name = "A-Side Equipment Template", dependencyClass = EquipmentTemplateItem.class, nameFields = {"A_EQUIP_DESCR"}),
		@FieldDependency(dependentField = "Z_EQ_TPLT_INST_ID", testDependentField=true, name = "Z-Side Equipment Template", dependencyClass = EquipmentTemplateItem.class, nameFields = {"Z_EQUIP_DESCR"}),
		@FieldDependency(dependentField = "A_CARD_INST_ID", testDependentField=true, name = "A-Side Card Template", dependencyClass = CardTemplateItem.class, nameFields = {"", "A_CARD_SLOT"}),
		@FieldDependency(dependentField = "Z_CARD_INST_ID", testDependentField=true, name = "Z-Side Card Template", dependencyClass = CardTemplateItem.class, nameFields = {"", "Z_CARD_SLOT"}),
		@FieldDependency(dependentField = "A_PORT_TPLT_INST_ID", testDependentField=true, name = "A-Side Port Template", dependencyClass = PortTemplateItem.class, nameFields = {"A_CARD_SLOT", "A_PORT_NAME"}),
		@FieldDependency(dependentField = "Z_PORT_TPLT_INST_ID", testDependentField=true, name = "Z-Side Port Template", dependencyClass = PortTemplateItem.class, nameFields = {"Z_CARD_SLOT", "Z_PORT_NAME"})
	})
@IDLocatorAnnotation(tableName = "CABLE_TEMPLATES",
	nameColumns = "CABLE_NAME",
	idColumn = "CABLE_TPLT_INST_ID",
	idField = "CABLE_TPLT_INST_ID",
	objectTypeName = "Cable Template",
	objectTypeId = 3, warnOnExist=false)
@EJBData(
	homeInterface = CableTemplateHome.class,
	remoteInterface = CableTemplate.class,
	insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "addCableTemplate"),
	updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
	getItemMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED))
@DataReplicationBehavior(
	lockOnDelete = false,
	ignoreUpdateWhenSubordinatesArePresent=true)
public class CableTemplateInstItemMetadata {
}
