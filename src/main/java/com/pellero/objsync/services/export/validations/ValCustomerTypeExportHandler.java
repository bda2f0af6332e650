/*
 * Exports one customer type record, found by the first primary key value of a NamePkXngKey. The
 * lookup goes through a ValCustomerTypeJDBC instance built on the caller's connection wrapper. An
 * SQLException from the lookup becomes an ExportException with a localized message naming only the
 * object kind, and nothing is logged.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.ValCustomerTypeJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValCustomerType;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class ValCustomerTypeExportHandler implements
		ExportHandler
{

	public ValCustomerTypeExportHandler()
	{
	}

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey)
			throws ExportException
	{
		// The finder here is an instance method, so the helper is built on the ConnectionJDBC
		// wrapper instead of being handed the raw JDBC connection.
		ValCustomerTypeJDBC valCustomerTypeJDBC = new ValCustomerTypeJDBC(connection);
		NamePkXngKey key = (NamePkXngKey)dataKey;
		// The key is cast and read before the try, so only the lookup's SQLException is converted,
		// and a wrong key type throws ClassCastException.
		String typeName = key.getPkValue(key.getPkFieldNames()[0]);
		
		try 
		{
			ValCustomerType valCustomerType = valCustomerTypeJDBC.FindByPrimaryKey(typeName);
			return valCustomerType;
		} 
		catch (SQLException e) 
		{
	  		long errorId = -281380485922746L;
     		// The locale is taken from the client session rather than from the connection.
     		String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, 
      			new String []{"Customer Type"}, connection.getClientSession().getLocale());      		
    		throw new ExportException(errorMessage, e, errorId);
		}
	}

}
