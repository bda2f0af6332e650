/*
 * Builds a bandwidth item for export from an instance id. It reads the row's ROWID, asks
 * ValidationTableHelper2 for the item and turns the answer into a CircBwItem. It then attaches the
 * framing ('F') and signalling ('S') rows that share the item's bandwidth name. Every query runs
 * on the connection passed in, and the client session supplies the locale for error messages.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.ValidationTableHelper2;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.helper.jdbc.generated.ValFramsigbwJDBC;
import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CircBwItem;
import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.CircBw;
import com.pellero.middle.transport.generated.ValFramsigbw;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

public class CircBwExportHandler implements ExportHandler {
	/**
	 * Bound to the instance id, this query supplies the ROWID that is stored on the probe item
	 * before the helper lookup.
	 */
	private static final String GET_ROWID = "SELECT ROWID FROM CIRC_BW WHERE CIRC_BW_INST_ID=?";
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC con, XngKey dataKey) throws ExportException {
		IdPkXngKey key = (IdPkXngKey) dataKey;
		CircBwItem circBwItem = new CircBwItem();
		circBwItem.setCIRC_BW_INST_ID(key.getInstId());
		try {
			String rowId = (String) UtilityHelperJDBC.doSingleQuery(con.getConnection(), GET_ROWID, new Object[] {new Integer(key.getInstId())}, String.class);
			circBwItem.rowId = rowId;
			// The helper receives an item that holds only the instance id and this ROWID.
			TransportObject circBw = ValidationTableHelper2.getItem(con.getClientSession(), circBwItem);
			CircBwItem returnItem;
			// A CircBwItem is used directly and a generated CircBw is copied into a new
			// CircBwItem. Any other result type is reported as an unknown data type. A null result
			// fails both tests, and getClass then throws, which ends in the generic Bandwidth
			// error below.
			if (circBw instanceof CircBwItem)
				returnItem = (CircBwItem) circBw;
			else
				if (circBw instanceof CircBw)
					returnItem = new CircBwItem((CircBw) circBw);
				else {
					long errorId = -281380485922750L;
					String message = "Unknown data type : " + ((Object) circBw).getClass().getName();
					String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {message}, con.getClientSession().getLocale());
					ExportException exception = new ExportException(errorMessage, errorId);
					throw exception;
				}
			ValFramsigbwJDBC valFramsigbwJDBC = new ValFramsigbwJDBC(con);
			// Single quotes in the bandwidth name are doubled so the name fits inside the quoted
			// SQL literal. String.valueOf turns a null name into the text null.
			ValFramsigbw[] framings = valFramsigbwJDBC.FindWhere("BANDWIDTH='" + String.valueOf(returnItem.getBW_NAME()).replace("'", "''") + "' AND FRAM_SIG='F'");
			// Framings are set only when at least one row matched, so an empty or null result
			// leaves the item as it was; signals follow the same rule.
			if (framings != null && framings.length > 0)
				returnItem.setFramming(framings);
			ValFramsigbw[] signals = valFramsigbwJDBC.FindWhere("BANDWIDTH='" + String.valueOf(returnItem.getBW_NAME()).replace("'", "''") + "' AND FRAM_SIG='S'");
			if (signals != null && signals.length > 0)
				returnItem.setSignalling(signals);
			return returnItem;
		}
		catch (ExportException e) {
			throw e;
		}
		catch (Exception e) {
			// Any other exception is reported as a generic Bandwidth error with the original
			// exception attached as its cause.
			long errorId = -281380485922746L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, new String[] {"Bandwidth"}, con.getClientSession().getLocale());
			ExportException exception = new ExportException(errorMessage, errorId);
			// The cause is attached after construction because the constructor used here takes
			// none.
			exception.initCause(e);
			throw exception;
		}
	}
}
