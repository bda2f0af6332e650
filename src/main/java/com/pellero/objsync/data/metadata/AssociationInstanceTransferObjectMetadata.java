/*
 * Annotation-only class giving just EJB data for association instances, with no lookup or
 * dependency annotations.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.EJBData;
import com.pellero.annotations.MethodMarker;
import com.pellero.udc.services.ejb.AssociationInstance;
import com.pellero.udc.services.ejb.AssociationInstanceHome;

/**
 * Only insert (addAssociationInstance) and delete (delAssociationInstance) are named; update and
 * get are NOT_USED.
 */
@EJBData (
		homeInterface = AssociationInstanceHome.class,
		remoteInterface = AssociationInstance.class,
				insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "addAssociationInstance"),
				updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
				getItemMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED),
				deleteMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.DELETE, markerId="delAssociationInstance") )
public class AssociationInstanceTransferObjectMetadata {


}
