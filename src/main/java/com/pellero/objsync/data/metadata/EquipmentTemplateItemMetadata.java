/*
 * Describes the Equipment Template object type through annotations only. It is looked up in
 * EQ_TEMPLATE_INST by template name and inserted through addEquipmentTemplate. TYPE, VENDOR and
 * STATUS are checked against the same validation tables EquipmentItemMetadata uses for those
 * fields.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.session.EquipmentTemplate;
import com.pellero.middle.session.EquipmentTemplateHome;

/**
 * Unlike the equipment item, warnOnExist is false, get-item and update are both NOT_USED, and
 * there are no field dependencies. Replication turns lockOnDelete off and erases only
 * ADM_CO_INST_ID on insert, given as one value where an array is allowed. It also sets
 * ignoreUpdateWhenSubordinatesArePresent.
 */
@IDLocatorAnnotation(tableName = "EQ_TEMPLATE_INST", nameColumns =
   { "TEMPLATE_NAME" }, idColumn = "EQ_TPLT_INST_ID", idField = "EQ_TPLT_INST_ID", objectTypeName =
      "Equipment Template" , objectTypeId = 9, warnOnExist = false)

@EJBData(getItemMethodMarker =
   @MethodMarker(type = MethodMakerType.NOT_USED), homeInterface =  EquipmentTemplateHome.class, insertMethodMarker =
   @MethodMarker(type = MethodMakerType.INSERT, markerId = "addEquipmentTemplate"), remoteInterface =
   EquipmentTemplate.class, updateMethodMarker = @MethodMarker(type = MethodMakerType.NOT_USED))

@Dependencies(validationTableDependencies =
              { @ValidationTableDependencyDeclaration(fieldName =
                 "TYPE", validationTable = ValidationTables.EQUIP_TYPE, includeInExport = true), 
                @ValidationTableDependencyDeclaration(fieldName =
                   "VENDOR", validationTable = ValidationTables.VENDOR, includeInExport = true), 
                @ValidationTableDependencyDeclaration(fieldName =
                   "STATUS", validationTable = ValidationTables.DEPLOY_STATUS, includeInExport = true)})

@DataReplicationBehavior(lockOnDelete = false, eraseDuringInsert = "ADM_CO_INST_ID", ignoreUpdateWhenSubordinatesArePresent =
   true)
public class EquipmentTemplateItemMetadata extends
   Object
{
}
