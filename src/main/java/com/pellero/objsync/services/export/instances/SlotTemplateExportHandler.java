/*
 * Exports one slot template by reading it straight from the database through a JDBC helper built
 * on the given connection, with no session bean. Only an SQLException from the read is turned into
 * a logged, localized ExportException.
 */
package com.pellero.objsync.services.export.instances;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.SlotTemplateHelper;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.key.XngTemplateKey;
import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

/**
 * This class is used to find a specific slot template configuration and
 * return it for propagation to other databases.
 */
public class SlotTemplateExportHandler implements ExportHandler {
	private static final LoggerFactory.Logger log = LoggerFactory
			.getLogger(SlotTemplateExportHandler.class);
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey)	throws ExportException {

		// A key that is not an XngTemplateKey throws ClassCastException before the try and escapes
		// unwrapped.
		XngTemplateKey key = (XngTemplateKey) dataKey;
		SlotTemplateHelper helper = new SlotTemplateHelper(connection);

		try {
			// The helper's result is returned as it is; nothing here checks it for null.
			SlotTemplateItem item = helper.getItem(key.getInstId());
			return item;
		} catch (SQLException e) {
			// The error arguments are "Slot Template", the instance id and the SQL message;
			// example: id 42 gives the arguments "Slot Template", "42" and the driver's text.
			long errorId = -281380485922784L;

			String errorMessage = ExceptionToolBox
					.getLocalizedErrorMessage(
							errorId,
							new String[] { "Slot Template", Integer.toString(key.getInstId()),
									e.getMessage() },
							connection.getLocale());

			ExportException exception = new ExportException(errorMessage, e, errorId);

			log.error(errorMessage, exception);

			throw exception;
		}
	}
}
