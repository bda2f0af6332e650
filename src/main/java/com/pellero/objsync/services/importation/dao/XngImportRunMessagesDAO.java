package com.pellero.objsync.services.importation.dao;

import com.pellero.objsync.data.importation.XngImportRunMessage;
import com.pellero.udc.services.dao.DAOException;

import java.sql.Connection;

/**
 * insert takes no run id of its own, unlike getForRun and deleteForRun, which act on all messages
 * of one run.
 */
public interface XngImportRunMessagesDAO {
  /**
   *
   * @param messages XngImportRunMessage[]
   * @param connection Connection
   * @throws DAOException
   */
  public void insert(XngImportRunMessage[] messages, Connection connection)
      throws DAOException;

  /**
   *
   * @param runId int
   * @param connection Connection
   * @throws DAOException
   * @return XngImportRunMessage[]
   */
  public XngImportRunMessage[] getForRun(int runId, Connection connection)
      throws DAOException;

  /**
   *
   * @param runId int
   * @param connection Connection
   * @throws DAOException
   */
  public void deleteForRun(int runId, Connection connection)
      throws DAOException;
}
