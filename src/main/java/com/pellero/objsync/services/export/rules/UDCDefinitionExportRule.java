/*
 * Reports the parent of a UDC definition as a key that must be exported with it. applyRule accepts
 * only UDCDefinitionVO objects. runRule reads the definition's superclass key and, when it is set
 * and is not the base type 250, builds a definition key for it; otherwise it returns an empty
 * array.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.udc.services.UDCDefinitionKey;
import com.pellero.udc.services.UDCDefinitionVO;

import java.util.ArrayList;
import java.util.List;

public class UDCDefinitionExportRule implements ExportRule {
    private static UDCDefinitionExportRule ourInstance = new UDCDefinitionExportRule();

    public static UDCDefinitionExportRule getInstance() {
        return ourInstance;
    }

    private UDCDefinitionExportRule() {
    }

    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return sourceXngObject instanceof UDCDefinitionVO;
    }

    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<XngKey> keys = new ArrayList<XngKey>();

        // The cast relies on applyRule having checked the type.
        UDCDefinitionVO defVO = (UDCDefinitionVO)sourceDataObject;

        UDCDefinitionKey parentKey = defVO.getSuperClass();

        // if the defintion has a parent the parent needs import first (250: UDC definition type)
        if ( parentKey != null &&
             parentKey != UDCDefinitionKey.NULL &&
             parentKey.getID() != 250) {
            // The parent's id becomes the object type id and 250 the general type; a parent with
            // id 1203 gives the key (1203, 250).
            XngDefinitionKey defKey = new XngDefinitionKey();
            defKey.setObjectTypeId(parentKey.getID());
            defKey.setGeneralObjectTypeId(250);

            keys.add(defKey);
        }

        // Holds at most one key, or none when there is no usable parent.
        return keys.toArray(new XngKey[0]);
    }
}
