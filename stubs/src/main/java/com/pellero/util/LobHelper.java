/* Stand-in for the inventory server's API: fetches a BLOB selected by a query, for reading (mode 0) or writing (mode 1). */
package com.pellero.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.rowset.serial.SerialBlob;

/**
 * Read mode runs the query and returns a copy of the BLOB in the first column of the first row
 * (null when there is no row or the value is null).
 * <p>
 * Write mode needs a BLOB that writes through to its row, which plain JDBC does not give. The query
 * must then have the form "select COLUMN from TABLE where CONDITION [for update]": the returned BLOB
 * holds the column's current bytes, and whatever is written into it (setBytes, or the stream of
 * setBinaryStream on each flush and on close) is stored back into that row with
 * "UPDATE TABLE SET COLUMN=? WHERE CONDITION". Null when there is no such row.
 */
public class LobHelper {

    private static final Pattern WRITABLE_QUERY = Pattern.compile(
        "\\s*select\\s+(\\w+)\\s+from\\s+(\\w+)\\s+where\\s+(.*?)(?:\\bfor\\s+update)?\\s*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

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
        byte[] current = null;
        boolean found;
        Statement statement = connection.createStatement();
        try {
            ResultSet rs = statement.executeQuery(queryString);
            found = rs.next();
            if (found) {
                Blob blob = rs.getBlob(1);
                if (blob != null) {
                    try {
                        current = blob.getBytes(1, (int) blob.length());
                    } finally {
                        blob.free();
                    }
                }
            }
        } finally {
            statement.close();
        }
        if (mode == 0) {
            return current == null ? null : new SerialBlob(current);
        }
        if (!found) {
            return null;
        }
        Matcher matcher = WRITABLE_QUERY.matcher(queryString);
        if (!matcher.matches()) {
            throw new SQLException("A BLOB for writing needs a query of the form"
                                   + " \"select COLUMN from TABLE where CONDITION\": " + queryString);
        }
        String update = "UPDATE " + matcher.group(2) + " SET " + matcher.group(1) + " = ? WHERE " + matcher.group(3);
        return new RowBlob(connection, update, current == null ? new byte[0] : current);
    }

    public InputStream getInputStream(Blob blob) throws SQLException {
        return blob.getBinaryStream();
    }

    /** A BLOB whose changes are stored into the row it was read from. */
    private static final class RowBlob implements Blob {

        private final Connection connection;
        private final String update;
        private byte[] bytes;
        private int length;

        RowBlob(Connection connection, String update, byte[] bytes) {
            this.connection = connection;
            this.update = update;
            this.bytes = bytes;
            this.length = bytes.length;
        }

        /** Writes len bytes at the 0-based offset, growing the content as needed. */
        private void put(long offset, byte[] source, int sourceOffset, int len) {
            int end = (int) offset + len;
            if (end > bytes.length) {
                bytes = Arrays.copyOf(bytes, Math.max(end, bytes.length * 2));
            }
            System.arraycopy(source, sourceOffset, bytes, (int) offset, len);
            length = Math.max(length, end);
        }

        private void store() throws SQLException {
            PreparedStatement statement = connection.prepareStatement(update);
            try {
                statement.setBytes(1, Arrays.copyOf(bytes, length));
                statement.executeUpdate();
            } finally {
                statement.close();
            }
        }

        public long length() {
            return length;
        }

        public byte[] getBytes(long pos, int len) {
            int from = (int) pos - 1;
            return Arrays.copyOfRange(bytes, from, Math.min(length, from + len));
        }

        public InputStream getBinaryStream() {
            return new ByteArrayInputStream(bytes, 0, length);
        }

        public InputStream getBinaryStream(long pos, long len) {
            return new ByteArrayInputStream(getBytes(pos, (int) len));
        }

        public int setBytes(long pos, byte[] source) throws SQLException {
            return setBytes(pos, source, 0, source.length);
        }

        public int setBytes(long pos, byte[] source, int offset, int len) throws SQLException {
            put(pos - 1, source, offset, len);
            store();
            return len;
        }

        public OutputStream setBinaryStream(final long pos) {
            return new OutputStream() {
                private long offset = pos - 1;

                public void write(int b) {
                    write(new byte[] {(byte) b}, 0, 1);
                }

                public void write(byte[] source, int sourceOffset, int len) {
                    put(offset, source, sourceOffset, len);
                    offset += len;
                }

                public void flush() throws IOException {
                    try {
                        store();
                    } catch (SQLException e) {
                        throw new IOException("Could not store the BLOB", e);
                    }
                }

                public void close() throws IOException {
                    flush();
                }
            };
        }

        public void truncate(long len) throws SQLException {
            length = (int) Math.min(length, len);
            store();
        }

        public long position(byte[] pattern, long start) throws SQLException {
            throw new SQLFeatureNotSupportedException();
        }

        public long position(Blob pattern, long start) throws SQLException {
            throw new SQLFeatureNotSupportedException();
        }

        public void free() {
        }
    }
}
