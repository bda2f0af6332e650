/*
 * Checks a client session against a feature code through MTaccess and throws a
 * LicenseNotAvailableException with a localized message when neither check passes.
 */
package com.pellero.objsync.services;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.util.MTaccess;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.util.LoggerFactory;

public final class LicenseChecker
{
  private static LicenseChecker ourInstance = new LicenseChecker();
  private static LoggerFactory.Logger log = LoggerFactory.getLogger(LicenseChecker.class);

  public static LicenseChecker getInstance() {
    return ourInstance;
  }

  private LicenseChecker() {}

  public void checkLicense(ClientSession session) throws ObjSyncException
  {
    // Because || short-circuits, get runs only when check returns false; either call returning
    // true lets the session through.
    if( MTaccess.check(session,"XIE-01-001") || MTaccess.get(session,"XIE-01-001"))
    {
      return;
    }
    long errorId = -281380485922791L;
    // Builds the message for the session's locale from the error id with no arguments, then logs
    // the exception, carrying the same id, before throwing it.
    String message = ExceptionToolBox.getLocalizedErrorMessage(-281380485922791L, new String[0], session.getLocale());
    ObjSyncException fatalException = new LicenseNotAvailableException(message, -281380485922791L);
    log.error(message, fatalException);
    throw fatalException;
  }
}
