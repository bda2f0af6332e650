/*
 * Replication settings for NameGeneratorForm, turning off id zeroing during insert.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.middle.transport.generated.NameGeneratorForm;

@DataReplicationBehavior(setIdToZeroDuringInsert = false)
public class NameGeneratorFormMetadata extends
   NameGeneratorForm
{

}
