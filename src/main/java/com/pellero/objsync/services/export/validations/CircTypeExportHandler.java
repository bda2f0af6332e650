package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.CircTypesJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.CircTypes;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

/**
 * Exports a single circuit type row, looked up by the name held in the key.
 */
public class CircTypeExportHandler implements ExportHandler {
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC con, XngKey dataKey) throws ExportException {
		// The key must be a NamePkXngKey. Any other type throws ClassCastException outside the
		// SQLException handler.
		NamePkXngKey key = (NamePkXngKey) dataKey;
		try {
			// Only the first primary key field is used as the lookup value.
			CircTypes circType = CircTypesJDBC.findByPrimaryKey(con.getConnection(), key.getPkValue(key.getPkFieldNames()[0]));
			return circType;
		}
		catch (SQLException e) {
			long errorId = -281380485922746L;
			// The object kind fills the message's only placeholder. The SQL error is kept as the
			// cause.
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {"Circuit Type"}, con.getClientSession().getLocale());
			ExportException exception = new ExportException(errorMessage, e, errorId);
			throw exception;
		}
	}
}
