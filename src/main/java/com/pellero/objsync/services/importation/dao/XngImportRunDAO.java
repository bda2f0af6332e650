/*
 * Covers the whole lifecycle of import run records keyed by integer run id: insert, get, query,
 * update and delete, plus counters, locking, status and start and end time updates. Every method
 * works on a connection supplied by the caller and reports failures as DAOException.
 */
package com.pellero.objsync.services.importation.dao;

import com.pellero.objsync.data.importation.XngImportRun;
import com.pellero.udc.services.dao.DAOException;

import java.sql.Connection;

public interface XngImportRunDAO {
  public int insert(XngImportRun run, Connection connection)
      throws DAOException;

  public boolean update(XngImportRun run, Connection connection)
      throws DAOException;

  /**
   * markInUse is passed through to the implementation along with the run id.
   */
  public XngImportRun get(int runId, boolean markInUse, Connection connection)
      throws DAOException;

  /**
   * Takes a run object whose fields act as the query parameters rather than separate arguments.
   */
  public XngImportRun[] query(XngImportRun queryParameters, Connection connection)
      throws DAOException;

  public void delete(int runId, Connection connection)
      throws DAOException;

  public int countActive(Connection connection)
      throws DAOException;

  public void deleteAll(Connection connection)
      throws DAOException;

  public int countLeftInRun(int runId, Connection connection)
      throws DAOException;

  public void incrementNumberCompleted(int runId, Connection connection)
    throws DAOException;

  public void lock(int runId, Connection connection)
      throws DAOException;

  public void updateStatus(int runId, String status, Connection connection)
      throws DAOException;

  public void updateUserIdStartTime(int runId, int userId,
                                        Connection connection)
      throws DAOException;

  public void updateEndTime(int runId, Connection connection)
      throws DAOException;
}
