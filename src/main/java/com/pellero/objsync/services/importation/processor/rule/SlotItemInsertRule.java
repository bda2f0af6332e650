/*
 * Prepares a slot for insertion by running the general insert preparation and then clearing any
 * positive card reference, setting the id to 0 and its dirty flag off.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.SlotItem;
import com.pellero.middle.transport.XngObject;

public class SlotItemInsertRule extends GeneralInsertRule {

  private static SlotItemInsertRule ourInstance = new SlotItemInsertRule();

  /**
   * Singleton pattern
   * @return an instance of the SlotItemInsertRule
   */
  public static SlotItemInsertRule getInstance() {
    return ourInstance;
  }

  /**
   * Constructor
   */
  private SlotItemInsertRule() {
  }

  public void prepareForInsert(XngObject dataObject, ClientSession session)
      throws ProcessorRuleException {

    super.prepareForInsert(dataObject, session);

    SlotItem item = (SlotItem)dataObject;

    // Zero or negative CARD_INST_ID values are left as the general rule set them, dirty flag
    // included.
    if (item.getCARD_INST_ID() > 0) {
      item.setCARD_INST_ID(0);
      item.dirtyCARD_INST_ID = false;
    }

  }
}
