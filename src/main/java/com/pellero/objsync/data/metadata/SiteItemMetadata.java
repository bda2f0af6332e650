package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.session.Site;
import com.pellero.middle.session.SiteHome;
import com.pellero.middle.transport.SiteItem;

/**
 * 
 * This class simply provides the annotations used to replicate site item objects. This is abstracted
 * to a separate file so that we don't "pollute" the actual SiteItem interface with transfer specific
 * annotations.
 * 
 */
@Dependencies (
		validationTableDependencies = {
				@ValidationTableDependencyDeclaration(
						fieldName="NUM",
						validationTable = ValidationTables.SITE_TYPE,
						includeInExport=true
				),
				@ValidationTableDependencyDeclaration(
						fieldName="STATUS",
						validationTable = ValidationTables.DEPLOY_STATUS,
						includeInExport=true
				)
		},
		fieldDependencies={
			@FieldDependency(
					dependentField="PARENT_SITE_INST_ID",
					name="Parent Site Item",
					required=false,
					failType=FieldDependency.FailType.WARN,
					dependencyClass=SiteItem.class,
					nameFields="PARENT_SITE_NAME"
			)
		}
)
@IDLocatorAnnotation(
		tableName = "SITE_INST",
		nameColumns={"SITE_HUM_ID"},
		idColumn = "SITE_INST_ID",
		idField = "SITE_INST_ID",
		objectTypeName="Site Item",
		objectTypeId=16
)
@EJBData (
		homeInterface=SiteHome.class,
		remoteInterface=Site.class,
		insertMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.INSERT,
				markerId="addSiteItem"
		),
		updateMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.NOT_USED
		),
		getItemMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.GET_ITEM,
				markerId="getSiteItem"
		)
)
@DataReplicationBehavior (
		eraseDuringInsert="SITE_INST_ID"
)
public class SiteItemMetadata {
	
}
