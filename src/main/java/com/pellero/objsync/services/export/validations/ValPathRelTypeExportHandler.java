/*
 * Exports one path relationship type validation row: getData takes the value of the first
 * primary-key field of the NamePkXngKey and passes it, with the raw JDBC connection, to the static
 * ValPathRelTypeJDBC finder. It returns the row that finder gives. SQL errors come back as a
 * localized ExportException labelled "Path Relationship Type".
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.ValPathRelTypeJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValPathRelType;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class ValPathRelTypeExportHandler implements ExportHandler{

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
		NamePkXngKey key =(NamePkXngKey)dataKey;
		try{
			// Only the first key field is read, so the lookup is by a single-column key; a key
			// with no field names would throw ArrayIndexOutOfBoundsException here.
			ValPathRelType valRoleType = ValPathRelTypeJDBC.findByPrimaryKey(connection.getConnection(), key.getPkValue(key.getPkFieldNames()[0]));
			return valRoleType;
		}
		catch(SQLException e){

			throw new ExportException(ExceptionToolBox.getLocalizedErrorMessage(-281380485922746L,new String[]{"Path Relationship Type"},connection.getClientSession().getLocale()),
					e,-281380485922746L);

		}
	}

}
