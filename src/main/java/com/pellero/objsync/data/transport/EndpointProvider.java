/*
 * Lets an object expose and replace a single XngObject end point.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.XngObject;

public interface EndpointProvider {

	public XngObject getEndPoint();

	public void setEndPoint(XngObject endPoint);

	
}
