/*
 * Describes segment replication through annotations on an empty class. A segment is found in
 * CIRC_INST by CIRC_INST_ID and named by CIRC_HUM_ID. Its coded fields are checked against
 * validation tables, and its ends are linked to sites, equipment, ports and other segments. The
 * EJB markers name the insert and get-item methods, mark updates as not used and give no delete
 * marker. On insert, CIRC_PATH_INST_ID, NEXT_PATH_INST_ID and PATH_CHG_DATE are listed for
 * erasing, and the id column is not in that list.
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
import com.pellero.middle.session.Segment;
import com.pellero.middle.session.SegmentHome;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.PortItem;
import com.pellero.middle.transport.SegmentItem;
import com.pellero.middle.transport.SiteItem;

/**
 * Of the eight validation fields, only DIRECTION, FRAMING, ROLE and SIGNALING are marked as
 * allowed to be null, and FRAMING and SIGNALING share the FRAME_SIG table. The six A and Z
 * termination links are not required, only warn and test the dependent field. A port is named by
 * six entries, with two empty strings holding the middle places so that card slot and port sit
 * fifth and sixth. The parent segment link is not required but uses FAIL and keeps its value when
 * missing, while the two linked-segment links only warn and are set to empty.
 */
@Dependencies(
		validationTableDependencies={
			@ValidationTableDependencyDeclaration(
					fieldName="BANDWIDTH",
					validationTable=ValidationTables.BANDWIDTH,
					includeInExport=true
			),
			@ValidationTableDependencyDeclaration(
					fieldName="STATUS",
					validationTable=ValidationTables.DEPLOY_STATUS,
					includeInExport=true
			),
			@ValidationTableDependencyDeclaration(
					fieldName="TYPE",
					validationTable=ValidationTables.CIRC_TYPE,
					includeInExport=true
			),
			@ValidationTableDependencyDeclaration(
					fieldName="VENDOR",
					validationTable=ValidationTables.SEG_VENDORS,
					includeInExport=true
			),
			@ValidationTableDependencyDeclaration(
					fieldName="DIRECTION",
					validationTable=ValidationTables.PATH_DIRECTION,
					canBeNull=true,
					includeInExport=true
			),
			@ValidationTableDependencyDeclaration(
					fieldName="FRAMING",
					validationTable=ValidationTables.FRAME_SIG,
					canBeNull=true,
					includeInExport=true
			),
			@ValidationTableDependencyDeclaration(
					fieldName="ROLE",
					validationTable=ValidationTables.PATH_ROLE,
					canBeNull=true,
					includeInExport=true
			),
			@ValidationTableDependencyDeclaration(
					fieldName="SIGNALING",
					validationTable=ValidationTables.FRAME_SIG,
					canBeNull=true,
					includeInExport=true
			)
		},
		fieldDependencies={
				@FieldDependency(
						dependentField="A_SITE_ID",
						name="A-Side Site Termination",
						required=false,
						failType=FieldDependency.FailType.WARN,
						dependencyClass=SiteItem.class,
						nameFields="A_SIDE_SITE",
						testDependentField=true
				),
				@FieldDependency(
						dependentField="A_EQUIP_INST_ID",
						name="A-Side Equipment Termination",
						required=false,
						failType=FieldDependency.FailType.WARN,
						dependencyClass=EquipmentItem.class,
						nameFields={"A_SIDE_SITE", "A_SIDE_EQ_DESC"},
						testDependentField=true
				),
				@FieldDependency(
						dependentField="A_PORT",
						name="A-Side Port Termination",
						required=false,
						failType=FieldDependency.FailType.WARN,
						dependencyClass=PortItem.class,
						nameFields={"A_SIDE_SITE", "A_SIDE_EQ_DESC", "", "", "A_SIDE_CARD_SLOT", "A_SIDE_PORT"},
						testDependentField=true
				),
				@FieldDependency(
						dependentField="Z_SITE_ID",
						name="Z-Side Site Termination",
						required=false,
						failType=FieldDependency.FailType.WARN,
						dependencyClass=SiteItem.class,
						nameFields="Z_SIDE_SITE",
						testDependentField=true
				),
				@FieldDependency(
						dependentField="Z_EQUIP_INST_ID",
						name="Z-Side Equipment Termination",
						required=false,
						failType=FieldDependency.FailType.WARN,
						dependencyClass=EquipmentItem.class,
						nameFields={"Z_SIDE_SITE", "Z_SIDE_EQ_DESC"},
						testDependentField=true
				),
				@FieldDependency(
						dependentField="Z_PORT",
						name="Z-Side Port Termination",
						required=false,
						failType=FieldDependency.FailType.WARN,
						dependencyClass=PortItem.class,
						nameFields={"Z_SIDE_SITE", "Z_SIDE_EQ_DESC", "", "", "Z_SIDE_CARD_SLOT", "Z_SIDE_PORT"},
						testDependentField=true
				),
				@FieldDependency(
						dependentField="PARENT",
						name="Parent Segment",
						required=false,
						setToEmptyIfMissing=false,
						failType=FieldDependency.FailType.FAIL,
						dependencyClass=SegmentItem.class,
						nameFields="PARENT_SEGMENT"
				),
				@FieldDependency(
						dependentField="A_LINKED_SEG_INST_ID",
						name="A-Side Segment Termination",
						required=false,
						setToEmptyIfMissing=true,
						failType=FieldDependency.FailType.WARN,
						dependencyClass=SegmentItem.class,
						nameFields="A_LINKED_SEGMENT"
				),
				@FieldDependency(
						dependentField="Z_LINKED_SEG_INST_ID",
						name="Z-Side Segment Termination",
						required=false,
						setToEmptyIfMissing=true,
						failType=FieldDependency.FailType.WARN,
						dependencyClass=SegmentItem.class,
						nameFields="Z_LINKED_SEGMENT"
				)
		}
)
@IDLocatorAnnotation(
		tableName = "CIRC_INST",
		idColumn = "CIRC_INST_ID",
		idField = "CIRC_INST_ID",
		nameColumns="CIRC_HUM_ID",
		objectTypeName="Segment",
		objectTypeId=14
)
@EJBData (
		homeInterface=SegmentHome.class,
		remoteInterface=Segment.class,
		insertMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.INSERT,
				markerId="addSegmentItem"
		),
		updateMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.NOT_USED
		),
		getItemMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.GET_ITEM,
				markerId="getSegmentItem"
		)
)
@DataReplicationBehavior (
		eraseDuringInsert={"CIRC_PATH_INST_ID", "NEXT_PATH_INST_ID", "PATH_CHG_DATE"}
)
public class SegmentItemMetadata {
	
}
