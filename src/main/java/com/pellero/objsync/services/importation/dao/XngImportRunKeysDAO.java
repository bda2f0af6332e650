package com.pellero.objsync.services.importation.dao;

import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.udc.services.dao.DAOException;

import java.sql.Connection;

/**
 * Keys are written per run and key type, but get and delete take only the run id, so they cover
 * every key type of that run.
 */
public interface XngImportRunKeysDAO {
  /**
   *
   * @param runId int
   * @param keyType int
   * @param keys ImportKey[]
   * @param connection Connection
   * @throws DAOException
   */
  public void insert(int runId, int keyType, ImportKey[] keys, Connection
                     connection)
      throws DAOException;

  /**
   *
   * @param runId int
   * @param connection Connection
   * @throws DAOException
   * @return ImportKey[]
   */
  public ImportKey[] get(int runId, Connection connection)
      throws DAOException;

  /**
   *
   * @param runId int
   * @param connection Connection
   * @throws DAOException
   */
  public void delete(int runId, Connection connection)
      throws DAOException;


}
