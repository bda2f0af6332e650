/*
 * Prepares a site-template-to-equipment-template mapping for insertion. It looks up the equipment
 * template's description in EQ_TEMPLATE_INST by the item's EQ_TPLT_INST_ID and stores it on the
 * item. The general insert preparation runs first. A SQLException from the lookup becomes a
 * localized ProcessorRuleException, which is logged as a warning and rethrown.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.transport.SiteEqTemplateItem;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

public class SiteEqTemplateMappingRule extends GeneralInsertRule {

  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(SiteEqTemplateMappingRule.class);

  private static SiteEqTemplateMappingRule ourInstance = new SiteEqTemplateMappingRule();

  /**
   * Singleton pattern
   * @return an instance of the SiteEqTemplateMappingRule
   */
  public static SiteEqTemplateMappingRule getInstance() {
    return ourInstance;
  }

  private static final String GET_EQ_DESCR =
      "SELECT DESCR FROM EQ_TEMPLATE_INST WHERE EQ_TPLT_INST_ID=?";

  private SiteEqTemplateMappingRule() {
  }

    /**
     * prepare an insert for a SiteEqTemplateItem object - retrieve the EQ_DESCRIPTION
     * since we have only EQ_TPLT_INST_ID
     * @param dataObject      a SiteEqTemplateItem to prepare
     * @param session         a connected ClientSession on target DB
     * @throws ProcessorRuleException if any error occurs
     */
    public void prepareForInsert(XngObject dataObject, ClientSession session)
        throws ProcessorRuleException {

      super.prepareForInsert(dataObject, session);

      SiteEqTemplateItem item = (SiteEqTemplateItem)dataObject;

      try {

        // The single bound parameter is the item's EQ_TPLT_INST_ID, boxed in an Integer array, and
        // the result is read as a String; for example, an id of 12 selects DESCR from the row
        // whose EQ_TPLT_INST_ID is 12.
        String descr = (String)UtilityHelperJDBC.doSingleQuery(session.getConnection().getConnection(),
            GET_EQ_DESCR, new Integer[] { new Integer(item.getEQ_TPLT_INST_ID()) }, String.class);

        item.setEQ_DESCRIPTION(descr);

      } catch (SQLException e) {
        long error = -281380485922772L;
        StringBuffer buffer = new StringBuffer(100);
        buffer.append("[ Site Template : ").append(item.getSiteTemplateName());
        buffer.append("] [ Equipment Template : ");
        // The setter above was never reached on failure, so this prints whatever description the
        // item carried before the call.
        buffer.append(item.getEQ_DESCRIPTION()).append(" ]");

        // The three params are an object type label, the bracketed site and equipment template
        // names, and the SQL error text; they are resolved against the session locale.
        String[] params = {
          "Site Template to Equipment Template Mapping ",
          buffer.toString(), e.getMessage()};
        String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(error, params, session.getLocale());
        ProcessorRuleException exception = new ProcessorRuleException(errorMessage, e);
        log.warn(errorMessage, exception);
        throw exception;
      }
    }
}
