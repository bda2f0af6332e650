/* Stand-in for the inventory server's API: fetches a BLOB selected by a query, for reading (mode 0) or writing (mode 1). */
package com.pellero.util;

import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.rowset.serial.SerialBlob;

/**
 * Read mode runs the query and returns a copy of the BLOB in the first column of the first row
 * (null when there is no row or the value is null). Write mode needs a BLOB locator that writes
 * through to the row, which plain JDBC does not give; it is not served yet.
 */
public class LobHelper {

    private final Connection connection;
    private String queryString;
    private int mode;

    public LobHelper(Connection connection) {
        this.connection = connection;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Blob getBlob() throws SQLException {
        if (mode != 0) {
            throw new UnsupportedOperationException("not yet served by the stand-in");
        }
        Statement statement = connection.createStatement();
        try {
            ResultSet rs = statement.executeQuery(queryString);
            if (!rs.next()) {
                return null;
            }
            Blob blob = rs.getBlob(1);
            if (blob == null) {
                return null;
            }
            try {
                return new SerialBlob(blob);
            } finally {
                blob.free();
            }
        } finally {
            statement.close();
        }
    }

    public InputStream getInputStream(Blob blob) throws SQLException {
        return blob.getBinaryStream();
    }
}
