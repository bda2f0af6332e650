/* Stand-in for the inventory server's API: generated JDBC helper of table FORM_FIELD_LABEL (members the module uses). */
package com.pellero.middle.helper.jdbc.generated;

import java.sql.SQLException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.transport.generated.FormFieldLabel;

public class FormFieldLabelJDBC {

    private static final String TABLE = "FORM_FIELD_LABEL";

    private final ConnectionJDBC connection;

    public FormFieldLabelJDBC(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The rows matching the SQL condition. */
    public FormFieldLabel[] FindWhere(String where) throws SQLException {
        return BeanRowMapper.findWhere(connection.getConnection(), FormFieldLabel.class, TABLE, where);
    }
}
