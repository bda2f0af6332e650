package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.FieldDependency.FailType;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.session.Port;
import com.pellero.middle.session.PortHome;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.CircBwItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.SiteItem;
import com.pellero.objsync.data.transport.PortWrapper;

/**
 * This class defines the "engineering rules" for the port.  It was specifically
 * designed for use with ObjectSync.  Note that this class does nothing more than defining annotations.
 * The presence of these rules is used by the ObjectSync framework to automate updating PortItems.
 */
@Dependencies(
        validationTableDependencies = {
                @ValidationTableDependencyDeclaration(fieldName = "STATUS",
                        validationTable = ValidationTables.VAL_PORT_STATUS, includeInExport = true),
                @ValidationTableDependencyDeclaration(fieldName = "CONNECTOR_TYPE",
                        validationTable = ValidationTables.CONNECTOR, includeInExport = true),
                @ValidationTableDependencyDeclaration(fieldName = "BANDWIDTH",
                        validationTable = ValidationTables.BANDWIDTH, includeInExport = true)
        },
        fieldDependencies = {

                @FieldDependency(dependentField = "BANDWIDTH_INST_ID",
                        dependencyClass = CircBwItem.class, name="Bandwidth", nameFields = "BANDWIDTH",
                        failType = FailType.FAIL, required = true),

                @FieldDependency(dependentField = "SITE_INST_ID",
                        dependencyClass = SiteItem.class, name="Parent Site", nameFields = { "SITE_HUM_ID" },
                        required = true, failType = FailType.FAIL),

                @FieldDependency(dependentField = "EQUIP_INST_ID",
                        dependencyClass = EquipmentItem.class, name="Parent Shelf", failType = FailType.FAIL,
                        required = true,  nameFields = { "SITE_HUM_ID", "SHELF_HUM_ID" }),

                @FieldDependency(dependentField = "CARD_INST_ID",
                        dependencyClass = CardItem.class, name="Parent Card",
                        failType = FailType.FAIL, required = true,
                        nameFields = { "SITE_HUM_ID", "SHELF_HUM_ID",
                                        "GRAND_PARENT_CARD_NAME", "PARENT_CARD_NAME", "CARD_NAME" },
                                        requiredModifier = { true, true, false, false , true } ),

                @FieldDependency(dependentField = "PARENT_PORT_INST_ID",
                        dependencyClass = PortWrapper.class, name="Parent Port", testDependentField = true,
                        failType = FailType.WARN, required = false,
                        nameFields = { "SITE_HUM_ID", "SHELF_HUM_ID",
                                        "parentPortGrandParentCardName",
                                        "parentPortParentCardName",
                                        "parentPortCardName", "parentPortName" }, 
                                        requiredModifier = { true, true, false, false , true , true } ),

                @FieldDependency(dependentField = "A_WIRED_PORT_INST_ID",
                        dependencyClass = PortWrapper.class, name="A-Side Wired Port", testDependentField = true,
                        failType = FailType.WARN, required = false,
                        nameFields = { "aWiredSiteName", "aWiredEquipName",
                                        "aWiredGrandParentCardName",
                                        "aWiredParentCardName", "aWiredCardName",
                                        "aWiredPortName" }, 
                                        requiredModifier = { true, true, false, false , true , true } ),

                @FieldDependency(dependentField = "Z_WIRED_PORT_INST_ID",
                        dependencyClass = PortWrapper.class, name="Z-Side Wired Port", testDependentField = true,
                        failType = FailType.WARN, required = false,
                        nameFields = { "zWiredSiteName", "zWiredEquipName",
                                        "zWiredGrandParentCardName",
                                        "zWiredParentCardName", "zWiredCardName",
                                        "zWiredPortName" } ,
                                        requiredModifier = { true, true, false, false , true , true } )
        })
// Defines UDAS rules for this class.  In this case, a table view will be used
// to lookup the object.
@IDLocatorAnnotation(
        tableName = "PORTVIEW",
        idColumn = "PORT_INST_ID", idField = "PORT_INST_ID", objectTypeName = "Port Item",
        objectTypeId = 12,  nameColumns =
            { "SITE_HUM_ID", "SHELF_HUM_ID", "GRAND_PARENT_CARD_NAME", 
                "PARENT_CARD_NAME", "CARD_NAME", "PORT_HUM_ID" } )
@DataReplicationBehavior(
        eraseDuringInsert = {
                "CIRC_PATH_INST_ID",
                "NEXT_PATH_INST_ID",
                "SWITCH_TG_MEM",
                "USER_TG_MEM",
                "EFFECT_TG_MEM",
                "PATH_CHAN_INST_ID",
                "PATH_CHG_DATE",
                "CABLE_INST_ID",
                "CABLE_NAME",
                "PENDING_PATH_NAME",
                "CIRC_INST_ID",
                "SEGMENT_NAME",
                "NEXT_CHAN_INST_ID",
                "PATH_NAME"
        }
)
@EJBData(homeInterface = PortHome.class, remoteInterface = Port.class,
        insertMethodMarker = @MethodMarker(type = MethodMakerType.INSERT, markerId = "addPortItem"),
        updateMethodMarker = @MethodMarker(type = MethodMakerType.NOT_USED),
        getItemMethodMarker = @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getPortItem"),
        deleteMethodMarker = @MethodMarker(type = MethodMakerType.DELETE, markerId = "deletePortItem"))
public class PortItemMetadata {
    
	
    
}
