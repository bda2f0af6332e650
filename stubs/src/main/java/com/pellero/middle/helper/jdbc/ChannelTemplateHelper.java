/* Stand-in for the inventory server's API: JDBC helper for channel templates (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.transport.ChannelTemplateItem;

public class ChannelTemplateHelper extends HelperJDBC {

    public ChannelTemplateHelper() {
    }

    public ChannelTemplateHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The channel template with its members. */
    @GetterMarker
    public ChannelTemplateItem getItem(int chanTpltInstId) throws SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
