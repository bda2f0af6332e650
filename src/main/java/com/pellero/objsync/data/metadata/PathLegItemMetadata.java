/*
 * Empty class whose annotations describe a path leg: three validated fields, optional site
 * terminations at each end, and the columns erased during insert.
 */
package com.pellero.objsync.data.metadata;

import com.pellero.annotations.DataReplicationBehavior;
import com.pellero.annotations.Dependencies;
import com.pellero.annotations.FieldDependency;
import com.pellero.annotations.ValidationTableDependencyDeclaration;
import com.pellero.annotations.ValidationTables;
import com.pellero.middle.transport.SiteItem;

	/**
	 * STATUS, TYPE and DIRECTION each name a validation table, accept null and are exported. The
	 * A-side and Z-side site ids depend on SiteItem and are named by A_SITE_NAME and Z_SITE_NAME.
	 * Both site dependencies are not required and use WARN instead of FAIL. LEG_INST_ID and
	 * CIRC_PATH_INST_ID are erased during insert, and no locator is declared.
	 */
	@Dependencies(
			validationTableDependencies = {
				@ValidationTableDependencyDeclaration(
					fieldName = "STATUS", 
					validationTable = ValidationTables.LEG_STATUS,
					canBeNull = true,
					includeInExport = true),
				@ValidationTableDependencyDeclaration(
					fieldName = "TYPE", 
					validationTable = ValidationTables.LEG_TYPE,
					canBeNull = true,
					includeInExport = true),
				@ValidationTableDependencyDeclaration(
						fieldName = "DIRECTION", 
						validationTable = ValidationTables.PATH_DIRECTION,
						canBeNull = true, 
						includeInExport = true),
				},
			fieldDependencies = {
					@FieldDependency(
							dependentField = "A_SITE_INST_ID"
								,name = "A-Side Site Termination"
								,dependencyClass = SiteItem.class
								,nameFields = { "A_SITE_NAME" }
								,failType = FieldDependency.FailType.WARN
								,required = false
					),
					@FieldDependency(
							dependentField = "Z_SITE_INST_ID"
								,name = "Z-Side Site Termination"
								,dependencyClass = SiteItem.class
								,nameFields = { "Z_SITE_NAME" }
								,failType = FieldDependency.FailType.WARN
								,required = false
					)
			}
					)
	@DataReplicationBehavior(
			eraseDuringInsert = { "LEG_INST_ID", "CIRC_PATH_INST_ID" }
	)
	public class PathLegItemMetadata {

}
