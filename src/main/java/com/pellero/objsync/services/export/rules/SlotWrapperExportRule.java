/*
 * Produces card keys for a slot wrapper under hierarchical export. If the wrapper already carries
 * a positive card id, that single key is returned without touching the database. Otherwise
 * queryCardKeys looks up CARD_INST rows by the wrapper's slot id and returns a key for each one.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.SlotWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;
import com.pellero.util.database.JDBCTools;
import com.pellero.util.database.ResultSetCommand;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SlotWrapperExportRule implements ExportRule
{

    /**
     * The one placeholder is the slot id.
     */
    private static String GET_CARD_IDS = "SELECT CARD_INST_ID FROM CARD_INST WHERE SLOT_INST_ID=?";

    /**
     * The instance is created eagerly and returned by getInstance.
     */
    private final static SlotWrapperExportRule instance = new SlotWrapperExportRule();

    public static SlotWrapperExportRule getInstance()
    {
        return instance;
    }

    @Override
    public boolean applyRule(XngObject sourceXngObject, ConnectionJDBC connectionJDBC, ExportOptions options, int depth) throws RuleException
    {
        // The rule applies to SlotWrapper objects only when hierarchical export is on.
        return options.isHierarchical() && sourceXngObject instanceof SlotWrapper;
    }

    @Override
    public XngKey[] runRule(XngObject sourceDataObject, ConnectionJDBC connection, ExportOptions options, int depth) throws RuleException
    {
        SlotWrapper slot = (SlotWrapper) sourceDataObject;
        // A card id of 0 or below counts as no card recorded, which triggers the database lookup.
        // A card id of 42 gives a one-element array with no query.
        if (slot.getCARD_INST_ID() > 0)
        {
            XngKey[] keys = new XngKey[1];
            CardItem cardItem = new CardItem();
            cardItem.setCARD_INST_ID(slot.getCARD_INST_ID());
            keys[0] = cardItem.getXngKey();
            return keys;
        }else
        {
            // A slot with no card rows yields an empty array.
            return queryCardKeys(sourceDataObject, connection).toArray(new XngKey[0]);
        }
    }

    /**
     * Any number of card rows is accepted, and each becomes a CardItem key.
     */
    private List<XngKey> queryCardKeys(XngObject sourceXngObject, ConnectionJDBC connection) throws RuleException
    {
        // The list is final so the anonymous command can fill it. The capacity of 10 only sets its
        // initial size.
        final List<XngKey> keys = new ArrayList<XngKey>(10);


        ResultSetCommand command = new ResultSetCommand()
        {
            @Override
            public void processResultSet(ResultSet results) throws SQLException
            {
                while (results.next())
                {
                    int instId = results.getInt(1);
                    CardItem item = new CardItem();
                    item.setCARD_INST_ID(instId);
                    keys.add(item.getXngKey());
                }
            }
        };

        try
        {
            Connection dbConnection = connection.getConnection();
            PreparedStatement preparedStatement = dbConnection.prepareStatement(GET_CARD_IDS);
            // The slot id comes from the wrapper, not from its card id.
            preparedStatement.setInt(1,  ((SlotWrapper)sourceXngObject).getSLOT_INST_ID());
            JDBCTools.executeSQL(preparedStatement, dbConnection, command);
            return keys;
        }catch (SQLException e)
        {
            // The SQLException is wrapped without logging, unlike in the site rule.
            throw new RuleException(e);
        }
    }

}
