/*
 * Holds the outcome of one piece of an import: a status, warnings, a failure message and the
 * objects imported in that piece. ImportResult.mergeResults reads the objects, status, warnings
 * and failure message to fold this piece into the run's overall result. Warnings are kept in a
 * list, so duplicates survive here until they are merged into ImportResult's set.
 */
package com.pellero.objsync.data.importation;

import com.pellero.objsync.services.importation.key.ImportKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Class that models the result data from an import */
public class PartialImportResult implements Serializable {

	private static final long serialVersionUID = 20090409L;

	private ImportResultStatus status = ImportResultStatus.IN_PROGRESS;
	private List<String> warnings;
	private String failMessage;
	/**
	 * ImportResult.mergeResults rebuilds keys from the imported objects' created keys and does not
	 * read this list.
	 */
	private List<ImportKey> addedKeys;
	private List<XngImportObject> importedObjects = new LinkedList<XngImportObject>();

	public PartialImportResult() {
		super();
		warnings    = new ArrayList<String>();
		addedKeys   = new ArrayList<ImportKey>(); 
	}

	/** Return status. */
	public ImportResultStatus getStatus() {
		return status;
	}

	/** Set status. */
	public void setStatus(ImportResultStatus status) {
		this.status = status;
	}
	
	/** Return list of warnings. */
	public List<String> getWarnings() {
		return warnings;
	}

	/** Add a warning message to the list. */
	public void addWarning(String warning) {
		warnings.add(warning);
	}

	/** Return failure message. */
	public String getFailMessage() {
		return failMessage;
	}

	/** Set failure message. */
	public void setFailMessage(String message) {
		// Unlike ImportResult, a second call replaces the earlier message instead of appending to
		// it; the status still becomes ERROR_DETECTED.
		this.failMessage = message;
		this.status = ImportResultStatus.ERROR_DETECTED;
	}

	/** Set failing message from the given exception. */
	public void setFailMessage(Throwable t) {
		// A null or empty exception message is replaced by the exception's class name.
		String message = t.getMessage();
		if (message == null || message.length() == 0)
			message = t.getClass().getName();
		setFailMessage(message);
	}

	public List<ImportKey> getAddedKeys() {
		return addedKeys;
	}
	
	public void addKey(ImportKey key) {
		this.addedKeys.add(key);
	}
	
	public List<XngImportObject> getImportedObjects() {
		return importedObjects;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.getClass().getSimpleName()).append('(');
		builder.append("status=").append(status).append(", ");
		builder.append("failMessage=").append(failMessage).append(", ");
		builder.append("warnings=").append(warnings).append(", ");
		builder.append("importedObjects=").append(importedObjects);
		builder.append(')');
		return builder.toString();
	}
}
