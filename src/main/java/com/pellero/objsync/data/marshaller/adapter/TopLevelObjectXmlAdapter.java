package com.pellero.objsync.data.marshaller.adapter;

import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Adapter that converts a top-level object when it is marshalled and unmarshalled.
 */
public abstract class TopLevelObjectXmlAdapter<T extends XngObject> extends XmlAdapter<T, T>
{
	public abstract Class<T> getTopLevelClass();
}
