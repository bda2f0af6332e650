/*
 * Fatal objsync exception raised by LicenseChecker; it passes the message and error id straight to
 * its superclass.
 */
package com.pellero.objsync.services;

import com.pellero.objsync.exceptions.ObjSyncFatalException;

public class LicenseNotAvailableException extends ObjSyncFatalException
{
  public LicenseNotAvailableException(String message, long errorId)
  {
    super(message, errorId);
  }
}
