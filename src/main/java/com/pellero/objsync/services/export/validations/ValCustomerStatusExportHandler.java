/*
 * Exports one customer status record, found by the first primary key value of a NamePkXngKey. The
 * lookup goes through a ValCustomerStatusJDBC instance built on the caller's connection wrapper.
 * An SQLException from the lookup becomes an ExportException with a localized message naming only
 * the object kind, and nothing is logged.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.ValCustomerStatusJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValCustomerStatus;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class ValCustomerStatusExportHandler implements
		ExportHandler
{
	public ValCustomerStatusExportHandler()
	{
	}

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey)
			throws ExportException
	{
		// The finder here is an instance method, so the helper is built on the ConnectionJDBC
		// wrapper instead of being handed the raw JDBC connection.
		ValCustomerStatusJDBC valCustomerStatusJDBC = new ValCustomerStatusJDBC(connection);
		NamePkXngKey key = (NamePkXngKey)dataKey;
		// The key is cast and read before the try, so only the lookup's SQLException is converted,
		// and a wrong key type throws ClassCastException.
		String statusName = key.getPkValue(key.getPkFieldNames()[0]);
		
		try 
		{
			ValCustomerStatus valCustomerStatus = valCustomerStatusJDBC.FindByPrimaryKey(statusName);
			return valCustomerStatus;
		} 
		catch (SQLException e) 
		{
	  		long errorId = -281380485922746L;
     		// The locale is taken from the client session rather than from the connection.
     		String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, 
      			new String []{"Customer Status"}, connection.getClientSession().getLocale());      		
    		throw new ExportException(errorMessage, e, errorId);
		}
	}
}
