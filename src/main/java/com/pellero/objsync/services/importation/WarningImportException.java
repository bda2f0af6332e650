package com.pellero.objsync.services.importation;

import com.pellero.objsync.exceptions.ObjSyncWarningException;

/**
 * Import exception that is reported as a warning rather than a failure.
 */
public class WarningImportException extends ObjSyncWarningException
{

  /**
   * Keep unchanged so serialized instances stay compatible with this class.
   */
  private static final long serialVersionUID = 20090414L;

  private boolean overrideable = false;

  /** Constructor.
   * Pass through to the super
   * @param message
   * @param errorId
   */
  public WarningImportException(String message, long errorId)
  {
    super(message, errorId);
  }
  
    /** Constructor.
     * Pass through to the super
     * @param message
     * @param cause
     * @param errorId
     */
    public WarningImportException(String message, Throwable cause, long errorId)
    {
      super(message, cause, errorId);
    }

  /** Constructor.
   * Pass through to the super
   * @param cause
   * @param errorId
   */
  public WarningImportException(Throwable cause, long errorId)
  {
    super(cause, errorId);
  }

  /** Constructor.
   * Pass through to the super
   * @param cause
   */
  public WarningImportException(Throwable cause)
  {
    // ProcessorEngine reports any instance of this type as a warning and goes on with the next
    // object.
    super(cause);
  }

  public boolean isOverrideable()
  {
    return overrideable;
  }
}
