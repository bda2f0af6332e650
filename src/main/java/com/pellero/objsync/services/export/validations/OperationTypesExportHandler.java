/*
 * Loads one operation type for export by the first primary-key value of its name key, using the
 * generated helper's static lookup on the raw connection. A SQLException is logged and rethrown as
 * an ExportException. Its localized message carries the label, the type name and the SQL message,
 * in the connection's own locale rather than the client session's.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.worxng.helper.jdbc.generated.OperationTypesJDBC;
import com.pellero.middle.worxng.transport.generated.OperationTypes;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

public class OperationTypesExportHandler implements ExportHandler {
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(OperationTypesExportHandler.class);
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC con, XngKey dataKey) throws ExportException {
		NamePkXngKey key = (NamePkXngKey) dataKey;
		// The type name is read before the try so it is still available to the error message.
		String typeName = key.getPkValue(key.getPkFieldNames()[0]);
		try {
			OperationTypes operationType = OperationTypesJDBC.findByPrimaryKey(con.getConnection(), typeName);
			return operationType;
		}
		catch (SQLException e) {
			long errorId = -281380485922784L;
			// The message takes three parameters in this order: the label, the key value that was
			// looked up and the SQL error text.
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {"Operation Types", typeName, e.getMessage()}, con.getLocale());
			ExportException exception = new ExportException(errorMessage, e, errorId);
			// The wrapped exception is logged along with the message, then thrown to the caller.
			log.error(errorMessage, exception);
			throw exception;
		}
	}
}
