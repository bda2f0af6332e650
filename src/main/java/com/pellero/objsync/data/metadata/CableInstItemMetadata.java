package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.session.Cable;
import com.pellero.middle.session.CableHome;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.SiteItem;

@Dependencies	(
		fieldDependencies =	{
						@FieldDependency
							(
										dependentField = "A_SITE_INST_ID",
										name = "A-Side Site Termination",
										failType = FieldDependency.FailType.WARN,
										required = false, // Allow blank because A-Side may be Unterminated.
										setToEmptyIfMissing = false, // Don't export the A-Side if we can't find it.
										dependencyClass = SiteItem.class,
										testDependentField = true, // Assume dependent ID current and see if it still exists.
										nameFields = {"A_SITE_NAME"}
							),
						@FieldDependency
							(
										dependentField = "A_EQUIP_INST_ID",
										name = "A-Side Equipment Termination",
										failType = FieldDependency.FailType.WARN,
										required = false, // Can be blank if the cable isn't necessairly term'd.
										setToEmptyIfMissing = false, // Don't export the A-Side if we can't find it.
										dependencyClass = EquipmentItem.class,
										testDependentField = true, // Assume dependent ID current and see if it still exists.
										nameFields = {"A_SITE_NAME", "A_EQUIP_DESCR"}
							),
						@FieldDependency
							(
										dependentField = "A_PORT_INST_ID",
										name = "A-Side Port Termination",
										failType = FieldDependency.FailType.WARN,
										required = false, // Can be blank if the cable isn't necessairly term'd.
										setToEmptyIfMissing = false, // Don't export the A-Side if we can't find it.
					testDependentField = true, // Assume dependent ID current and see if it still exists.
										dependencyClass = PortItem.class,
										nameFields = {"A_SITE_NAME", "A_EQUIP_DESCR", "", "", "A_CARD_SLOT", "A_PORT_NAME"}
							),
						@FieldDependency
							(
										dependentField = "Z_SITE_INST_ID",
										name = "Z-Side Site Termination",
										failType = FieldDependency.FailType.WARN,
										required = false, // Allow blank because Z-Side may be Unterminated.
										setToEmptyIfMissing = false, // Don't export the Z-Side if we can't find it.
										dependencyClass = SiteItem.class,
										testDependentField = true, 
										nameFields = {"Z_SITE_NAME"}
							),
						@FieldDependency
							(
										dependentField = "Z_EQUIP_INST_ID",
										name = "Z-Side Equipment Termination",
										failType = FieldDependency.FailType.WARN,
										required = false, // Can be blank if the cable isn't necessairly term'd.
										setToEmptyIfMissing = false, // Don't export the Z-Side if we can't find it.
										dependencyClass = EquipmentItem.class,
										testDependentField = true, // Assume dependent ID current and see if it still exists.
										nameFields = {"Z_SITE_NAME", "Z_EQUIP_DESCR"}
							),
						@FieldDependency
							(
										dependentField = "Z_PORT_INST_ID",
										name = "Z-Side Port Termination",
										failType = FieldDependency.FailType.WARN,
										required = false, // Can be blank if the cable isn't necessairly terminated
										setToEmptyIfMissing = false, // Don't export the Z-Side if we can't find it.
										dependencyClass = PortItem.class,
					testDependentField = true, // Assume dependent ID current and see if it still exists.
										nameFields = {"Z_SITE_NAME", "Z_EQUIP_DESCR", "", "", "Z_CARD_SLOT", "Z_PORT_NAME"}
							),
						@FieldDependency
							(
										dependentField = "PARENT_CABLE_INST_ID",
										name = "Parent Cable",
										required = false, // Can be blank if the cable doesn't have a parent
										setToEmptyIfMissing = false, // Don't export the cable without a valid parent.
										dependencyClass = CableInstItem.class,
										// We failed exporting the parent cable, this cable is invalid.  Error.
										failType = FieldDependency.FailType.FAIL,
										nameFields = {"PARENT_CABLE_NAME"}
							),
						@FieldDependency
							(
										dependentField = "A_CARD_INST_ID",
										name = "A-Side Card",
										failType = FieldDependency.FailType.WARN,
										required = false, 
										setToEmptyIfMissing = false, 
										dependencyClass = CardItem.class,
										testDependentField = true, 
										nameFields = {"A_SITE_NAME", "A_EQUIP_DESCR", "", "", "A_CARD_SLOT"}
							),
						@FieldDependency
						(
									dependentField = "Z_CARD_INST_ID",
									name = "Z-Side Card",
									failType = FieldDependency.FailType.WARN,
									required = false, 
									setToEmptyIfMissing = false, 
									dependencyClass = CardItem.class,
									testDependentField = true, 
									nameFields = {"Z_SITE_NAME", "Z_EQUIP_DESCR", "", "", "Z_CARD_SLOT"}
						)

					},
		
	   		validationTableDependencies =	{
										@ValidationTableDependencyDeclaration
										(
														fieldName = "TYPE",
														validationTable = ValidationTables.CABLE_TYPE,
														includeInExport = true
										),
										@ValidationTableDependencyDeclaration
										(
														fieldName = "VENDOR",
														validationTable = ValidationTables.CABLE_VENDOR,
														includeInExport = true
										),
										@ValidationTableDependencyDeclaration
										(
														fieldName = "MAX_BANDWIDTH",
														validationTable = ValidationTables.BANDWIDTH,
														includeInExport = true
										),
										@ValidationTableDependencyDeclaration
										(
														fieldName = "STATUS",
														validationTable = ValidationTables.DEPLOY_STATUS,
														includeInExport = true
										),
					@ValidationTableDependencyDeclaration
					(
									fieldName = "A_CONNECTOR_TYPE",
										validationTable=ValidationTables.CONNECTOR,
										includeInExport=true
					),
					@ValidationTableDependencyDeclaration
					(
									fieldName = "Z_CONNECTOR_TYPE",
										validationTable=ValidationTables.CONNECTOR,
										includeInExport=true
					)
									}
)
@EJBData (
		homeInterface = CableHome.class,
		remoteInterface = Cable.class,
				insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "addCableItem"),
				updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
				getItemMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.GET_ITEM, markerId="getCableItem") )
@IDLocatorAnnotation(tableName = "CABLES",
						nameColumns = "CABLE_NAME",
						idColumn = "CABLE_INST_ID",
						idField = "CABLE_INST_ID",
						objectTypeName = "Cable Item",
						objectTypeId = 2)
@DataReplicationBehavior(exportSubordinateDependenicesOn="pairs", eraseDuringInsert = { "CIRC_PATH_INST_ID", "NEXT_PATH_INST_ID", "CIRC_PATH_NAME", "NEXT_PATH_NAME", "PATH_CHG_DATE" })
public class CableInstItemMetadata {

}
