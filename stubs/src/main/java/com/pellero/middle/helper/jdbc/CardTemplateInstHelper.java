/* Stand-in for the inventory server's API: JDBC helper for card templates (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.transport.CardTemplateItem;

public class CardTemplateInstHelper extends HelperJDBC {

    public CardTemplateInstHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The card template with its user defined attributes. */
    public CardTemplateItem getItem(int cardTpltInstId, UdaHelper udaHelper) throws SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
