/* Stand-in for the inventory server's API: builds SQL text with positional parameters for a prepared statement. */
package com.pellero.util.database;

import java.util.ArrayList;
import java.util.List;

/**
 * append adds SQL text as is; appendParam adds a "?" placeholder (followed by a space) and records
 * its value. getSql and getParameters give what is needed to prepare and bind the statement.
 */
public class PreparedStatementBuilder {

    private final StringBuilder sql = new StringBuilder();
    private final List<Object> parameters = new ArrayList<Object>();

    public PreparedStatementBuilder append(String text) {
        sql.append(text);
        return this;
    }

    public PreparedStatementBuilder appendParam(Object value) {
        sql.append("? ");
        parameters.add(value);
        return this;
    }

    public String getSql() {
        return sql.toString();
    }

    public Object[] getParameters() {
        return parameters.toArray();
    }
}
