/*
 * Fetches one cable vendor row for export by the first primary-key value of a name key, using the
 * generated helper's static lookup on the raw JDBC connection. A SQLException is rethrown as an
 * ExportException with a localized message, the error id and the original exception as its cause.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.CableVendorsJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.CableVendors;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class CableVendorsExportHandler implements ExportHandler {
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC con, XngKey dataKey) throws ExportException {
		// Only a NamePkXngKey is accepted; another key type fails here with ClassCastException,
		// outside the try.
		NamePkXngKey key = (NamePkXngKey) dataKey;
		try {
			CableVendors vendor = CableVendorsJDBC.findByPrimaryKey(con.getConnection(), key.getPkValue(key.getPkFieldNames()[0]));
			return vendor;
		}
		catch (SQLException e) {
			long errorId = -281380485922746L;
			// The label Cable Vendor fills the single message parameter, in the client session's
			// locale.
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {"Cable Vendor"}, con.getClientSession().getLocale());
			ExportException exception = new ExportException(errorMessage, e, errorId);
			throw exception;
		}
	}
}
