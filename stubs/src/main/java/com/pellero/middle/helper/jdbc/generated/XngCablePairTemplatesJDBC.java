/* Stand-in for the inventory server's API: generated JDBC helper of table XNG_CABLE_PAIR_TEMPLATES (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.CablePairTemplateItem;

public class XngCablePairTemplatesJDBC {

    private static final String TABLE = "XNG_CABLE_PAIR_TEMPLATES";
    private static final String[] KEY = {"CABLE_PAIR_TPLT_INST_ID"};

    private final ConnectionJDBC connection;

    public XngCablePairTemplatesJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The row with the given id, or null. */
    public CablePairTemplateItem FindByPrimaryKey(int id) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), CablePairTemplateItem.class, TABLE, KEY, id);
    }
}
