/*
 * One message attached to an imported object. It carries the run instance and object sequence
 * number, mirroring the fields of the same names on XngImportObject, whose messages list holds
 * these records. Its own message sequence number orders it among them, and MessageType marks it as
 * a warning or a failure. Setters perform no checks.
 */
package com.pellero.objsync.data.importation;

import java.io.Serializable;

/** Class that models a message attached to an import-object */
public class XngImportObjectMessage implements Serializable {
	private static final long serialVersionUID = 20090409L;
	
	private int runInstId_;
	private long objSeqNum_;
	private long msgSeqNum_;
	private MessageType messageType_;
	private String message_;

	public XngImportObjectMessage() {}
	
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
	
	public long getMsgSeqNum() {
		return msgSeqNum_;
	}

	public void setMsgSeqNum(long msgSeqNum) {
		this.msgSeqNum_ = msgSeqNum;
	}

	public MessageType getMessageType() {
		return messageType_;
	}

	public void setMessageType(MessageType messageType) {
		this.messageType_ = messageType;
	}

	public String getMessage() {
		return message_;
	}

	public void setMessage(String message) {
		this.message_ = message;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(this.getClass().getSimpleName()).append('(');
		stringBuilder.append("runInstId=").append(runInstId_).append(", ");
		stringBuilder.append("objSeqNum=").append(objSeqNum_).append(", ");
		stringBuilder.append("messageType=").append(messageType_).append(", ");
		stringBuilder.append("message=").append(message_);
		stringBuilder.append(')');
		return stringBuilder.toString();
	}
}
