/*
 * XngObject value that pairs a UdaGroupItem with an array of class category strings.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.UdaGroupItem;
import com.pellero.middle.transport.XngObject;

public class UdaGroupDefinitionItem implements XngObject
{
	private static final long serialVersionUID = 20090401L;
	
	private UdaGroupItem groupItem;
	private String[] classCategories;
}
