/* Stand-in for the application server's class weblogic.rmi.utils.Utilities: signatures the generated RMI stubs compile against; nothing runs through it. */
package weblogic.rmi.utils;

import java.lang.reflect.Method;

public final class Utilities
{
    private Utilities()
    {
    }

    public static Method[] getRemoteRMIMethods(Class[] interfaces)
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }
}
