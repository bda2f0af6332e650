/*
 * Empty class whose annotations describe IP address records. They give a validation-table check on
 * STATUS and two required parent dependencies, a regional range and a sub range. They also locate
 * a record in IP_ADDRESS_VIEW by ADDRESS_INST_ID, and name the EJB home and remote interfaces with
 * only an insert method (addAddress). Finally, they list ASSIGNED_OBJ_TYPE_NAME and
 * ASSIGNED_OBJ_NAME to be erased during insert.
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
import com.pellero.ipexng.session.Address;
import com.pellero.ipexng.session.AddressHome;
import com.pellero.ipexng.transport.RegRangeItem;
import com.pellero.objsync.data.transport.SubRangeItemWrapper;

/**
 * Each requiredModifier array has as many entries as its nameFields array, 4 and 7. Read position
 * by position, the true entries fall on NETWORK_NAME and REG_RANGE_START, plus SUB_RANGE_START for
 * the sub range, so the arrays must be edited in step. Only the sub range dependency sets
 * testDependentField. Both dependencies use fail type FAIL.
 */
@Dependencies(validationTableDependencies = {  @ValidationTableDependencyDeclaration(fieldName = "STATUS", validationTable = ValidationTables.DEPLOY_STATUS, includeInExport = true) },
				fieldDependencies = { @FieldDependency(dependentField = "REG_RANGE_INST_ID", name = "Regional Range", failType = FieldDependency.FailType.FAIL, required = true, 
												dependencyClass = RegRangeItem.class, requiredModifier = { true, true, false, false }, 
												nameFields = { "NETWORK_NAME", "REG_RANGE_START", "REG_RANGE_END", "REG_RANGE_CIDR"} ),
									  @FieldDependency(dependentField = "SUB_RANGE_INST_ID", name = "Parent Sub Range", failType = FieldDependency.FailType.FAIL, required = true, dependencyClass = SubRangeItemWrapper.class,
											  			requiredModifier = { true, true, false, false, true, false, false }, testDependentField = true,
											  			nameFields = { "NETWORK_NAME", "REG_RANGE_START", "REG_RANGE_END", "REG_RANGE_CIDR", "SUB_RANGE_START", "SUB_RANGE_END", "SUB_RANGE_CIDR" }) } )
@IDLocatorAnnotation(tableName = "IP_ADDRESS_VIEW", idColumn = "ADDRESS_INST_ID", idField = "ADDRESS_INST_ID", objectTypeId = 220,  objectTypeName = "IP Address"
						, nameColumns = { "NETWORK_NAME", "REG_RANGE_START", "REG_RANGE_CIDR", "REG_RANGE_END", "SUB_RANGE_START", "SUB_RANGE_END", "SUB_RANGE_CIDR", "IP_ADDRESS" }
						, warnOnExist = false )
@EJBData(homeInterface = AddressHome.class, remoteInterface = Address.class,
			   insertMethodMarker  = @MethodMarker(type=MethodMarker.MethodMakerType.INSERT, 		markerId="addAddress"),
			   updateMethodMarker  = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED),
			   getItemMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED)  )
@DataReplicationBehavior(eraseDuringInsert = {"ASSIGNED_OBJ_TYPE_NAME", "ASSIGNED_OBJ_NAME"})
public class AddressItemMetadata {

}
