/* Stand-in for the inventory server's API: callback that consumes the result set of a query run by JDBCTools. */
package com.pellero.util.database;

import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class ResultSetCommand {

    public abstract void processResultSet(ResultSet resultSet) throws SQLException;
}
