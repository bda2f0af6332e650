/* Stand-in for the application server's interface weblogic.ejb.container.interfaces.StatefulEJBObjectIntf: signatures the generated EJB code compiles against; nothing runs through it. */
package weblogic.ejb.container.interfaces;

import java.rmi.RemoteException;

/**
 * The generated skeleton calls these methods, while the generated IIOP stub declares the
 * interface without implementing them, hence the default bodies.
 */
public interface StatefulEJBObjectIntf
{
    default Object getPK() throws RemoteException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    default void setPrimaryKey(Object primaryKey) throws RemoteException
    {
        throw new UnsupportedOperationException("not served by the stand-in");
    }
}
