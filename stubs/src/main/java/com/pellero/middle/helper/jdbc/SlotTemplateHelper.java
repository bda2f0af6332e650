/* Stand-in for the inventory server's API: JDBC helper for slot templates (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.transport.SlotTemplateItem;

public class SlotTemplateHelper extends HelperJDBC {

    public SlotTemplateHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The slot template with its card map. */
    public SlotTemplateItem getItem(int slotTpltInstId) throws SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
