/*
 * Stores, reads, counts and deletes the workunits of a run, on a caller-supplied connection with
 * failures as DAOException. Workunits are addressed by run id plus workunit id.
 */
package com.pellero.objsync.services.importation.dao;

import com.pellero.objsync.data.importation.XngImportRunWorkunit;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.udc.services.dao.DAOException;

import java.sql.Connection;

public interface XngImportRunWorkunitDAO {

  public void insert(XngImportRunWorkunit[] workunits, Connection connection)
      throws DAOException;

  /**
   * Returns the Workunit type, while the other read methods return XngImportRunWorkunit arrays.
   */
  public Workunit get(int runId, int workunitId, Connection connection)
      throws DAOException;

  public XngImportRunWorkunit[] getLikeFirst(int runId, Connection connection)
      throws DAOException;

  public void delete(int runId, int workunitId, Connection connection)
      throws DAOException;

  public void deleteForRun(int runId, Connection connection)
      throws DAOException;

  public int countForDataType(int runId, int dataTypeId, Connection connection)
      throws DAOException;

  /**
   *
   * @param runId int
   * @param connection Connection
   * @throws DAOException
   * @return int
   */
  public int countForRun(int runId, Connection connection)
      throws DAOException;

  /**
   * Marks several workunits of one run in a single call, identified by an array of workunit ids.
   */
  public void markInProcess(int runId, int[] workunitIds, Connection
                            connection)
      throws DAOException;

  public XngImportRunWorkunit[] getPrepared(int runId, Connection connection)
      throws DAOException;

}
