/*
 * Export rule that brings a port template's map entries into the export when any exist. applyRule
 * runs the COUNT query for the template's id and returns true only on a positive result. runRule
 * then returns a single key for a PortTemplateMapWrapper that carries the same id. The class is
 * package-private and has no factory method, so only code in this package can create it.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.PortTemplateItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.PortTemplateMapWrapper;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.LoggerFactory;

import java.sql.SQLException;

final class PortTemplateExportRule implements ExportRule {

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(PortTemplateExportRule.class);

    /**
     * Matches PORT_TEMPLATE_MAP rows for the template whose RELATIONSHIP is anything other than
     * 'Z'.
     */
    private static final String COUNT = ""
            + "SELECT 1 "
            + "FROM PORT_TEMPLATE_MAP "
            + "WHERE RELATIONSHIP != 'Z' "
            + "AND PORT_TPLT_INST_ID = ?";

    public boolean applyRule(XngObject sourceDataObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        // The source must be a PortTemplateItem; any other type makes this cast throw
        // ClassCastException before any query runs.
        PortTemplateItem item = (PortTemplateItem) sourceDataObject;
        int instId = item.getPORT_TPLT_INST_ID();
        try {
            int count = UtilityHelperJDBC.doIntSingleQuery(connectionJDBC.getConnection(), COUNT, new Object[] {
                    new Integer(instId)
            });
            return count > 0;
        } catch (SQLException e) {
            // The message is localized for the connection's locale, logged as a warning, and
            // thrown with the SQLException kept as the cause.
            String errorMessage = ExceptionToolBox.getLocalizedErrorMessage(-281380485922793L, new String[] { e.getMessage() }, connectionJDBC.getLocale());
            RuleException exception = new RuleException(errorMessage, e);
            log.warn(errorMessage, exception);
            throw exception;
        }
    }

    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        PortTemplateItem item = (PortTemplateItem) sourceDataObject;

        PortTemplateMapWrapper wrapper = new PortTemplateMapWrapper();
        wrapper.setPORT_TPLT_INST_ID(item.getPORT_TPLT_INST_ID());

        // The wrapper holds only the template id, which is all the key needs; no map rows are
        // loaded here.
        return new XngKey[] { wrapper.getXngKey() };
    }

}
