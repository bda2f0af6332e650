/*
 * Declares the three required links of a pair association record, each with fail type FAIL: to our
 * pair, the other pair and the other cable.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.FieldDependency.FailType;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairItem;

/**
 * Our pair is named by the fields ourCableName and ourCableMemNumber. The other side uses the
 * upper-case OTHER_CABLE_NAME, which the other pair and the other cable share. The other pair adds
 * OTHER_CABLE_MEM_NBR.
 */
@Dependencies(fieldDependencies =
              { @FieldDependency(dependentField = "OUR_PAIR_INST_ID", name = "Our Pair", required = true,  failType = FailType.FAIL, dependencyClass = CablePairItem.class, nameFields = 
                 { "ourCableName" , "ourCableMemNumber"}),
                @FieldDependency(dependentField = "OTHER_PAIR_INST_ID", name = "Other Pair", required = true,  failType = FailType.FAIL, dependencyClass = CablePairItem.class, nameFields = 
                                 { "OTHER_CABLE_NAME" , "OTHER_CABLE_MEM_NBR"}),
                @FieldDependency(dependentField = "OTHER_CABLE_INST_ID", name = "Other Cable", required = true,  failType = FailType.FAIL, dependencyClass = CableInstItem.class, nameFields = 
                                 { "OTHER_CABLE_NAME" }) })
                
public class PairAssociationWrapperMetadata extends
   Object
{

}
