/* Stand-in for the application server's interface weblogic.rmi.extensions.server.RemoteReference: signatures the generated RMI stubs compile against; nothing runs through it. */
package weblogic.rmi.extensions.server;

import java.lang.reflect.Method;
import java.rmi.Remote;

public interface RemoteReference
{
    int getObjectID();

    Object invoke(Remote stub, RuntimeMethodDescriptor descriptor, Object[] args, Method method) throws Throwable;
}
