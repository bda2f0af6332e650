package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;

/**
 * This class defines the rules for the resource association item.  It was specifically
 * designed for use with ObjectSync.  Note that this class does nothing more than defining annotations
 * and it was not a real GRANITE class.  The presence of these rules is used by
 * the ObjectSync framework to automate updating RESOURCE_ASSOCIATION items.
 * <p>
 * The RESOURCE_ASSOC_ID is erased when an item is inserted.
 */
@DataReplicationBehavior( eraseDuringInsert = "RESOURCE_ASSOC_ID" )
public class ResourceAssociationMetadata {
    
    
}
