/*
 * Supplies one DAOFactory for the whole process, fixed when the class initializes. It is an
 * OracleDAOFactory, passed through a LoggingBeanPostProcessor when debug logging is on.
 */
package com.pellero.objsync.services.importation.dao;

import com.pellero.objsync.services.importation.dao.oracle.OracleDAOFactory;
import com.pellero.objsync.util.ObjSyncStringConverterLocator;
import com.pellero.util.LoggerFactory;
import com.pellero.util.logging.LoggingBeanPostProcessor;

/**
 * The locator for finding the DAOFactory
 */
public class DAOFactoryLocator {
  private static DAOFactory instance_;

  static {
    instance_ = new OracleDAOFactory();

    LoggerFactory.Logger log =
        LoggerFactory.getLogger(DAOFactory.class);

    // The debug level is checked only once, at class load; turning debug on later does not wrap
    // the factory.
    if (log.isDebugEnabled()) {
      String beanName = DAOFactory.class.getName();
      LoggingBeanPostProcessor postProcessor = new LoggingBeanPostProcessor();
      postProcessor.setStringConverter(ObjSyncStringConverterLocator.locate());

      // The cast requires the post-processor to return an object that still implements DAOFactory.
      instance_ =
          (DAOFactory) postProcessor.postProcessAfterInitialization(instance_,
                                                                    beanName);
    }
  }

  public static DAOFactory locate() {
    return instance_;
  }
}
