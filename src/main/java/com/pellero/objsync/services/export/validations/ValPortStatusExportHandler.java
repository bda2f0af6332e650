/*
 * Exports one port status validation row by passing the value of the key's first primary-key field
 * to the static ValPortStatusJDBC finder on the raw connection. Any SQLException is turned into an
 * ExportException labelled "Port Status" and localized to the client session's locale.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.ValPortStatusJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValPortStatus;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class ValPortStatusExportHandler implements ExportHandler{

	
	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
		// The cast assumes the caller always passes a NamePkXngKey; another type throws
		// ClassCastException, which this method does not catch.
		NamePkXngKey key =(NamePkXngKey)dataKey;
		try{
			ValPortStatus portStatus = ValPortStatusJDBC.findByPrimaryKey(connection.getConnection(), key.getPkValue(key.getPkFieldNames()[0]));
			return portStatus;
		}
		catch(SQLException e){

			throw new ExportException(ExceptionToolBox.getLocalizedErrorMessage(-281380485922746L,new String[]{"Port Status"},connection.getClientSession().getLocale()),
					e,-281380485922746L);

		}
	}

}
