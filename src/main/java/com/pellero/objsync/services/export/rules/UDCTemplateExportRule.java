/*
 * Reports the UDC definition behind an instance template as the template's only dependency.
 * applyRule accepts only UDCInstanceTemplateWrapper objects. runRule takes the type id from the
 * template's instance key and wraps it in a definition key of general type 250.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.UDCInstanceTemplateWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.udc.services.UDCInstanceKey;

import java.util.ArrayList;
import java.util.List;

public class UDCTemplateExportRule implements ExportRule {

    private static UDCTemplateExportRule ourInstance = new UDCTemplateExportRule();

    public static UDCTemplateExportRule getInstance() {
        return ourInstance;
    }

    private UDCTemplateExportRule() {
    }

    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        // runRule casts to the wrapper class, so it relies on this check having passed.
        return sourceXngObject instanceof UDCInstanceTemplateWrapper;
    }

    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<XngKey> keys = new ArrayList<XngKey>();

        // The template will be provider for it's UDC Definition object
        UDCInstanceTemplateWrapper tmplt = (UDCInstanceTemplateWrapper) sourceDataObject;

        // The instance key's type, not the instance id, identifies the definition to export.
        UDCInstanceKey instKey = tmplt.getID();

        // A template whose type id is 40 gives the definition key (40, 250).
        XngDefinitionKey defKey = new XngDefinitionKey();
        defKey.setObjectTypeId(instKey.getType().getID());
        defKey.setGeneralObjectTypeId(250);

        keys.add(defKey);

        // The result always holds exactly one key.
        return keys.toArray(new XngKey[0]);
    }
}
