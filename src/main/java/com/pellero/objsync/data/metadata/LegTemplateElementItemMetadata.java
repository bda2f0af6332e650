/*
 * Describes Leg Template Element rows with annotations only: lookup in LEG_TEMPLATE_ELEMENT_VIEW,
 * replication settings and seventeen validation-table checks. All seventeen ignore the value
 * *ANY*, accept null and are included in export. BANDWIDTH, FRAMING, SIGNALING, CARD_TYPE and
 * CONNECTOR_TYPE each have one declaration without a discriminator, and FRAMING and SIGNALING
 * share FRAME_SIG. CATEGORY and VENDOR instead have one declaration per ELEMENT_TYPE value, so the
 * table that applies depends on the element's type. An ELEMENT_TYPE value not listed below has no
 * CATEGORY or VENDOR declaration at all.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;

/**
 * Elements are named by SEQUENCE, CONNECT_TYPE and ELEMENT_TYPE, and replication zeroes the id on
 * insert and turns lockOnDelete off. E checks CATEGORY against EQUIP_TYPE and VENDOR against
 * VENDOR, S uses CIRC_TYPE and SEG_VENDORS, and B and L use CABLE_TYPE and CABLE_VENDOR. P, n, K
 * and w, the two lowercase values as written, check CATEGORY against CIRC_TYPE and have no VENDOR
 * declaration. For example, an element with ELEMENT_TYPE B matches exactly two discriminated
 * declarations: CATEGORY against CABLE_TYPE and VENDOR against CABLE_VENDOR.
 */
@IDLocatorAnnotation(tableName = "LEG_TEMPLATE_ELEMENT_VIEW", idColumn = "LEG_TPLT_ELEMENT_INST_ID", idField = "LEG_TPLT_ELEMENT_INST_ID", objectTypeName =
   "Leg Template Element" , objectTypeId = 211, nameColumns =
   { "SEQUENCE", "CONNECT_TYPE" , "ELEMENT_TYPE" })


@DataReplicationBehavior(setIdToZeroDuringInsert = true, lockOnDelete = false)

@Dependencies(validationTableDependencies =
              { @ValidationTableDependencyDeclaration(fieldName = "BANDWIDTH", validationTable = ValidationTables.BANDWIDTH, ignoreValues =
                 { "*ANY*" }, includeInExport = true, canBeNull = true),
                
                @ValidationTableDependencyDeclaration(fieldName = "FRAMING", validationTable = ValidationTables.FRAME_SIG, ignoreValues =
                  { "*ANY*" }, includeInExport = true,  canBeNull = true),
                
                @ValidationTableDependencyDeclaration(fieldName = "SIGNALING", validationTable = ValidationTables.FRAME_SIG, ignoreValues =
                  { "*ANY*" }, includeInExport = true, canBeNull = true),

                
                @ValidationTableDependencyDeclaration(fieldName = "CATEGORY", validationTable = ValidationTables.EQUIP_TYPE, discriminatorField = "ELEMENT_TYPE",
                                                      discriminatorValue = "E", ignoreValues =
                   { "*ANY*" }, includeInExport = true, canBeNull = true),

                
                @ValidationTableDependencyDeclaration(fieldName = "VENDOR", validationTable = ValidationTables.VENDOR, discriminatorField = "ELEMENT_TYPE",
                                                      discriminatorValue = "E", ignoreValues =
                   { "*ANY*" }, includeInExport = true, canBeNull = true), 
                
                @ValidationTableDependencyDeclaration(fieldName = "CARD_TYPE", validationTable = ValidationTables.CARD_TYPE, ignoreValues =
                   { "*ANY*" }, includeInExport = true, canBeNull = true),

                @ValidationTableDependencyDeclaration(fieldName = "CONNECTOR_TYPE", validationTable = ValidationTables.CONNECTOR, ignoreValues =
                   { "*ANY*" }, includeInExport = true, canBeNull = true),

                @ValidationTableDependencyDeclaration(fieldName = "CATEGORY", validationTable = ValidationTables.CIRC_TYPE, discriminatorField = "ELEMENT_TYPE",
                                                      discriminatorValue = "S", ignoreValues =
                   { "*ANY*" }, includeInExport = true, canBeNull = true),

                @ValidationTableDependencyDeclaration(fieldName = "VENDOR", validationTable = ValidationTables.SEG_VENDORS, discriminatorField = "ELEMENT_TYPE",
                                                      discriminatorValue = "S", ignoreValues =
                   { "*ANY*" }, includeInExport = true, canBeNull = true),

                @ValidationTableDependencyDeclaration(fieldName = "CATEGORY", validationTable = ValidationTables.CIRC_TYPE, discriminatorField = "ELEMENT_TYPE",
                                                      discriminatorValue = "P", ignoreValues =
                   { "*ANY*" }, includeInExport = true, canBeNull = true),

                @ValidationTableDependencyDeclaration(fieldName = "CATEGORY", validationTable = ValidationTables.CIRC_TYPE, discriminatorField = "ELEMENT_TYPE",
                                                      discriminatorValue = "n", ignoreValues =
                   { "*ANY*" }, includeInExport = true, canBeNull = true),
                @ValidationTableDependencyDeclaration(fieldName = "CATEGORY", validationTable = ValidationTables.CABLE_TYPE, discriminatorField = "ELEMENT_TYPE",
                                                      discriminatorValue = "B", ignoreValues =
                   { "*ANY*" }, includeInExport = true, canBeNull = true),

                @ValidationTableDependencyDeclaration(fieldName = "VENDOR", validationTable = ValidationTables.CABLE_VENDOR, discriminatorField = "ELEMENT_TYPE",
                                                      discriminatorValue = "B", ignoreValues =
                   { "*ANY*" }, includeInExport = true, canBeNull = true),

                @ValidationTableDependencyDeclaration(fieldName = "CATEGORY", validationTable = ValidationTables.CABLE_TYPE, discriminatorField = "ELEMENT_TYPE",
                                                      discriminatorValue = "L", ignoreValues =
                   { "*ANY*" }, includeInExport = true, canBeNull = true),

                @ValidationTableDependencyDeclaration(fieldName = "VENDOR", validationTable = ValidationTables.CABLE_VENDOR, discriminatorField = "ELEMENT_TYPE",
                                                      discriminatorValue = "L", ignoreValues =
                   { "*ANY*" }, includeInExport = true, canBeNull = true),

                @ValidationTableDependencyDeclaration(fieldName = "CATEGORY", validationTable = ValidationTables.CIRC_TYPE, discriminatorField = "ELEMENT_TYPE",
                                                      discriminatorValue = "K", ignoreValues =
                   { "*ANY*" }, includeInExport = true, canBeNull = true),
                @ValidationTableDependencyDeclaration(fieldName = "CATEGORY", validationTable = ValidationTables.CIRC_TYPE, discriminatorField = "ELEMENT_TYPE",
                                                      discriminatorValue = "w", ignoreValues =
                   { "*ANY*" }, includeInExport = true, canBeNull = true) })
public class LegTemplateElementItemMetadata extends
   Object
{
}
