/*
 * Defines how a list of XngObject instances is read back from an input stream; an implementation
 * may throw any exception on failure.
 */
package com.pellero.objsync.data.marshaller;

import com.pellero.middle.transport.XngObject;

import java.io.InputStream;
import java.util.List;

public abstract interface DataUnmarshaller<T extends XngObject>
{
  public abstract List<T> unmarshal(InputStream paramInputStream)
    throws Exception;
}
