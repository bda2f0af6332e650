/* Stand-in for the inventory server's API: JDBC helper that removes a site (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

public class DelSiteHelper extends HelperJDBC {

    public DelSiteHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** Removes what is left of a deleted site. */
    public void Remove(int siteInstId) throws SQLException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
