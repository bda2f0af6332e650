/* Stand-in for the inventory server's API: generated JDBC helper of table XING_FORM_FIELDS (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.XingFormFields;

public class XingFormFieldsJDBC {

    private static final String TABLE = "XING_FORM_FIELDS";
    private static final String[] KEY = {"FIELD_INST_ID"};

    private final ConnectionJDBC connection;

    public XingFormFieldsJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The row with the given id, or null. */
    public static XingFormFields findByPrimaryKey(Connection connection, int id) throws SQLException {
        return BeanRowMapper.findByKey(connection, XingFormFields.class, TABLE, KEY, id);
    }

    /** The row with the given id, or null. */
    public XingFormFields FindByPrimaryKey(int id) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), XingFormFields.class, TABLE, KEY, id);
    }
}
