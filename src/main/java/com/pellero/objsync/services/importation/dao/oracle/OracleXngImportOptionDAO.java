/*
 * Stores a run's import options as name and value rows, using two names, ACTION and UPDATE_ACTION,
 * and rebuilds an ImportOptions object from those rows. Insert first deletes the run's existing
 * rows, so saving again replaces them instead of duplicating them.
 */
package com.pellero.objsync.services.importation.dao.oracle;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.services.importation.dao.XngImportOptionsDAO;
import com.pellero.udc.services.dao.DAOException;
import com.pellero.util.database.ResultSetCommand;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

class OracleXngImportOptionDAO implements XngImportOptionsDAO {
	
	private static final String TABLE_NAME = "XNG_IMPORT_OPTION";
	private static String INSERT = "INSERT INTO XNG_IMPORT_OPTION ( "
			+ "IMPORT_RUN_ID,OPT_NAME,OPT_VALUE ) VALUES ( ?, ?, ? )";
	private static String GET_FOR_RUN = "SELECT "
			+ "IMPORT_RUN_ID,OPT_NAME,OPT_VALUE "
			+ "FROM XNG_IMPORT_OPTION "
			+ "WHERE IMPORT_RUN_ID=?";
	private static String DELETE = 
		"DELETE FROM XNG_IMPORT_OPTION WHERE IMPORT_RUN_ID=?";
    
	/**
	 * The one substitutions array is reused for both inserts, and only the name and value change
	 * between them. A DAOException from delete passes through unwrapped, since only SQLException
	 * is caught.
	 */
	public void insert(ImportOptions options, int run_id, Connection connection)
			throws DAOException {
		try {
			delete(run_id, connection);
			Object[] substitutions = new Object[3];
			substitutions[0] = run_id;
			substitutions[1] = "ACTION";
			substitutions[2] = options.getDefaultAction();

			UtilityHelperJDBC.doUpdateQuery(connection, INSERT, substitutions);
			substitutions[1] = "UPDATE_ACTION";
			substitutions[2] = options.getDefaultUpdateAction();
			UtilityHelperJDBC.doUpdateQuery(connection, INSERT, substitutions);
		} catch (SQLException e) {
			throw new DAOException(e);
		}

	}

	/**
	 * Option names other than the two known ones are ignored, and a missing row leaves that option
	 * as a new ImportOptions holds it, so an unknown run returns an object with no stored values.
	 */
	public ImportOptions get(int runInstId, Connection connection)
			throws DAOException {
		try {
			final ImportOptions options = new ImportOptions();
			Object[] args = new Object[1];
			args[0] = runInstId;
			UtilityHelperJDBC.doQuery(connection, GET_FOR_RUN, args,
					new ResultSetCommand() {
						public void processResultSet(ResultSet results)
								throws SQLException {
							while (results.next()) {
								String opt_name = results.getString("OPT_NAME");
								if ("ACTION".equals(opt_name))
									options.setDefaultAction(results
											.getString("OPT_VALUE"));
								else if ("UPDATE_ACTION".equals(opt_name))
									options.setDefaultUpdateAction(results
											.getString("OPT_VALUE"));
							}
						}
					});
			return options;
		} catch (SQLException e) {
			throw new DAOException(e);
		}
	}

	public void delete(int runInstId, Connection connection) throws DAOException {
		try {
			Object[] args = new Object[1];
			args[0] = runInstId;
			UtilityHelperJDBC.doUpdateQuery(connection, DELETE, args);
		} catch (SQLException e) {
			throw new DAOException(e);
		}	
	}
}
