/*
 * Formats an attribute group instance value object as one line of text for logging. Unlike most of
 * its neighbours it extends AbstractStringConverter, and it is listed in
 * ObjSyncStringConverterLocator.
 */
package com.pellero.objsync.util;

import com.pellero.udc.services.AttributeGroupInstanceVO;
import com.pellero.util.strconverter.AbstractStringConverter;

import org.apache.commons.lang.Validate;

public class AttributeGroupInstanceVOStringConverter extends AbstractStringConverter
{
	public void append(Object object, StringBuilder stringBuilder)
	{
		// A null or wrongly typed object is rejected here with IllegalArgumentException, so the
		// cast below cannot fail.
		Validate.isTrue(object instanceof AttributeGroupInstanceVO, "Object is not instance of AttributeGroupInstanceVO");
		
		AttributeGroupInstanceVO attribute = (AttributeGroupInstanceVO)object;
		
		// Output has a space before the parenthesis and after each comma, e.g.
		// "AttributeGroupInstanceVO (NAME=a, PARENT_DEFINITION_NAME=b, ID=3, TYPE=c)".
		stringBuilder.append("AttributeGroupInstanceVO (");
		stringBuilder.append("NAME=");
		stringBuilder.append(attribute.getName());
		stringBuilder.append(", PARENT_DEFINITION_NAME=");
		stringBuilder.append(attribute.getParentDefinitionName());
		stringBuilder.append(", ID=");
		stringBuilder.append(attribute.getID());
		stringBuilder.append(", TYPE=");
		stringBuilder.append(attribute.getType());
		stringBuilder.append(")");
	}

	@Override
	public Class<AttributeGroupInstanceVO> getSupportedClass()
	{
		return AttributeGroupInstanceVO.class;
	}
}
