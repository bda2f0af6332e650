/*
 * Finds every equipment-to-card-type mapping row whose EQUIP_TYPE matches an equipment type's name
 * and returns their keys, so exporting an equipment type also carries its card type mappings.
 * EqCardTypeMapExportRule walks the same link the other way, from a mapping to its types. Any
 * SQLException is rethrown as a RuleException.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.EqCardTypeMapJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.EqCardTypeMap;
import com.pellero.middle.transport.generated.EquipTypes;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EquipTypeExportRule implements ExportRule {

    private static EquipTypeExportRule instance = new EquipTypeExportRule();

    public static EquipTypeExportRule getInstance() {
        return instance;
    }

    private EquipTypeExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return sourceXngObject instanceof EquipTypes;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<XngKey> keys = new ArrayList<>();
        EquipTypes equipType = (EquipTypes) sourceDataObject;
        EqCardTypeMapJDBC helper = new EqCardTypeMapJDBC(connection);
        try {
            // quotes are doubled so the name stays inside the SQL literal
            EqCardTypeMap[] eqCardTypeMaps = helper.FindWhere("EQUIP_TYPE='" + String.valueOf(equipType.getTYPE_NAME()).replace("'", "''") + "'");
            // No rows, or a null result, produce an empty key array.
            if (eqCardTypeMaps != null) {
                for (EqCardTypeMap mapping : eqCardTypeMaps) {
                    keys.add(mapping.getXngKey());
                }
            }
            return keys.toArray(new XngKey[0]);

        } catch (SQLException e) {
            throw new RuleException(e);
        }
    }
}
