/*
 * Subclass of XngPluginRegistryItem that adds only a fixed serialization version.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngPluginRegistryItem;

public class XngPluginRegistryWrapper extends XngPluginRegistryItem
{
	private static final long serialVersionUID = 20090401L;
}
