/*
 * Looks up the XmlAdapter for a top-level XngObject class. The constructor fills the map, and
 * registers only a DomainInstItemXmlAdapter, keyed by the class it reports from getTopLevelClass.
 * getAdapter returns the adapter registered for that class, or the shared DoNothingXmlAdapter when
 * none is.
 */
package com.pellero.objsync.data.marshaller.adapter;

import com.pellero.middle.transport.XngObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory that initializes and returns the adapters for top-level classes.
 */
public class TopLevelObjectXmlAdapterFactory 
{

	private static final TopLevelObjectXmlAdapterFactory instance_ = new TopLevelObjectXmlAdapterFactory();

	public static TopLevelObjectXmlAdapterFactory getInstance()
	{
		return instance_;
	}

	/**
	 * Keys are exact classes, so a subclass of a registered class gets the identity adapter.
	 */
	private final Map<Class<XngObject>, TopLevelObjectXmlAdapter<XngObject>> adapterMap_ = new HashMap<Class<XngObject>, TopLevelObjectXmlAdapter<XngObject>>();

	public TopLevelObjectXmlAdapterFactory()
	{
		registerAdapter(new DomainInstItemXmlAdapter());
	}


	@SuppressWarnings("unchecked")
	public <T extends XngObject> TopLevelObjectXmlAdapter getAdapter(Class<T> topLevelClass)
	{
		TopLevelObjectXmlAdapter adapter = adapterMap_.get(topLevelClass);
		if (adapter == null)
		{
			return DoNothingXmlAdapter.getInstance();
		}
		return adapter;
	}

	private void registerAdapter(TopLevelObjectXmlAdapter adapter)
	{
		// A second adapter reporting the same class replaces the first.
		adapterMap_.put(adapter.getTopLevelClass(), adapter);
	}

}
