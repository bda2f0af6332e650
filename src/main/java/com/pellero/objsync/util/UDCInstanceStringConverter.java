/*
 * Renders a UDC instance transfer object as
 * "UDCInstance(ID=..,NAME=..,TYPE=..,DEFINITION=..,IS_TEMPLATE=..)" for the composite converter
 * built in ObjSyncStringConverterLocator.
 */
package com.pellero.objsync.util;

import com.pellero.udc.services.UDCInstanceTransferObject;
import com.pellero.util.strconverter.AbstractAwareStringConverter;

public class UDCInstanceStringConverter extends AbstractAwareStringConverter
{
	@Override
	public void append(final Object object, final StringBuilder stringBuilder)
	{
		// Other object types fail this cast with ClassCastException. String concatenation turns
		// any null getter result into the text "null".
		UDCInstanceTransferObject def = (UDCInstanceTransferObject) object;
		stringBuilder.append("UDCInstance(");
    	stringBuilder.append("ID=" + def.getID() + ",");
    	stringBuilder.append("NAME=" + def.getName() + ",");
    	stringBuilder.append("TYPE=" + def.getType() + ",");
    	stringBuilder.append("DEFINITION=" + def.getDefinitionName() + ",");
    	stringBuilder.append("IS_TEMPLATE=" + def.isTemplate());
    	stringBuilder.append(")");
	}

	@Override
	public Class< ? > getSupportedClass()
	{
		return UDCInstanceTransferObject.class;
	}
}
