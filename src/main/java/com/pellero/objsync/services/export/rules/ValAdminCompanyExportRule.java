/*
 * Links equipment and equipment templates to the administrative company they reference by
 * exporting that company's key. applyRule accepts only those two types with a positive company id,
 * and runRule reads the same id and builds a ValAdminCompany holding just that id to obtain its
 * key.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.EquipmentItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValAdminCompany;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.EquipmentTemplateWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

/**
 * Export rule for ValAdminCompany.
 */
@SuppressWarnings("ALL")
public class ValAdminCompanyExportRule implements ExportRule {
  private static final ValAdminCompanyExportRule instance = new ValAdminCompanyExportRule();

  public static ValAdminCompanyExportRule getInstance() {
    return instance;
  }

  private ValAdminCompanyExportRule() {
  }

  public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
    boolean applyRule = false;
    // Any other object type, or a company id of zero or below, leaves the rule inactive.
    if (sourceXngObject instanceof EquipmentItem) {
      final EquipmentItem item = (EquipmentItem) sourceXngObject;
      if (item.getADM_CO_INST_ID() > 0) {
        applyRule = true;
      }
    } else if (sourceXngObject instanceof EquipmentTemplateWrapper) {
      final EquipmentTemplateWrapper item = (EquipmentTemplateWrapper) sourceXngObject;
      if (item.getADM_CO_INST_ID() > 0) {
        applyRule = true;
      }
    }

    return applyRule;
  }

  public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
    int adminCoInstId = 0;
    // The template wrapper is tested first and every other object is cast to EquipmentItem, so
    // callers must pass only objects that applyRule accepted.
    if (sourceDataObject instanceof EquipmentTemplateWrapper) {
      adminCoInstId = ((EquipmentTemplateWrapper) sourceDataObject).getADM_CO_INST_ID();
    } else {
      EquipmentItem item = (EquipmentItem) sourceDataObject;
      adminCoInstId = item.getADM_CO_INST_ID();
    }

    // Only the id is set before the key is taken; for id 12 the result is a one-element array
    // holding the key of company 12.
    ValAdminCompany company = new ValAdminCompany();
    company.setADM_CO_INST_ID(adminCoInstId);

    return new XngKey[]{company.getXngKey()};
  }
}
