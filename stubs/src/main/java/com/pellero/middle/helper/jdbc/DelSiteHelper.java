/* Stand-in for the inventory server's API: JDBC helper that removes a site (members the module uses). */
package com.pellero.middle.helper.jdbc;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.generated.BeanRowWriter;

public class DelSiteHelper extends HelperJDBC {

    public DelSiteHelper(ConnectionJDBC connectionJDBC) {
        super(connectionJDBC);
    }

    /** Removes what is left of a deleted site: its customer links and its row. */
    public void Remove(int siteInstId) throws SQLException {
        BeanRowWriter.delete(connection(), "CUSTOMER_SITE", new String[] {"SITE_INST_ID"}, siteInstId);
        BeanRowWriter.delete(connection(), "SITE_INST", new String[] {"SITE_INST_ID"}, siteInstId);
    }
}
