/*
 * Exports one resource tree item, found by the instance id of an IdPkXngKey through
 * ResourceTreeHelper over the caller's connection. Two cases fail: a key of any other type, and an
 * SQLException from the lookup. Each becomes an ExportException that carries a localized message
 * and a numeric error id, and it is logged before it is thrown.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.ResourceTreeHelper;
import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.ResourceTreeItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

/**
 * Holds no state besides the static logger, so one instance can serve repeated getData calls.
 */
class ResourceTreeItemExportHandler implements
		ExportHandler
{
	private static final LoggerFactory.Logger log = 
		LoggerFactory.getLogger(ResourceTreeItemExportHandler.class);

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey)
			throws ExportException
	{
		// The key type is checked before any cast, so a wrong key gives a localized
		// ExportException instead of a ClassCastException.
		if (!(dataKey instanceof IdPkXngKey)) {
	  		long errorId = -281380485922785L;
	    	String className = dataKey.getClass().getName();
	    	// Keeps the short class name, e.g. "com.pellero.middle.key.NamePkXngKey" gives
	    	// "NamePkXngKey". With no dot, lastIndexOf returns -1 and the whole name is kept.
	    	int pos = className.lastIndexOf(".");
	    	String keyClassName = className.substring(pos + 1);
      		// The message arguments are the expected key type and the short name of the key type
      		// actually given.
      		String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, 
      			new String []{"IdPkXngKey", keyClassName}, connection.getLocale());
      		ExportException exception = new ExportException(errorMessage, errorId);
      		log.error(errorMessage, exception);
      		throw exception;  			
		}
		
		ResourceTreeHelper treeHelper = new ResourceTreeHelper(connection);
		IdPkXngKey tmpKey = (IdPkXngKey)dataKey;
		int instId = tmpKey.getInstId();
		
		try {
			// The item from getItem is returned unchanged, with no wrapping or checks.
			ResourceTreeItem item = treeHelper.getItem(instId);
			return item;
		} catch (SQLException e) {
	  		long errorId = -281380485922784L;
     		// The arguments name the object kind, the requested id and the driver's message, and
     		// the SQLException is kept as the cause.
     		String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, 
      			new String []{"Resource Tree Item", Integer.toString(instId), e.getMessage()}, connection.getLocale());
    		ExportException exception = new ExportException(errorMessage, e, errorId);
    		log.error(errorMessage, exception);
    		throw exception;  			
		}
	}
}
