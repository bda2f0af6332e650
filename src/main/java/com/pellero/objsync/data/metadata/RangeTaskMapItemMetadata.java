/*
 * Declares, purely through class annotations, the rules for an IP subrange task template row in
 * IP_RANGE_TASK_MAP. The ID locator names a row by operation name, completion status, IP format
 * and lock-element flag. It allows multiple database matches and turns off the warning when the
 * row already exists. Inserts, reads and deletes are mapped to markers on the RangeTaskTemplate
 * session bean, updates are marked not used, and lockOnDelete is off.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.ipexng.session.RangeTaskTemplate;
import com.pellero.ipexng.session.RangeTaskTemplateHome;
import com.pellero.middle.worxng.transport.TaskDescriptionItem;

/**
 * Both validation-table checks list the wildcard *ANY* as an ignored value, and only
 * ELM_COMPL_STATUS is allowed to be null. The task description is a required dependency looked up
 * by TASK_DESC_NAME and flagged followOnExport, so exporting a template also follows its
 * description.
 */
@Dependencies(
        validationTableDependencies = {
                @ValidationTableDependencyDeclaration(validationTable=ValidationTables.OPERATION_TYPES, 
                        fieldName="OPERATION_NAME", 
                        includeInExport = true,
                        ignoreValues = { "*ANY*" }), 
                @ValidationTableDependencyDeclaration(validationTable=ValidationTables.DEPLOY_STATUS,
                        fieldName="ELM_COMPL_STATUS",
                        includeInExport = true,
                        canBeNull = true,
                        ignoreValues = { "*ANY*" }) },
        fieldDependencies = {
                @FieldDependency(
                        dependentField = "TASK_DESC_INST_ID",
                        dependencyClass = TaskDescriptionItem.class,
                        name="Task Description",
                        nameFields = "TASK_DESC_NAME",
                        required = true,
                        followOnExport = true )
        })
// Defines UDAS rules for this class.  In this case, a table is used
// to lookup the object.
@IDLocatorAnnotation(tableName = "IP_RANGE_TASK_MAP",
        idColumn = "RANGE_TASK_MAP_INST_ID", idField = "RANGE_TASK_MAP_INST_ID",
        objectTypeId = 333, objectTypeName = "IP SubRange Task Template",
        nameColumns = { "OPERATION_NAME", "ELM_COMPL_STATUS", "IP_FORMAT", "LOCK_ELEMENT_ON_CO" },
        dbAllowMulitples = true, warnOnExist = false)
@EJBData(homeInterface = RangeTaskTemplateHome.class, remoteInterface = RangeTaskTemplate.class,
        insertMethodMarker = @MethodMarker(type = MethodMakerType.INSERT, markerId = "addRangeTaskTemplate"),
        updateMethodMarker = @MethodMarker(type = MethodMakerType.NOT_USED),
        getItemMethodMarker = @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getRangeTaskTemplate"),
        deleteMethodMarker = @MethodMarker(type = MethodMakerType.DELETE, markerId = "deleteRangeTaskTemplate"))
@DataReplicationBehavior(lockOnDelete = false)
public class RangeTaskMapItemMetadata {
    
    
}
