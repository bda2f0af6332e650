package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.session.SiteTemplate;
import com.pellero.middle.session.SiteTemplateHome;

/**
 * 
 * This class simply provides the annotations used to replicate site template objects. This is abstracted
 * to a separate file so that we don't "pollute" the actual SiteTemplate interface with transfer specific
 * annotations.
 * 
 */
@Dependencies (
		validationTableDependencies = {
				@ValidationTableDependencyDeclaration(
						fieldName="SITE_TYPE",
						validationTable = ValidationTables.SITE_TYPE,
						canBeNull=false,
						includeInExport=true
				),
				@ValidationTableDependencyDeclaration(
						fieldName="STATUS",
						validationTable = ValidationTables.DEPLOY_STATUS,
						canBeNull=false,
						includeInExport=true
				)
		}
)
@IDLocatorAnnotation(
		tableName = "SITE_TEMPLATE_INST",
		nameColumns={"SITE_TEMPLATE_NAME"},
		idColumn = "SITE_TPLT_INST_ID",
		idField = "SITE_TPLT_INST_ID",
		objectTypeName="Site Template Item",
		objectTypeId=17,
		warnOnExist=false
)
@EJBData (
		homeInterface=SiteTemplateHome.class,
		remoteInterface=SiteTemplate.class,
		insertMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.INSERT,
				markerId="addSiteTemplate"
		),
		updateMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.NOT_USED
		),
		getItemMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.NOT_USED
		)
)
@DataReplicationBehavior (
		setIdToZeroDuringInsert=true,
		lockOnDelete=false,
		ignoreUpdateWhenSubordinatesArePresent=true,
		exportSubordinateDependenicesOn="equipment"
)
public class SiteTemplateItemMetadata {
	
}
