/*
 * Export error that carries a message, a cause or both, plus a numeric error id, all passed on to
 * ObjSyncException; the engine raises it with localized messages.
 */
package com.pellero.objsync.services.export;

import com.pellero.objsync.exceptions.ObjSyncException;

/**
 * Defines a class representing an exception from the export processor.
 */
public class ExportException extends ObjSyncException
{
  private static final long serialVersionUID = 20090511L;

  public ExportException(String message, long errorId)
  {
    super(message, errorId);
  }

  /**
   * Used when there is only an underlying cause and no message of its own.
   */
  public ExportException(Throwable cause, long errorId)
  {
    super(cause, errorId);
  }

  public ExportException(String message, Throwable cause, long errorId)
  {
    super(message, cause, errorId);
  }

}
