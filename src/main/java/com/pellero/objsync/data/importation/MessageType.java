/*
 * Persistent message type with two values, warning and failure, each stored in the database as a
 * one-letter code.
 */
package com.pellero.objsync.data.importation;

import com.pellero.util.AbstractPersistentEnum;

/** Persistent type of an import message: warning or failure */
public class MessageType extends AbstractPersistentEnum {
	private static final long serialVersionUID = 20090409L;
	
	public static final MessageType WARNING = new MessageType("WARNING", "W");
	public static final MessageType FAILURE = new MessageType("FAILURE", "F");

	/**
	 * Finds the constant of this class whose database code equals dbVal, so "F" gives FAILURE.
	 */
	public static MessageType fromDbValue(String dbVal) {
		return (MessageType) fromDbValue(MessageType.class, dbVal);
	}

	public MessageType(String stringValue, String dbValue) {
		super(stringValue, dbValue);
	}
}
