package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.FieldDependency.FailType;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.IncludeWithParentOnExport;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.session.PortTemplate;
import com.pellero.middle.session.PortTemplateHome;
import com.pellero.middle.transport.CardTemplateItem;
import com.pellero.middle.transport.PortTemplateItem;

/**
 * This class defines the "engineering rules" for the port template.  It was specifically
 * designed for use with ObjectSync.  Note that this class does nothing more than defining annotations.
 * The presence of these rules is used by the ObjectSync framework to automate updating PortTemplateItems.
 */
@Dependencies(
        validationTableDependencies = {
                @ValidationTableDependencyDeclaration(fieldName = "BANDWIDTH",
                        validationTable = ValidationTables.BANDWIDTH,
                        includeInExport = true),
                @ValidationTableDependencyDeclaration(fieldName = "STATUS",
                        validationTable = ValidationTables.VAL_PORT_STATUS,
                        includeInExport = true),
                @ValidationTableDependencyDeclaration(fieldName = "CONNECTOR_TYPE",
                        validationTable = ValidationTables.CONNECTOR,
                        includeInExport = true) },
        fieldDependencies = {
                @FieldDependency(dependentField = "CARD_TPLT_INST_ID",
                        dependencyClass = CardTemplateItem.class,
                        name = "Card Template",
                        failType = FailType.FAIL, required = true,
                        nameFields = { "", "CARD_NAME" } ),
                @FieldDependency(dependentField = "PARENT_PORT_INST_ID",
                        dependencyClass = PortTemplateItem.class,
                        name = "Parent Port Template",
                        testDependentField = true,
                        nameFields = { "CARD_NAME", "PARENT_PORT_NAME" } ), })
// Defines UDAS rules for this class.  In this case, a table is used
// to lookup the object.
@IDLocatorAnnotation(tableName = "PORT_TEMPLATES",
        idColumn = "PORT_TPLT_INST_ID", idField = "PORT_TPLT_INST_ID",
        objectTypeId = 13, objectTypeName = "Port Template",
        warnOnExist = false,
        nameColumns = {"CARD_NAME", "PORT_HUM_ID" })
@EJBData(homeInterface = PortTemplateHome.class, remoteInterface = PortTemplate.class,
        insertMethodMarker = @MethodMarker(type = MethodMakerType.INSERT, markerId = "addPortTemplate"),
        updateMethodMarker = @MethodMarker(type = MethodMakerType.NOT_USED),
        getItemMethodMarker = @MethodMarker(type = MethodMakerType.NOT_USED))
@DataReplicationBehavior( lockOnDelete=false )
@IncludeWithParentOnExport(parentDependencyName="Card Template", addChildMethodMarker=@MethodMarker(type=MethodMakerType.ADD_CHILD, markerId="addChild"))
public class PortTemplateItemMetadata {
    
   
}
