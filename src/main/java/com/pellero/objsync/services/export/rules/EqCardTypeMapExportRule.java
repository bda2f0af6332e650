/*
 * Exports the two lookup records that an equipment-to-card-type mapping depends on: the card type
 * and the equipment type it names. runRule reads both names from the mapping, looks each up by
 * TYPE_NAME through its own JDBC helper, and collects the keys in that order, card type first. A
 * SQLException from either lookup ends the rule with a RuleException and no keys.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.EquipTypesJDBC;
import com.pellero.middle.helper.jdbc.generated.ValCardTypesJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.EqCardTypeMap;
import com.pellero.middle.transport.generated.EquipTypes;
import com.pellero.middle.transport.generated.ValCardTypes;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class EqCardTypeMapExportRule implements ExportRule {

    private static EqCardTypeMapExportRule instance = new EqCardTypeMapExportRule();

    public static EqCardTypeMapExportRule getInstance() {
        return instance;
    }

    private EqCardTypeMapExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return sourceXngObject instanceof EqCardTypeMap;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<XngKey> keys = new ArrayList<>();
        EqCardTypeMap mapping = (EqCardTypeMap) sourceDataObject;
        try {
            addKeyForDependantCardType(keys, connection, mapping.getCARD_TYPE());
            addKeyForDependantEquipType(keys, connection, mapping.getEQUIP_TYPE());
            return keys.toArray(new XngKey[0]);
        } catch (SQLException e) {
            throw new RuleException(e);
        }
    }

    /**
     * Adds a key only when exactly one card type matches. Zero or several matches add nothing, so
     * a missing or ambiguous name leaves the dependency out without any error.
     */
    private void addKeyForDependantCardType(List<XngKey> keys, ConnectionJDBC connection, String cardTypeName) throws SQLException {
        ValCardTypesJDBC cardTypeHelper = new ValCardTypesJDBC(connection);
        // quotes are doubled so the name stays inside the SQL literal
        ValCardTypes[] cardTypes = cardTypeHelper.FindWhere("TYPE_NAME='" + String.valueOf(cardTypeName).replace("'", "''") + "'");
        if (cardTypes != null && cardTypes.length == 1) {
            keys.add(cardTypes[0].getXngKey());
        }
    }


    /**
     * The same exactly-one-match rule as for card types applies: the equipment type key is added
     * only for a single hit.
     */
    private void addKeyForDependantEquipType(List<XngKey> keys, ConnectionJDBC connection, String equipTypeName) throws SQLException {
        EquipTypesJDBC equipTypeHelper = new EquipTypesJDBC(connection);
        // quotes are doubled so the name stays inside the SQL literal
        EquipTypes[] equipTypes = equipTypeHelper.FindWhere("TYPE_NAME='" + String.valueOf(equipTypeName).replace("'", "''") + "'");
        if (equipTypes != null && equipTypes.length == 1) {
            keys.add(equipTypes[0].getXngKey());
        }
    }
}
