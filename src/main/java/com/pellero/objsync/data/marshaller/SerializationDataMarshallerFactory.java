/*
 * Supplies the Java serialization format: files end in .ser, and each call returns a new
 * serialization marshaller or unmarshaller, with the class argument used only to build the file
 * name.
 */
package com.pellero.objsync.data.marshaller;

import com.pellero.middle.transport.XngObject;

public class SerializationDataMarshallerFactory
  implements DataMarshallerFactory
{
  private static final String FILE_EXTENSION = "ser";

  public String getFileExtension()
  {
    return "ser";
  }

  public <T extends XngObject> String getFileName(Class<T> dataClass) {
    // For a class named Site this yields Site.ser.
    return dataClass.getSimpleName() + "." + "ser";
  }

  public <T extends XngObject> DataMarshaller<T> getMarshaller(Class<T> dataClass) {
    return new SerializationDataMarshaller();
  }

  public <T extends XngObject> DataUnmarshaller<T> getUnmarshaller(Class<T> dataClass) {
    return new SerializationDataUnmarshaller();
  }
}
