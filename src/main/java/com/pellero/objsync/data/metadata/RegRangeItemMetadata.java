package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.FieldDependency.FailType;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.IDLocatorSource;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.ipexng.session.RegRange;
import com.pellero.ipexng.session.RegRangeHome;
import com.pellero.ipexng.transport.NetworkItem;
import com.pellero.ipexng.transport.RootRangeItem;

/**
 * This class defines the "engineering rules" for the RegRange item.  It was specifically
 * designed for use with ObjectSync.  Note that this class does nothing more than defining annotations.
 * The presence of these rules is used by the ObjectSync framework to automate updating RegRangeItems.
 */
@Dependencies(

        validationTableDependencies = {
                @ValidationTableDependencyDeclaration(fieldName = "STATUS",
                        validationTable = ValidationTables.DEPLOY_STATUS, includeInExport = true)
        },
        fieldDependencies = {
                @FieldDependency(dependentField = "NETWORK_INST_ID",
                        dependencyClass = NetworkItem.class,
                        name = "Network",
                        failType = FailType.FAIL, required = true,
                        nameFields = { "NETWORK_NAME" } ),
                @FieldDependency(dependentField = "ROOT_RANGE_INST_ID",
                        dependencyClass = RootRangeItem.class,
                        name = "Root Range",
                        failType = FailType.FAIL,
                        required = true,
                        setToEmptyIfMissing = false,
                        nameFields = { "NETWORK_NAME", "ROOT_RANGE_START", "ROOT_RANGE_END",
                                        "ROOT_RANGE_CIDR" },
                        requiredModifier = { true, true, true, false }  ) } )
// Defines UDAS rules for this class.  In this case, a table view will be used
// to lookup the object.
@IDLocatorAnnotation(tableName = "IP_REG_RANGE_VIEW",
        idColumn = "REG_RANGE_INST_ID", idField = "REG_RANGE_INST_ID",
        nameColumns = { "NETWORK_NAME", "REG_RANGE_START", "REG_RANGE_END",
                        "REG_RANGE_CIDR" },
        objectTypeId = 218, objectTypeName = "IP Regional Range")
@EJBData(homeInterface = RegRangeHome.class, remoteInterface = RegRange.class,
        insertMethodMarker = @MethodMarker(type = MethodMakerType.INSERT, markerId = "addRegionalRange"),
        updateMethodMarker = @MethodMarker(type = MethodMakerType.NOT_USED),
        getItemMethodMarker = @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getRegionalRange"))
@DataReplicationBehavior ( udasIDLocatorSource = IDLocatorSource.IPEX )
public class RegRangeItemMetadata {


}
