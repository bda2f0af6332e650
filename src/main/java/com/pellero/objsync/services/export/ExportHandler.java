package com.pellero.objsync.services.export;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;

/**
 * Interface for an object that handles the export of a specific subset of
 * objects
 */
public interface ExportHandler
{

  /**
   * Get an XngObject representing the key. The object returned should contain
   * business objects, not transport objects, and any referenced objects
   * should be resolved via their relationships.
   *
   * @param connection the JDBC connection object to query the database.
   * @param key the XngKey object uniquely identifying the object to export.
   *
   * @return an XngObject.
   * @throws ExportException if there is a problem retrieving the object.
   */
  XngObject getData(ConnectionJDBC connection, XngKey key)
      throws ExportException;
}
