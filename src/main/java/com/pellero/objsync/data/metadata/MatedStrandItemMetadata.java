/*
 * Declares only the required links of a mated strand record: one parent cable and two strands
 * named under the same cable name.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairItem;

/**
 * Source and target both resolve as CablePairItem by cableName plus their own member number, for
 * example (C1, 5) and (C1, 6). The parent cable resolves by cableName alone.
 */
@Dependencies(fieldDependencies =
{@FieldDependency(dependentField = "cableInstId", name = "Parent Cable", required = true, dependencyClass = CableInstItem.class, nameFields =
 { "cableName" }),
 @FieldDependency(dependentField = "sourceStrandInstId", name = "Source Strand", required = true,  dependencyClass = CablePairItem.class, nameFields = 
                  { "cableName" , "sourceCableMemNumber"}),
 @FieldDependency(dependentField = "targetStrandInstId", name = "Target Strand", required = true,  dependencyClass = CablePairItem.class, nameFields = 
                  { "cableName" , "targetCableMemNumber"}) })
public class MatedStrandItemMetadata extends
   Object
{

}
