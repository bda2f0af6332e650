/*
 * Empty class whose annotations give resource template items an EJB insert marker and two field
 * dependencies. No ID lookup annotation is placed on this class.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.MethodMarker;
import com.pellero.middle.session.Resource;
import com.pellero.middle.session.ResourceHome;
import com.pellero.middle.transport.ResourceDefinitionItem;
import com.pellero.objsync.data.transport.ResourceItemWrapper;

/**
 * Insert uses the marker addResourceTemplateItem, while get-item and update are NOT_USED.
 * PARENT_INST_ID is tested against ResourceItemWrapper, and the required DEFINITION_INST_ID
 * resolves against ResourceDefinitionItem. Both use FailType.FAIL and the upper-case
 * DEFINITION_NAME as a name field.
 */
@EJBData(homeInterface = ResourceHome.class, remoteInterface=Resource.class, 
insertMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.INSERT, markerId = "addResourceTemplateItem"),
getItemMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED),
updateMethodMarker = @MethodMarker(type=MethodMarker.MethodMakerType.NOT_USED))

@Dependencies(fieldDependencies={
		@FieldDependency(dependencyClass=ResourceItemWrapper.class, dependentField="PARENT_INST_ID", testDependentField=true, name="Parent AMO", failType=FieldDependency.FailType.FAIL,
				nameFields={"DEFINITION_NAME", "parentName", "parentRevNumber"})
        ,@FieldDependency(dependencyClass=ResourceDefinitionItem.class, dependentField="DEFINITION_INST_ID", required=true, name="AMO Definition", failType=FieldDependency.FailType.FAIL,
			nameFields={"DEFINITION_NAME"})
})
    
public class ResourceTemplateItemMetaData {

}
