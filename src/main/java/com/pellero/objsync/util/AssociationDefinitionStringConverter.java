/*
 * Turns an association definition transfer object into a one-line text for logging, such as
 * "AssociationDefinition(ID=7,NAME=a,SUPER_CLASS=b,IS_FINAL=true)". It is one of the converters
 * listed in ObjSyncStringConverterLocator.
 */
package com.pellero.objsync.util;

import com.pellero.udc.services.AssociationDefinitionTransferObject;
import com.pellero.util.strconverter.AbstractAwareStringConverter;

public class AssociationDefinitionStringConverter extends AbstractAwareStringConverter
{
	@Override
	public void append(final Object object, final StringBuilder stringBuilder)
	{
		// The cast has no type check before it, so any other object type fails with
		// ClassCastException.
		AssociationDefinitionTransferObject def = (AssociationDefinitionTransferObject) object;
		stringBuilder.append("AssociationDefinition(");
    	stringBuilder.append("ID=" + def.getID() + ",");
    	stringBuilder.append("NAME=" + def.getName() + ",");
    	stringBuilder.append("SUPER_CLASS=" + def.getSuperClass() + ",");
    	stringBuilder.append("IS_FINAL=" + def.isFinal());
    	stringBuilder.append(")");
	}

	@Override
	public Class< ? > getSupportedClass()
	{
		return AssociationDefinitionTransferObject.class;
	}
}
