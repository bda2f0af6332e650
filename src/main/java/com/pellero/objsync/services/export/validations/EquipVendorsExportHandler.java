/*
 * Fetches one equipment vendor row for export by the first primary-key value of a name key,
 * through an instance helper built from the ConnectionJDBC wrapper. A SQLException is rethrown as
 * an ExportException with a localized message, the error id and the original exception as its
 * cause.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.EquipVendorsJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.EquipVendors;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class EquipVendorsExportHandler implements ExportHandler {
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC con, XngKey dataKey) throws ExportException {
		EquipVendorsJDBC helper = new EquipVendorsJDBC(con);
		// The cast admits only a NamePkXngKey; another key type throws ClassCastException outside
		// the try.
		NamePkXngKey key = (NamePkXngKey) dataKey;
		try {
			EquipVendors vendor = helper.FindByPrimaryKey(key.getPkValue(key.getPkFieldNames()[0]));
			return vendor;
		}
		catch (SQLException e) {
			long errorId = -281380485922746L;
			// Equipment Vendor is the label placed in the localized message.
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {"Equipment Vendor"}, con.getClientSession().getLocale());
			ExportException exception = new ExportException(errorMessage, e, errorId);
			throw exception;
		}
	}
}
