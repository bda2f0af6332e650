/*
 * Exports one deployment status record, found by the first primary key value of a NamePkXngKey
 * through the generated ValDeployStatusJDBC finder on the raw JDBC connection. An SQLException
 * becomes an ExportException with a localized message that names only the object kind. The key
 * value is not included, and nothing is logged.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.ValDeployStatusJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValDeployStatus;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class ValDeployStatusExportHandler implements
		ExportHandler
{
	public ValDeployStatusExportHandler()
	{
	}

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey)
			throws ExportException
	{
		// A key that is not a NamePkXngKey fails here with ClassCastException, outside the try.
		NamePkXngKey key = (NamePkXngKey)dataKey;

		try 
		{
			// Only the first listed key field's value is passed, so the lookup uses a single key
			// column.
			ValDeployStatus status = ValDeployStatusJDBC.findByPrimaryKey(connection.getConnection(), 
					key.getPkValue(key.getPkFieldNames()[0]));
			return status;
		} 
		catch (SQLException e) 
		{
	  		long errorId = -281380485922746L;
     		// The locale is taken from the client session rather than from the connection.
     		String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, 
      			new String []{"Deployment Status"}, connection.getClientSession().getLocale());     		
    		throw new ExportException(errorMessage, e, errorId);
		}
	}
}
