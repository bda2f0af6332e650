/* Stand-in for the application server's class weblogic.rmi.extensions.RemoteRuntimeException: unchecked wrapper the generated RMI stubs throw. */
package weblogic.rmi.extensions;

public class RemoteRuntimeException extends RuntimeException
{
    public RemoteRuntimeException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
