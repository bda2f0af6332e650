/*
 * Adds a plugin name, written as the PLUGIN_NAME XML element, to a resource capacity item built
 * from a generated capacity instance.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.ResourceCapacityItem;
import com.pellero.middle.transport.generated.ResourceCapacityInst;

import javax.xml.bind.annotation.XmlElement;

public class ResourceCapacityWrapper extends ResourceCapacityItem {

  private static final long serialVersionUID = 20090401L;

  @XmlElement(name = "PLUGIN_NAME")
  private String pluginName;

  /**
   * Open only to this class and to JAXB reading XML. The plugin name stays null until
   * setPluginName is called.
   */
  private ResourceCapacityWrapper() {
    super();
  }

  public ResourceCapacityWrapper(ResourceCapacityInst theSource) {
    super(theSource);
  }

  public String getPluginName() {
    return pluginName;
  }

  public void setPluginName(String pluginName) {
    this.pluginName = pluginName;
  }

}
