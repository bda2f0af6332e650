/*
 * Backs the export service's business calls: export hands the session and request to a new
 * ExportEngine and returns its result, delete and deleteAll remove rows from XNG_EXPORT_RESULT
 * over the session's admin connection, and getExportOptions fills an ExportOptions from
 * configuration properties. Both delete methods follow one pattern: get the connection, run the
 * update, turn an SQLException into a localized ObjSyncException that is logged and thrown, then
 * close the connection in finally. The class keeps no instance fields, only static constants.
 */
package com.pellero.objsync.services.export.ejb;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.export.ExportRequest;
import com.pellero.objsync.data.export.ExportResult;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.services.export.ExportEngine;
import com.pellero.util.Configuration;
import com.pellero.util.LoggerFactory;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.ejb.EJBException;

public class ExporterLogic implements ExporterBusiness
{
	private final static LoggerFactory.Logger log = LoggerFactory.getLogger(ExporterLogic.class);
	/**
	 * The single placeholder is bound to the export result id, so delete touches only rows with
	 * that id.
	 */
	private static final String DELETE_ITEM = "DELETE FROM XNG_EXPORT_RESULT WHERE EXPORT_RESULT_ID=?";
	/**
	 * Has no WHERE clause, so deleteAll empties the whole table.
	 */
	private static final String DELETE_ALL = "DELETE FROM XNG_EXPORT_RESULT";

	public ExportResult export(ClientSession clientSession, ExportRequest request) 
	throws EJBException, ObjSyncException
	{
		// Each call builds its own engine; none is kept on this bean between calls.
		ExportEngine engine = new ExportEngine(); 
		ExportResult exportResult = engine.export(clientSession, request);
		return exportResult;
	}

	public void delete(ClientSession clientSession, int exportId) 
	throws EJBException, ObjSyncException
	{
		Connection adminConnection = clientSession.getAdminConnection().getConnection();
		try
		{
			// The id is boxed as an Integer to serve as the one bind value for the placeholder.
			UtilityHelperJDBC.doUpdateQuery(adminConnection, DELETE_ITEM, 
									new Object[] { new Integer(exportId) });
		}
		catch(SQLException e)
		{
			// error id of a failed single export result delete
			long errorId = -281380485922748L;
			// The driver's error text is the only argument placed into the message for errorId,
			// localized with the session's locale.
			String message = ExceptionToolBox.getLocalizedErrorMessage(
										errorId,
										new String[] { e.getLocalizedMessage() },
										clientSession.getLocale());
			ObjSyncException error = new ObjSyncException(message, errorId);
			log.error(message, error);
			throw error;
		}
		finally
		{
			// Runs on both success and failure; a close error is only logged, so it never replaces
			// the ObjSyncException already thrown.
			try { adminConnection.close(); } 
			catch(SQLException e) { log.warn("Had touble closing the connection", e); }
		}
	}

	public void deleteAll(ClientSession clientSession)
	throws EJBException, ObjSyncException
	{
		Connection adminConnection = clientSession.getAdminConnection().getConnection();
		try
		{
			UtilityHelperJDBC.doUpdateQuery(adminConnection, DELETE_ALL);
		}
		catch(SQLException e)
		{
			// error id of a failed delete of all export results
			long errorId = -281380485922747L;
			String message = ExceptionToolBox.getLocalizedErrorMessage(
										errorId,
										new String[] { e.getLocalizedMessage() },
										clientSession.getLocale());
			ObjSyncException error = new ObjSyncException(message, errorId);
			log.error(message, error);
			throw error;
		}
		finally
		{
			try { adminConnection.close(); } 
			catch(SQLException e) { log.warn("Had touble closing the connection", e); }
		}
	}

	public ExportOptions getExportOptions()
	throws EJBException, RemoteException, ObjSyncException
	{
		ExportOptions exportOptions = new ExportOptions();
		String value = null;
		try
		{
			// When the property is absent the default null is passed on, so each setter receives
			// the raw string or null unparsed.
			value = Configuration.getInstance().getProperty("granite.data.replication.exportOptions.hierarchical", null);
			exportOptions.setHierarchical(value);
			value = Configuration.getInstance().getProperty("granite.data.replication.exportOptions.extendedLinks", null);
			exportOptions.setExtendedLinks(value);
			value = Configuration.getInstance().getProperty("granite.data.replication.exportOptions.includeAttachments", null);
			exportOptions.setIncludeAttachments(value);
			return exportOptions;
		}
		catch(Exception e)
		{
			// Any failure here, the setters included, leaves as the converted exception rather
			// than the original one.
			throw ExceptionToolBox.toExternalException(e);
		}
	}

}
