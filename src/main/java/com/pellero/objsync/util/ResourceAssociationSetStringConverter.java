/*
 * Writes a resource association set as its name, followed by each of its wrapped associations on
 * its own indented line.
 */
package com.pellero.objsync.util;

import com.pellero.objsync.data.transport.ResourceAssociationSet;
import com.pellero.objsync.data.transport.ResourceAssociationWrapper;
import com.pellero.util.strconverter.AbstractAwareStringConverter;

public class ResourceAssociationSetStringConverter extends AbstractAwareStringConverter
{
	@Override
	public void append(final Object object, final StringBuilder stringBuilder)
	{
		ResourceAssociationSet rset = (ResourceAssociationSet) object;
		stringBuilder.append(rset.getName());
		
		for(ResourceAssociationWrapper wrapper : rset.getResourceAssociations())
		{
			// Each wrapper is formatted by the shared composite converter and framed by a newline
			// and tab before it and a newline after it. Two wrappers therefore give
			// "name\n\tA\n\n\tB\n", with a blank line between them.
			stringBuilder.append("\n\t" + ObjSyncStringConverterLocator.locate().convert(wrapper) + "\n");
		}
	}
	
	@Override
	public Class<?> getSupportedClass()
	{
		return ResourceAssociationSet.class;
	}
}
