package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.CircVendorsJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.CircVendors;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

/**
 * Exports a single circuit vendor row, looked up by the vendor name held in the key.
 */
public class CircVendorExportHandler implements ExportHandler {
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC con, XngKey dataKey) throws ExportException {
		// The helper is created before the try, so errors during its construction are not wrapped.
		CircVendorsJDBC helper = new CircVendorsJDBC(con);
		NamePkXngKey key = (NamePkXngKey) dataKey;
		// Only the first primary key field is read. The table is keyed by vendor name alone.
		String vendorName = key.getPkValue(key.getPkFieldNames()[0]);
		try {
			CircVendors circVendor = helper.FindByPrimaryKey(vendorName);
			return circVendor;
		}
		catch (SQLException e) {
			long errorId = -281380485922746L;
			// The message is localized to the client session's locale and keeps the SQLException
			// as its cause.
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {"Circuit Vendor"}, con.getClientSession().getLocale());
			ExportException exception = new ExportException(errorMessage, e, errorId);
			throw exception;
		}
	}
}
