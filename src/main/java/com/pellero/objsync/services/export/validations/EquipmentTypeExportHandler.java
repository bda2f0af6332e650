/*
 * Fetches one equipment type row for export by the first primary-key value of a name key, through
 * an instance helper built from the ConnectionJDBC wrapper. A SQLException becomes an
 * ExportException with a localized message, the error id and the original exception as its cause.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.EquipTypesJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.EquipTypes;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class EquipmentTypeExportHandler implements ExportHandler {
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC con, XngKey dataKey) throws ExportException {
		EquipTypesJDBC helper = new EquipTypesJDBC(con);
		// Only a NamePkXngKey is accepted, and only its first primary-key field is used for the
		// lookup.
		NamePkXngKey key = (NamePkXngKey) dataKey;
		try {
			EquipTypes equipType = helper.FindByPrimaryKey(key.getPkValue(key.getPkFieldNames()[0]));
			return equipType;
		}
		catch (SQLException e) {
			long errorId = -281380485922746L;
			// Equipment Type fills the single message parameter, in the client session's locale.
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {"Equipment Type"}, con.getClientSession().getLocale());
			ExportException exception = new ExportException(errorMessage, e, errorId);
			throw exception;
		}
	}
}
