/*
 * Exports one role type validation row: getData looks it up with the static ValRoleTypeJDBC
 * finder, passing the raw connection and the value of the key's first primary-key field. A failing
 * query becomes an ExportException labelled "Role Type" with a message in the client session's
 * locale.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.ValRoleTypeJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValRoleType;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class ValRoleTypeExportHandler implements ExportHandler{

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
		NamePkXngKey key =(NamePkXngKey)dataKey;
		try{
			ValRoleType valRoleType = ValRoleTypeJDBC.findByPrimaryKey(connection.getConnection(), key.getPkValue(key.getPkFieldNames()[0]));
			return valRoleType;
		}
		catch(SQLException e){

			// The original SQLException is kept as the cause, so the database error remains
			// visible behind the localized message.
			throw new ExportException(ExceptionToolBox.getLocalizedErrorMessage(-281380485922746L,new String[]{"Role Type"},connection.getClientSession().getLocale()),
					e,-281380485922746L);

		}
	}

}
