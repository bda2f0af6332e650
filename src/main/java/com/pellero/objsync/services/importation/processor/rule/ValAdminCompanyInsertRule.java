package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValAdminCompany;

/**
 * This class manages data insertion for Admin Companies.
 */
public class ValAdminCompanyInsertRule extends GeneralInsertRule {
  private static ValAdminCompanyInsertRule ourInstance = new ValAdminCompanyInsertRule();

  /**
   * Retrieves an instance of the ValAdminCompanyInsertRule.
   * @return an instance of the ValAdminCompanyInsertRule
   */
  public static ValAdminCompanyInsertRule getInstance() {
    return ourInstance;
  }

  private ValAdminCompanyInsertRule() {
  }

  /**
   * Prepares the specified ValAdminCompany for insertion.
   * @param dataObject the ValAdminCompany containing the insertion data
   * @param session the client session
   * @throws ProcessorRuleException
   */
  @Override
  public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException {
    // Call super implementation (General rule).
    super.prepareForInsert(dataObject, session);

    // Reset the instance ID
    ValAdminCompany adminCompany = (ValAdminCompany)dataObject;
    // This runs after the general rule, so this reset is the last change to the admin company id
    // and its dirty flag.
    adminCompany.setADM_CO_INST_ID(0);
    adminCompany.dirtyADM_CO_INST_ID = false;
  }
}
