/* Stand-in for the inventory server's API: generated JDBC helper of table SITE_TEMPLATE_INST (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.SiteTemplateItem;

public class SiteTemplateInstJDBC {

    private static final String TABLE = "SITE_TEMPLATE_INST";
    private static final String[] KEY = {"SITE_TPLT_INST_ID"};

    private final ConnectionJDBC connection;

    public SiteTemplateInstJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The row with the given id, or null. */
    public SiteTemplateItem FindByPrimaryKey(int id) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), SiteTemplateItem.class, TABLE, KEY, id);
    }
}
