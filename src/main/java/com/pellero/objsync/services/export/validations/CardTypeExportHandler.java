/*
 * Fetches one card type row for export by the first primary-key value of a name key. Unlike the
 * static lookups, it uses an instance helper built from the ConnectionJDBC wrapper. A SQLException
 * is rethrown as an ExportException with a localized message, the error id and the original
 * exception as its cause.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.ValCardTypesJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValCardTypes;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class CardTypeExportHandler implements ExportHandler {
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC con, XngKey dataKey) throws ExportException {
		// The helper is built before the cast, so it exists even when the key has the wrong type.
		ValCardTypesJDBC helper = new ValCardTypesJDBC(con);
		NamePkXngKey key = (NamePkXngKey) dataKey;
		try {
			// Only the first primary-key field is used, so the key is treated as single-column.
			ValCardTypes cardType = helper.FindByPrimaryKey(key.getPkValue(key.getPkFieldNames()[0]));
			return cardType;
		}
		catch (SQLException e) {
			long errorId = -281380485922746L;
			// Card Type is the label shown in the localized message.
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {"Card Type"}, con.getClientSession().getLocale());
			ExportException exception = new ExportException(errorMessage, e, errorId);
			throw exception;
		}
	}
}
