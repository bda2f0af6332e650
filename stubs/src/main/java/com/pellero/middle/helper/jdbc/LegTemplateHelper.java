/* Stand-in for the inventory server's API: JDBC helper for path leg templates (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.annotations.GetterMarker;
import com.pellero.middle.transport.LegTemplateItem;

public class LegTemplateHelper extends HelperJDBC {

    public LegTemplateHelper() {
    }

    public LegTemplateHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** The leg template with its elements. */
    @GetterMarker
    public LegTemplateItem getItem(int legTemplateInstId) throws SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
