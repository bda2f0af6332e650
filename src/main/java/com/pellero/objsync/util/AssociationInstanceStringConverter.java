/*
 * Turns an association instance transfer object into one line, such as
 * "AssociationInstance(ID=3,NAME=a,TYPE=b)", for the composite converter built in
 * ObjSyncStringConverterLocator.
 */
package com.pellero.objsync.util;

import com.pellero.udc.services.AssociationInstanceTransferObject;
import com.pellero.util.strconverter.AbstractAwareStringConverter;

public class AssociationInstanceStringConverter extends AbstractAwareStringConverter
{
	@Override
	public void append(Object object, StringBuilder stringBuilder)
	{
		// Any other object type fails this unchecked cast with ClassCastException, and a null
		// getter result prints as "null".
		AssociationInstanceTransferObject def = (AssociationInstanceTransferObject) object;
		stringBuilder.append("AssociationInstance(");
    	stringBuilder.append("ID=" + def.getID() + ",");
    	stringBuilder.append("NAME=" + def.getName() + ",");
    	stringBuilder.append("TYPE=" + def.getType());
    	stringBuilder.append(")");
	}
	
	@Override
	public Class< ? > getSupportedClass()
	{
		return AssociationInstanceTransferObject.class;
	}
}
