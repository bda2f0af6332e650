/*
 * Stores the ImportKey objects of each work unit of a run in blob columns, one row per key
 * identified by run id, work unit id and position. insert first batch-creates rows with empty
 * blobs, then fills the blob of each key that is not ImportKey.NULL through a locked select; get
 * lists a run's rows in order and reads each blob back; delete removes all rows of a run.
 */
package com.pellero.objsync.services.importation.dao.oracle;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.objsync.services.importation.dao.XngImportRunKeysDAO;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.udc.services.dao.DAOException;
import com.pellero.util.database.JDBCTools;
import com.pellero.util.database.ResultSetCommand;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the XngImportRunKeys object in an Oracle implementation.
 */
class OracleXngImportRunKeysDAO implements XngImportRunKeysDAO {
    private static final String TABLE_NAME = "XNG_IMPORT_RUN_KEYS";
    private static final String INSERT = "INSERT INTO "+TABLE_NAME+" ( IMPORT_RUN_ID,WORKUNIT_ID,SEQ_NUM, "+
            "IMPORT_KEY ) values ( ?, ?, ?, empty_blob() )";
    /**
     * Ids are put in with MessageFormat, so callers pass them as strings: an Integer argument
     * would be formatted with grouping, e.g. 1234 as 1,234, breaking the SQL.
     */
    private static final String GET_BLOB_FOR_UPDATE = "SELECT IMPORT_KEY FROM "+TABLE_NAME+" WHERE " +
            "( IMPORT_RUN_ID={0} AND WORKUNIT_ID={1} AND SEQ_NUM={2} ) FOR UPDATE";
    private static final String GET_BLOB_QUERY = "SELECT IMPORT_KEY FROM "+TABLE_NAME+" WHERE " +
    		"( IMPORT_RUN_ID={0} AND WORKUNIT_ID={1} AND SEQ_NUM={2} )";
    private static final String GET_KEYS = "SELECT WORKUNIT_ID, SEQ_NUM FROM "+TABLE_NAME+" WHERE IMPORT_RUN_ID={0} " +
    		"ORDER BY WORKUNIT_ID, SEQ_NUM";
    private static final String DELETE = "DELETE FROM "+TABLE_NAME+" WHERE IMPORT_RUN_ID=?";

    /**
     * SEQ_NUM is each key's array index, so keys within a work unit keep their order. Keys equal
     * to ImportKey.NULL still get a row but keep the empty blob. An empty array inserts nothing.
     */
    public void insert(int runInstId, int workunitId, ImportKey[] addedKeys, Connection conn) throws DAOException {
        String runInstStr = Integer.toString(runInstId);
        String workunitIdStr = Integer.toString(workunitId);
        Object[] blobSubstitutions = new Object[3];
        blobSubstitutions[0] = runInstStr;
        blobSubstitutions[1] = workunitIdStr;
        if (addedKeys.length > 0) {
            try {
                Object[][] substitutions = new Object[addedKeys.length][3];
                for (int i = 0; i < addedKeys.length; i++) {
                    substitutions[i][0] = runInstStr;
                    substitutions[i][1] = workunitIdStr;
                    substitutions[i][2] = Integer.toString(i);
                }
                // Rows must exist with an empty blob before their locator can be selected FOR
                // UPDATE and written.
                UtilityHelperJDBC.executeBatch(INSERT, substitutions, conn);
                for (int i = 0; i < addedKeys.length; i++) {
                    ImportKey addedKey = addedKeys[i];
                    if (! addedKey.equals(ImportKey.NULL)) {
                        // Only the position changes between keys; the run and work unit ids in
                        // blobSubstitutions stay fixed.
                        blobSubstitutions[2] = Integer.toString(i);
                        String query = MessageFormat.format(GET_BLOB_FOR_UPDATE, blobSubstitutions);
                        BlobUtility.writeObjectToBlob(conn, query, addedKey);
                    }
                }
          } catch (SQLException e) {
              throw new DAOException(e);
            }
        }
    }
    /**
     * Returns every key of the run across all work units, ordered by work unit then sequence
     * number; each row costs a second query on the same connection, issued while the outer result
     * set is still open.
     */
    public ImportKey[] get(int runInstId, Connection conn) throws DAOException {
        final Object[] substitutions = new Object[3];
        substitutions[0] = Integer.toString(runInstId);
        final List<ImportKey> keys = new ArrayList<ImportKey>();
        ResultSetCommand command = new ResultSetCommand() {
            public void processResultSet(ResultSet results) throws SQLException {
                while (results.next()) {
                    int workunitId = results.getInt(1);
                    int seqNumber = results.getInt(2);
                    substitutions[1] = Integer.toString(workunitId);
                    substitutions[2] = Integer.toString(seqNumber);
                    String blobQuery = MessageFormat.format(GET_BLOB_QUERY, substitutions);
                    Object object = BlobUtility.readObjectFromBlob(conn, blobQuery);
                    keys.add((ImportKey)object);
                }
            }};
        try {
            JDBCTools.executeSQL(GET_KEYS, new String[] {Integer.toString(runInstId)}, conn, command);
            return keys.toArray(new ImportKey[0]);
        } catch (SQLException se) {
            throw new DAOException(se);
        }
    }
    public void delete(int runInstId, Connection conn) throws DAOException {
        try {
          UtilityHelperJDBC.doUpdateQuery(conn, DELETE, new Object[] {new Integer(runInstId)});
        } catch (SQLException se) {
            throw new DAOException(se);
          }
    }
}
