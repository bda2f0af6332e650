/*
 * Records one object touched by an import run: the run and sequence number it belongs to, the
 * operation applied, its values before and after, any key the import created, messages raised for
 * it, and when it was rolled back. ImportResult collects the non-null created keys of these
 * records into its added-keys list. Setters perform no checks, and getMessages returns the live
 * list.
 */
package com.pellero.objsync.data.importation;

import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.key.ImportKey;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/** Class that models an import-object */
public class XngImportObject implements Serializable {
	private static final long serialVersionUID = 20090409L;
	
    private int runInstId_;
    private long objSeqNum_;
    private ImportOperation importOperation_;
    /**
     * Zero means the object has not been rolled back; wasRolledback tests exactly that.
     */
    private long rolledbackOn_;
	private XngObject oldValues_;
	private XngObject newValues_;
	/**
	 * When non-null, ImportResult.getCreatedKeys picks this key up as the object is set or merged
	 * into a result.
	 */
	private ImportKey createdKey_;
	/**
	 * Starts as an empty list, so getMessages returns null only after setMessages has been given
	 * null.
	 */
	private List<XngImportObjectMessage> messages_ = new LinkedList<XngImportObjectMessage>();

	public XngImportObject() {}
	
	public int getRunInstId() {
		return runInstId_;
	}
	
	public void setRunInstId(int runInstId) {
		this.runInstId_ = runInstId;
	}

	public long getObjSeqNum() {
		return objSeqNum_;
	}
	
	public void setObjSeqNum(long objSeqNum) {
		this.objSeqNum_ = objSeqNum;
	}

	public ImportOperation getImportOperation() {
		return importOperation_;
	}
	
	public void setImportOperation(ImportOperation importOperation) {
		this.importOperation_ = importOperation;
	}

	public boolean wasRolledback() { return rolledbackOn_ != 0; }
	
	public long getRolledbackOn() { return rolledbackOn_; }
	
	public void setRolledbackOn(long rollback_on_) {
		this.rolledbackOn_ = rollback_on_;
	}

	public XngObject getOldValues() {
		return oldValues_;
	}
	
	public void setOldValues(XngObject oldValues) {
		this.oldValues_ = oldValues;
	}
	
	public XngObject getNewValues() {
		return newValues_;
	}
	
	public void setNewValues(XngObject newValues) {
		this.newValues_ = newValues;
	}

	public ImportKey getCreatedKey() {
		return createdKey_;
	}
	
	public void setCreatedKey(ImportKey createdKey) {
		this.createdKey_ = createdKey;
	}
	
	public List<XngImportObjectMessage> getMessages() {
		return this.messages_;
	}
	
	public void setMessages(List<XngImportObjectMessage> messages) {
		this.messages_ = messages;
	}
	
	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(this.getClass().getSimpleName()).append('(');
		stringBuilder.append("runInstId=").append(runInstId_).append(", ");
		stringBuilder.append("objSeqNum=").append(objSeqNum_).append(", ");
		stringBuilder.append("importOperation=").append(importOperation_).append(", ");
		stringBuilder.append("rolledbackOn=").append(rolledbackOn_).append(", ");
		stringBuilder.append("oldValues=").append(oldValues_).append(", ");
		stringBuilder.append("newValues=").append(newValues_).append(", ");
		stringBuilder.append("createdKey=").append(createdKey_).append(", ");
		stringBuilder.append("messages=").append(messages_);
		stringBuilder.append(')');
		return stringBuilder.toString();
	}
}
