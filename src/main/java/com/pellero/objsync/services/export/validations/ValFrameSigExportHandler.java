/*
 * Exports one framing/signaling validation row: getData reads the two key columns FRAM_SIG and
 * FRAMING from a NamePkXngKey, asks a ValFramsigJDBC helper built on the given connection for the
 * matching row, and returns that row as the exported object. A database failure is rethrown as an
 * ExportException whose message is localized to the client session's locale.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.ValFramsigJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValFramsig;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class ValFrameSigExportHandler implements ExportHandler{

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
		ValFramsigJDBC helper=new ValFramsigJDBC(connection);
		// Any other key type fails here with a ClassCastException rather than an ExportException.
		NamePkXngKey key =(NamePkXngKey)dataKey;
		String frameSig=key.getPkValue("FRAM_SIG");
		String framing= key.getPkValue("FRAMING");
		
		try {
			ValFramsig value = helper.FindByPrimaryKey(frameSig, framing);
			return value;
		} catch (SQLException e) {

			throw new ExportException(ExceptionToolBox.getLocalizedErrorMessage(-281380485922746L,new String[]{"Framing/Signaling"},connection.getClientSession().getLocale()),
					e,-281380485922746L);

		}
	}

}
