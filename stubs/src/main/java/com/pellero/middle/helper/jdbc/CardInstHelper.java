/* Stand-in for the inventory server's API: JDBC helper for cards, their slots and ports (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.transport.CardItem;
import com.pellero.middle.transport.generated.SlotInst;

public class CardInstHelper extends HelperJDBC {

    public CardInstHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /**
     * The CARDVIEW row of the card, or null. User defined attributes are read only when a
     * UdaHelper is given.
     */
    public CardItem getItem(int cardInstId, UdaHelper udaHelper) throws SQLException {
        if (udaHelper != null) {
            throw new UnsupportedOperationException("not yet served by the stand-in");
        }
        return BeanRowMapper.findByKey(connection(), CardItem.class, "CARDVIEW", new String[] {"CARD_INST_ID"},
                                       cardInstId);
    }

    /** The slots on the card that hold a card. */
    public static SlotInst[] getOccupiedSlots(CardItem card, Connection connection) throws SQLException {
        return BeanRowMapper.query(connection, SlotInst.class,
                                   "SELECT * FROM SLOT_INST s WHERE s.PARENT_CARD_INST_ID = ?"
                                   + " AND EXISTS (SELECT 1 FROM CARD_INST c WHERE c.SLOT_INST_ID = s.SLOT_INST_ID)"
                                   + " ORDER BY s.SLOT_INST_ID",
                                   new Object[] {card.getCARD_INST_ID()});
    }

    /** The ids of the ports on the card, in id order. */
    public static Integer[] getPortIds(long cardInstId, Connection connection) throws SQLException {
        PreparedStatement statement =
            connection.prepareStatement("SELECT PORT_INST_ID FROM PORTVIEW WHERE CARD_INST_ID = ? ORDER BY PORT_INST_ID");
        try {
            statement.setLong(1, cardInstId);
            ResultSet rs = statement.executeQuery();
            List<Integer> ids = new ArrayList<Integer>();
            while (rs.next()) {
                ids.add(rs.getInt(1));
            }
            return ids.toArray(new Integer[ids.size()]);
        } finally {
            statement.close();
        }
    }

    /** The slots of the filter's equipment whose parent card is the filter's parent card. */
    public static SlotInst[] getSlots(CardItem filter, Connection connection) throws SQLException {
        return BeanRowMapper.query(connection, SlotInst.class,
                                   "SELECT * FROM SLOT_INST WHERE PARENT_CARD_INST_ID = ? AND EQUIP_INST_ID = ?"
                                   + " ORDER BY SLOT_INST_ID",
                                   new Object[] {filter.getPARENT_CARD_INST_ID(), filter.getEQUIP_INST_ID()});
    }
}
