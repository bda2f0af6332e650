/*
 * Declares, on an empty class, how a customer row in VAL_CUSTOMER is found by CUSTOMER_ID through
 * CUST_INST_ID, as object type 6. It is inserted via the customerInsert marker and fetched via
 * getCustomer on CustomerHome/Customer. Update is NOT_USED, and replication stays at the
 * DataReplicationBehavior defaults.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.EJBData;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.IDLocatorAnnotation;
import com.pellero.annotations.MethodMarker;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.session.Customer;
import com.pellero.middle.session.CustomerHome;
import com.pellero.middle.transport.CustomerItem;

/**
 * The one field dependency links CUST_INST_ID to a CustomerItem named by PARENT_CUST_ID, with
 * failType FAIL and setToEmptyIfMissing=false. TYPE and CUST_STATUS draw on CUSTOMER_TYPE and
 * CUSTOMER_STATUS; both are exported and neither sets canBeNull.
 */
@Dependencies(
	fieldDependencies={
		@FieldDependency(
				dependentField="CUST_INST_ID"
				, name="Parent Customer"
				, failType=FieldDependency.FailType.FAIL
				, dependencyClass=CustomerItem.class
				, nameFields="PARENT_CUST_ID"
				, setToEmptyIfMissing=false
				)
			}
	, validationTableDependencies={
				@ValidationTableDependencyDeclaration(
						fieldName="TYPE"
						, validationTable=ValidationTables.CUSTOMER_TYPE
						, includeInExport=true
						)
				, @ValidationTableDependencyDeclaration(
					fieldName="CUST_STATUS"
					, validationTable=ValidationTables.CUSTOMER_STATUS
					, includeInExport=true
					)
				}
)
@IDLocatorAnnotation(
		tableName="VAL_CUSTOMER", nameColumns="CUSTOMER_ID"
		, idColumn="CUST_INST_ID", idField="CUST_INST_ID"
		, objectTypeName="Customer Item", objectTypeId=6
		)
@EJBData(
		homeInterface=CustomerHome.class
		, remoteInterface = Customer.class
		, insertMethodMarker = @MethodMarker(
				type=MethodMarker.MethodMakerType.INSERT
				, markerId="customerInsert"
				)
		, updateMethodMarker = @MethodMarker(
				type=MethodMarker.MethodMakerType.NOT_USED
				)
		, getItemMethodMarker = @MethodMarker(
				type=MethodMarker.MethodMakerType.GET_ITEM
				, markerId="getCustomer"
				)
		)
@DataReplicationBehavior
public class CustomerItemMetadata {
}
