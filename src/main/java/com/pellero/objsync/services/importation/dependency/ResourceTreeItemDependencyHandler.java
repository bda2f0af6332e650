/*
 * Supplies only the display name for a resource tree item, taken from its NAME; dependency
 * discovery is left to AbstractDependencyHandler.
 */
package com.pellero.objsync.services.importation.dependency;

import com.pellero.middle.transport.ResourceTreeItem;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.util.LoggerFactory;

public class ResourceTreeItemDependencyHandler extends AbstractDependencyHandler {
  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ResourceTreeItemDependencyHandler.class);

  public ResourceTreeItemDependencyHandler() {
  }

  @Override
  protected String getName( ImportObject object ) {
    ResourceTreeItem item = (ResourceTreeItem)object.getDataObject();
    
    return item.getNAME();
  }
}
