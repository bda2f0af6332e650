package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.ListItem;
import com.pellero.middle.transport.SiteTemplateItem;
import com.pellero.middle.transport.XngObject;

/**
 * Insert rule for SiteTemplateItem. The constructor is protected, so subclasses can extend it.
 */
public class SiteTemplateInsertRule extends GeneralInsertRule {

  private static SiteTemplateInsertRule ourInstance = new SiteTemplateInsertRule();

  /**
   * Singleton pattern
   * @return an instance of the SiteTemplateInsertRule
   */
  public static SiteTemplateInsertRule getInstance() {
    return ourInstance;
  }

  /**
   * Constructor
   */
  protected SiteTemplateInsertRule() {
  }
  
    /**
     * reset the equipment list and clear the site template id
     *
     * @param dataObject  an instance of SiteTemplateItem
     * @param session     a connected ClientSession
     * @throws ProcessorRuleException if any error occurs
     */
    public void prepareForInsert(XngObject dataObject, ClientSession session)
        throws ProcessorRuleException {
      super.prepareForInsert(dataObject, session);

      // The equipment list becomes an empty array, so no equipment goes with the template. The
      // template id is zeroed and unflagged.
      SiteTemplateItem siteTemplate = (SiteTemplateItem)dataObject;

      // reset the equipment
      siteTemplate.setEquipment(new ListItem[0]);

      // clear site template id
      siteTemplate.setSITE_TPLT_INST_ID(0);
      siteTemplate.dirtySITE_TPLT_INST_ID=false;

    }
}
