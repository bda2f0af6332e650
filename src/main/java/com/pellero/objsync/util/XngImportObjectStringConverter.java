/*
 * Renders an import object as its runtime class name followed by its run, sequence, operation,
 * rollback and created-key fields. Its nested old values, new values and messages are written in
 * the same line.
 */
package com.pellero.objsync.util;

import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.util.strconverter.AbstractAwareStringConverter;

public class XngImportObjectStringConverter extends AbstractAwareStringConverter
{
	@Override
	public void append(final Object object, final StringBuilder stringBuilder)
	{
		XngImportObject importObject = (XngImportObject) object;
		// getSimpleName uses the runtime class, so a subclass prints its own name rather than
		// XngImportObject.
		stringBuilder.append(object.getClass().getSimpleName()).append('(');
		stringBuilder.append("runInstId=").append(importObject.getRunInstId()).append(", ");
		stringBuilder.append("objSeqNum=").append(importObject.getObjSeqNum()).append(", ");
		stringBuilder.append("importOperation=").append(importObject.getImportOperation()).append(", ");
		stringBuilder.append("rolledbackOn=").append(importObject.getRolledbackOn()).append(", ");
		stringBuilder.append("oldValues=");
		// Nested values are appended through getStringConverter() straight into the same builder,
		// not by concatenation, so their format comes from that converter.
		getStringConverter().append(importObject.getOldValues(), stringBuilder);
		stringBuilder.append(", ");
		stringBuilder.append("newValues=");
		getStringConverter().append(importObject.getNewValues(), stringBuilder);
		stringBuilder.append(", ");
		stringBuilder.append("createdKey=").append(importObject.getCreatedKey()).append(", ");
		stringBuilder.append("messages=");
		getStringConverter().append(importObject.getMessages(), stringBuilder);
		stringBuilder.append(')');
	}
	
	@Override
	public Class< ? > getSupportedClass()
	{
		return XngImportObject.class;
	}
}
