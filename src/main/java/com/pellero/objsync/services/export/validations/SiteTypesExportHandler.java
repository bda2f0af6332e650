/*
 * Exports one site type record, found by the first primary key value of a NamePkXngKey through the
 * generated SiteTypesJDBC finder on the raw JDBC connection. An SQLException becomes an
 * ExportException with a localized message, and nothing is logged here.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.SiteTypesJDBC;
import com.pellero.middle.key.NamePkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.SiteTypes;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

import java.sql.SQLException;

public class SiteTypesExportHandler implements
		ExportHandler
{
	public SiteTypesExportHandler()
	{
	}

	@GetterMarker
	public XngObject getData(
			ConnectionJDBC connection,
			XngKey dataKey
	) throws ExportException
	{
		// Callers must pass a NamePkXngKey, because another key type makes this cast throw
		// ClassCastException rather than ExportException.
		NamePkXngKey key = (NamePkXngKey)dataKey;
		
		try 
		{
			// Only the value of the first listed primary key field is used, so the key is treated
			// as a single column.
			SiteTypes siteType = SiteTypesJDBC.findByPrimaryKey(connection.getConnection(), 
					key.getPkValue(key.getPkFieldNames()[0]));
			return siteType;
		} 
		catch (SQLException e) 
		{
	  		long errorId = -281380485922746L;
     		// The locale comes from the client session, and the message names only the object
     		// kind, not the key value.
     		String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, 
      			new String []{"Site Type"}, connection.getClientSession().getLocale());
    		throw new ExportException(errorMessage, e, errorId);
		}
	}
}
