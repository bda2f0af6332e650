/*
 * Renders a UDC definition transfer object for logging, including its icon name, relative order
 * and template definition id. It is listed in the composite converter of
 * ObjSyncStringConverterLocator.
 */
package com.pellero.objsync.util;

import com.pellero.udc.services.UDCDefinitionTransferObject;
import com.pellero.util.strconverter.AbstractAwareStringConverter;

public class UDCDefinitionStringConverter extends AbstractAwareStringConverter
{
	@Override
	public void append(Object object, StringBuilder stringBuilder)
	{
		// The cast has no type check before it, so other object types fail with
		// ClassCastException.
		UDCDefinitionTransferObject def = (UDCDefinitionTransferObject) object;
		stringBuilder.append("UDCDefinition(");
    	// Fields are joined by bare commas, e.g.
    	// "UDCDefinition(ID=4,NAME=n,...,IS_FINAL=false,TEMPLATE_DEF_ID=9)".
    	stringBuilder.append("ID=" + def.getID() + ",");
    	stringBuilder.append("NAME=" + def.getName() + ",");
    	stringBuilder.append("SUPER_CLASS=" + def.getSuperClass() + ",");
    	stringBuilder.append("ICON_NAME=" + def.getIconName() + ",");
    	stringBuilder.append("REL_ORDER=" + def.getRelOrder() + ",");
    	stringBuilder.append("IS_FINAL=" + def.isFinal() + ",");
    	stringBuilder.append("TEMPLATE_DEF_ID=" + def.getTemplateDefId());
    	stringBuilder.append(")");
	}

	@Override
	public Class< ? > getSupportedClass()
	{
		return UDCDefinitionTransferObject.class;
	}
}
