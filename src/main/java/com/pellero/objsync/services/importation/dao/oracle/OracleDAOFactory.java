/*
 * Implements DAOFactory with Oracle-backed DAOs. Each DAO is built once when the factory is
 * constructed, and its getter returns that same instance on every call. DAOFactoryLocator holds a
 * single factory, so these DAO objects are shared by all callers, and any state they keep is
 * shared too.
 */
package com.pellero.objsync.services.importation.dao.oracle;

import com.pellero.objsync.services.importation.dao.DAOFactory;
import com.pellero.objsync.services.importation.dao.XngImportObjectDAO;
import com.pellero.objsync.services.importation.dao.XngImportOptionsDAO;
import com.pellero.objsync.services.importation.dao.XngImportRunDAO;
import com.pellero.objsync.services.importation.dao.XngImportRunKeysDAO;
import com.pellero.objsync.services.importation.dao.XngImportRunMessagesDAO;
import com.pellero.objsync.services.importation.dao.XngImportRunWorkunitDAO;

/**
 * Oracle dao factory
 */
public class OracleDAOFactory
    implements DAOFactory {
  /**
   * Created with the factory and never replaced, so getImportRunDAO always returns this object.
   */
  private XngImportRunDAO importRunDAO = new OracleXngImportRunDAO();
  private XngImportRunMessagesDAO messageDAO =
      new OracleXngImportRunMessagesDAO();
  private XngImportRunWorkunitDAO workunitDAO =
      new OracleXngImportRunWorkunitDAO();
  private XngImportRunKeysDAO keysDAO = new OracleXngImportRunKeysDAO();
  private XngImportObjectDAO importObjectDAO =
      new OracleXngImportObjectDAO();
  private XngImportOptionsDAO importOptionsDAO =
      new OracleXngImportOptionDAO();

  /**
   * Takes no arguments, so DAOFactoryLocator can build it directly in its static initializer.
   */
  public OracleDAOFactory() {
  }

  public XngImportRunDAO getImportRunDAO() {
    return importRunDAO;
  }

  public XngImportRunMessagesDAO getMessageDAO() {
    return messageDAO;
  }

  public XngImportRunWorkunitDAO getWorkunitDAO() {
    return workunitDAO;
  }

  public XngImportRunKeysDAO getKeysDAO() {
    return keysDAO;
  }

  public XngImportObjectDAO getImportObjectDAO() {
    return importObjectDAO;
  }

  public XngImportOptionsDAO getImportOptionsDAO() {
    return importOptionsDAO;
  }
}
