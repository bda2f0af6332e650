/* Stand-in for the inventory server's API: generated JDBC helper of the table of the ValAdminCompany bean (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.ValAdminCompany;

public class ValAdminCompanyJDBC {

    /** null: the table named by the bean. */
    private static final String TABLE = null;
    private static final String[] KEY = {"ADM_CO_INST_ID"};

    private final ConnectionJDBC connection;

    public ValAdminCompanyJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The row with the given id, or null. */
    public static ValAdminCompany findByPrimaryKey(Connection connection, int id) throws SQLException {
        return BeanRowMapper.findByKey(connection, ValAdminCompany.class, TABLE, KEY, id);
    }
}
