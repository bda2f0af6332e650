package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.SlotTemplateItem;
import com.pellero.middle.transport.XngObject;

public class SlotTemplateRule extends GeneralInsertRule {

  private static SlotTemplateRule ourInstance = new SlotTemplateRule();

  /**
   * Singleton pattern
   * @return an instance of the SlotTemplateRule
   */
  public static SlotTemplateRule getInstance() {
    return ourInstance;
  }

  /**
   * Constructor
   */
  private SlotTemplateRule() {
  }

  /**
   * set the dirty flags properly
   * @param dataObject    an instance of a SlotTemplateItem
   * @param session       a connected ClientSession
   * @throws ProcessorRuleException if any error occurs
   */
  public void prepareForInsert(XngObject dataObject, ClientSession session)
      throws ProcessorRuleException {
    super.prepareForInsert(dataObject, session);

    SlotTemplateItem item = (SlotTemplateItem)dataObject;

    // only one parent pointer is supported - EQ_TPLT_INST_ID keeps precedence
    if (item.getEQ_TPLT_INST_ID() > 0) {
      // When both parents are positive, the equipment template wins and the card parent flag is
      // cleared. When neither is positive, both flags stay as the general rule left them.
      item.dirtyPARENT_CARD_TPLT_INST_ID=false;
    } else if (item.getPARENT_CARD_TPLT_INST_ID() > 0) {
      item.dirtyEQ_TPLT_INST_ID=false;
    }

  }
}
