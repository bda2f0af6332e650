package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.ResourceItem;
import com.pellero.middle.transport.XngObject;

/**
 * Insert rule for ResourceItem. The general insert preparation always runs before associations are
 * dropped.
 */
public class ResourceItemImportRule extends GeneralInsertRule {

  private static ResourceItemImportRule ourInstance = new ResourceItemImportRule();

  /**
   * Singleton pattern
   * @return an instance of ResourceItemImportRule
   */
  public static ResourceItemImportRule getInstance() {
    return ourInstance;
  }

  private ResourceItemImportRule() {
  }

  /**
   * ResourceItem doesn't take in charge ResourceAssociations
   * @param dataObject      an instance of ResourceItem to import
   * @param session         a connected {@link ClientSession} used to import
   * @throws ProcessorRuleException if any error occurs
   */
  public void prepareForInsert(XngObject dataObject, ClientSession session)
     throws ProcessorRuleException {
    super.prepareForInsert(dataObject, session);
    ResourceItem item = (ResourceItem)dataObject;
    // Associations are set to null so they are never sent with the inserted item.
    item.setResourceAssociations(null);
  }
}
