/*
 * Empty class whose annotations alone describe resource items: the ResourceHome and Resource EJB
 * pair, an insert marker, and three columns listed for erasure during insert.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.MethodMarker;
import com.pellero.middle.session.Resource;
import com.pellero.middle.session.ResourceHome;

/**
 * Only insert gets a marker id, addResourceItem; get-item and update are NOT_USED, and no delete
 * marker is set.
 */
@EJBData(homeInterface=ResourceHome.class, remoteInterface=Resource.class, 
		insertMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.INSERT, markerId = "addResourceItem"),
		getItemMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED),
		updateMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED) )
@DataReplicationBehavior(eraseDuringInsert={"CIRC_PATH_INST_ID", "NEXT_PATH_INST_ID", "PATH_CHG_DATE"})

public class ResourceItemMetadata {

}
