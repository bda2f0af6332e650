/*
 * Describes Cable Pair/Strand Template mating records with annotations only: lookup in
 * XNG_CABLE_PAIR_TEMPLATES, no delete lock, and three required links. One goes to a cable template
 * and two go to pair templates.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.CableTemplateInstItem;

/**
 * Names are given both as the columns CABLE_NAME and CABLE_MEM_NBR and as the fields cableName and
 * cableMemNbr, in matching order. Both pair dependencies reuse cableName and differ only in member
 * number. With cableName C1, cableMemNbr 3 and matedPairMemNbr 4, the pair resolves by (C1, 3) and
 * its mate by (C1, 4).
 */
@IDLocatorAnnotation(tableName = "XNG_CABLE_PAIR_TEMPLATES", idColumn = "CABLE_PAIR_TPLT_INST_ID", idField =
   "CABLE_PAIR_TPLT_INST_ID", objectTypeName = "Cable Pair/Strand Template" , objectTypeId = 19, 
   nameColumns = { "CABLE_NAME", "CABLE_MEM_NBR" }, 
   nameFields =  { "cableName" , "cableMemNbr"})
@DataReplicationBehavior(lockOnDelete = false)
@Dependencies(fieldDependencies =
              { @FieldDependency(dependentField = "cableTpltInstId", name = "Parent Cable Template", required = true, dependencyClass = CableTemplateInstItem.class, nameFields =
                 { "cableName" }),
                @FieldDependency(dependentField = "pairTpltInstId", name = "Parent Cable Pair Template", required = true,  dependencyClass = CablePairTemplateItem.class, nameFields = 
                  { "cableName" , "cableMemNbr"}),
                @FieldDependency(dependentField = "matedPairTpltInstId", name = "Mated Cable Pair Template", required = true,  dependencyClass = CablePairTemplateItem.class, nameFields = 
                  { "cableName" , "matedPairMemNbr"}) })
public class MatedPairTemplateItemMetadata extends Object
{

}
