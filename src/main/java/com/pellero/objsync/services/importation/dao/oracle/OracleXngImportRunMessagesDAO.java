/*
 * Stores, reads and deletes the messages recorded for an import run in the XNG_IMPORT_RUN_MESSAGES
 * table, keyed by IMPORT_RUN_ID. Each method works on the caller's connection. It passes SQL and
 * positional bind values to UtilityHelperJDBC and rethrows any SQLException as DAOException.
 */
package com.pellero.objsync.services.importation.dao.oracle;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.objsync.data.importation.XngImportRunMessage;
import com.pellero.objsync.services.importation.dao.XngImportRunMessagesDAO;
import com.pellero.udc.services.dao.DAOException;
import com.pellero.util.LoggerFactory;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The Oracle Implementation of the <code>XngImportRunMessagesDAO</code> object.
 */
class OracleXngImportRunMessagesDAO  implements XngImportRunMessagesDAO {

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(OracleXngImportRunMessagesDAO.class);
    private static final String TABLE_NAME = "XNG_IMPORT_RUN_MESSAGES";

    /**
     * The placeholder order IMPORT_RUN_ID, MESSAGE_TYPE, MESSAGE matches the three values filled
     * per row in insert.
     */
    private static String INSERT =
        "INSERT INTO " + TABLE_NAME + " ( IMPORT_RUN_ID,MESSAGE_TYPE,MESSAGE ) VALUES ( ?, ?, ? )";

    private static String GET_FOR_RUN =
        "SELECT IMPORT_RUN_ID,MESSAGE_TYPE,MESSAGE FROM " + TABLE_NAME + " WHERE IMPORT_RUN_ID=?" ;

    private static String DELETE =
        "DELETE FROM " + TABLE_NAME + " WHERE IMPORT_RUN_ID=?";


    /**
     * insert the messages
     * @param messages XngImportRunMessage[]
     * @param connection Connection
     * @throws DAOException
     */
    public void insert(XngImportRunMessage[] messages, Connection connection) throws DAOException {

        // An empty array returns without touching the database. A null array throws
        // NullPointerException here.
        if (messages.length > 0){
            // Builds one row of three bind values per message, and all rows go to the database as
            // a single batch.
            Object[][] substitutions = new Object[messages.length][3];
            for (int i = 0; i < messages.length; i++) {
                XngImportRunMessage message = messages[i];
                substitutions[i][0] = new Integer(message.getRunInstId());
                substitutions[i][1] = message.getMessageType();
                if (message.getMessage() != null){
                    substitutions[i][2] = message.getMessage();
                } else {
                    // A null message is stored as the four-character text "null" rather than as
                    // SQL NULL.
                    substitutions[i][2] = "null";
                }
                if (log.isDebugEnabled()){
                    log.debug("Adding Message entry : Run ID : " + substitutions[i][0] + ", Type : " + substitutions[i][1] +
                              ", Message : " + substitutions[i][2]);
                }
            }
            try {
                UtilityHelperJDBC.executeBatch(INSERT, substitutions, connection);
            } catch (SQLException e) {
                throw new DAOException(e);
            }
        }

    }

    public XngImportRunMessage[] getForRun(int runInstId, Connection connection) throws DAOException{
        try {
            // Binds runInstId to the single placeholder and lets doQuery build XngImportRunMessage
            // objects from the three selected columns, then casts the returned array.
            XngImportRunMessage[] messages =
                (XngImportRunMessage[])UtilityHelperJDBC.doQuery(connection, GET_FOR_RUN, new Object[]{new Integer(runInstId)}, XngImportRunMessage.class);
            return messages;
        } catch (SQLException e) {
            throw new DAOException(e);
        }
    }

    public void deleteForRun(int runInstId, Connection connection) throws DAOException{
        try {
            // Runs the delete as a batch of one row, which removes every message of the run.
            UtilityHelperJDBC.executeBatch(DELETE, new Object[][]{{new Integer(runInstId)}}, connection);
        } catch (SQLException e) {
            throw new DAOException(e);
        }
    }

}
