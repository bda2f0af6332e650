package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.session.Administration;
import com.pellero.middle.session.AdministrationHome;

// The validation table for CLASS_CATEGORY depends on the group's APPL_CLASS
@Dependencies(validationTableDependencies = {
		@ValidationTableDependencyDeclaration(
				fieldName = "CLASS_CATEGORY",
				validationTable = ValidationTables.SITE_TYPE,
				discriminatorField = "APPL_CLASS",
				discriminatorValue = "I",
				includeInExport = true),
		@ValidationTableDependencyDeclaration(
				fieldName = "CLASS_CATEGORY",
				validationTable = ValidationTables.CUSTOMER_TYPE,
				discriminatorField = "APPL_CLASS",
				discriminatorValue = "M",
				includeInExport = true),
		@ValidationTableDependencyDeclaration(
				fieldName = "CLASS_CATEGORY",
				validationTable = ValidationTables.EQUIP_TYPE,
				discriminatorField = "APPL_CLASS",
				discriminatorValue = "Q",
				includeInExport = true),
		@ValidationTableDependencyDeclaration(
				fieldName = "CLASS_CATEGORY",
				validationTable = ValidationTables.CARD_TYPE,
				discriminatorField = "APPL_CLASS",
				discriminatorValue = "C",
				includeInExport = true),
		@ValidationTableDependencyDeclaration(
				fieldName = "CLASS_CATEGORY",
				validationTable = ValidationTables.CARD_TYPE,
				discriminatorField = "APPL_CLASS",
				discriminatorValue = "R",
				includeInExport = true),
		@ValidationTableDependencyDeclaration(
				fieldName = "CLASS_CATEGORY",
				validationTable = ValidationTables.CABLE_TYPE,
				discriminatorField = "APPL_CLASS",
				discriminatorValue = "B",
				includeInExport = true),
		@ValidationTableDependencyDeclaration(
				fieldName = "CLASS_CATEGORY",
				validationTable = ValidationTables.CABLE_TYPE,
				discriminatorField = "APPL_CLASS",
				discriminatorValue = "L",
				includeInExport = true),
		@ValidationTableDependencyDeclaration(
				fieldName = "CLASS_CATEGORY",
				validationTable = ValidationTables.CIRC_TYPE,
				discriminatorField = "APPL_CLASS",
				discriminatorValue = "S",
				includeInExport = true),
		@ValidationTableDependencyDeclaration(
				fieldName = "CLASS_CATEGORY",
				validationTable = ValidationTables.CIRC_TYPE,
				discriminatorField = "APPL_CLASS",
				discriminatorValue = "P",
				includeInExport = true),
		@ValidationTableDependencyDeclaration(
				fieldName = "CLASS_CATEGORY",
				validationTable = ValidationTables.NUMBER_RANGE_CATEGORY,
				discriminatorField = "APPL_CLASS",
				discriminatorValue = "4",
				includeInExport = true),
		@ValidationTableDependencyDeclaration(
				fieldName = "CLASS_CATEGORY",
				validationTable = ValidationTables.NUMBER_CATEGORY,
				discriminatorField = "APPL_CLASS",
				discriminatorValue = "5",
				includeInExport = true)
		})
@IDLocatorAnnotation(
		tableName = "VAL_ATTR_GROUP",
		nameColumns = { "GROUP_NAME", "CLASS_CATEGORY" },
		idColumn = "GROUP_INST_ID",
		idField = "GROUP_INST_ID",
		objectTypeName = "User Defined Group Item",
		warnOnExist = false,
		objectTypeId = 283 )
@EJBData(
		homeInterface = AdministrationHome.class,
		remoteInterface = Administration.class,
		insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "udaGroupInsert"),
		updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
		getItemMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED))
public class UdaGroupItemMetadata {
	
}
