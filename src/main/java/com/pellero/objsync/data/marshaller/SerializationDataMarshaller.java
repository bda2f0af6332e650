/*
 * Writes the whole list as one Java-serialized object, so the list and each element must be
 * serializable.
 */
package com.pellero.objsync.data.marshaller;

import com.pellero.middle.transport.XngObject;

import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.List;

public class SerializationDataMarshaller<T extends XngObject>
  implements DataMarshaller<T>
{
  public void marshal(List<T> dataObjects, OutputStream outputStream)
    throws Exception
  {
    ObjectOutputStream oos = new ObjectOutputStream(outputStream);
    oos.writeObject(dataObjects);
    // Flushes without closing, so the caller still owns the stream and closes it.
    oos.flush();
  }
}
