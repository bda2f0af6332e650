package com.pellero.objsync.data.metadata;

import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.SiteItem;

/**
 * Actually, this is an empty class.
 * So, we use it for setting up dependencies.
 *
 */
@Dependencies(
		fieldDependencies={
				@FieldDependency(
						dependentField="SITE_INST_ID",
						name="Site Dependency",
						required=true,
						setToEmptyIfMissing=false,
						failType=FieldDependency.FailType.FAIL,
						dependencyClass=SiteItem.class,
						nameFields="siteName"
				),
				@FieldDependency(
						dependentField="CUST_INST_ID",
						name="Customer Dependency",
						required=true,
						setToEmptyIfMissing=false,
						failType=FieldDependency.FailType.FAIL,
						dependencyClass=CustomerItem.class,
						nameFields="CUSTOMER_ID"
				)
		}
)
public class SiteCustomerMappingMetadata {

}
