/*
 * Stores and reads import-run records in Oracle: rows are written to XNG_IMPORT_RUN and read back
 * through XNG_IMPORT_RUN_VIEW, which also supplies USER_NAME and FILE_NAME. Every method runs its
 * SQL on the caller's Connection, so transaction scope and row locks belong to the caller, and
 * each SQLException is rethrown as DAOException. Time columns are set from the database clock
 * through sysdate rather than from Java values. A run's progress is tracked as NUM_IN_RUN against
 * NUMBER_COMPLETED: insert starts the count at 0, incrementNumberCompleted raises it in SQL and
 * countLeftInRun subtracts the two, while lock lets callers serialize these steps on one row.
 */
package com.pellero.objsync.services.importation.dao.oracle;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.transport.FillableObject;
import com.pellero.objsync.data.importation.XngImportRun;
import com.pellero.objsync.data.importation.XngImportRunMessage;
import com.pellero.objsync.services.importation.dao.DAOFactoryLocator;
import com.pellero.objsync.services.importation.dao.XngImportRunDAO;
import com.pellero.objsync.services.importation.dao.XngImportRunMessagesDAO;
import com.pellero.udc.services.dao.DAOException;
import com.pellero.util.LoggerFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * DAO for the XngImportRun object in an Oracle implementation.
 */
class OracleXngImportRunDAO implements XngImportRunDAO {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(OracleXngImportRunDAO.class);
    private static final String TABLE_NAME = "XNG_IMPORT_RUN";
    private static final String VIEW_NAME = "XNG_IMPORT_RUN_VIEW";
    /**
     * Evaluated by the database, so START_TIME comes from the server clock, not the JVM's.
     */
    private static final String TIME_VALUE = "( select sysdate from dual )";
    /**
     * IMPORT_RUN_ID comes from the import_run_id sequence, and the six placeholders are bound as
     * user id, request id, host, schema, status, number in run. NUMBER_COMPLETED starts at 0, so
     * the count left equals NUM_IN_RUN right after insert.
     */
    private static final String INSERT = "INSERT INTO "+TABLE_NAME+" ( IMPORT_RUN_ID,USER_ID,IMPORT_REQUEST_ID,DB_HOST," +
            "DB_SCHEMA,STATUS,START_TIME,NUM_IN_RUN,NUMBER_COMPLETED ) values ( import_run_id.nextval, ?, ?, ?, ?, ?, " +
            TIME_VALUE+", ?, 0 )";
    private static final String QUERY_BASE = "SELECT IMPORT_RUN_ID,USER_ID,IMPORT_REQUEST_ID,DB_HOST,DB_SCHEMA,STATUS," +
            "START_TIME,NUM_IN_RUN,LAST_UPDATE,END_TIME, NUMBER_COMPLETED,USER_NAME, FILE_NAME from "+VIEW_NAME;
    private static final String GET_BY_ID = QUERY_BASE + " where ( IMPORT_RUN_ID=? )";
    private static final String UPDATE = "UPDATE "+TABLE_NAME+" SET {0} WHERE IMPORT_RUN_ID=?";
    /**
     * currval is per session: it returns the value this connection last drew from the sequence, so
     * it is only valid after a nextval on the same connection.
     */
    private static final String GET_INST_ID = "SELECT import_run_id.currval from dual";
    private static final String DELETE_BY_ID = "DELETE FROM "+TABLE_NAME+" WHERE IMPORT_RUN_ID=?";
    private static final String DELETE_ALL = "DELETE FROM "+TABLE_NAME;
    private static final String GET_NUM_LEFT = "SELECT NUM_IN_RUN-NUMBER_COMPLETED FROM "+TABLE_NAME+" WHERE ( IMPORT_RUN_ID=? )";
    private static final String INCREMENT_NUM_COMPLETED = "UPDATE "+TABLE_NAME+" SET NUMBER_COMPLETED=NUMBER_COMPLETED+1 WHERE ( IMPORT_RUN_ID=? )";
    /**
     * The FOR UPDATE row lock is held until the transaction on the connection ends; another
     * session running the same statement waits for it.
     */
    private static final String LOCK = "SELECT IMPORT_RUN_ID FROM "+TABLE_NAME+" WHERE IMPORT_RUN_ID=? FOR UPDATE";
    /**
     * Any status outside the five terminal values counts as active; a row whose STATUS is NULL is
     * not counted, because NOT IN yields unknown for NULL.
     */
    private static final String COUNT_ACTIVE = "SELECT count(*) FROM "+TABLE_NAME+" WHERE ( STATUS not in ( 'COMPLETE_OK', 'COMPLETE_WARN', 'COMPLETE_FAIL', 'UNDO_OK', 'UNDO_FAIL' ) )";
    private static final String UPDATE_STATUS = "UPDATE "+TABLE_NAME+" SET STATUS=? WHERE IMPORT_RUN_ID=?";
    private static final String GET_USER_ID = "SELECT USER_INST_ID FROM USER_INST WHERE USER_NAME=?";
    private static final String UPDATE_USERID_STARTTIME = "UPDATE "+TABLE_NAME+" SET USER_ID=?, START_TIME="+
            "(select sysdate from dual), LAST_UPDATE=(select sysdate from dual) WHERE IMPORT_RUN_ID=?";
    private static final String UPDATE_ENDTIME = "UPDATE "+TABLE_NAME+" SET END_TIME="+
            "(select sysdate from dual), LAST_UPDATE=(select sysdate from dual) WHERE IMPORT_RUN_ID=?";
    
    /**
     * Only the locking side effect matters; the returned id is discarded. If conn is in
     * auto-commit mode the lock ends as soon as the statement completes, so callers need a
     * transaction around the lock and the work it guards.
     */
    public void lock(int runId, Connection conn) throws DAOException {
        if (log.isDebugEnabled()) {
            log.debug("Attempting to lock runId : " + runId);
            
        }
        try {
            Integer runInt = Integer.valueOf(runId);
            UtilityHelperJDBC.doIntSingleQuery(conn, LOCK, new Object[] { runInt });
            if (log.isDebugEnabled()) {
                log.debug("Locked runId : " + runId);
            }
        } catch (SQLException ex) {
            if (log.isDebugEnabled()) {
                log.debug("Locked failed on runId : " + runId);
            }
            throw new DAOException(ex);
        }
    }

    public void updateStatus(int runInstId, String status, Connection conn) throws DAOException {
        if (log.isDebugEnabled()) {
            log.debug("Changing status on runId : "+runInstId+" to "+status);
        }
        Object[] substitutions = new Object[] { status, runInstId };
        try {
            UtilityHelperJDBC.doUpdateQuery(conn, UPDATE_STATUS, substitutions);
        } catch (SQLException se) {
            log.error("Error changing the status on runId : "+runInstId);
            throw new DAOException(se);
          }
    }

    /**
     * Resets START_TIME and LAST_UPDATE to the database time of this call, binding userId then
     * runInstId to match the two placeholders.
     */
    public void updateUserIdStartTime(int runInstId, int userId, Connection conn) throws DAOException {
        if (log.isDebugEnabled()) {
            log.debug("Changing userId on runId : "+runInstId+" to "+userId);
            log.debug("Changing startTime on runId : "+runInstId);
        }
        Object[] substitutions = new Object[] { userId, runInstId };
        try {
            UtilityHelperJDBC.doUpdateQuery(conn, UPDATE_USERID_STARTTIME, substitutions);
        } catch (SQLException se) {
            log.error("Error changing the userId and startTime on runId : "+runInstId);
            throw new DAOException(se);
          }
    }
    public void updateEndTime(int runInstId, Connection conn) throws DAOException {
        if (log.isDebugEnabled()) {
            log.debug("Changing endTime on runId : "+runInstId);
        }
        Object[] substitutions = new Object[] { runInstId };
        try {
            UtilityHelperJDBC.doUpdateQuery(conn, UPDATE_ENDTIME, substitutions);
        } catch (SQLException se) {
            log.error("Error changing the endTime on runId : "+runInstId);
            throw new DAOException(se);
          }
    }
    /**
     * Resolves the run's user name to USER_INST_ID, inserts the row and returns the id the
     * sequence gave it. The three statements must run on the same connection in this order,
     * because GET_INST_ID reads currval of the session that ran the insert.
     */
    public int insert(XngImportRun runData, Connection conn) throws DAOException {
        try {
            // Look up the user id from the user name
            int userId = UtilityHelperJDBC.doIntSingleQuery(conn, GET_USER_ID, new Object[] { runData.getUserName() });
            Object[] substitutions = new Object[] { userId, runData.getImportRequestId(), runData.getDbHost(),
                    runData.getDbSchema(), runData.getStatus(), runData.getNumberInRun() };
            UtilityHelperJDBC.doUpdateQuery(conn, INSERT, substitutions);
            int instId = UtilityHelperJDBC.doIntSingleQuery(conn, GET_INST_ID, new Object[0]);
            return instId;
        } catch (SQLException se) {
            log.error("Error inserting the "+TABLE_NAME+" record", se);
            throw new DAOException(se);
          }
    }

    /**
     * Builds a SET clause from only the dirty fields, so columns not marked dirty keep their
     * stored values. Returns false and runs no SQL when nothing is dirty. Example: dirty status
     * and end time give SET STATUS=?, END_TIME=(select sysdate from dual) with substitutions
     * [status, runInstId].
     */
    public boolean update(XngImportRun runData, Connection conn) throws DAOException {
        boolean updatePerformed = false;
        StringBuffer setBuffer = new StringBuffer();
        List<Object> substitutions = new ArrayList<Object>();
        if (runData.isDirtyStatus()) {
            appendField(setBuffer, "STATUS", substitutions, runData.getStatus(), false);
        }
        if (runData.isDirtyLastUpdateTime()) {
            appendField(setBuffer, "LAST_UPDATE", substitutions, runData.getLateUpdateTime(), true);
        }
        if (runData.isDirtyEndTime()) {
            // For time fields the value passed is not bound; appendField writes the database time
            // instead.
            appendField(setBuffer, "END_TIME", substitutions, runData.getLateUpdateTime(), true);
        }
        if (runData.isDirtyNumberInRun()) {
            appendField(setBuffer, "NUM_IN_RUN", substitutions, runData.getNumberInRun(), false);
        }
        if (setBuffer.length() > 0) {
            // The run id is added last because its placeholder in WHERE follows every SET
            // placeholder.
            substitutions.add(runData.getRunInstId());
            try {
                // MessageFormat only fills {0}; the set clause holds column names and
                // placeholders, with no quotes or braces that MessageFormat would treat specially.
                String sql = MessageFormat.format(UPDATE, setBuffer.toString());
                UtilityHelperJDBC.doUpdateQuery(conn, sql, substitutions.toArray(new Object[0]));
                updatePerformed = true;
            } catch (SQLException se) {
                log.error("Error updating the "+TABLE_NAME+" record for runId : "+runData.getRunInstId(), se);
                throw new DAOException(se);
            }
        }
        return updatePerformed;
    }

    /**
     * Appends one column assignment; a value is added to substitutions only for non-time fields,
     * keeping placeholders and values in the same order.
     */
    private void appendField(StringBuffer setBuffer, String fieldName, List<Object> substitutions, Object fieldValue, boolean timeField) {
        if (setBuffer.length() > 0) {
            setBuffer.append(", ");
        }
        setBuffer.append(fieldName);
        if (timeField) {
            setBuffer.append("=(select sysdate from dual)");
        } else {
            setBuffer.append("=?");
            substitutions.add(fieldValue);
        }
    }

    /**
     * Throws DAOException when no row matches. Unless statusOnly is true, also loads the run's
     * messages on the same connection and attaches them; statusOnly skips that second query.
     */
    public XngImportRun get(int runInstId, boolean statusOnly, Connection conn) throws DAOException {
        try {
            FillableObject[] fillableObjects = UtilityHelperJDBC.doQuery(conn, GET_BY_ID, new Object[] {
                    Integer.valueOf(runInstId)}, XngImportRun.class);
            if (fillableObjects.length == 0) {
                throw new DAOException("No record found for id = "+runInstId);
            } else {
                XngImportRun xngImportRun = (XngImportRun)fillableObjects[0];
                if (!statusOnly) {
                    XngImportRunMessagesDAO messageDAO = DAOFactoryLocator.locate().getMessageDAO();
                    XngImportRunMessage[] messages = messageDAO.getForRun(runInstId, conn);
                    xngImportRun.setMessages(messages);
                }
                return xngImportRun;
            }
        } catch (SQLException se) {
            log.error("Error loading the runId : "+runInstId+" record", se);
            throw new DAOException(se);
        }
    }

    /**
     * Works as query by example: each non-null string field and each positive time on runData adds
     * one equality or day-range condition, joined by AND. A time of 0 or less is ignored, and with
     * no conditions every row of the view is returned. Example: user name and start time give
     * USER_NAME=? AND ( START_TIME>=? AND START_TIME < ? ) with three substitutions.
     */
    public XngImportRun[] query(XngImportRun runData, Connection conn) throws DAOException {
        StringBuffer whereClause = new StringBuffer(100);
        List<Object> substitutions = new ArrayList<Object>(10);
        if (runData.getUserName() != null) {
            addWhereEntry(whereClause, "USER_NAME", substitutions, runData.getUserName());
        }
        if (runData.getStatus() != null) {
            addWhereEntry(whereClause, "STATUS", substitutions, runData.getStatus());
        }
        if (runData.getDbHost() != null) {
            addWhereEntry(whereClause, "DB_HOST", substitutions, runData.getDbHost());
        }
        if (runData.getDbSchema() != null) {
            addWhereEntry(whereClause, "DB_SCHEMA", substitutions, runData.getDbSchema());
        }
        if (runData.getImportSetName() != null) {
            addWhereEntry(whereClause, "FILE_NAME", substitutions, runData.getImportSetName());
        }
        if (runData.getStartTime() > 0) {
            addTimeWhereEntry(runData.getStartTime(), whereClause, "START_TIME", substitutions);
        }
        if (runData.getEndTime() > 0) {
            addTimeWhereEntry(runData.getEndTime(), whereClause, "END_TIME", substitutions);
        }
        StringBuffer sqlBuffer = new StringBuffer(100);
        sqlBuffer.append(QUERY_BASE);
        if (whereClause.length() > 0) {
            sqlBuffer.append(" WHERE ").append(whereClause.toString());
        }
        try {
            XngImportRun[] results = (XngImportRun[])UtilityHelperJDBC.doQuery(conn, sqlBuffer.toString(), substitutions.toArray(),
                 XngImportRun.class);
            return results;
        } catch (SQLException se) {
            throw new DAOException(se);
        }
    }

    /**
     * Matches the whole calendar day of timeValue in the JVM default time zone. For example, 14:30
     * on some day gives bounds of 00:00 that day and 00:00 the next day. The lower end is inclusive
     * and the upper end exclusive.
     */
    private void addTimeWhereEntry(long timeValue, StringBuffer whereClause, String columnName, 
            List<Object> substitutions) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date(timeValue));
        Calendar lowerBound = Calendar.getInstance();
        int year = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH);
        int day = startDate.get(Calendar.DAY_OF_MONTH);
        // Start of the day, matching the whole day of the given time
        lowerBound.clear();
        lowerBound.set(year, month, day);
        Calendar upperBound = Calendar.getInstance();
        upperBound.setTime(lowerBound.getTime());
        // Adding a day rolls over month and year, so 31 December gives 1 January of the next year;
        // on a daylight-saving change the span is 23 or 25 hours.
        upperBound.add(Calendar.DATE, 1);
        if (whereClause.length() > 0) {
            whereClause.append(" AND ");
        }
        whereClause.append("( ").append(columnName).append(">=? AND ");
        whereClause.append(columnName).append(" < ? )");
        substitutions.add(new Timestamp(lowerBound.getTimeInMillis()));
        substitutions.add(new Timestamp(upperBound.getTimeInMillis()));
    }

    private void addWhereEntry(StringBuffer whereClause, String columnName, List<Object> substitutions, Object value) {
        if (whereClause.length() > 0) {
            whereClause.append(" AND ");
        }
        whereClause.append(columnName).append("=?");
        substitutions.add(value);
    }

    public void delete(final int runInstId, Connection conn) throws DAOException {
        try {
          UtilityHelperJDBC.doUpdateQuery(conn, DELETE_BY_ID, new Object[] { Integer.valueOf(runInstId) });
        } catch (SQLException se) {
            log.error("Error deleting the runId : "+runInstId+" record", se);
            throw new DAOException(se);
        }
    }
    public int countActive(Connection conn) throws DAOException {
        try {
            int count = UtilityHelperJDBC.doIntSingleQuery(conn, COUNT_ACTIVE, new Object[0]);
            return count;
        } catch (SQLException se) {
            throw new DAOException(se);
        }
    }
    public void deleteAll(Connection conn) throws DAOException {
        try {
            UtilityHelperJDBC.doUpdateQuery(conn, DELETE_ALL, new Object[0]);
        } catch (SQLException se) {
            log.error("Error deleting all run records", se);
            throw new DAOException(se);
        }
    }

    /**
     * Returns NUM_IN_RUN minus NUMBER_COMPLETED, e.g. 10 in run and 7 completed gives 3; call lock
     * first if the answer must not change before the caller acts on it.
     */
    public int countLeftInRun(int runInstId, Connection conn) throws DAOException {
        try {
            int numberLeft = UtilityHelperJDBC.doIntSingleQuery(conn, GET_NUM_LEFT, new Object[] {new Integer(runInstId)});
            return numberLeft;
        } catch (SQLException se) {
            log.error("Error counting number left in runId : "+runInstId, se);
            throw new DAOException(se);
        }
    }

    /**
     * The increment is done by the database in one statement, so two sessions incrementing the
     * same row cannot lose an update; the second waits for the first's row lock.
     */
    public void incrementNumberCompleted(int runInstId, Connection conn) throws DAOException {
        try {
            Integer runInt = new Integer(runInstId);
            UtilityHelperJDBC.doUpdateQuery(conn, INCREMENT_NUM_COMPLETED, new Object[] {runInt});
        } catch (SQLException se) {
            log.error("Error incrementing the number completed for runId : "+runInstId, se);
            throw new DAOException(se);
        }
    }
}
