package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.MethodMarker.MethodMakerType;
import com.pellero.middle.session.Resource;
import com.pellero.middle.session.ResourceHome;

/**
 * This class defines the "engineering rules" for the resource definition item.  It was specifically
 * designed for use with ObjectSync.  Note that this class does nothing more than defining annotations.
 * The presence of these rules is used by the ObjectSync framework to automate updating ResourceDefinitionItems.
 */
@IDLocatorAnnotation( tableName = "RESOURCE_DEFINITION_INST",
        idColumn = "DEFINITION_INST_ID",
        idField  = "DEFINITION_INST_ID",
        objectTypeName = "Advanced Modeling Object Definition",
        objectTypeId = 281,
        warnOnExist = false,
        nameColumns = { "NAME"})
@EJBData(homeInterface=ResourceHome.class,
        remoteInterface=Resource.class,
        getItemMethodMarker=@MethodMarker(type=MethodMakerType.GET_ITEM,markerId="getResourceDef"),
        insertMethodMarker=@MethodMarker(type=MethodMakerType.INSERT,markerId="addResourceDef"),
        updateMethodMarker=@MethodMarker(type=MethodMakerType.UPDATE,markerId="updateResourceDef"),
        deleteMethodMarker=@MethodMarker(type=MethodMakerType.DELETE,markerId="deleteResourceDef") )
@DataReplicationBehavior ( ignoreUpdateWhenSubordinatesArePresent = true )
public class ResourceDefinitionItemMetadata {
    
    
}
