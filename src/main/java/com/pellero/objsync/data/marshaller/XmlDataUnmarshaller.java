/*
 * Reads XML from the XML marshaller back into data objects. A SAX reader with external entities
 * and external DTD loading turned off parses the stream, and JAXB builds the
 * DataReplicationObjects root from it. Each contained object is then converted through the
 * top-level adapter for its runtime class. A new Unmarshaller and parser are made on each call,
 * while the JAXB context is shared with the factory.
 */
package com.pellero.objsync.data.marshaller;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.marshaller.adapter.TopLevelObjectXmlAdapter;
import com.pellero.objsync.data.marshaller.adapter.TopLevelObjectXmlAdapterFactory;
import com.pellero.objsync.data.transport.DataReplicationObjects;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;

public class XmlDataUnmarshaller<T extends XngObject>
  implements DataUnmarshaller<T>
{
  /**
   * Element class that the root's object list is wrapped as.
   */
  private final Class<T> dataClass_;
  private final JAXBContext jaxbContext_;

  public XmlDataUnmarshaller(Class<T> dataClass, JAXBContext jaxbContext)
  {
    this.dataClass_ = dataClass;
    this.jaxbContext_ = jaxbContext;
  }

  public List<T> unmarshal(InputStream inputStream) throws Exception {
    Unmarshaller jaxbUnmarshaller = this.jaxbContext_.createUnmarshaller();
    // parse through a reader that resolves no external entities or DTDs
    SAXParserFactory parserFactory = SAXParserFactory.newInstance();
    // JAXB matches elements by namespace and local name, so the reader must report namespaces.
    parserFactory.setNamespaceAware(true);
    parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    // This feature name is one Xerces-based parsers recognise; a parser that does not know it
    // throws from setFeature.
    parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    // Passing a SAXSource makes JAXB read through this configured reader rather than parse the raw
    // stream itself.
    SAXSource source = new SAXSource(parserFactory.newSAXParser().getXMLReader(), new InputSource(inputStream));
    DataReplicationObjects dataReplicationObjects = (DataReplicationObjects)jaxbUnmarshaller.unmarshal(source);
    List dataObjects = Collections.checkedList((List) dataReplicationObjects.getDataObjects(), this.dataClass_);
    // Maps each JAXB-bound object back to its data object, mirroring the conversion in
    // XmlDataMarshaller.
    List convertedDataObjects = convertDataObjects(dataObjects);
    return convertedDataObjects;
  }

  private List<T> convertDataObjects(List<T> dataObjects) throws Exception {
    // Keeps input order, so result element i comes from input element i.
    List result = new ArrayList(dataObjects.size());
    for (XngObject dataObject : dataObjects)
    {
      TopLevelObjectXmlAdapter adapter = TopLevelObjectXmlAdapterFactory.getInstance().getAdapter(dataObject.getClass());
      result.add(adapter.unmarshal(dataObject));
    }
    return result;
  }
}
