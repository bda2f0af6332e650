/*
 * Accumulates the outcome of a whole import run: status, warnings, failure text, imported objects
 * and the keys those objects created, plus run metadata such as times, user and database. Each
 * PartialImportResult is folded in by mergeResults, which appends its objects and keys and moves
 * the status from IN_PROGRESS to a warning or error state. Failure text accumulates, because each
 * setFailMessage call appends a line and forces ERROR_DETECTED. The getters return the live
 * collections, so a caller that changes them changes this result.
 */
package com.pellero.objsync.data.importation;

import com.pellero.objsync.services.importation.key.ImportKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Class that models the result data from an import */
public class ImportResult implements Serializable {
	private static final long serialVersionUID = 20090409L;

	private ImportResultStatus status = ImportResultStatus.IN_PROGRESS;
	/**
	 * A set, so the same warning text arriving from several partial results is kept once.
	 */
	private Set<String> warnings = new HashSet<String>();
	private String failMessage = null;
	private List<ImportKey> addedKeys;
	private List<XngImportObject> importedObjects;

	private int runId;
	private long startTime;
	private long endTime;
	private String userName;
	private String importSetName;
	private String dbHost;
	private String dbSchema;
	
	public ImportResult() {
		super();
		addedKeys = new ArrayList<ImportKey>();
		importedObjects = new ArrayList<XngImportObject>(); 
		// Zero stands for a time that has not been recorded yet.
		startTime = 0L;
		endTime   = 0L;
	}

	/** Get importer's user name. */
	public String getUserName() {
		return userName;
	}

	/** Set importer's user name. */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/** Return status. */
	public ImportResultStatus getStatus() {
		return status;
	}

	/** Set status. */
	public void setStatus(ImportResultStatus status) {
		this.status = status;
	}
	
	/** Return set of warnings. */
	public Set<String> getWarnings() {
		return warnings;
	}

	/** Add a warning message to the set. */
	public void addWarning(String message) {
		warnings.add(message);
	}

	/** Return failure message. */
	public String getFailMessage() {
		return failMessage;
	}

	/** Set failure message. */
	// A new message is appended to an existing message.
	public void setFailMessage(String message) {
		// For example, messages "a" then "b" give "a\nb". Every call sets the status to
		// ERROR_DETECTED, whatever status was set before.
		if (this.failMessage == null) {
			this.failMessage = message;
		} else {
			this.failMessage = this.failMessage + "\n" + message;
		}
		this.status = ImportResultStatus.ERROR_DETECTED;
	}

	/** Set failing message from the given exception. */
	public void setFailMessage(Throwable t) {
		// Falls back to the exception's class name when the message is null or empty, so a
		// NullPointerException without text records "java.lang.NullPointerException".
		String message = t.getMessage();
		if (message == null || message.length() == 0)
			message = t.getClass().getName();
		setFailMessage(message);
	}

	public List<ImportKey> getAddedKeys() {
		return addedKeys;
	}

	public List<XngImportObject> getImportedObjects() {
		return importedObjects;
	}

	/**
	 * Replaces both the object list and the key list. Keys added earlier through addKey are
	 * discarded, and the key list is rebuilt from the objects' created keys.
	 */
	public void setImportedObjects(List<XngImportObject> importedObjects) {
		this.importedObjects = importedObjects;
		addedKeys = getCreatedKeys(importedObjects);
	}

	public void addKey(ImportKey key) {
		this.addedKeys.add(key);
	}
	

	/**
	 * Objects and their created keys are appended whatever either status is. From IN_PROGRESS the
	 * status takes the partial's status whenever that is not IN_PROGRESS, and from
	 * WARNING_DETECTED it can move to ERROR_DETECTED; in any other state it stays. For example, a
	 * result at WARNING_DETECTED merging a partial at ERROR_DETECTED with message "x" appends "x"
	 * to its fail text and ends at ERROR_DETECTED. Warnings are copied only when the partial's
	 * status is WARNING_DETECTED.
	 */
	public void mergeResults(PartialImportResult importResult) {
		addedKeys.addAll(getCreatedKeys(importResult.getImportedObjects()));
		importedObjects.addAll(importResult.getImportedObjects());
		if (status.equals(ImportResultStatus.IN_PROGRESS)) {
			if (!importResult.getStatus().equals(ImportResultStatus.IN_PROGRESS)) {
				status = importResult.getStatus();
				if (importResult.getStatus()
						.equals(ImportResultStatus.WARNING_DETECTED)) {
					mergeWarnings(importResult);
				} else if (importResult.getStatus().equals(
						ImportResultStatus.ERROR_DETECTED)) {
					setFailMessage(importResult.getFailMessage());
				}
			}
		} else if (status.equals(ImportResultStatus.WARNING_DETECTED)) {
			if (importResult.getStatus().equals(ImportResultStatus.WARNING_DETECTED)) {
				mergeWarnings(importResult);
			} else if (importResult.getStatus().equals(ImportResultStatus.ERROR_DETECTED)) {
				setFailMessage(importResult.getFailMessage());
			}
		}
	}

	/**
	 * Objects without a created key are skipped, so the returned list can be shorter than the
	 * input; it keeps the objects' order.
	 */
	private List<ImportKey> getCreatedKeys(List<XngImportObject> importedObjects) {
		List<ImportKey> keys = new ArrayList<ImportKey>(importedObjects.size());
		for (XngImportObject importedObject : importedObjects) {
			if (importedObject.getCreatedKey() != null) {
				keys.add(importedObject.getCreatedKey());
			}
		}
		return keys;
	}
	
	/**
	 * Duplicate texts collapse into the warning set.
	 */
	private void mergeWarnings(PartialImportResult importResult) {
		List<String> partialWarnings = importResult.getWarnings();
		warnings.addAll(partialWarnings);
	}

	public void setRunId(int runId) {
		this.runId = runId;
	}
	
	public int getRunId() {
		return this.runId;
	}
	
	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getImportSetName() {
		return importSetName;
	}

	public void setImportSetName(String importSetName) {
		this.importSetName = importSetName;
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

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.getClass().getSimpleName()).append('(');
		builder.append("runId=").append(runId).append(", ");
		builder.append("importSetName=").append(importSetName).append(", ");
		builder.append("status=").append(status).append(", ");
		builder.append("failMessage=").append(failMessage).append(", ");
		builder.append("warnings=").append(warnings).append(", ");
		builder.append("importedObjects=").append(importedObjects);
		builder.append(')');
		return builder.toString();
	}

}
