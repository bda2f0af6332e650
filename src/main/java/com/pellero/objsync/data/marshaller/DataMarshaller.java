/*
 * Defines how a list of XngObject instances is written to an output stream in some format; an
 * implementation may throw any exception on failure.
 */
package com.pellero.objsync.data.marshaller;

import com.pellero.middle.transport.XngObject;

import java.io.OutputStream;
import java.util.List;

public abstract interface DataMarshaller<T extends XngObject>
{
  public abstract void marshal(List<T> paramList, OutputStream paramOutputStream)
    throws Exception;
}
