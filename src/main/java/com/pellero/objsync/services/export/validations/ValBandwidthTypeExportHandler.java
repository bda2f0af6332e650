/*
 * Loads one bandwidth-type record for export by treating the requested key as an id-based key and
 * looking it up by primary key on the caller's JDBC connection; any lookup failure becomes an
 * ExportException with a localized message and fixed error id.
 */
package com.pellero.objsync.services.export.validations;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.ValBandwidthTypeJDBC;
import com.pellero.middle.key.IdPkXngKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportException;
import com.pellero.objsync.services.export.ExportHandler;

public class ValBandwidthTypeExportHandler implements ExportHandler
{
  @Override
  @GetterMarker
  public XngObject getData(ConnectionJDBC connection, XngKey dataKey)
      throws ExportException
  {
    // The cast sits outside the try, so a key of another type throws ClassCastException directly
    // rather than an ExportException.
    IdPkXngKey  key = (IdPkXngKey)dataKey;
    
    try
    {
      return ValBandwidthTypeJDBC.findByPrimaryKey( connection.getConnection(),
                                                    key.getInstId());
    }
    catch (Exception ex)
    {
      final long  errId = -281380485922746L;
      // The same error id feeds both the message lookup and the thrown exception, with "Bandwidth
      // Group" as the sole message argument, localized to the client session's locale.
      String      errMessage = ExceptionToolBox.getLocalizedErrorMessage( errId,
                                                                        new String[]{"Bandwidth Group"},
                                                                        connection.getClientSession().getLocale());
      ExportException  expX = new ExportException( errMessage, ex, errId);
      
      throw expX;
    }
  }
}
