/* Stand-in for the application server's class weblogic.rmi.internal.StubInfo: signatures the generated RMI stubs compile against; nothing runs through it. */
package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RemoteReference;

public class StubInfo
{
    public RemoteReference getRemoteRef()
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    public Class[] getInterfaces()
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    public int getTimeOut(Method method)
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    public String getRemoteExceptionWrapperClassName(Method method)
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }
}
