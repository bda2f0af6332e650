/*
 * Collects card-type keys from an equipment task template whose CLASS is "C", taking each value of
 * its value map as a card type name. No database access is made: each key comes from a blank
 * ValCardTypes whose only field set is TYPE_NAME. Templates of any other class, or with no values,
 * yield an empty array.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValCardTypes;
import com.pellero.middle.worxng.transport.EquipTaskTemplateItem;
import com.pellero.middle.worxng.transport.TaskTemplateValueMapItem;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.util.ArrayList;
import java.util.List;

public class EquipTaskTemplateExportRule implements ExportRule {

    private static EquipTaskTemplateExportRule ourInstance = new EquipTaskTemplateExportRule();

    public static EquipTaskTemplateExportRule getInstance() {
        return ourInstance;
    }

    private EquipTaskTemplateExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return sourceXngObject instanceof EquipTaskTemplateItem;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<XngKey> keys = new ArrayList<>();
        EquipTaskTemplateItem item = (EquipTaskTemplateItem) sourceDataObject;
        // Putting the constant first means a null CLASS does not throw; it simply yields no keys.
        if ("C".equals(item.getCLASS())) {
            TaskTemplateValueMapItem[] values = item.getValues();
            if(values!=null){
                for (TaskTemplateValueMapItem value : values) {
                    // A fresh object is built for each value, so each key reflects only its own
                    // name. Duplicate values give duplicate keys.
                    ValCardTypes cardType = new ValCardTypes();
                    cardType.setTYPE_NAME(value.getVALUE());
                    keys.add(cardType.getXngKey());
                }
            }
        }
        return keys.toArray(new XngKey[keys.size()]);
    }
}
