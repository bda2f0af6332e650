/*
 * Supplies the XML format. It builds one JAXB context bound to DataReplicationObjects at
 * construction and hands that context to every marshaller and unmarshaller it creates, so the
 * context is set up once per factory. Files use the suffix datareplication.xml.
 */
package com.pellero.objsync.data.marshaller;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.DataReplicationObjects;

import javax.xml.bind.JAXBContext;

public class XmlDataMarshallerFactory
  implements DataMarshallerFactory
{
  private static final String FILE_EXTENSION = "datareplication.xml";
  private final JAXBContext jaxbContext_;

  public String getFileExtension()
  {
    return "datareplication.xml";
  }

  public XmlDataMarshallerFactory()
  {
    try
    {
      // A failure here is rethrown unchecked, so constructing the factory, and therefore the first
      // locate call, fails outright.
      this.jaxbContext_ = JAXBContext.newInstance(new Class[] { DataReplicationObjects.class });
    } catch (Exception e) {
      throw new RuntimeException("Could not initialize JAXB for Inventory Model", e);
    }
  }

  public <T extends XngObject> String getFileName(Class<T> dataClass) {
    // For a class named Site this yields Site.datareplication.xml.
    return dataClass.getSimpleName() + "." + "datareplication.xml";
  }

  public <T extends XngObject> DataMarshaller<T> getMarshaller(Class<T> dataClass) {
    // The marshaller ignores the class argument because it picks an adapter per object, while the
    // unmarshaller below is given it.
    return new XmlDataMarshaller(this.jaxbContext_);
  }

  public <T extends XngObject> DataUnmarshaller<T> getUnmarshaller(Class<T> dataClass) {
    return new XmlDataUnmarshaller(dataClass, this.jaxbContext_);
  }
}
