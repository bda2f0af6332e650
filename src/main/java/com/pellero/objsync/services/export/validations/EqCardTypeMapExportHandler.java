/*
 * Fetches one equipment-to-card-type mapping for export by its two-part name key. It reads the
 * CARD_TYPE and EQUIP_TYPE values from the key and passes them to the generated helper's
 * primary-key lookup. A SQLException is rethrown as an ExportException with a localized message,
 * the error id and the original exception as its cause.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.EqCardTypeMapJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.EqCardTypeMap;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class EqCardTypeMapExportHandler implements ExportHandler {
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC con, XngKey dataKey) throws ExportException {
		EqCardTypeMapJDBC helper = new EqCardTypeMapJDBC(con);
		NamePkXngKey key = (NamePkXngKey) dataKey;
		// The values are read by field name, not by position, so the key must hold both names.
		// FindByPrimaryKey takes the card type first and the equipment type second.
		String cardType = key.getPkValue("CARD_TYPE");
		String equipType = key.getPkValue("EQUIP_TYPE");
		try {
			EqCardTypeMap item = helper.FindByPrimaryKey(cardType, equipType);
			return item;			
		}
		catch (SQLException e) {
			long errorId = -281380485922746L;
			// The message parameter is the label Equipment-Card Type mapping, in the client
			// session's locale.
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {"Equipment-Card Type mapping"}, con.getClientSession().getLocale());
			ExportException exception = new ExportException(errorMessage, e, errorId);
			throw exception;
		}
	}
}
