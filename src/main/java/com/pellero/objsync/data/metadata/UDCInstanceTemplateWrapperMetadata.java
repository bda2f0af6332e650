/*
 * Extends UDCInstanceTransferObjectMetadata for instance templates and restates the EJB settings.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.EJBData;
import com.pellero.annotations.MethodMarker;
import com.pellero.udc.services.ejb.UDCInstance;
import com.pellero.udc.services.ejb.UDCInstanceHome;

/**
 * These values match the parent's EJBData except for the insert marker, which is
 * addUdcInstanceTemplate in place of addUdcInstance. Update and get stay NOT_USED, and delete
 * stays delUdcInstance.
 */
@EJBData(
		homeInterface = UDCInstanceHome.class,
		remoteInterface = UDCInstance.class,
		insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "addUdcInstanceTemplate"),
		updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
		getItemMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
		deleteMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.DELETE, markerId = "delUdcInstance"))
public class UDCInstanceTemplateWrapperMetadata extends
		UDCInstanceTransferObjectMetadata {

}
