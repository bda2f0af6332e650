/*
 * Inserts, reads and marks as undone the imported objects of a run on a caller-supplied
 * connection; these methods declare plain Exception rather than DAOException.
 */
package com.pellero.objsync.services.importation.dao;

import com.pellero.objsync.data.importation.XngImportObject;

import java.sql.Connection;

public interface XngImportObjectDAO {
  public void insert(int runId, XngImportObject[] importObjects, Connection c)
      throws Exception;

  public XngImportObject[] getByRunId(int runId, Connection c)
      throws Exception;

  public XngImportObject[] getObjectsToUndo(int runId, Connection c)
      throws Exception;

  public void updateAsUndone(XngImportObject importObject, Connection c)
    throws Exception;
}
