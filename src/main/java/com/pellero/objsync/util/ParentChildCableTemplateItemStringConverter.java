/*
 * Turns a parent-child cable template item into one line, such as
 * "ParentChildCableTemplateItem(PARENT_NAME=p,CHILD_NAME=c,COUNT=2)", for the composite converter
 * of ObjSyncStringConverterLocator.
 */
package com.pellero.objsync.util;

import com.pellero.objsync.data.transport.ParentChildCableTemplateItem;
import com.pellero.util.strconverter.AbstractAwareStringConverter;

public class ParentChildCableTemplateItemStringConverter extends AbstractAwareStringConverter
{
	@Override
	public void append(Object object, StringBuilder stringBuilder)
	{
		// The cast has no instanceof check before it, so other object types fail with
		// ClassCastException.
		ParentChildCableTemplateItem item = (ParentChildCableTemplateItem) object;
		stringBuilder.append("ParentChildCableTemplateItem(");
    	stringBuilder.append("PARENT_NAME=" + item.getParentName() + ",");
    	stringBuilder.append("CHILD_NAME=" + item.getChildName() + ",");
    	stringBuilder.append("COUNT=" + item.getCount());
    	stringBuilder.append(")");
	}
	
	@Override
	public Class< ? > getSupportedClass()
	{
		return ParentChildCableTemplateItem.class;
	}
}
