package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.worxng.transport.TaskDescriptionItem;

public class TaskDescriptionInsertRule extends GeneralInsertRule {

  private static TaskDescriptionInsertRule ourInstance = new TaskDescriptionInsertRule();

  /**
   * Singleton pattern
   * @return an instance of the TaskDescriptionInsertRule
   */
  public static TaskDescriptionInsertRule getInstance() {
     return ourInstance;
  }

  private TaskDescriptionInsertRule() {
  }

  /**
   * Mark ALLOC_MIN and WEIGHT as dirty when their value is 0
   * @param dataObject    an instance of TaskDescriptionItem
   * @param session       a connected ClientSession
   * @throws ProcessorRuleException if any error occurs
   */
  public void prepareForInsert(XngObject dataObject, ClientSession session)
      throws ProcessorRuleException {

    super.prepareForInsert(dataObject, session);

    TaskDescriptionItem taskDescriptionItem = (TaskDescriptionItem)dataObject;
    // A zero value is flagged so it is sent explicitly on insert. Non-zero values keep the flag
    // the general rule left.
    if (taskDescriptionItem.getALLOC_MIN() == 0) {
      taskDescriptionItem.dirtyALLOC_MIN = true;
    }
    if (taskDescriptionItem.getWEIGHT() == 0) {
      taskDescriptionItem.dirtyWEIGHT = true;
    }
  }
}
