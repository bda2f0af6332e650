/*
 * Invocation handler that times calls on a wrapped export handler and logs them under the header
 * "Export Handler", labelling each call with the key passed to it.
 */
package com.pellero.objsync.services.export;

import com.pellero.middle.key.XngKey;
import com.pellero.objsync.services.AbstractTimingInvocationHandler;
import com.pellero.objsync.services.importation.locator.LocatorException;

import java.lang.reflect.Method;

/**
 * Invocation handler that wraps export handlers and logs the time of their
 * calls.
 */
public class ExportHandlerTimingInvocationHandler extends
                                                  AbstractTimingInvocationHandler
{
  public ExportHandlerTimingInvocationHandler(Object realObject)
  {
    super(realObject);
  }

  @Override
  public boolean applyLogging(Method method)
  {
    // Every method of the wrapped handler is timed and logged.
    return true;
  }

  @Override
  public String getLoggingHeader()
  {
    return "Export Handler";
  }

  @Override
  public String getName(Object[] args) throws LocatorException
  {
    // Expects the key as the second argument, as in getData(connection, key).
    XngKey xngKey = (XngKey) args[1];
    return xngKey.toString();
  }
}
