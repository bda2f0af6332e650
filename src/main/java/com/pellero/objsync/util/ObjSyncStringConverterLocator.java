/*
 * Builds one shared CompositeStringConverter and hands it out through locate. It holds the generic
 * array, collection and map converters, the middle-tier converters and this package's
 * type-specific converters. LoggingProxyFactory and ResourceAssociationSetStringConverter both use
 * it.
 */
package com.pellero.objsync.util;

import com.pellero.middle.util.ClientSessionStringConverter;
import com.pellero.middle.util.MtDtoStringConverter;
import com.pellero.util.strconverter.ArrayStringConverter;
import com.pellero.util.strconverter.CollectionStringConverter;
import com.pellero.util.strconverter.CompositeStringConverter;
import com.pellero.util.strconverter.MapStringConverter;
import com.pellero.util.strconverter.StringConverter;

public class ObjSyncStringConverterLocator
{
	private static final CompositeStringConverter stringConverter_;
	/**
	 * The static initializer runs once, when the class is loaded, so each call to locate returns
	 * the same instance.
	 */
	static
	{
		stringConverter_ = new CompositeStringConverter();
		// A new type-specific converter only takes part in conversion once it is added to this
		// array.
		stringConverter_.setStringConverters(
			new StringConverter[]
			{
				new ArrayStringConverter(),
				new CollectionStringConverter(),
				new MapStringConverter(),
				new MtDtoStringConverter(),
				new ClientSessionStringConverter(),				
				new XngImportObjectStringConverter(),
				new ResourceAssociationSetStringConverter(),
				new UDCDefinitionStringConverter(),
				new UDCInstanceStringConverter(),
				new AttributeGroupInstanceVOStringConverter(),
				new AttributeInstanceVOStringConverter(),
				new AssociationDefinitionStringConverter(),
				new AssociationInstanceStringConverter(),
				new ParentChildCableTemplateItemStringConverter()
			}
		);
	}
	
	public static StringConverter locate()
	{
		return stringConverter_;
	}
}
