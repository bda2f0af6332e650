/*
 * Reads back a single Java-serialized object and returns it as the data list, the counterpart of
 * SerializationDataMarshaller.
 */
package com.pellero.objsync.data.marshaller;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.exceptions.ExceptionToolBox;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.List;

public class SerializationDataUnmarshaller<T extends XngObject>
  implements DataUnmarshaller<T>
{
  @SuppressWarnings("unchecked")
  public List<T> unmarshal(InputStream inputStream)
    throws Exception
  {
    ObjectInputStream ois = new ObjectInputStream(inputStream);
    Object readObject = ois.readObject();
    // Only the outer object is tested; its elements are returned as read without a check against
    // T.
    if ((readObject instanceof List)) {
      return (List)readObject;
    }
    // Any object that is not a List is rejected with a localized message naming its class.
    throw new Exception(ExceptionToolBox.getLocalizedMessage(-281380485922815L, new Object[] { readObject.getClass() }));
  }
}
