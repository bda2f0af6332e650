/*
 * Persists the work units of an import run in XNG_IMPORT_RUN_WORKUNIT; each row holds run id, work
 * unit id, data type, an IN_PROCESS flag and the serialized Workunit object in a BLOB. Insertion
 * first batches rows with empty BLOBs, then locks each row and writes its object through
 * BlobUtility, and get reads the object back. getLikeFirst selects the unflagged units that share
 * the data type of the run's lowest-numbered unit. markInProcess sets IN_PROCESS to 'Y' for given
 * ids, and getPrepared and countForDataType select on that flag. SQL failures surface as
 * DAOException.
 */
package com.pellero.objsync.services.importation.dao.oracle;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.objsync.data.importation.XngImportRunWorkunit;
import com.pellero.objsync.services.importation.dao.XngImportRunWorkunitDAO;
import com.pellero.objsync.services.importation.workunit.Workunit;
import com.pellero.udc.services.dao.DAOException;
import com.pellero.util.LoggerFactory;
import com.pellero.util.database.JDBCTools;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;

class OracleXngImportRunWorkunitDAO implements XngImportRunWorkunitDAO {

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(XngImportRunWorkunitDAO.class);
    private static final String TABLE_NAME = "XNG_IMPORT_RUN_WORKUNIT";
    /**
     * empty_blob() gives each new row an empty BLOB locator so the object can be written into it
     * in a second step.
     */
    private static final String INSERT =
            "INSERT INTO XNG_IMPORT_RUN_WORKUNIT ( IMPORT_RUN_ID,WORKUNIT_ID,DATA_TYPE_ID, WORKUNIT ) " +
            "values ( ?, ?, ?, empty_blob() )";

    /**
     * Uses MessageFormat placeholders instead of bind parameters. FOR UPDATE locks the row, which
     * Oracle needs before a BLOB can be written.
     */
    private static final String GET_BLOB_FOR_UPDATE =
      "SELECT WORKUNIT " +
      "FROM XNG_IMPORT_RUN_WORKUNIT " +
      "WHERE ( IMPORT_RUN_ID={0} AND WORKUNIT_ID={1} ) " +
      "FOR UPDATE";

    private static final String GET_BLOB =
      "SELECT WORKUNIT " +
      "FROM XNG_IMPORT_RUN_WORKUNIT " +
      "WHERE ( IMPORT_RUN_ID={0} AND WORKUNIT_ID={1} )";

    private static final String DELETE_INDIVIDUAL =
      "DELETE FROM XNG_IMPORT_RUN_WORKUNIT " +
      "WHERE ( IMPORT_RUN_ID=? AND WORKUNIT_ID=?)";

    private static final String DELETE_ALL_FOR_RUN =
      "DELETE FROM XNG_IMPORT_RUN_WORKUNIT " +
      "WHERE ( IMPORT_RUN_ID=?)";

    /**
     * Counts only rows already flagged IN_PROCESS='Y' for the run and data type.
     */
    private static final String COUNT_BY_DATE_TYPE =
        "SELECT count(*) " +
        "FROM XNG_IMPORT_RUN_WORKUNIT " +
        "WHERE ( IMPORT_RUN_ID=? AND DATA_TYPE_ID=? AND IN_PROCESS='Y')";

    private static final String COUNT_BY_RUN =
        "SELECT count(*) " +
        "FROM XNG_IMPORT_RUN_WORKUNIT " +
        "WHERE ( IMPORT_RUN_ID=?)";

    private static final String GET_MIN_WORKUNIT =
        "SELECT min(WORKUNIT_ID) " +
        "from XNG_IMPORT_RUN_WORKUNIT " +
        "WHERE IMPORT_RUN_ID=?";

    /**
     * Written in MessageFormat syntax, where the doubled quotes stand for one literal quote, so
     * the finished statement sets IN_PROCESS='Y'.
     */
    private static final String MARK_IN_PROCESS =
        "UPDATE XNG_IMPORT_RUN_WORKUNIT " +
        "SET IN_PROCESS=''Y'' " +
        "WHERE ( IMPORT_RUN_ID={0} AND WORKUNIT_ID={1} )";

    /**
     * Selects the run's unflagged rows whose data type equals that of the given work unit, in id
     * order, and locks them. Example: if unit 5 has type 2, then units 5, 8 and 9 of type 2 with
     * IN_PROCESS='N' are returned and locked.
     */
    private static final String GET_LIKE =
        "SELECT IMPORT_RUN_ID,WORKUNIT_ID,DATA_TYPE_ID " +
        "FROM XNG_IMPORT_RUN_WORKUNIT " +
        "WHERE ( IMPORT_RUN_ID=? AND DATA_TYPE_ID in " +
        "( SELECT DATA_TYPE_ID FROM XNG_IMPORT_RUN_WORKUNIT WHERE IMPORT_RUN_ID=? AND WORKUNIT_ID=? ) AND IN_PROCESS='N' " +
        ") ORDER BY WORKUNIT_ID " +
        "FOR UPDATE";

    private static final String GET_IN_PROCESS =
        "SELECT IMPORT_RUN_ID,WORKUNIT_ID,DATA_TYPE_ID " +
        "FROM XNG_IMPORT_RUN_WORKUNIT " +
        "WHERE ( IMPORT_RUN_ID=? AND IN_PROCESS='Y' " +
        ") ORDER BY WORKUNIT_ID " +
        "FOR UPDATE";

    /**
     * insert the workunits
     *
     * @param workunits XngImportRunWorkunit[]
     * @param connection Connection
     * @throws DAOException
     */
    public void insert(XngImportRunWorkunit[] workunits, Connection connection) throws DAOException {
        // An empty array does nothing. The debug line reads workunits[0], which exists only after
        // this check.
        if (workunits.length > 0){
            if (log.isDebugEnabled()){
                log.debug("Inserting " + workunits.length + " workunits for run id : " + workunits[0].getRunInstId());
            }
            try {
                // Only the three key columns are bound; the WORKUNIT column is set by empty_blob()
                // inside the statement.
                Object[][] substitutions = new Object[workunits.length][3];
                for (int i = 0; i < workunits.length; i++) {
                    XngImportRunWorkunit workunit = workunits[i];
                    substitutions[i][0] = new Integer(workunit.getRunInstId());
                    substitutions[i][1] = new Integer(workunit.getWorkunitInstId());
                    substitutions[i][2] = new Integer(workunit.getDataTypeId());
                }
                UtilityHelperJDBC.executeBatch(INSERT, substitutions, connection);
            } catch (Exception e) {
                log.error("Error inserting workunits : " + e.getMessage());
                throw new DAOException(e);
            }
            // This second pass runs after the batch because each row must already exist with its
            // empty BLOB before it can be selected FOR UPDATE and written.
            for (int i = 0; i < workunits.length; i++) {
                XngImportRunWorkunit workunit = workunits[i];
                // Ids are turned into strings first so that MessageFormat applies no number
                // grouping. An Integer 12345 would become "12,345" in many locales and would no
                // longer be a valid SQL literal.
                String blobSelectQuery = MessageFormat.format(GET_BLOB_FOR_UPDATE, new Object[] {
                  Integer.toString(workunit.getRunInstId()), Integer.toString(workunit.getWorkunitInstId())
                  });
                BlobUtility.writeObjectToBlob(connection, blobSelectQuery, workunit.getWorkunit());
            }
        }
    }

    /**
     * get the workunit
     *
     * @param runInstId int
     * @param workunitInstId int
     * @param connection Connection
     * @throws DAOException
     */
    public Workunit get(int runInstId, int workunitInstId, Connection connection) throws DAOException{
        String query = MessageFormat.format(GET_BLOB, new Object[] {
                                            Integer.toString(runInstId), Integer.toString(workunitInstId)
        });
        // The BLOB content is read back as one object and cast to Workunit. The run id is then set
        // on that object from the argument.
        Workunit workunit = (Workunit) BlobUtility.readObjectFromBlob(connection, query);
        workunit.setRunId(runInstId);
        return workunit;
    }

    public XngImportRunWorkunit[] getLikeFirst(int runInstId, Connection connection) throws DAOException{
        if (log.isDebugEnabled()){
            log.debug("Getting all workunits for run id : " + runInstId + " that are like the first workunit in the set");
        }
        XngImportRunWorkunit[] workunits = null;
        try {
            Integer runInt = new Integer(runInstId);
            // The lowest work unit id serves as the reference unit. GET_LIKE binds runInt twice,
            // once for the outer query and once for the subquery.
            int firstWorkunit = UtilityHelperJDBC.doIntSingleQuery(connection, GET_MIN_WORKUNIT, new Object[]{runInt});
            workunits = (XngImportRunWorkunit[])UtilityHelperJDBC.doQuery(connection, GET_LIKE,
                                           new Object[]{runInt, runInt, new Integer(firstWorkunit)}, XngImportRunWorkunit.class);
        } catch (SQLException e) {
            log.error("Error running XngImportRunWorkunitDAO.getLikeFirst workunits : " + e.getMessage());
            throw new DAOException(e);
        }
        if (log.isDebugEnabled()){
            log.debug("GET_LIKE for Run Id: " + runInstId + " returned " + workunits.length  + " workunits");
        }
        return workunits;
    }

    /**
     * delete the workunit
     *
     * @param runInstId int
     * @param workunitInstId int
     * @param connection Connection
     * @throws DAOException
     */
    public void delete(int runInstId, int workunitInstId, Connection connection) throws DAOException{
        if (log.isDebugEnabled()){
            log.debug("Deleting Workunit -- Run Id : " + runInstId + " Workunit Id: " + workunitInstId);
        }
        try {
            // Removes the single row identified by both ids.
            UtilityHelperJDBC.doUpdateQuery(connection, DELETE_INDIVIDUAL,
                                            new Object[] { new Integer(runInstId), new Integer(workunitInstId) });
        } catch (SQLException e) {
            log.error("Error Deleting Workunit -- Run Id : " + runInstId + " Workunit Id: " + workunitInstId, e);
            throw new DAOException(e);
        }
    }

    /**
     * delete all workunits for the run id
     *
     * @param runInstId int
     * @param connection Connection
     * @throws DAOException
     */
    public void deleteForRun(int runInstId, Connection connection) throws DAOException{
        if (log.isDebugEnabled()){
            log.debug("Deleting all workunits for Run Id: " + runInstId);
        }
        try {
            // Removes every row of the run, whatever its IN_PROCESS flag.
            UtilityHelperJDBC.doUpdateQuery(connection, DELETE_ALL_FOR_RUN, new Object[] { new Integer(runInstId) });
        } catch (SQLException e) {
            log.error("Error deleting all workunits for Run Id: " + runInstId, e);
            throw new DAOException(e);
        }
    }

    public int countForDataType(int runInstId, int dataTypeId, Connection connection) throws DAOException {
        try {
            int count = UtilityHelperJDBC.doIntSingleQuery(connection, COUNT_BY_DATE_TYPE, new Object[] { new Integer(runInstId), new Integer(dataTypeId)});
            return count;
        } catch (SQLException e) {
            throw new DAOException(e);
        }
    }

    public int countForRun(int runInstId, Connection connection) throws DAOException {
        try {
            // Counts every row of the run regardless of IN_PROCESS, unlike countForDataType.
            int count = UtilityHelperJDBC.doIntSingleQuery(connection, COUNT_BY_RUN, new Object[] { new Integer(runInstId)});
            return count;
        } catch (SQLException e) {
            throw new DAOException(e);
        }
    }

    public void markInProcess(int runInstId, int[] workunitInstId, Connection connection) throws DAOException {
        // Each id gets its own UPDATE built from the template with string arguments, and an empty
        // array issues no statement. The first SQLException stops the loop, and the updates
        // already made stay in the caller's transaction.
        if (workunitInstId.length > 0){
            try {
                for (int i = 0; i < workunitInstId.length; i++) {
                    JDBCTools.executeUpdate(MARK_IN_PROCESS, new String[] {
                                                    Integer.toString(runInstId),
                                                    Integer.toString(workunitInstId[i])
                        }, connection);
                }
            } catch (SQLException e) {
                throw new DAOException(e);
            }
        }
    }

    public XngImportRunWorkunit[] getPrepared(int runInstId, Connection connection) throws DAOException {
        if (log.isDebugEnabled()){
            log.debug("Getting all workunits for run id : " + runInstId + " where IN_PROCESS is Y");
        }
        XngImportRunWorkunit[] workunits = null;
        try {
            Integer runInt = new Integer(runInstId);
            // Returns the run's IN_PROCESS='Y' rows in work unit order, locked FOR UPDATE.
            workunits = (XngImportRunWorkunit[])UtilityHelperJDBC.doQuery(connection, GET_IN_PROCESS, new Object[]{runInt}, XngImportRunWorkunit.class);
        } catch (SQLException e) {
            log.error("Error running XngImportRunWorkunitDAO.getPrepared workunits : " + e.getMessage());
            throw new DAOException(e);
        }
        if (log.isDebugEnabled()){
            log.debug("GET_IN_PROCESS for Run Id: " + runInstId + " returned " + workunits.length  + " workunits");
        }
        return workunits;
    }

}
