/*
 * Looks up one cable type row for export by the first primary-key value of a name key and returns
 * it as is. The lookup is the generated helper's static method run on the raw JDBC connection. A
 * SQLException becomes an ExportException that carries a localized message, the error id and the
 * original exception as its cause.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.CableTypesJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.CableTypes;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class CableTypesExportHandler implements ExportHandler {
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC con, XngKey dataKey) throws ExportException {
		// The cast requires a NamePkXngKey, so any other key type throws ClassCastException before
		// the try.
		NamePkXngKey key = (NamePkXngKey) dataKey;
		try {
			CableTypes cableType = CableTypesJDBC.findByPrimaryKey(con.getConnection(), key.getPkValue(key.getPkFieldNames()[0]));
			return cableType;
		}
		catch (SQLException e) {
			long errorId = -281380485922746L;
			// The label Cable Type fills the message parameter, and the message language comes
			// from the client session's locale.
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {"Cable Type"}, con.getClientSession().getLocale());
			ExportException exception = new ExportException(errorMessage, e, errorId);
			throw exception;
		}
	}
}
