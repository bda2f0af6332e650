/*
 * Hands out the export handler for a key through one eagerly created instance. Every key gets the
 * shared instance of the metadata driven handler, and the connection and key are used only in a
 * debug log line.
 */
package com.pellero.objsync.services.export;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.objsync.services.export.metadata.MetadataDrivenExportHandler;
import com.pellero.util.LoggerFactory;

/**
 * Handler factory that supplies the metadata driven export handler for
 * every key.
 */
public class ExportHandlerFactory implements HandlerFactory
{
  private static ExportHandlerFactory ourInstance =
    new ExportHandlerFactory();

  public static ExportHandlerFactory getInstance()
  {
    return ourInstance;
  }

  private static final LoggerFactory.Logger log =
    LoggerFactory.getLogger(ExportHandlerFactory.class);

  /**
   * Private, so the instance returned by getInstance is the only one.
   */
  private ExportHandlerFactory()
  {
  }

  public ExportHandler getHandler(ConnectionJDBC connection, XngKey xngKey)
      throws ExportException
  {
    if (log.isDebugEnabled())
      log.debug("Looking for Export Handler for XngKey " + xngKey);
    // Every key type receives this same handler.
    ExportHandler exportHandler =
        MetadataDrivenExportHandler.getInstance();
    return exportHandler;
  }
}
