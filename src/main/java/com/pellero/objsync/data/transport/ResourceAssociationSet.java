/*
 * Collects the resource associations of one instance, identified by definition name, instance
 * name, revision and id. getName builds a readable label from the first three; the id is not part
 * of it.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngObject;

import java.text.MessageFormat;

public class ResourceAssociationSet implements XngObject {

  private static final long serialVersionUID = 20090401L;

  private String definitionName;

  private String instanceName;

  private int instanceRevision;

  private long instanceId;

  /**
   * MessageFormat pattern. {0} takes the definition name, {1} the instance name and {2} the
   * revision.
   */
  private static final String NAME = "Resource Associations on : {0}|{1}|{2}";

  private ResourceAssociationWrapper[] resourceAssociations;

  public String getDefinitionName() {
    return definitionName;
  }

  public void setDefinitionName(String definitionName) {
    this.definitionName = definitionName;
  }

  public String getInstanceName() {
    return instanceName;
  }

  public void setInstanceName(String instanceName) {
    this.instanceName = instanceName;
  }

  public int getInstanceRevision() {
    return instanceRevision;
  }

  public void setInstanceRevision(int instanceRevision) {
    this.instanceRevision = instanceRevision;
  }

  public ResourceAssociationWrapper[] getResourceAssociations() {
    return resourceAssociations;
  }

  public void setResourceAssociations(ResourceAssociationWrapper[] resourceAssociations) {
    this.resourceAssociations = resourceAssociations;
  }

  public long getInstanceId() {
    return instanceId;
  }

  public void setInstanceId(long instanceId) {
    this.instanceId = instanceId;
  }

  public String getName() {
    // Definition "Def", instance "Inst" and revision 3 give "Resource Associations on :
    // Def|Inst|3". The revision is formatted as a number, so 1000 appears with the default
    // locale's grouping, such as "1,000". A null name appears as "null".
    return MessageFormat.format(NAME, definitionName, instanceName, instanceRevision);

  }

  public int size() {
    // resourceAssociations has no default array, so setResourceAssociations must run before size
    // is called.
    return resourceAssociations.length;
  }
}
