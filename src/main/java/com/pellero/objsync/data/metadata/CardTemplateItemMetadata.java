package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.session.CardTemplate;
import com.pellero.middle.session.CardTemplateHome;
import com.pellero.middle.transport.CardTemplateItem;

/**
 * Metadata class for card templates
 */
@Dependencies(
	validationTableDependencies = {
		@ValidationTableDependencyDeclaration(fieldName = "STATUS", validationTable = ValidationTables.DEPLOY_STATUS, canBeNull = true, includeInExport = true),
		@ValidationTableDependencyDeclaration(fieldName = "TYPE", validationTable = ValidationTables.CARD_TYPE, canBeNull = true, includeInExport = true),
		},
	fieldDependencies = {
		@FieldDependency(dependentField = "PARENT_CARD_TPLT_INST_ID", name = "Parent Card Template", setToEmptyIfMissing=false, dependencyClass = CardTemplateItem.class, nameFields = {"", "PARENT_TEMPLATE_NAME"}, testDependentField=true)
	})
@IDLocatorAnnotation(tableName = "CARD_TEMPLATE_VIEW",
	nameColumns = { "PARENT_TEMPLATE_NAME", "TEMPLATE_NAME"},
	idColumn = "CARD_TPLT_INST_ID",
	idField = "CARD_TPLT_INST_ID",
	objectTypeName = "Card Template",
	objectTypeId = 5, warnOnExist=false)
@EJBData(
	homeInterface = CardTemplateHome.class,
	remoteInterface = CardTemplate.class,
	insertMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.INSERT, markerId = "addCardTemplate"),
	updateMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED),
	getItemMethodMarker = @MethodMarker(type = MethodMarker.MethodMakerType.NOT_USED))
@DataReplicationBehavior(
	lockOnDelete = false)
public class CardTemplateItemMetadata {
}
