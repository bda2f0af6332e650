/*
 * Formats an attribute instance value object, including its parent instance key and string value,
 * as one line of text. It is listed in the composite converter built by
 * ObjSyncStringConverterLocator.
 */
package com.pellero.objsync.util;

import com.pellero.udc.services.AttributeInstanceVO;
import com.pellero.util.strconverter.AbstractStringConverter;

import org.apache.commons.lang.Validate;

public class AttributeInstanceVOStringConverter extends AbstractStringConverter
{
	@Override
	public void append(Object object, StringBuilder stringBuilder)
	{
		// A null or wrongly typed object is rejected here with IllegalArgumentException, before
		// the cast runs.
		Validate.isTrue(object instanceof AttributeInstanceVO, "Object is not instance of AttributeInstanceVO");
		
		AttributeInstanceVO attribute = (AttributeInstanceVO)object;
		
		// Output reads like "AttributeInstanceVO (ATTRIBUTE_NAME=n, ATTRIBUTE_TYPE=t, ID=5,
		// PARENT_INSTANCE_KEY=k, VALUE=v)".
		stringBuilder.append("AttributeInstanceVO (");
		stringBuilder.append("ATTRIBUTE_NAME=");
		stringBuilder.append(attribute.getAttributeName());
		stringBuilder.append(", ATTRIBUTE_TYPE=");
		stringBuilder.append(attribute.getAttributeType());
		stringBuilder.append(", ID=");
		stringBuilder.append(attribute.getID());
		stringBuilder.append(", PARENT_INSTANCE_KEY=");
		stringBuilder.append(attribute.getParentInstanceKey());
		stringBuilder.append(", VALUE=");
		stringBuilder.append(attribute.getStringValue());
		stringBuilder.append(")");
	}

	@Override
	public Class<AttributeInstanceVO> getSupportedClass()
	{
		return AttributeInstanceVO.class;
	}
}
