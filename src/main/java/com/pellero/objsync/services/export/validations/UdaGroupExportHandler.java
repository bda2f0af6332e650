/*
 * Exports one user defined attribute group by instance id, reading it from either the caller's
 * connection or the session's IPex connection. The IPex path is taken when the key is an
 * IdPkIpexKey, or when the connection's database name equals the session's IPex database name. On
 * that path the group is read from the IPex connection and wrapped in IpexUdaGroupItem. A wrong
 * key type and any exception from the read both become logged ExportExceptions with localized
 * messages.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UdaHelper;
import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.key.IdPkIpexKey;
import com.pellero.objsync.data.transport.IpexUdaGroupItem;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;
import com.pellero.util.LoggerFactory;

public final class UdaGroupExportHandler 
	implements ExportHandler 
{
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(UdaGroupExportHandler.class); 
	
	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey) throws ExportException 
	{
		// The key type is checked first, so the later cast to IdPkXngKey cannot fail.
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

		// An IdPkIpexKey forces the IPex path, and otherwise the database names decide. For
		// example, with an IPex name "IPX" and a connection database "IPX", a plain IdPkXngKey
		// still reads from IPex. A null IPex name keeps the plain path.
		boolean ipex = (dataKey instanceof IdPkIpexKey);
		if (ipex == false) {
			String ipexDbName = connection.getClientSession().getIPexDbName();
			if (ipexDbName != null) {
				ipex = connection.getDbName().equals(ipexDbName);
			}
		}
		IdPkXngKey tmpKey = (IdPkXngKey)dataKey;
		int instId = tmpKey.getInstId();
	
		UdaHelper helper = null;
		// The helper is bound to whichever connection holds the group, so the read below goes to
		// that database.
		if (ipex == true) {
			helper = new UdaHelper(connection.getClientSession().getIPexConnection());
		} else {
			helper = new UdaHelper(connection);
		}
		
		try 
		{
			UdaGroupItem groupItem = helper.getUdaGroupItem(instId);
			
			UdaGroupItem returnItem = groupItem;
			// Wrapping marks the result as IPex data, and the plain item is returned unchanged
			// otherwise.
			if (ipex == true) {
				IpexUdaGroupItem ipexGroupItem = new IpexUdaGroupItem(groupItem);
				returnItem = ipexGroupItem;
			}
			
			return returnItem;
		} 
		catch (Exception e)
		{
	  		// The catch takes every Exception, not only SQLException, so a failure of any kind in
	  		// the helper surfaces as an ExportException with the original as its cause.
	  		long errorId = -281380485922784L;
     		String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, 
      			new String []{"User Defined Attribute Group", Integer.toString(instId), e.getMessage()}, connection.getLocale());
    		ExportException exception = new ExportException(errorMessage, e, errorId);
    		log.error(errorMessage, exception);
    		throw exception;  			
		}		
	}

}
