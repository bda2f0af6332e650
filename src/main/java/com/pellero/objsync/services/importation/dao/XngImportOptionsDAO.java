/*
 * Inserts, reads and deletes the import options of a run by run id, on a connection supplied by
 * the caller, reporting failures as DAOException.
 */
package com.pellero.objsync.services.importation.dao;

import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.udc.services.dao.DAOException;

import java.sql.Connection;

/**
 * DAO for import options records.
 */
public interface XngImportOptionsDAO {
  public void insert(ImportOptions options, int runId, Connection connection)
      throws DAOException;

  public ImportOptions get(int runId, Connection connection)
      throws DAOException;

  public void delete(int runId, Connection connection)
      throws DAOException;
}
