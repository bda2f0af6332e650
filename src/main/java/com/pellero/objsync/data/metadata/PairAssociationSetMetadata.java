/*
 * Declares that a pair association set must resolve its cable as a CableInstItem named by
 * cableName. This required link has fail type FAIL.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.FieldDependency.FailType;
import com.pellero.middle.transport.CableInstItem;

@Dependencies(fieldDependencies =
{@FieldDependency(dependentField = "cableInstId", name = "Pair Association set Cable", 
  required = true, failType = FailType.FAIL, dependencyClass = CableInstItem.class, nameFields =
 { "cableName" })})
public class PairAssociationSetMetadata extends
   Object
{
}
