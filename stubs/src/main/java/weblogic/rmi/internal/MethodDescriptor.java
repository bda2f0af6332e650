/* Stand-in for the application server's class weblogic.rmi.internal.MethodDescriptor: signatures the generated RMI stubs compile against; nothing runs through it. */
package weblogic.rmi.internal;

import java.lang.reflect.Method;

import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;

public class MethodDescriptor implements RuntimeMethodDescriptor
{
    public MethodDescriptor(Method method, Class remoteInterface, boolean flag1, boolean flag2, boolean flag3,
        boolean flag4, int timeOut, int objectID)
    {
    }

    public MethodDescriptor(Method method, Class remoteInterface, boolean flag1, boolean flag2, boolean flag3,
        boolean flag4, int timeOut, int objectID, boolean flag5, String remoteExceptionWrapperClassName)
    {
    }
}
