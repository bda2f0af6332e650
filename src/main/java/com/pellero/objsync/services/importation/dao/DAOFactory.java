/*
 * Names the six DAO accessors the import services need: runs, messages, workunits, keys, imported
 * objects and options. Each accessor carries a FactoryMethod annotation naming the bean it
 * manufactures.
 */
package com.pellero.objsync.services.importation.dao;

import com.pellero.util.logging.FactoryMethod;

/**
 * The dao factory
 */
public interface DAOFactory {
  @FactoryMethod(manufacturedBeanName = "ImportRunDAO")
  public XngImportRunDAO getImportRunDAO();

  @FactoryMethod(manufacturedBeanName = "MessageDAO")
  public XngImportRunMessagesDAO getMessageDAO();

  @FactoryMethod(manufacturedBeanName = "WorkunitDAO")
  public XngImportRunWorkunitDAO getWorkunitDAO();

  @FactoryMethod(manufacturedBeanName = "KeysDAO")
  public XngImportRunKeysDAO getKeysDAO();

  @FactoryMethod(manufacturedBeanName = "ImportObjectDAO")
  public XngImportObjectDAO getImportObjectDAO();

  @FactoryMethod(manufacturedBeanName = "ImportOptionsDAO")
  public XngImportOptionsDAO getImportOptionsDAO();
}
