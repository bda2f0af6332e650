/* Stand-in for the application server's class weblogic.ejb.container.internal.StatelessEJBHome: signatures the generated EJB code compiles against; nothing runs through it. */
package weblogic.ejb.container.internal;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 * Every method here only throws UnsupportedOperationException and the constructor ignores its
 * class argument, while the application server's class actually carries out these home calls for
 * the generated code.
 */
public abstract class StatelessEJBHome
{
    public StatelessEJBHome(Class ejbObjectClass)
    {
    }

    protected EJBObject create(MethodDescriptor methodDescriptor) throws CreateException, RemoteException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    protected EJBMetaData getEJBMetaData(MethodDescriptor methodDescriptor) throws RemoteException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    protected HomeHandle getHomeHandle(MethodDescriptor methodDescriptor) throws RemoteException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    protected void remove(MethodDescriptor methodDescriptor, Object primaryKey) throws RemoteException, RemoveException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    protected void remove(MethodDescriptor methodDescriptor, Handle handle) throws RemoteException, RemoveException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }
}
