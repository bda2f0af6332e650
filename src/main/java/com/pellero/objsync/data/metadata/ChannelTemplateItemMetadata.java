package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.middle.session.ChannelTemplate;
import com.pellero.middle.session.ChannelTemplateHome;

/**
* Metadata class for circuit channel templates
*/
@Dependencies(
)

@IDLocatorAnnotation(tableName = "CHAN_TEMPLATE_INST",
	nameColumns = "CHAN_TPLT_NAME",
	idColumn = "CHAN_TPLT_INST_ID",
	idField = "CHAN_TPLT_INST_ID",
	objectTypeName = "Channel Template",
	objectTypeId = 48)
@EJBData(
	homeInterface = ChannelTemplateHome.class,
	remoteInterface = ChannelTemplate.class,
	insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "addChannelTemplate"),
	updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
	getItemMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED))
@DataReplicationBehavior(
	lockOnDelete = false,
	exportSubordinateDependenicesOn="members"
)
public class ChannelTemplateItemMetadata {
}
