/*
 * Row-level model of an import run that tracks which fields have changed since it was loaded.
 * fillFromRs loads every column and then clears the dirty flags. Afterwards the setters for
 * status, run count, last update time and end time raise their flags, and setting status or end
 * time also stamps the last update time with the current clock. A second constructor builds a run
 * from an ImportResult, copying its names, status, database and times.
 */
package com.pellero.objsync.data.importation;

import com.pellero.middle.transport.FillableObject;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

/** Class that models an import run, filled from a result set row */
@SuppressWarnings("unused")
public class XngImportRun implements FillableObject {
	private static final long serialVersionUID = 20090409L;
	
	private int runInstId;
	private int userId;
	private String dbHost;
	private String dbSchema;
	private int importRequestId;
	private String status;
	private long startTime;
	private int numberInRun;
	private int numberCompleted;
	private long lateUpdateTime;
	private long endTime;
	/**
	 * Only these four fields are tracked; changes through the other setters, such as
	 * setNumberCompleted or setUserName, raise no flag.
	 */
	private boolean dirtyStatus;
	private boolean dirtyNumberInRun;
	private boolean dirtyLastUpdateTime;
	private boolean dirtyEndTime;
	private XngImportRunMessage[] messages;
	
	private String userName;
	private String importSetName;	

	public XngImportRun() {
	}
	
	/**
	 * Fields are assigned directly rather than through the setters, so no dirty flag is raised and
	 * lateUpdateTime stays 0. A null string in the source leaves the field null, and the status is
	 * stored by name, so ImportResultStatus.COMPLETE_OK becomes "COMPLETE_OK".
	 */
	public XngImportRun(ImportResult queryData) {
		if (queryData.getUserName() != null) {
			this.userName = queryData.getUserName();
		}
		if (queryData.getImportSetName() != null) {
			this.importSetName = queryData.getImportSetName();
		}
		if (queryData.getStatus() != null) {
			this.status = queryData.getStatus().toString();
		}
		if (queryData.getDbHost() != null) {
			this.dbHost = queryData.getDbHost();
		}
		if (queryData.getDbSchema() != null) {
			this.dbSchema = queryData.getDbSchema();
		}
		this.startTime = queryData.getStartTime();
		this.endTime = queryData.getEndTime();
	}
	
	/**
	 * Columns are read by position, so the query must return run id, user id, request id, host,
	 * schema, status, start, run count, last update, end, completed count, user name and set name,
	 * in that order. Timestamps are converted to epoch milliseconds.
	 */
	public void fillFromRs(ResultSet rs) {
		try {
			runInstId = rs.getInt(1);
			userId = rs.getInt(2);
			importRequestId = rs.getInt(3);
			dbHost = rs.getString(4);
			dbSchema = rs.getString(5);
			status = rs.getString(6);
			// The start timestamp is read without a null check, so the row must carry one.
			Timestamp startDate = rs.getTimestamp(7);
			startTime = startDate.getTime();
			numberInRun = rs.getInt(8);
			Timestamp lastUpdateDate = rs.getTimestamp(9);
			// A null last-update or end timestamp keeps the previous value, which is 0 on a fresh
			// object.
			if (lastUpdateDate != null) {
				lateUpdateTime = lastUpdateDate.getTime();
			}
			Timestamp endTimeDate = rs.getTimestamp(10);
			if (endTimeDate != null) {
				endTime = endTimeDate.getTime();
			}
			numberCompleted = rs.getInt(11);
			userName = rs.getString(12);
			importSetName = rs.getString(13);
			// The flags are cleared last, so a run just loaded from a row counts as unchanged; an
			// exception partway through leaves the flags as they were.
			this.dirtyEndTime = false;
			this.dirtyLastUpdateTime = false;
			this.dirtyNumberInRun = false;
			this.dirtyStatus = false;
		} catch (SQLException e) {
			// A SQLException is rethrown unchecked, without the ObjSyncException wrapper that
			// ImportRequest uses.
			throw new RuntimeException(e);
		}
	}

	public int getRunInstId() {
		return runInstId;
	}

	public void setRunInstId(int runInstId) {
		this.runInstId = runInstId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getDbHost() {
		return dbHost;
	}

	public void setDbHost(String dbHost) {
		this.dbHost = dbHost;
	}

	public String getDbSchema() {
		return dbSchema;
	}

	public void setDbSchema(String dbSchema) {
		this.dbSchema = dbSchema;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		// For example, setStatus("COMPLETE_OK") sets dirtyStatus and then stamps lateUpdateTime
		// with the current time, which also sets dirtyLastUpdateTime.
		this.status = status;
		this.dirtyStatus = true;
		setLateUpdateTime((new Date()).getTime());
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public int getNumberInRun() {
		return numberInRun;
	}

	public void setNumberInRun(int numberInRun) {
		this.numberInRun = numberInRun;
		this.dirtyNumberInRun = true;
	}

	public long getLateUpdateTime() {
		return lateUpdateTime;
	}

	public void setLateUpdateTime(long lateUpdateTime) {
		this.lateUpdateTime = lateUpdateTime;
		this.dirtyLastUpdateTime = true;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		// As in setStatus, the last update time is stamped too, so both the end time and the last
		// update time become dirty.
		this.endTime = endTime;
		this.dirtyEndTime = true;
		setLateUpdateTime((new Date()).getTime());
	}

	public XngImportRunMessage[] getMessages() {
		return messages;
	}

	public void setMessages(XngImportRunMessage[] messages) {
		this.messages = messages;
	}

	public int getImportRequestId() {
		return importRequestId;
	}

	public void setImportRequestId(int importRequestId) {
		this.importRequestId = importRequestId;
	}

	public boolean isDirtyStatus() {
		return dirtyStatus;
	}

	public boolean isDirtyLastUpdateTime() {
		return dirtyLastUpdateTime;
	}

	public boolean isDirtyEndTime() {
		return dirtyEndTime;
	}

	public boolean isDirtyNumberInRun() {
		return dirtyNumberInRun;
	}

	public int getNumberCompleted() {
		return numberCompleted;
	}

	public void setNumberCompleted(int numberCompleted) {
		this.numberCompleted = numberCompleted;
	}
	
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getImportSetName() {
		return importSetName;
	}

	public void setImportSetName(String importSetName) {
		this.importSetName = importSetName;
	}

	@Override
	public String toString() {
		// Times, user and set names and messages are left out of this text.
		StringBuilder builder = new StringBuilder();
		builder.append(this.getClass().getSimpleName()).append('(');
		builder.append("importRequestId=").append(importRequestId).append(", ");
		builder.append("runInstId=").append(runInstId).append(", ");
		builder.append("dbHost=").append(dbHost).append(", ");
		builder.append("dbSchema=").append(dbSchema).append(", ");
		builder.append("userId=").append(userId).append(", ");
		builder.append("status=").append(status).append(", ");
		builder.append("numberInRun=").append(numberInRun).append(", ");
		builder.append("numberCompleted=").append(numberCompleted);
		builder.append(')');
		return builder.toString();
	}
}
