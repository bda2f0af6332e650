package com.pellero.objsync.services.export;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;

/**
 * Interface for an object that produces handlers for export of a specific subset of
 * objects
 */
public interface HandlerFactory
{

  /**
   * Get an handler representing the key, if one is available for the key type.
   *
   * @param connection the JDBC connection object to query the database.
   * @param xngKey the XngKey object uniquely identifying the object to export.
   *
   * @return an ExportHandler.
   * @throws com.pellero.objsync.services.export.ExportException if there is a problem retrieving the handler.
   */
  ExportHandler getHandler(ConnectionJDBC connection, XngKey xngKey)
    throws ExportException;
}
