/*
 * Describes the circuit path record to the sync layer through annotations alone; the class body is
 * empty. The annotations set where an item is looked up: table CIRC_PATH_INST, id column
 * CIRC_PATH_INST_ID, object type 10, matched on the three columns CIRC_PATH_HUM_ID,
 * CIRC_PATH_REV_NBR and PATH_CLASS. They also set which validation tables and other items its
 * fields refer to, which PathHome/Path calls carry the addPathItem and getPathItem markers, and
 * how replication treats the record. Every setting is an annotation value, so there is no code to
 * change alongside one.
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
import com.pellero.middle.session.Path;
import com.pellero.middle.session.PathHome;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.SiteItem;
import com.pellero.middle.transport.XngPluginRegistryItem;

/**
 * Nine validation-table entries, each with includeInExport=true. BANDWIDTH, STATUS and TYPE omit
 * canBeNull, and the other six set it true. The BANDWIDTH and FRAME_SIG tables each back two
 * fields: BANDWIDTH with MEMBER_BW, and FRAMING with SIGNALING. Seven field dependencies pair an
 * id field with the field holding its readable name; for example, A_SIDE_SITE_ID goes to a
 * SiteItem named by A_SIDE_SITE_NAME. Three point at CustomerItem, two at SiteItem and two at
 * XngPluginRegistryItem. Update is NOT_USED. eraseDuringInsert lists six fields, the row's own
 * CIRC_PATH_INST_ID among them, and legs, channels and relationships are named for subordinate
 * export.
 */
@Dependencies(validationTableDependencies={
	@ValidationTableDependencyDeclaration(
			fieldName="BANDWIDTH"
			, validationTable=ValidationTables.BANDWIDTH
			, includeInExport=true
			)
	, @ValidationTableDependencyDeclaration(
			fieldName="STATUS"
			, validationTable=ValidationTables.DEPLOY_STATUS
			, includeInExport=true
			)
	, @ValidationTableDependencyDeclaration(
			fieldName="TYPE"
			, validationTable=ValidationTables.CIRC_TYPE
			, includeInExport=true
			)
	, @ValidationTableDependencyDeclaration(
			fieldName="DIRECTION"
			, validationTable=ValidationTables.PATH_DIRECTION
			, canBeNull=true
			, includeInExport=true
			)
	, @ValidationTableDependencyDeclaration(
			fieldName="FRAMING"
			, validationTable=ValidationTables.FRAME_SIG
			, canBeNull=true
			, includeInExport=true
			)
	, @ValidationTableDependencyDeclaration(
			fieldName="ROLE"
			, validationTable=ValidationTables.PATH_ROLE
			, canBeNull=true
			, includeInExport=true
			)
	, @ValidationTableDependencyDeclaration(
			fieldName="SIGNALING"
			, validationTable=ValidationTables.FRAME_SIG
			, canBeNull=true
			, includeInExport=true
			)
	, @ValidationTableDependencyDeclaration(
			fieldName="MEMBER_BW"
			, validationTable=ValidationTables.BANDWIDTH
			, canBeNull=true
			, includeInExport=true
			)
	, @ValidationTableDependencyDeclaration(
			fieldName="SVC_PRIORITY"
			, validationTable=ValidationTables.SVC_PRIORITY
			, canBeNull=true
			, includeInExport=true
			)
		}
	, fieldDependencies = {
			@FieldDependency(
			dependentField="A_SIDE_SITE_ID"
			, name="A-Side Site Termination"
			, dependencyClass=SiteItem.class
			, nameFields="A_SIDE_SITE_NAME"
			)
		, @FieldDependency(
			dependentField="Z_SIDE_SITE_ID"
			, name="Z-Side Site Termination"
			, dependencyClass=SiteItem.class
			, nameFields="Z_SIDE_SITE_NAME"
			)
		, @FieldDependency(
			dependentField="BW_ADJUST_GEN_ID"
			, name="Bandwidth Adjustment Plugin"
			, dependencyClass=XngPluginRegistryItem.class
			, nameFields="BW_ADJUST_GEN"
			)
		, @FieldDependency(
			dependentField="CHAN_NAME_GEN_ID"
			, name="Channel Name Generator Plugin"
			, dependencyClass=XngPluginRegistryItem.class
			, nameFields="CHAN_NAME_GEN"
			)
		, @FieldDependency(
			dependentField="CUST_INST_ID"
			, name="Path Customer"
			, dependencyClass=CustomerItem.class
			, nameFields="CUSTOMER_ID"
			)
		, @FieldDependency(
			dependentField="A_SIDE_CUST_ID"
			, name="A Side Customer"
			, dependencyClass=CustomerItem.class
			, nameFields="A_SIDE_CUSTOMER"
			)
		, @FieldDependency(
			dependentField="Z_SIDE_CUST_ID"
			, name="Z Side Customer"
			, dependencyClass=CustomerItem.class
			, nameFields="Z_SIDE_CUSTOMER"
			)
		}
	)
@IDLocatorAnnotation(tableName = "CIRC_PATH_INST", nameColumns = { "CIRC_PATH_HUM_ID", "CIRC_PATH_REV_NBR", "PATH_CLASS" },
		idColumn = "CIRC_PATH_INST_ID", idField = "CIRC_PATH_INST_ID", objectTypeId = 10, objectTypeName = "Path/Network Item")
@EJBData(
		homeInterface=PathHome.class
		, remoteInterface=Path.class
		, insertMethodMarker = @MethodMarker(
				type=MethodMarker.MethodMakerType.INSERT
				, markerId="addPathItem"
				)
			, updateMethodMarker = @MethodMarker(
					type=MethodMarker.MethodMakerType.NOT_USED
					)
			, getItemMethodMarker = @MethodMarker(
					type=MethodMarker.MethodMakerType.INSERT
					, markerId="getPathItem"
					)
		)

@DataReplicationBehavior(
		exportSubordinateDependenicesOn = { "legs", "channels", "relationships" }
		, eraseDuringInsert = { "CIRC_PATH_INST_ID", "NEXT_PATH_INST_ID", "PATH_CHG_DATE", "NBR_CHAN_ASSIGNED","BANDWIDTH_INST_ID","QOS_POLICY_INST_ID" }
		)
public class CircPathItemMetadata {
}
