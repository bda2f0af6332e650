/*
 * Exports one equipment administrative company record, found by the instance id of an IdPkXngKey
 * through the generated ValAdminCompanyJDBC finder on the raw JDBC connection. Any exception from
 * the finder becomes an ExportException with a localized message that names only the object kind,
 * and nothing is logged.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.ValAdminCompanyJDBC;
import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValAdminCompany;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

public class ValAdminCompanyExportHandler implements
		ExportHandler
{
	public ValAdminCompanyExportHandler()
	{
	}

	@GetterMarker
	public XngObject getData(ConnectionJDBC connection, XngKey dataKey)
			throws ExportException
	{
		new ValAdminCompanyJDBC(connection);
		// The key must be an IdPkXngKey, and because the cast sits outside the try, a wrong type
		// throws ClassCastException rather than ExportException.
		IdPkXngKey key= (IdPkXngKey)dataKey;
		ValAdminCompany valAdminCompany;
		
		try 
		{
			valAdminCompany = ValAdminCompanyJDBC.findByPrimaryKey(connection.getConnection(), key.getInstId());
		} 
		catch (Exception e) 
		{
	  		// The catch takes any Exception, which is wider than the SQLException caught by the
	  		// name-keyed handlers.
	  		long errorId = -281380485922746L;
     		String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(errorId, 
      			new String []{"Equipment Administrative Company"}, 
      				connection.getClientSession().getLocale());
    		throw new ExportException(errorMessage, e, errorId);
		}	
		
		return valAdminCompany;	
	}
}
