/*
 * Lookup-only metadata for table DOMAIN_INST, object type 284, with its columns mapped to the
 * fields domainName and domainInstId.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.IDLocatorAnnotation;

@IDLocatorAnnotation(
		tableName="DOMAIN_INST"
		, nameColumns="DOMAIN_NAME", nameFields="domainName"
		, idColumn="DOMAIN_INST_ID", idField="domainInstId"
		, warnOnExist=false
		, objectTypeId = 284
		, objectTypeName = "Domain Item"
		)
public class DomainItemMetadata {

}
