/*
 * Exports one user data type by instance id, reading it with the generated UserDataTypeJDBC finder
 * from either the caller's connection or the session's IPex connection. IPex is chosen for an
 * IpexInstanceKey, or when the connection's database name equals the session's non-null IPex
 * database name. The record is wrapped in IpexUserDataTypeItem or UserDataTypeItem to match that
 * choice. An SQLException becomes a logged ExportException.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.UserDataTypeJDBC;
import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.UserDataTypeItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.UserDataType;
import com.pellero.objsync.data.key.IpexInstanceKey;
import com.pellero.objsync.data.transport.IpexUserDataTypeItem;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

public class UserDataTypeExportHandler implements ExportHandler {

	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(UserDataTypeExportHandler.class);
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException {
		
		boolean ipex = false;
		// Here the IPex marker is IpexInstanceKey rather than IdPkIpexKey.
		if (dataKey instanceof IpexInstanceKey) {
			ipex = true;
		}
		if (ipex == false) {
			String ipexDbName = connection.getClientSession().getIPexDbName();
			if (ipexDbName != null) {
				ipex = connection.getDbName().equals(ipexDbName);
			}
		}
		
		// The key must be an XngInstanceKey, because another type throws ClassCastException here,
		// before the try.
		XngInstanceKey key = (XngInstanceKey)dataKey;
		
		try {
			UserDataType userDataType = null;
			if (ipex) {
				// getConnection yields the raw JDBC connection that the generated finder takes.
				userDataType = UserDataTypeJDBC.findByPrimaryKey(connection.getClientSession().getIPexConnection().getConnection(), key.getInstId());
			} else {
				userDataType = UserDataTypeJDBC.findByPrimaryKey(connection.getConnection(), key.getInstId());
			}
			UserDataTypeItem returnItem;
			// The wrapper type follows the same ipex flag as the read, so a record read from IPex
			// is always returned as an IpexUserDataTypeItem.
			if (ipex) {
				returnItem = new IpexUserDataTypeItem(userDataType);
			} else {
				returnItem = new UserDataTypeItem(userDataType);
			}
			
			return returnItem;
		} catch (SQLException e) {
	  		// The arguments name the object kind, the requested id and the driver's message, and
	  		// the SQLException is kept as the cause.
	  		long errorId = -281380485922784L;
			String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, 
				new String []{"User Data Type", Integer.toString(key.getInstId()), e.getMessage()}, connection.getLocale());
			ExportException exception = new ExportException(errorMessage, e, errorId);
			log.error(errorMessage, exception);
			throw exception;  			
		}
	}
}
