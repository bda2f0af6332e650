/* Stand-in for the inventory server's API: generated JDBC helper of table CABLE_TEMPLATES (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.CableTemplateInstItem;

public class CableTemplatesJDBC {

    private static final String TABLE = "CABLE_TEMPLATES";
    private static final String[] KEY = {"CABLE_TPLT_INST_ID"};

    private final ConnectionJDBC connection;

    public CableTemplatesJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The row with the given id, or null. */
    public CableTemplateInstItem FindByPrimaryKey(int id) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), CableTemplateInstItem.class, TABLE, KEY, id);
    }
}
