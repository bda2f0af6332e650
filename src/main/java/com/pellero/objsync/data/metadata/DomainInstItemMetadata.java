/*
 * Declares, on an empty class, how a domain row in DOMAIN_INST is located by DOMAIN_NAME through
 * DOMAIN_INST_ID, as object type 284 with warnOnExist=false. It is inserted via addDomainInst on
 * AdministrationHome/Administration; update and get-item are NOT_USED, and replication keeps its
 * defaults.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.middle.session.Administration;
import com.pellero.middle.session.AdministrationHome;
import com.pellero.middle.transport.DomainInstItem;

/**
 * PARENT_DOMAIN_INST_ID refers to a DomainInstItem named by parentDomainName, with failType FAIL.
 * Unlike the upper-case column names used elsewhere, that name field is written in camel case.
 */
@Dependencies(
	fieldDependencies = {
			@FieldDependency(
					dependentField="PARENT_DOMAIN_INST_ID"
					, name="Parent Domain Item"
					, failType=FieldDependency.FailType.FAIL
					, dependencyClass=DomainInstItem.class
					, nameFields="parentDomainName"
					)
			}
	)
@IDLocatorAnnotation(
		tableName="DOMAIN_INST", nameColumns="DOMAIN_NAME"
		, idColumn="DOMAIN_INST_ID", idField="DOMAIN_INST_ID"
		, objectTypeName="Domain Item", objectTypeId=284
		, warnOnExist=false
		)
@EJBData(
		homeInterface = AdministrationHome.class
		, remoteInterface = Administration.class
		, insertMethodMarker = @MethodMarker(
				type=MethodMarker.MethodMakerType.INSERT
				, markerId="addDomainInst"
				)
			, updateMethodMarker = @MethodMarker(
					type=MethodMarker.MethodMakerType.NOT_USED
					)
			, getItemMethodMarker = @MethodMarker(
					type=MethodMarker.MethodMakerType.NOT_USED
					)
)
@DataReplicationBehavior
public class DomainInstItemMetadata {
}
