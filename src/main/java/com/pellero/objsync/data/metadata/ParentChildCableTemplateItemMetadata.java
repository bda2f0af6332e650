/*
 * Describes parent-to-child cable template mappings with annotations only: lookup in
 * CABLE_TEMPLATE, no delete lock, and two required links to cable templates.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.middle.transport.CableTemplateInstItem;

/**
 * Names combine parentName, childName and count, so the same parent and child with different
 * counts get different names. Both links target CableTemplateInstItem and set setToEmptyIfMissing
 * to false. The parent is found by parentName and the child by childName.
 */
@IDLocatorAnnotation(tableName = "CABLE_TEMPLATE", idColumn = "CABLE_TPLT_INST_ID", idField = "CABLE_TPLT_INST_ID", objectTypeName =
   "Cable Template Parent-Child Mapping" , objectTypeId = 308, nameColumns =
   { "parentName", "childName", "count"})

@Dependencies(fieldDependencies =
              { @FieldDependency(dependentField = "parentInstId", name = "Parent Cable Template", required = true, setToEmptyIfMissing = false, dependencyClass =  CableTemplateInstItem.class, 
                                 nameFields =  { "parentName" }), 
                @FieldDependency(dependentField = "childInstId", name = "Child Cable Template", required = true, setToEmptyIfMissing = false, dependencyClass = CableTemplateInstItem.class, nameFields =
                 { "childName" }) })

@DataReplicationBehavior(lockOnDelete = false)
public class ParentChildCableTemplateItemMetadata extends
   Object
{

}
