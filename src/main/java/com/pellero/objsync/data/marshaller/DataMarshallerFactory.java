/*
 * Groups, for one data format, the file extension, the file name for a data class, and a
 * marshaller and unmarshaller for that class, so a caller picks a format once and takes every
 * piece from it.
 */
package com.pellero.objsync.data.marshaller;

import com.pellero.middle.transport.XngObject;

public abstract interface DataMarshallerFactory
{
  public abstract String getFileExtension();

  public abstract <T extends XngObject> String getFileName(Class<T> paramClass);

  public abstract <T extends XngObject> DataMarshaller<T> getMarshaller(Class<T> paramClass);

  public abstract <T extends XngObject> DataUnmarshaller<T> getUnmarshaller(Class<T> paramClass);
}
