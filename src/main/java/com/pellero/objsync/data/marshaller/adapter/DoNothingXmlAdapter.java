/*
 * Identity adapter used as the fallback for any XngObject class with no registered adapter:
 * marshal and unmarshal both return the object they receive, and getTopLevelClass reports
 * XngObject itself. One shared instance lives in a static field and getInstance hands it out.
 */
package com.pellero.objsync.data.marshaller.adapter;

import com.pellero.middle.transport.XngObject;

/**
 * This is the default adapter class that does nothing
 */
public class DoNothingXmlAdapter extends TopLevelObjectXmlAdapter<XngObject>
{

	private static final DoNothingXmlAdapter instance_ = new DoNothingXmlAdapter();

	@SuppressWarnings("unchecked")
	public static <T extends XngObject> DoNothingXmlAdapter getInstance()
	{
		return instance_;
	}

	/**
	 * @see com.pellero.objsync.data.marshaller.adapter.TopLevelObjectXmlAdapter#getTopLevelClass()
	 */
	@Override
	public Class<XngObject> getTopLevelClass()
	{
		return XngObject.class;
	}

	/**
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
	 */
	@Override
	public XngObject marshal(XngObject object) throws Exception
	{
		// Returns the argument itself, so later changes to it show in the marshalled value.
		return object;
	}

	/**
	 * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
	 */
	@Override
	public XngObject unmarshal(XngObject object) throws Exception
	{
		return object;
	}

}
