package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.UdaItem;
import com.pellero.middle.transport.XngObject;

/**
 * Handles inserting UDA items.
 */
public class UdaItemInsertRule extends GeneralInsertRule {
  private static UdaItemInsertRule ourInstance = new UdaItemInsertRule();

  /**
   * Retrieves an instance of the UdaItemInsertRule.
   * @return an instance of the UdaItemInsertRule
   */
  public static UdaItemInsertRule getInstance() {
    return ourInstance;
  }

  private UdaItemInsertRule() {
  }

  /**
   * Prepares the specified UdaItem for insertion.
   * @param dataObject the UdaItem containing the insertion data
   * @param session the client session
   * @throws ProcessorRuleException
   */
  @Override
  public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException {
    // Call super implementation (General rule).
    super.prepareForInsert(dataObject, session);

    // Reset the instance ID
    UdaItem udaItem = (UdaItem)dataObject;
    // The source instance id is zeroed and its dirty flag cleared. This runs after the general
    // rule, so that rule cannot re-mark the flag.
    udaItem.setVAL_ATTR_INST_ID(0);
    udaItem.dirtyVAL_ATTR_INST_ID = false;
    // For integer items, a bound that truncates to Integer.MAX_VALUE or to exactly
    // -Integer.MAX_VALUE is not marked for writing. Example: a maximum of 3.0E9 converts to
    // 2147483647, so its flag is cleared as well.
    if (udaItem.getATTR_DATA_TYPE().equals("I")) {
      // Integer
      int maxValue = Double.valueOf(udaItem.getMAX_VALUE()).intValue();
      if (maxValue == Integer.MAX_VALUE) {
        udaItem.dirtyMAX_VALUE = false;
      }
      int minValue = Double.valueOf(udaItem.getMIN_VALUE()).intValue();
      if (minValue  == -Integer.MAX_VALUE) {
        udaItem.dirtyMIN_VALUE = false;
      }
    }

    // For number items, only bounds exactly equal to Double.MAX_VALUE or -Double.MAX_VALUE have
    // their dirty flags cleared.
    if (udaItem.getATTR_DATA_TYPE().equals("N")) {
      // Number
      double maxValue = udaItem.getMAX_VALUE();
      if (maxValue == Double.MAX_VALUE) {
        udaItem.dirtyMAX_VALUE = false;
      }
      double minValue = udaItem.getMIN_VALUE();
      if (minValue  == -Double.MAX_VALUE) {
        udaItem.dirtyMIN_VALUE = false;
      }
    }
  }
}
