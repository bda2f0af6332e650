/*
 * Export rule that, for a card type value object, finds the card type map rows whose CARD_TYPE
 * equals the type's name and returns their keys as related objects to export. One shared instance
 * is handed out by getInstance. applyRule accepts only ValCardTypes, and runRule casts to that
 * type without a check, so it expects only objects that applyRule accepted.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.EqCardTypeMapJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.EqCardTypeMap;
import com.pellero.middle.transport.generated.ValCardTypes;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CardTypeExportRule implements ExportRule {

    private static CardTypeExportRule ourInstance = new CardTypeExportRule();

    public static CardTypeExportRule getInstance() {
        return ourInstance;
    }

    private CardTypeExportRule() {
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException {
        return sourceXngObject instanceof ValCardTypes;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException {
        List<XngKey> keys = new ArrayList<XngKey>(10);
        ValCardTypes cardType = (ValCardTypes) sourceDataObject;
        EqCardTypeMapJDBC helper = new EqCardTypeMapJDBC(connection);
        try {
            String typeName = cardType.getTYPE_NAME();
            // quotes are doubled so the name stays inside the SQL literal
            EqCardTypeMap[] eqCardTypeMaps = helper.FindWhere("CARD_TYPE='"+(typeName == null ? null : typeName.replace("'", "''"))+"'");
            // A null result from FindWhere is handled like no matches. Either way the rule returns
            // an empty array, never null.
            if (eqCardTypeMaps != null) {
                for (EqCardTypeMap mapping : eqCardTypeMaps) {
                    keys.add(mapping.getXngKey());
                }
            }
            return keys.toArray(new XngKey[0]);
        } catch (SQLException e) {
            // SQL failures are wrapped in RuleException, the only checked exception runRule may
            // throw.
            throw new RuleException(e);
        }
    }
}
