/*
 * Persists imported objects and their messages for an import run in Oracle, and reads them back
 * for display or undo. Each object gets a number from a database sequence, is inserted with an
 * empty BLOB, and then has its old values, new values and created key serialized into that BLOB.
 * Its messages are then inserted under the same run id and object number, each with its own
 * sequence number. Reading runs one query for the objects and one per object for its messages.
 * Undo reads only INSERT and UPDATE rows not yet rolled back, newest first, and stamps each undone
 * row with a rollback time.
 */
package com.pellero.objsync.services.importation.dao.oracle;

import com.pellero.middle.helper.jdbc.UtilityHelperJDBC;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.importation.ImportOperation;
import com.pellero.objsync.data.importation.MessageType;
import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.importation.XngImportObjectMessage;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.services.importation.dao.XngImportObjectDAO;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.ClassUtil;
import com.pellero.util.database.JDBCTools;
import com.pellero.util.database.ResultSetCommand;

import java.io.Serializable;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.Validate;

public class OracleXngImportObjectDAO implements XngImportObjectDAO {
	private static final String OBJ_TABLE_NAME = "XNG_IMPORT_OBJ";
	private static final String OBJ_SEQ_NAME=	"XNG_IMPORT_OBJ_SEQ_NUM";
	private static final String MSG_TABLE_NAME = "XNG_IMPORT_OBJ_MSG";
	private static final String MSG_SEQ_NAME = "XNG_IMPORT_OBJ_MSG_SEQ_NUM";

	private static final String GET_NEXT_OBJ_SEQ_VALUE_SQL =
		"SELECT " + OBJ_SEQ_NAME + ".nextval FROM DUAL";
	private static final String INSERT_OBJ_SQL = "INSERT INTO " + OBJ_TABLE_NAME +
		" (IMPORT_RUN_ID, OBJ_SEQ_NUM, IMPORT_OPERATION, CONTENTS) " +
		"VALUES(?, ?, ?,empty_blob())";
	private static final String UPDATE_OBJ_AS_UNDONE_SQL = 
		"UPDATE " + OBJ_TABLE_NAME + " SET ROLLEDBACK_ON = ? WHERE IMPORT_RUN_ID = ? AND OBJ_SEQ_NUM = ?";
	
	/**
	 * MessageFormat template: callers pass the ids already turned into Strings, because an Integer
	 * or Long argument would be formatted with locale grouping (run 1234 would become "1,234") and
	 * break the SQL.
	 */
	private static final String GET_OBJ_CONTENTS_FOR_UPDATE_SQL = 
		"SELECT CONTENTS FROM " + OBJ_TABLE_NAME + " WHERE " +
		"(IMPORT_RUN_ID = {0} AND OBJ_SEQ_NUM = {1} )FOR UPDATE";
    
	
	private static final String RETRIEVE_OBJ_SQL =
		"SELECT OBJ_SEQ_NUM, IMPORT_OPERATION, CONTENTS FROM " + OBJ_TABLE_NAME + 
		" WHERE IMPORT_RUN_ID = {0} ORDER BY OBJ_SEQ_NUM";
	
	/**
	 * The doubled single quotes are MessageFormat escapes that come out as one quote each, so the
	 * IN list holds two quoted string literals. Descending order returns the newest rows first, so
	 * undo runs in reverse order of import.
	 */
	private static final String RETRIEVE_OBJ_SQL_FOR_UNDO =
		"SELECT OBJ_SEQ_NUM, IMPORT_OPERATION, CONTENTS FROM " + OBJ_TABLE_NAME + 
		" WHERE IMPORT_RUN_ID = {0} AND ROLLEDBACK_ON IS NULL " +
		"AND IMPORT_OPERATION IN (''" +  ImportOperation.INSERT.getDbValue() + "''" +
		", ''" +  ImportOperation.UPDATE.getDbValue() + "'') "+
		"ORDER BY OBJ_SEQ_NUM DESC";
			
	
	private static final String GET_NEXT_MSG_SEQ_VALUE_SQL =
		"SELECT " + MSG_SEQ_NAME + ".nextval FROM DUAL";
	private static final String INSERT_MSG_SQL =
		"INSERT INTO " + MSG_TABLE_NAME + 
		" (IMPORT_RUN_ID, OBJ_SEQ_NUM, MSG_SEQ_NUM, MESSAGE_TYPE, MESSAGE) " +
		"VALUES(?, ?, ?,?,?)";
    private static final String RETRIEVE_MSG_SQL =
        "SELECT MSG_SEQ_NUM, MESSAGE_TYPE, MESSAGE FROM " + MSG_TABLE_NAME +
        " WHERE IMPORT_RUN_ID = {0} AND OBJ_SEQ_NUM = {1} ORDER BY MSG_SEQ_NUM";
        
    /**
     * Serializable holder for the values of an imported object, stored in the
     * CONTENTS BLOB column.
     * @see #insert(int, XngImportObject[], Connection)
     */
    private static class XngImportObjContents implements Serializable {
        /**
         * Fixed so BLOBs already written stay readable; changing it makes Java deserialization of
         * existing rows fail.
         */
        private static final long serialVersionUID = 20090421L;
        private XngObject oldValue;
        private XngObject newValue;
        private ImportKey createdKey;
    }
	
	/**
	 * Sets the run id on each caller's object, mutating it, before inserting. If one object fails,
	 * the objects before it have already been written through the same connection; nothing is
	 * rolled back here.
	 */
	public void insert(int runId, XngImportObject[] importedObjects, Connection connection)
		throws Exception {
		for (XngImportObject importedObject : importedObjects) {
			importedObject.setRunInstId(runId);
			insert(importedObject, connection);
		}
	}
	
	/**
	 * The order matters: the sequence number must be known before the row is inserted, the row
	 * must exist before its BLOB is selected FOR UPDATE, and messages need the object's run id and
	 * number. A missing ImportOperation fails before anything is written. Any failure is rethrown
	 * as a localized exception naming the class of the new values.
	 */
	private void insert(XngImportObject importedObject, Connection connection)
        throws Exception {
		try {
			Validate.notNull(importedObject.getImportOperation(), 
					"ImportOperation not set in XngImportObject");
			long objSeqNum = getNextObjSeqNum(connection);
			importedObject.setObjSeqNum(objSeqNum);
			insertImportObjFields(importedObject, connection);
			updateImportObjContents(importedObject, connection);
	        for (XngImportObjectMessage msg : importedObject.getMessages()) {
	            msg.setRunInstId(importedObject.getRunInstId());
	            msg.setObjSeqNum(importedObject.getObjSeqNum());
	            insertMessage(msg, connection);
	        }
		}
		catch(Exception e) {
			throw ExceptionToolBox.createLocalizedException(e, 
					-281380485922805L,
					new Object[]{ClassUtil.getClassName(importedObject.getNewValues())});
		}
	}
	
	private long getNextObjSeqNum(Connection connection) throws Exception {
		return UtilityHelperJDBC.doLongSingleQuery(connection, GET_NEXT_OBJ_SEQ_VALUE_SQL, null);
	}

	private void insertImportObjFields(XngImportObject importedObject, 
            Connection connection) throws SQLException {
		Object[] substitutions = new Object[3];
		substitutions[0] = importedObject.getRunInstId();
		substitutions[1] = importedObject.getObjSeqNum();
		substitutions[2] = importedObject.getImportOperation().getDbValue();
		UtilityHelperJDBC.doUpdateQuery(connection, INSERT_OBJ_SQL, substitutions);
	}

	/**
	 * Selects the freshly inserted empty BLOB with FOR UPDATE and has BlobUtility write the
	 * serialized holder into it, so it needs the row that insertImportObjFields created.
	 */
	private void updateImportObjContents(XngImportObject importedObject,
            Connection connection) throws SQLException {
        XngImportObjContents contents = new XngImportObjContents();
        contents.oldValue = importedObject.getOldValues();
        contents.newValue = importedObject.getNewValues();
        contents.createdKey = importedObject.getCreatedKey();
		Object[] substitutions = new Object[2];
		substitutions[0] = String.valueOf(importedObject.getRunInstId());
		substitutions[1] = String.valueOf(importedObject.getObjSeqNum());
		String sql = MessageFormat.format(GET_OBJ_CONTENTS_FOR_UPDATE_SQL, substitutions);
		BlobUtility.writeObjectToBlob(connection, sql, contents);
	}

	/**
	 * Stamps the message with the next message sequence number before inserting it, so the
	 * caller's message object carries that number afterwards. Failures are rethrown as a localized
	 * exception that includes the message text.
	 */
	private void insertMessage(XngImportObjectMessage msg, Connection connection)
		throws Exception {
		try {
			Validate.notNull(msg.getMessageType(), 
					"MessageType not set in XngImportObjectMessage");
			msg.setMsgSeqNum(getNextMsgSeqNum(connection));
			Object[] substitutions = new Object[5];
			substitutions[0] = msg.getRunInstId();
			substitutions[1] = msg.getObjSeqNum();
			substitutions[2] = msg.getMsgSeqNum();
			substitutions[3] = msg.getMessageType().getDbValue();
			substitutions[4] = msg.getMessage();
			UtilityHelperJDBC.doUpdateQuery(connection, INSERT_MSG_SQL, substitutions);
		}
		catch(Exception e) {
			throw ExceptionToolBox.createLocalizedException(e, 
					-281380485922802L,
					new Object[]{msg.getMessage()});
		}
	}

	private long getNextMsgSeqNum(Connection connection) throws Exception {
		return UtilityHelperJDBC.doLongSingleQuery(connection, GET_NEXT_MSG_SEQ_VALUE_SQL, null);
	}

	/**
	 * Returns objects in ascending sequence order, each with its messages loaded through one extra
	 * query per object. An unknown run yields an empty array.
	 */
	public XngImportObject[] getByRunId(int runId, Connection connection) throws Exception {
		try {
			XngImportObject[] objects = getImportObjFields(runId, connection, RETRIEVE_OBJ_SQL);
			for (XngImportObject object : objects) {
				object.setMessages(retrieveMessages(object, connection));
			}
			return objects;
		}
		catch(Exception e) {
			throw ExceptionToolBox.createLocalizedException(e, 
					-281380485922803L,
					new Object[]{runId});
		}
	}
	
	/**
	 * Shared by the full read and the undo read, so the given SQL must select sequence number,
	 * operation and contents in that order, since columns are read by position. If the BLOB
	 * deserializes to null, new values, old values and created key stay unset. The run id comes
	 * from the argument, not the row.
	 */
	private XngImportObject[] getImportObjFields(final int runId, Connection connection,
			String sql) throws Exception {
		final List<XngImportObject> objects = new LinkedList<XngImportObject>();
		ResultSetCommand convertCommand = new ResultSetCommand() {
			public void processResultSet(ResultSet resultSet) throws SQLException {
				while (resultSet.next()) {
					XngImportObject object = new XngImportObject();
			        int columnIndex = 1;
			        object.setRunInstId(runId);
			        object.setObjSeqNum(resultSet.getLong(columnIndex++));
			        String importOperationString = resultSet.getString(columnIndex++);
			        object.setImportOperation(ImportOperation.fromDbValue(importOperationString));
			        Blob contentsBlob = resultSet.getBlob(columnIndex++);
			        XngImportObjContents contents = BlobUtility.getObjectFromBlob(contentsBlob, 
			                XngImportObjContents.class);
			        if (contents != null) {
                        object.setNewValues(contents.newValue);
                        object.setOldValues(contents.oldValue);
                        object.setCreatedKey(contents.createdKey);
			        }
			        objects.add(object);
				}
			}
		};
		String[] substitutions = new String[1];
		substitutions[0] = String.valueOf(runId);
		JDBCTools.executeSQL(sql, substitutions, connection,
				convertCommand);
		return objects.toArray(new XngImportObject[objects.size()]);
	}
	
	/**
	 * Returns the object's messages in message sequence order, copying the run id and object
	 * number from the parent instead of reading them from the row.
	 */
	private List<XngImportObjectMessage> retrieveMessages(final XngImportObject importedObject,
		Connection connection) throws SQLException {
		final List<XngImportObjectMessage> messages = new LinkedList<XngImportObjectMessage>();
		ResultSetCommand convertCommand = new ResultSetCommand() {
			public void processResultSet(ResultSet resultSet) throws SQLException {
				while (resultSet.next()) {
					XngImportObjectMessage message = new XngImportObjectMessage();
			        message.setRunInstId(importedObject.getRunInstId());
			        message.setObjSeqNum(importedObject.getObjSeqNum());
			        int columnIndex = 1;
			        message.setMsgSeqNum(resultSet.getLong(columnIndex++));
			        String messageTypeString = resultSet.getString(columnIndex++);
			        message.setMessageType(MessageType.fromDbValue(messageTypeString));
			        message.setMessage(resultSet.getString(columnIndex));
			        messages.add(message);
				}
			}
		};
		String[] substitutions = new String[2];
		substitutions[0] = String.valueOf(importedObject.getRunInstId());
		substitutions[1] = String.valueOf(importedObject.getObjSeqNum());
		JDBCTools.executeSQL(RETRIEVE_MSG_SQL, substitutions, connection,
				convertCommand);
		return messages;
	}

	/**
	 * Unlike getByRunId, this read does not load messages.
	 */
	public XngImportObject[] getObjectsToUndo(int runId, Connection connection) throws Exception {
		try {
			XngImportObject[] objects = getImportObjFields(runId, connection, RETRIEVE_OBJ_SQL_FOR_UNDO);
			return objects;
		}
		catch(Exception e) {
			throw ExceptionToolBox.createLocalizedException(e, 
					-281380485922803L,
					new Object[]{runId});
		}
	}
	
	/**
	 * The rollback time is set on the object in memory before the update runs, so it stays set
	 * even if the update throws.
	 */
	public void updateAsUndone(XngImportObject importedObject, Connection connection)
		throws Exception {
		try {
			importedObject.setRolledbackOn(Calendar.getInstance().getTimeInMillis());
			Object[] substitutions = new Object[3];
			substitutions[0] = new Timestamp(importedObject.getRolledbackOn());
			substitutions[1] = importedObject.getRunInstId();
			substitutions[2] = importedObject.getObjSeqNum();
			UtilityHelperJDBC.doUpdateQuery(connection, UPDATE_OBJ_AS_UNDONE_SQL, substitutions);
		}
		catch(Exception e) {
			throw ExceptionToolBox.createLocalizedException(e, 
					-281380485922804L,
					new Object[]{ClassUtil.getClassName(importedObject.getNewValues())});
		}
	}

}
