/*
 * Returns one shared DataMarshallerFactory, building an XML-based factory on the first call; the
 * field is volatile so other threads see the assigned instance.
 */
package com.pellero.objsync.data.marshaller;

public class DataMarshallerFactoryLocator
{
  private static volatile DataMarshallerFactory dataMarshallerFactory_;

  public static DataMarshallerFactory locate()
  {
    if (dataMarshallerFactory_ == null)
    {
      dataMarshallerFactory_ = new XmlDataMarshallerFactory();
    }
    return dataMarshallerFactory_;
  }
}
