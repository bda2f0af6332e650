/*
 * Empty class whose annotations describe a path template element. They tie its descriptive fields
 * to validation tables, choosing the table by element type where the field's meaning varies.
 * Elements are located in PATH_TEMPLATE_ELEMENT_VIEW by template name, leg template name, sequence
 * and member number, with PATH_TPLT_ELEMENT_INST_ID as the id. QOS_POLICY_INST_ID is erased during
 * insert, and lockOnDelete is off.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;

/**
 * Every entry accepts null, is exported, and lists *ANY* under ignoreValues. BANDWIDTH, FRAMING,
 * SIGNALING, CARD_TYPE and CONNECTOR_TYPE have no discriminator, and FRAMING and SIGNALING share
 * FRAME_SIG. CATEGORY and VENDOR are split by ELEMENT_TYPE. For E they pair with EQUIP_TYPE and
 * VENDOR, for S with CIRC_TYPE and SEG_VENDORS, and for B and L with CABLE_TYPE and CABLE_VENDOR.
 * P, n, K and w give only CATEGORY, each with CIRC_TYPE. For example, an S element has CATEGORY
 * declared against CIRC_TYPE and VENDOR against SEG_VENDORS.
 */
@Dependencies(
		validationTableDependencies = {
				@ValidationTableDependencyDeclaration(
						fieldName = "BANDWIDTH", 
						validationTable = ValidationTables.BANDWIDTH,
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "FRAMING", 
						validationTable = ValidationTables.FRAME_SIG,
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "SIGNALING", 
						validationTable = ValidationTables.FRAME_SIG,
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "CATEGORY", 
						validationTable = ValidationTables.EQUIP_TYPE,
						discriminatorField = "ELEMENT_TYPE", 
						discriminatorValue = "E",
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "VENDOR", 
						validationTable = ValidationTables.VENDOR, 
						discriminatorField = "ELEMENT_TYPE", 
						discriminatorValue = "E",
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "CARD_TYPE", 
						validationTable = ValidationTables.CARD_TYPE,
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "CONNECTOR_TYPE", 
						validationTable = ValidationTables.CONNECTOR,
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "CATEGORY", 
						validationTable = ValidationTables.CIRC_TYPE,
						discriminatorField = "ELEMENT_TYPE", 
						discriminatorValue = "S",
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "VENDOR", 
						validationTable = ValidationTables.SEG_VENDORS,
						discriminatorField = "ELEMENT_TYPE", 
						discriminatorValue = "S",
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "CATEGORY", 
						validationTable = ValidationTables.CIRC_TYPE,
						discriminatorField = "ELEMENT_TYPE", 
						discriminatorValue = "P",
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "CATEGORY", 
						validationTable = ValidationTables.CIRC_TYPE,
						discriminatorField = "ELEMENT_TYPE",
						discriminatorValue = "n",
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "CATEGORY", 
						validationTable = ValidationTables.CABLE_TYPE,
						discriminatorField = "ELEMENT_TYPE", 
						discriminatorValue = "B",
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "VENDOR",
						validationTable = ValidationTables.CABLE_VENDOR,
						discriminatorField = "ELEMENT_TYPE", 
						discriminatorValue = "B",
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "CATEGORY", 
						validationTable = ValidationTables.CABLE_TYPE,
						discriminatorField = "ELEMENT_TYPE", 
						discriminatorValue = "L",
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "VENDOR",
						validationTable = ValidationTables.CABLE_VENDOR,
						discriminatorField = "ELEMENT_TYPE", 
						discriminatorValue = "L",
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "CATEGORY", 
						validationTable = ValidationTables.CABLE_TYPE,
						discriminatorField = "ELEMENT_TYPE", 
						discriminatorValue = "L",
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "VENDOR",
						validationTable = ValidationTables.CABLE_VENDOR,
						discriminatorField = "ELEMENT_TYPE", 
						discriminatorValue = "L",
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "CATEGORY", 
						validationTable = ValidationTables.CIRC_TYPE,
						discriminatorField = "ELEMENT_TYPE", 
						discriminatorValue = "K",
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						),
				@ValidationTableDependencyDeclaration(
						fieldName = "CATEGORY", 
						validationTable = ValidationTables.CIRC_TYPE,
						discriminatorField = "ELEMENT_TYPE", 
						discriminatorValue = "w",
						ignoreValues = "*ANY*",
						canBeNull = true, 
						includeInExport = true
						)
				
				})
@IDLocatorAnnotation (
				tableName = "PATH_TEMPLATE_ELEMENT_VIEW",
				nameColumns = { "PATH_TEMPLATE_NAME", "PATH_LEG_TPLT_NAME", "SEQUENCE", "MEMBER_NBR" },
				idColumn = "PATH_TPLT_ELEMENT_INST_ID",
				idField = "PATH_TPLT_ELEMENT_INST_ID",
				objectTypeName = "Path Template Element",
				objectTypeId = 65
		)
@DataReplicationBehavior(
		eraseDuringInsert = { "QOS_POLICY_INST_ID" },
		lockOnDelete = false
		)
public class PathTemplateElementMetadata {

}
