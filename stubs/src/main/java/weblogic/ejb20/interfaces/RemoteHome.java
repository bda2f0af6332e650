/* Stand-in for the application server's interface weblogic.ejb20.interfaces.RemoteHome: signatures the generated EJB code compiles against; nothing runs through it. */
package weblogic.ejb20.interfaces;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * The generated skeletons call these methods on homes, while the generated IIOP home stubs
 * declare the interface without implementing them, hence the default bodies.
 */
public interface RemoteHome
{
    default EJBObject allocateEJBObject() throws RemoteException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    default EJBObject allocateEJBObject(Object primaryKey) throws RemoteException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    default String getIsIdenticalKey() throws RemoteException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    default void undeploy() throws RemoteException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    default boolean usesBeanManagedTx() throws RemoteException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }
}
