/*
 * Acts as the client-side proxy for a remote home interface. Each method packs its arguments into
 * an Object array and passes them to the RemoteReference taken from the constructor's StubInfo,
 * together with a prebuilt MethodDescriptor and the matching reflective Method. The descriptors
 * and the Method array are static, built once by the first constructor call and shared by every
 * later instance. Each method then casts or unboxes the returned value. Errors, runtime exceptions
 * and its declared checked exceptions are rethrown unchanged, and any other Throwable is wrapped
 * in a RemoteRuntimeException.
 */
package com.pellero.objsync.services.importation.ejb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.corba.rmi.Stub;
import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * Implements the home interfaces so it can stand wherever a LoginPingHome, EJBHome or RemoteHome
 * is expected, and satisfies StubInfoIntf through getStubInfo.
 */
public final class LoginPingEJB_ybrysp_HomeImpl_IIOP_WLStub extends Stub
    implements StubInfoIntf, LoginPingHome, EJBHome, RemoteHome
{

    /**
     * Every call goes through this reference, which is fixed at construction from the StubInfo and
     * never reassigned.
     */
    private final RemoteReference remoteRef;
    /**
     * One descriptor per remote method, indexed like the methods array, so descriptorN is always
     * passed together with methods[N] in the calls below.
     */
    private static RuntimeMethodDescriptor descriptor0;
    private static RuntimeMethodDescriptor descriptor1;
    private static RuntimeMethodDescriptor descriptor2;
    private static RuntimeMethodDescriptor descriptor3;
    private static RuntimeMethodDescriptor descriptor4;
    private static RuntimeMethodDescriptor descriptor5;
    private static RuntimeMethodDescriptor descriptor6;
    private static RuntimeMethodDescriptor descriptor7;
    private static RuntimeMethodDescriptor descriptor8;
    private static RuntimeMethodDescriptor descriptor9;
    /**
     * Kept so getStubInfo returns the same object the superclass was built with.
     */
    private final StubInfo stubinfo;
    /**
     * Lazily cached Class for LoginPingHome: the first descriptor built loads it and the other
     * nine reuse it.
     */
    private static Class loginPingHomeClass;
    /**
     * Holds the remote methods in the order returned by Utilities.getRemoteRMIMethods. Each stub
     * method reads a fixed index, so that order must put allocateEJBObject() at 0 through
     * usesBeanManagedTx at 9, as used below.
     */
    private static Method methods[];
    /**
     * Read and written only inside ensureInitialized under the class lock, and set only after all
     * ten descriptors exist.
     */
    private static boolean initialized = false;

    public LoginPingEJB_ybrysp_HomeImpl_IIOP_WLStub(StubInfo stubinfo)
    {
        super(stubinfo);
        this.stubinfo = stubinfo;
        // Read back from the stored field, so the reference and getStubInfo come from the same
        // StubInfo.
        remoteRef = this.stubinfo.getRemoteRef();
        // Runs after remoteRef is set. For every instance after the first successful one, this
        // returns at once.
        ensureInitialized(this.stubinfo);
    }

    public StubInfo getStubInfo()
    {
        return stubinfo;
    }

    /**
     * Synchronized on the class, so two stubs created at the same time cannot both build the
     * static tables. Timeouts, object ID and exception wrapper names come from the StubInfo of
     * whichever instance gets here first, and later instances reuse them.
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo)
    {
        if(initialized)
            return;
        // Needs at least ten entries. With fewer, building a descriptor fails with
        // ArrayIndexOutOfBoundsException and initialized stays false.
        methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());
        // If LoginPingHome cannot be loaded, classForName throws NoClassDefFoundError here and the
        // next construction tries again.
        descriptor0 = new MethodDescriptor(methods[0], loginPingHomeClass != null ? loginPingHomeClass : (loginPingHomeClass = classForName("com.pellero.objsync.services.importation.ejb.LoginPingHome")), false, true, false, true, stubinfo.getTimeOut(methods[0]), stubinfo.getRemoteRef().getObjectID(), false, stubinfo.getRemoteExceptionWrapperClassName(methods[0]));
        descriptor1 = new MethodDescriptor(methods[1], loginPingHomeClass != null ? loginPingHomeClass : (loginPingHomeClass = classForName("com.pellero.objsync.services.importation.ejb.LoginPingHome")), false, true, false, true, stubinfo.getTimeOut(methods[1]), stubinfo.getRemoteRef().getObjectID(), false, stubinfo.getRemoteExceptionWrapperClassName(methods[1]));
        descriptor2 = new MethodDescriptor(methods[2], loginPingHomeClass != null ? loginPingHomeClass : (loginPingHomeClass = classForName("com.pellero.objsync.services.importation.ejb.LoginPingHome")), false, true, false, true, stubinfo.getTimeOut(methods[2]), stubinfo.getRemoteRef().getObjectID(), false, stubinfo.getRemoteExceptionWrapperClassName(methods[2]));
        descriptor3 = new MethodDescriptor(methods[3], loginPingHomeClass != null ? loginPingHomeClass : (loginPingHomeClass = classForName("com.pellero.objsync.services.importation.ejb.LoginPingHome")), false, true, false, true, stubinfo.getTimeOut(methods[3]), stubinfo.getRemoteRef().getObjectID(), false, stubinfo.getRemoteExceptionWrapperClassName(methods[3]));
        descriptor4 = new MethodDescriptor(methods[4], loginPingHomeClass != null ? loginPingHomeClass : (loginPingHomeClass = classForName("com.pellero.objsync.services.importation.ejb.LoginPingHome")), false, true, false, true, stubinfo.getTimeOut(methods[4]), stubinfo.getRemoteRef().getObjectID(), false, stubinfo.getRemoteExceptionWrapperClassName(methods[4]));
        descriptor5 = new MethodDescriptor(methods[5], loginPingHomeClass != null ? loginPingHomeClass : (loginPingHomeClass = classForName("com.pellero.objsync.services.importation.ejb.LoginPingHome")), false, true, false, true, stubinfo.getTimeOut(methods[5]), stubinfo.getRemoteRef().getObjectID(), false, stubinfo.getRemoteExceptionWrapperClassName(methods[5]));
        descriptor6 = new MethodDescriptor(methods[6], loginPingHomeClass != null ? loginPingHomeClass : (loginPingHomeClass = classForName("com.pellero.objsync.services.importation.ejb.LoginPingHome")), false, true, false, true, stubinfo.getTimeOut(methods[6]), stubinfo.getRemoteRef().getObjectID(), false, stubinfo.getRemoteExceptionWrapperClassName(methods[6]));
        descriptor7 = new MethodDescriptor(methods[7], loginPingHomeClass != null ? loginPingHomeClass : (loginPingHomeClass = classForName("com.pellero.objsync.services.importation.ejb.LoginPingHome")), false, true, false, true, stubinfo.getTimeOut(methods[7]), stubinfo.getRemoteRef().getObjectID(), false, stubinfo.getRemoteExceptionWrapperClassName(methods[7]));
        descriptor8 = new MethodDescriptor(methods[8], loginPingHomeClass != null ? loginPingHomeClass : (loginPingHomeClass = classForName("com.pellero.objsync.services.importation.ejb.LoginPingHome")), false, true, false, true, stubinfo.getTimeOut(methods[8]), stubinfo.getRemoteRef().getObjectID(), false, stubinfo.getRemoteExceptionWrapperClassName(methods[8]));
        descriptor9 = new MethodDescriptor(methods[9], loginPingHomeClass != null ? loginPingHomeClass : (loginPingHomeClass = classForName("com.pellero.objsync.services.importation.ejb.LoginPingHome")), false, true, false, true, stubinfo.getTimeOut(methods[9]), stubinfo.getRemoteRef().getObjectID(), false, stubinfo.getRemoteExceptionWrapperClassName(methods[9]));
        // Set last, so a failure part-way through leaves the flag false and the whole table is
        // rebuilt on the next attempt.
        initialized = true;
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so ensureInitialized can call it
     * without declaring or catching a checked exception.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // Only the message is kept; the ClassNotFoundException itself is not passed along.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    public final EJBObject allocateEJBObject()
        throws RemoteException
    {
        try
        {
            // Empty because methods[0] takes no parameters; the array length has to match the
            // parameter count of the Method it is sent with.
            Object aobj[] = new Object[0];
            // Whatever invoke returns is cast to EJBObject. A result of another type fails here
            // with ClassCastException, which the RuntimeException branch rethrows.
            return (EJBObject)remoteRef.invoke(this, descriptor0, aobj, methods[0]);
        } 
        catch(Error error)
        {
            // Errors pass through untouched instead of reaching the wrapping catch-all below.
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            // Transport and server failures reach the caller as the declared RemoteException.
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            // Catches checked exceptions the method does not declare, so the caller sees an
            // unchecked RemoteRuntimeException built with the original Throwable.
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final EJBObject allocateEJBObject(Object obj)
        throws RemoteException
    {
        try
        {
            Object aobj[] = new Object[1];
            // The argument is placed in the array as given; null is not checked here.
            aobj[0] = obj;
            return (EJBObject)remoteRef.invoke(this, descriptor1, aobj, methods[1]);
        } 
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Follows the same pattern with slot 2, and also lets CreateException through unchanged.
     */
    public final LoginPing create()
        throws CreateException, RemoteException
    {
        try
        {
            Object aobj[] = new Object[0];
            // A null result passes the cast and is returned as null.
            return (LoginPing)remoteRef.invoke(this, descriptor2, aobj, methods[2]);
        } 
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(CreateException createexception)
        {
            // Checked ahead of RemoteException, but the two types are unrelated, so this order
            // does not change which branch catches.
            throw createexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Same pattern as allocateEJBObject, using descriptor3 and methods[3].
     */
    public final EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        try
        {
            Object aobj[] = new Object[0];
            return (EJBMetaData)remoteRef.invoke(this, descriptor3, aobj, methods[3]);
        } 
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Uses slot 4 and casts the result to HomeHandle.
     */
    public final HomeHandle getHomeHandle()
        throws RemoteException
    {
        try
        {
            Object aobj[] = new Object[0];
            return (HomeHandle)remoteRef.invoke(this, descriptor4, aobj, methods[4]);
        } 
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Uses slot 5, and a null result passes the String cast unchanged.
     */
    public final String getIsIdenticalKey()
        throws RemoteException
    {
        try
        {
            Object aobj[] = new Object[0];
            return (String)remoteRef.invoke(this, descriptor5, aobj, methods[5]);
        } 
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Uses slot 6 and also rethrows the declared RemoveException unchanged.
     */
    public final void remove(Object obj)
        throws RemoteException, RemoveException
    {
        try
        {
            Object aobj[] = new Object[1];
            aobj[0] = obj;
            // The value returned by invoke is ignored because the method is void.
            remoteRef.invoke(this, descriptor6, aobj, methods[6]);
            return;
        } 
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(RemoveException removeexception)
        {
            throw removeexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Overload chosen at compile time from the argument's static type: a Handle-typed argument
     * goes through descriptor7, anything else through descriptor6.
     */
    public final void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        try
        {
            Object aobj[] = new Object[1];
            aobj[0] = handle;
            remoteRef.invoke(this, descriptor7, aobj, methods[7]);
            return;
        } 
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(RemoveException removeexception)
        {
            throw removeexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Takes no arguments and uses slot 8, ignoring the returned value.
     */
    public final void undeploy()
        throws RemoteException
    {
        try
        {
            Object aobj[] = new Object[0];
            remoteRef.invoke(this, descriptor8, aobj, methods[8]);
            return;
        } 
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public final boolean usesBeanManagedTx()
        throws RemoteException
    {
        try
        {
            Object aobj[] = new Object[0];
            // The result arrives boxed. A null from invoke would make booleanValue throw
            // NullPointerException, which the RuntimeException branch rethrows.
            return ((Boolean)remoteRef.invoke(this, descriptor9, aobj, methods[9])).booleanValue();
        } 
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            // Same wrapping as the other methods, so callers handle only RemoteException and
            // unchecked exceptions here.
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }
}
