/*
 * Describes the Equipment Item object type entirely through annotations on an empty class. They
 * say where its records are looked up and named, and which bean methods insert and fetch it. They
 * also say which other objects and validation tables its fields point at, and which fields are
 * blanked on insert. Editing an attribute changes the description itself, since nothing here runs.
 */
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
import com.pellero.middle.session.Equipment;
import com.pellero.middle.session.EquipmentHome;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.SiteItem;

/**
 * Records are found in EQUIPVIEW by EQUIP_INST_ID and named by SITE_HUM_ID plus DESCR. Inserts use
 * addEquipmentItem and single reads use getEquipmentItem, while update is NOT_USED. Of the three
 * field dependencies only the site is FAIL; parent container and customer are WARN. Only the
 * parent container sets testDependentField, and it points back at EquipmentItem, named by
 * SITE_HUM_ID and PARENT_EQUIPMENT. TYPE, VENDOR and STATUS are checked against validation tables
 * and exported, and four fields are listed for erasure during insert.
 */
@IDLocatorAnnotation(tableName = "EQUIPVIEW", nameColumns =
   { "SITE_HUM_ID", "DESCR" }, idColumn = "EQUIP_INST_ID", idField = "EQUIP_INST_ID", objectTypeName =
      "Equipment Item" , objectTypeId = 8)
@EJBData(getItemMethodMarker =
   @MethodMarker(type = MethodMakerType.GET_ITEM, markerId = "getEquipmentItem"), homeInterface =  EquipmentHome.class, insertMethodMarker =
   @MethodMarker(type = MethodMakerType.INSERT, markerId = "addEquipmentItem"), remoteInterface =
   Equipment.class, updateMethodMarker = @MethodMarker(type = MethodMakerType.NOT_USED))
@Dependencies(fieldDependencies =
              { @FieldDependency(dependentField = "PARENT_EQ_INST_ID", name = "Parent Container", dependencyClass = EquipmentItem.class, nameFields = 
                                 {"SITE_HUM_ID" , "PARENT_EQUIPMENT" }, testDependentField = true, failType = FailType.WARN), 
                @FieldDependency(dependentField = "CUST_INST_ID", name = "Equipment Customer", dependencyClass = CustomerItem.class, nameFields = 
                                 {"EQUIP_CUSTOMER" }, failType = FailType.WARN),
                @FieldDependency(dependentField ="SITE_INST_ID", name = "Equipment Site", dependencyClass = SiteItem.class ,  nameFields = 
                      { "SITE_HUM_ID" },failType = FailType.FAIL) }, 
              validationTableDependencies =
              { @ValidationTableDependencyDeclaration(fieldName ="STATUS", validationTable = ValidationTables.DEPLOY_STATUS, includeInExport = true),
                @ValidationTableDependencyDeclaration(fieldName = "VENDOR", validationTable = ValidationTables.VENDOR, includeInExport = true),
                @ValidationTableDependencyDeclaration(fieldName = "TYPE", validationTable = ValidationTables.EQUIP_TYPE, includeInExport = true) })
@DataReplicationBehavior(eraseDuringInsert =  { "TG_MEM_ACTIVE", "LAST_TG_MEM_UPD", "LAST_TG_MEM_REVIEWED", "ADM_CO_INST_ID" }) 
public class EquipmentItemMetadata extends
   Object
{
}
