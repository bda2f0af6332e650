package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.ResourceTreeItem;
import com.pellero.middle.transport.XngObject;

public class ResourceTreeItemRule extends GeneralInsertRule {

  private static ResourceTreeItemRule ourInstance = new ResourceTreeItemRule();

  /**
   * Singleton Pattern
   * @return an instance of {@link ResourceTreeItemRule}
   */
  public static ResourceTreeItemRule getInstance() {
    return ourInstance;
  }

  private ResourceTreeItemRule() {
  }

  /**
   * prepare the insert for a ResourceTreeItem object
   * @param dataObject      a ResourceTreeItem
   * @param session         a {@link ClientSession} to the database
   * @throws ProcessorRuleException if any error occurs
   */
  public void prepareForInsert(XngObject dataObject, ClientSession session)
      throws ProcessorRuleException {
    super.prepareForInsert(dataObject, session);
    ResourceTreeItem item = (ResourceTreeItem)dataObject;

    // set the id to 0
    item.setRESOURCE_TREE_INST_ID(0);
    // The source tree id is zeroed and unflagged, so it is not sent on insert.
    item.dirtyRESOURCE_TREE_INST_ID=false;

    // remove the dirty flag if no parent
    int parent_id = item.getPARENT_ID();
    // A parent id of 0 means no parent, so its flag is cleared. A positive parent keeps the flag
    // the general rule left.
    if (parent_id==0) {
      item.dirtyPARENT_ID=false;
    }
  }
}
