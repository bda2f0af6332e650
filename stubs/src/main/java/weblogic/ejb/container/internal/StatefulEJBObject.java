/* Stand-in for the application server's class weblogic.ejb.container.internal.StatefulEJBObject: signatures the generated EJB code compiles against; nothing runs through it. */
package weblogic.ejb.container.internal;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

/**
 * Every method here only throws UnsupportedOperationException, while the application server's
 * class actually sets up, completes and cleans up calls on the bean for the generated code.
 */
public abstract class StatefulEJBObject
{
    public StatefulEJBObject()
    {
    }

    protected InvocationWrapper preInvoke(MethodDescriptor methodDescriptor, EJBContextHandler contextHandler)
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    protected boolean postInvokeTxRetry(InvocationWrapper wrapper, Throwable thrown) throws Throwable
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    protected void postInvokeCleanup(InvocationWrapper wrapper, Throwable thrown) throws Exception
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    protected void remove(MethodDescriptor methodDescriptor) throws RemoveException, RemoteException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    protected EJBHome getEJBHome(MethodDescriptor methodDescriptor) throws RemoteException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    protected Handle getHandle(MethodDescriptor methodDescriptor) throws RemoteException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    protected Object getPrimaryKey(MethodDescriptor methodDescriptor) throws RemoteException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    protected boolean isIdentical(MethodDescriptor methodDescriptor, EJBObject other) throws RemoteException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    public void operationsComplete()
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }
}
