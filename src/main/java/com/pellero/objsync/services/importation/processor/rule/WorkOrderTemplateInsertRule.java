/*
 * Prepares a work order template for insertion. The general insert rule handles the template
 * itself, then each email recipient and each detail goes through the validation-table rule, which
 * sets all of their dirty flags true and nulls any rowId. Recipients and details are then adjusted
 * so that only the wanted columns stay marked for insert.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.ObjectUserEmailMapItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.worxng.transport.WorkOrderTemplateDetailItem;
import com.pellero.middle.worxng.transport.WorkOrderTemplateItem;

/**
 * Insert rule for work order templates, their email recipients and details.
 */
public class WorkOrderTemplateInsertRule implements InsertRule {
  private static WorkOrderTemplateInsertRule ourInstance = new WorkOrderTemplateInsertRule();

  public static WorkOrderTemplateInsertRule getInstance() {
    return ourInstance;
  }

  private WorkOrderTemplateInsertRule() {
  }

  public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException {
    // Apply the general insert rule to the template itself
    GeneralInsertRule.getInstance().prepareForInsert(dataObject, session);

    // Insert rule.
    ValidationTableInsertRule validationTableInsertRule = ValidationTableInsertRule.getInstance();
    WorkOrderTemplateItem templateItem = (WorkOrderTemplateItem)dataObject;

    // Deal with email recipients.
    ObjectUserEmailMapItem[] recipients = templateItem.getEmailRecipients();
    // A null or empty recipient array skips this step.
    if (recipients != null && recipients.length > 0) {
      for (ObjectUserEmailMapItem recipient : recipients) {
        validationTableInsertRule.prepareForInsert(recipient, session);
        // A positive user id keeps the user reference and drops the email address from the insert;
        // zero or a negative id keeps the address instead.
        if (recipient.getUSER_INST_ID() > 0) {
          recipient.dirtyEMAIL_ADDR = false;
        } else {
          recipient.dirtyUSER_INST_ID = false;
        }
      }
    }

    // Deal with details.
    WorkOrderTemplateDetailItem[] details = templateItem.getDetails();
    if (details != null && details.length > 0) {
      for (WorkOrderTemplateDetailItem detail : details) {
        validationTableInsertRule.prepareForInsert(detail, session);
        // Every detail gets the same REL_ORDER of 100, replacing the imported value.
        detail.setREL_ORDER(100);
      }
    }
  }
}
