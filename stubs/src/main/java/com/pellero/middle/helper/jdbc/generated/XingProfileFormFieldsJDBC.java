/* Stand-in for the inventory server's API: generated JDBC helper of table XING_PROFILE_FORM_FIELDS (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.XingProfileFormFields;

public class XingProfileFormFieldsJDBC {

    private static final String TABLE = "XING_PROFILE_FORM_FIELDS";
    private static final String[] KEY = {"FIELD_INST_ID", "LOCALE", "PROFILE_INST_ID"};

    private final ConnectionJDBC connection;

    public XingProfileFormFieldsJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The row with the given key, or null. */
    public XingProfileFormFields FindByPrimaryKey(int fieldInstId, String locale, int profileInstId) throws SQLException {
        return BeanRowMapper.findByKey(connection.getConnection(), XingProfileFormFields.class, TABLE, KEY, fieldInstId, locale, profileInstId);
    }

    /** The number of rows matching the SQL condition. */
    public static int countWhere(Connection connection, String where) throws SQLException {
        return BeanRowMapper.countWhere(connection, TABLE, where);
    }
}
