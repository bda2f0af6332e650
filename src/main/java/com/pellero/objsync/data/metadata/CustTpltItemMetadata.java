/*
 * Declares, on an empty class, how a customer template is located in CUSTOMER_TEMPLATE_INST by the
 * single name column CUSTOMER_TEMPLATE_NAME, as object type 7. It is inserted through
 * CustomerTemplateHome/CustomerTemplate via the addCustomerTemplate marker; update and get-item
 * are NOT_USED, and replication sets lockOnDelete=false.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.session.CustomerTemplate;
import com.pellero.middle.session.CustomerTemplateHome;

/**
 * CUSTOMER_TYPE and CUSTOMER_STATUS are tied to the validation tables of the same names, with
 * canBeNull=false stated explicitly. CustomerItemMetadata uses the same two tables for TYPE and
 * CUST_STATUS.
 */
@Dependencies(validationTableDependencies = { 
		@ValidationTableDependencyDeclaration(
				fieldName="CUSTOMER_TYPE"
				, validationTable=ValidationTables.CUSTOMER_TYPE
				, canBeNull=false
				, includeInExport=true
				)
			, @ValidationTableDependencyDeclaration(
					fieldName="CUSTOMER_STATUS"
					, validationTable=ValidationTables.CUSTOMER_STATUS
					, canBeNull=false
					, includeInExport=true
					)
			}
)
@IDLocatorAnnotation(
		tableName="CUSTOMER_TEMPLATE_INST", nameColumns="CUSTOMER_TEMPLATE_NAME"
		, idColumn="CUSTOMER_TPLT_INST_ID", idField="CUSTOMER_TPLT_INST_ID"
		, objectTypeName="Customer Template", objectTypeId=7
		)
@EJBData(
		homeInterface=CustomerTemplateHome.class
		, remoteInterface=CustomerTemplate.class
		, insertMethodMarker = @MethodMarker(
				type=MethodMarker.MethodMakerType.INSERT
				, markerId="addCustomerTemplate"
				)
			, updateMethodMarker=@MethodMarker(
					type=MethodMarker.MethodMakerType.NOT_USED
					)
			, getItemMethodMarker = @MethodMarker(
					type=MethodMarker.MethodMakerType.NOT_USED
					)
		)
@DataReplicationBehavior(lockOnDelete=false)
public class CustTpltItemMetadata {
}
