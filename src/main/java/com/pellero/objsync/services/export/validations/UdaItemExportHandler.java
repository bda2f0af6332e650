/*
 * Exports one user defined attribute by instance id, reading it from either the caller's
 * connection or the session's IPex connection and wrapping IPex results in IpexUdaItem. After the
 * item is loaded, a positive data type id triggers a second query on the same connection. That
 * query fetches the USER_DATA_TYPE name, which is stored on the returned item. Key type errors and
 * SQLExceptions become logged ExportExceptions with localized messages.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UdaHelper;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.key.IdPkIpexKey;
import com.pellero.objsync.data.transport.IpexUdaItem;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

public class UdaItemExportHandler implements
		ExportHandler
	{
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(UdaItemExportHandler.class);
	/**
	 * A single-parameter query bound to the item's data type id, which runs on the same connection
	 * the item came from.
	 */
	private static final String GET_DATA_TYPE_NAME = 
		"SELECT NAME FROM USER_DATA_TYPE WHERE DATA_TYPE_INST_ID=?";

	public UdaItemExportHandler()
	{
	}

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey)
			throws ExportException
	{
		// The key type is checked before the cast below, so a wrong key gives a localized error
		// instead of a ClassCastException.
		if (!(dataKey instanceof IdPkXngKey)) {
	  		long errorId = -281380485922785L;
    	String className = dataKey.getClass().getName();
    	int pos = className.lastIndexOf(".");
    	String keyClassName = className.substring(pos + 1);
      		String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, 
      			new String []{"IdPkXngKey", keyClassName}, connection.getLocale());
      		ExportException exception = new ExportException(errorMessage, errorId);
      		log.error(errorMessage, exception);
      		throw exception;  			
		}
		// IPex is chosen for an IdPkIpexKey, or when the connection's database name equals a
		// non-null IPex database name from the session.
		boolean ipex = (dataKey instanceof IdPkIpexKey);
		if (ipex == false) {
			String ipexDbName = connection.getClientSession().getIPexDbName();
			if (ipexDbName != null) {
				ipex = connection.getDbName().equals(ipexDbName);
			}
		}
		IdPkXngKey tmpKey = (IdPkXngKey)dataKey;
		
		UdaItem returnItem = null;
		try 
		{
			// The item read and the name query both use this one connection, so an IPex item gets
			// its type name from the IPex database.
			ConnectionJDBC theConnection = null;
			if (ipex) {
				theConnection = connection.getClientSession().getIPexConnection();
			} else {
				theConnection = connection;
			}
			
			// Get What We Actually Need
			UdaItem udaItem = UdaHelper.getUdaItem(theConnection, tmpKey.getInstId());
			
			// Wrap it for IPex if necessary
			if (ipex) {
				IpexUdaItem ipexItem = new IpexUdaItem(udaItem);
				returnItem = ipexItem;
			} else {
				returnItem = udaItem;
			}
			
			// Get The Data Type Name
			if (returnItem.getDATA_TYPE_INST_ID() > 0) {
				// A zero or negative data type id skips this query and leaves the name unset. The
				// id is read from udaItem, while the name is set on returnItem, which is either
				// that same object or its IPex wrapper.
				Object name = UtilityHelperJDBC.doSingleQuery(theConnection.getConnection(), 
					GET_DATA_TYPE_NAME, 
					new Object[] {udaItem.getDATA_TYPE_INST_ID()}, 
					String.class);
				// The cast matches the String.class result type requested from doSingleQuery.
				returnItem.setDataTypeName((String)name);
			}
		} 
		catch (SQLException e) 
		{
	  		long errorId = -281380485922784L;
     		String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, 
      			new String []{"User Defined Attribute", Integer.toString(tmpKey.getInstId()), e.getMessage()}, connection.getLocale());
    		ExportException exception = new ExportException(errorMessage, e, errorId);
    		log.error(errorMessage, exception);
    		throw exception;  			
		}
		
		// Reaching this return means the item read succeeded and the name query either succeeded
		// or was skipped.
		return returnItem;
	}
}
