/*
 * Writes data objects as formatted XML. Each object is first converted by the top-level adapter
 * for its runtime class, the converted list is wrapped in a DataReplicationObjects root, and JAXB
 * marshals that root to the stream. The JAXB context comes from the caller and may be shared,
 * while a fresh Marshaller is created on each call. The output encoding is read from configuration
 * and falls back to UTF-8.
 */
package com.pellero.objsync.data.marshaller;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.marshaller.adapter.TopLevelObjectXmlAdapter;
import com.pellero.objsync.data.marshaller.adapter.TopLevelObjectXmlAdapterFactory;
import com.pellero.objsync.data.transport.DataReplicationObjects;
import com.pellero.util.Configuration;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

public class XmlDataMarshaller<T extends XngObject>
  implements DataMarshaller<T>
{
  private static final String ENCODING_PROPERTY = "granite.data.replication.encoding";
  private static final String DEFAULT_ENCODING = "UTF-8";
  private final JAXBContext jaxbContext_;

  public XmlDataMarshaller(JAXBContext jaxbContext)
  {
    this.jaxbContext_ = jaxbContext;
  }

  public void marshal(List<T> dataObjects, OutputStream outputStream) throws Exception {
    // Conversion runs before anything is written, so an adapter failure leaves the stream
    // untouched.
    List convertedDataObjects = convertDataObjects(dataObjects);

    Marshaller jaxbMarshaller = this.jaxbContext_.createMarshaller();
    jaxbMarshaller.setProperty("jaxb.formatted.output", Boolean.TRUE);
    // The encoding setting is read on every call, so a configuration change applies to the next
    // marshal.
    jaxbMarshaller.setProperty("jaxb.encoding", Configuration.getInstance().getProperty("granite.data.replication.encoding", "UTF-8"));

    DataReplicationObjects rootElement = new DataReplicationObjects();
    rootElement.setDataObjects(convertedDataObjects);
    jaxbMarshaller.marshal(rootElement, outputStream);
  }

  private List<T> convertDataObjects(List<T> dataObjects) throws Exception {
    List result = new ArrayList(dataObjects.size());
    for (XngObject dataObject : dataObjects)
    {
      // The adapter is looked up by each object's own class, so a list mixing subclasses gets a
      // matching adapter for each element.
      TopLevelObjectXmlAdapter adapter = TopLevelObjectXmlAdapterFactory.getInstance().getAdapter(dataObject.getClass());
      result.add(adapter.marshal(dataObject));
    }
    return result;
  }
}
