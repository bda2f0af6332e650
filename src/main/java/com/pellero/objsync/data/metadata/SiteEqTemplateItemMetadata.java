/*
 * Declares how site-template-to-equipment-template mappings are replicated. They are found in
 * SITE_EQ_TEMPLATE and inserted through the site template EJB, with update and get-item marked as
 * not used and no dependencies declared.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.middle.session.SiteTemplate;
import com.pellero.middle.session.SiteTemplateHome;

/**
 * Both name columns are id columns, so a mapping is named by its pair of template ids, and the
 * located id is the site template's own id.
 */
@IDLocatorAnnotation(
		tableName = "SITE_EQ_TEMPLATE",
		nameColumns={"SITE_TPLT_INST_ID","EQ_TPLT_INST_ID"},
		idColumn = "SITE_TPLT_INST_ID",
		idField = "SITE_TPLT_INST_ID",
		objectTypeName="Site Template to Equipment Template Mapping",
		objectTypeId=306
)
@EJBData (
		homeInterface=SiteTemplateHome.class,
		remoteInterface=SiteTemplate.class,
		insertMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.INSERT,
				markerId="addSiteEqTpltMapping"
		),
		updateMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.NOT_USED
		),
		getItemMethodMarker=@MethodMarker(
				type=MethodMarker.MethodMakerType.NOT_USED
		)
)
@DataReplicationBehavior(
		setIdToZeroDuringInsert=false,
		lockOnDelete=false
)
public class SiteEqTemplateItemMetadata {
	
}
