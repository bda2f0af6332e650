/*
 * Client-side proxy for the LoginPing remote object. Each of its seven methods packs its arguments
 * into an Object array and sends them through the RemoteReference taken from the StubInfo,
 * together with a per-method descriptor and the matching reflective Method. The descriptors and
 * the Method array are static and are built once, under a class lock, by the first constructor
 * call, so every later instance reuses them. Replies come back as Object and are cast or unboxed
 * to the declared return type. Errors, runtime exceptions and RemoteException pass through
 * unchanged, and any other Throwable is wrapped in a RemoteRuntimeException.
 */
package com.pellero.objsync.services.importation.ejb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.corba.rmi.Stub;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class LoginPingEJB_ybrysp_EOImpl_IIOP_WLStub extends Stub
    implements StubInfoIntf, LoginPing, EJBObject
{

    /**
     * The superclass receives the StubInfo first. The remote reference is then cached for this
     * instance, and the shared descriptors are built if this is the first stub of the class.
     */
    public LoginPingEJB_ybrysp_EOImpl_IIOP_WLStub(StubInfo stubinfo)
    {
        super(stubinfo);
        stubinfo_ = stubinfo;
        remoteReference_ = stubinfo_.getRemoteRef();
        ensureInitialized(stubinfo_);
    }

    public StubInfo getStubInfo()
    {
        return stubinfo_;
    }

    /**
     * The body runs once per class load. initialized_ is set last, so if any step throws, the next
     * constructor call retries from the start. Because the method is static synchronized,
     * concurrent first constructions wait here instead of building the descriptors twice. The
     * descriptors use the timeouts and object ID of whichever StubInfo arrives first, and later
     * stubs share them.
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo)
    {
        if(initialized_)
            return;
        // Each descriptor below binds one fixed index of this array. The array must therefore list
        // the remote methods in the order getEJBHome, getHandle, getPrimaryKey, initializeTimer,
        // isIdentical, remove, removeTimers, which is the same 0 to 6 numbering the skeleton's
        // switch uses for those names.
        methods_ = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());
        // loginPingClass_ is loaded on first use and cached, and the class lock held here means it
        // is loaded at most once. Each descriptor reads its own timeout from the StubInfo for its
        // entry of methods_.
        getEJBHomeDescriptor = new MethodDescriptor(methods_[0], loginPingClass_ != null ? loginPingClass_ : (loginPingClass_ = classForName("com.pellero.objsync.services.importation.ejb.LoginPing")), false, true, false, false, stubinfo.getTimeOut(methods_[0]), stubinfo.getRemoteRef().getObjectID());
        getHandleDescriptor = new MethodDescriptor(methods_[1], loginPingClass_ != null ? loginPingClass_ : (loginPingClass_ = classForName("com.pellero.objsync.services.importation.ejb.LoginPing")), false, true, false, false, stubinfo.getTimeOut(methods_[1]), stubinfo.getRemoteRef().getObjectID());
        getPrimaryKeyDescriptor = new MethodDescriptor(methods_[2], loginPingClass_ != null ? loginPingClass_ : (loginPingClass_ = classForName("com.pellero.objsync.services.importation.ejb.LoginPing")), false, true, false, false, stubinfo.getTimeOut(methods_[2]), stubinfo.getRemoteRef().getObjectID());
        initializeTimerDescriptor = new MethodDescriptor(methods_[3], loginPingClass_ != null ? loginPingClass_ : (loginPingClass_ = classForName("com.pellero.objsync.services.importation.ejb.LoginPing")), false, true, false, false, stubinfo.getTimeOut(methods_[3]), stubinfo.getRemoteRef().getObjectID());
        isIdenticalDescriptor = new MethodDescriptor(methods_[4], loginPingClass_ != null ? loginPingClass_ : (loginPingClass_ = classForName("com.pellero.objsync.services.importation.ejb.LoginPing")), false, true, false, false, stubinfo.getTimeOut(methods_[4]), stubinfo.getRemoteRef().getObjectID());
        removeDescriptor = new MethodDescriptor(methods_[5], loginPingClass_ != null ? loginPingClass_ : (loginPingClass_ = classForName("com.pellero.objsync.services.importation.ejb.LoginPing")), false, true, false, false, stubinfo.getTimeOut(methods_[5]), stubinfo.getRemoteRef().getObjectID());
        removeTimersDescriptor = new MethodDescriptor(methods_[6], loginPingClass_ != null ? loginPingClass_ : (loginPingClass_ = classForName("com.pellero.objsync.services.importation.ejb.LoginPing")), false, true, false, false, stubinfo.getTimeOut(methods_[6]), stubinfo.getRemoteRef().getObjectID());
        initialized_ = true;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is an Error, so
     * the lookup can sit inside an expression without a throws clause. The new error keeps only
     * the original message text.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public final EJBHome getEJBHome() throws RemoteException
    {
        try
        {
            // getEJBHome takes no arguments, so an empty array is sent. A reply of another type
            // fails the cast with ClassCastException, which the RuntimeException branch rethrows
            // unchanged.
            Object _parameter[] = new Object[0];
            Object _retVal = remoteReference_.invoke(null, getEJBHomeDescriptor, _parameter, methods_[0]);
            return (EJBHome)_retVal;
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Throwable e)
        {
            // Only checked exceptions that this method does not declare reach this branch, and
            // they are wrapped in an unchecked RemoteRuntimeException.
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public final Handle getHandle() throws RemoteException
    {
        try
        {
            Object _parameter[] = new Object[0];
            Object _retVal = remoteReference_.invoke(null, getHandleDescriptor, _parameter, methods_[1]);
            return (Handle)_retVal;
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Throwable e)
        {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public final Object getPrimaryKey() throws RemoteException
    {
        try
        {
            Object _parameter[] = new Object[0];
            Object _retVal = remoteReference_.invoke(null, getPrimaryKeyDescriptor, _parameter, methods_[2]);
            return (Object)_retVal;
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Throwable e)
        {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public final void initializeTimer() throws EJBException, RemoteException
    {
        try
        {
            Object _parameter[] = new Object[0];
            // The method is void, so the reply value is ignored and only thrown exceptions reach
            // the caller.
            remoteReference_.invoke(null, initializeTimerDescriptor, _parameter, methods_[3]);
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Throwable e)
        {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public final boolean isIdentical(EJBObject obj) throws RemoteException
    {
        try
        {
            // The single argument goes at index 0. The reply arrives boxed and is unboxed to a
            // primitive boolean.
            Object _parameter[] = new Object[1];
            _parameter[0] = obj;
            Object _retVal = remoteReference_.invoke(null, isIdenticalDescriptor, _parameter, methods_[4]);
            return ((Boolean)_retVal).booleanValue();
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Throwable e)
        {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public final void remove() throws RemoteException, RemoveException
    {
        try
        {
            Object _parameter[] = new Object[0];
            remoteReference_.invoke(null, removeDescriptor, _parameter, methods_[5]);
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(RemoveException e)
        {
            // remove declares RemoveException, so it is rethrown as is. This branch must stay
            // before the Throwable branch, or the exception would be wrapped.
            throw e;
        }
        catch(Throwable e)
        {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    public final void removeTimers() throws EJBException, RemoteException
    {
        try
        {
            Object _parameter[] = new Object[0];
            remoteReference_.invoke(null, removeTimersDescriptor, _parameter, methods_[6]);
        }
        catch(Error e)
        {
            throw e;
        }
        catch(RuntimeException e)
        {
            throw e;
        }
        catch(RemoteException e)
        {
            throw e;
        }
        catch(Throwable e)
        {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Per-instance state: the StubInfo passed to the constructor and its remote reference, cached
     * so calls skip the lookup.
     */
    private final StubInfo stubinfo_;
    private final RemoteReference remoteReference_;
    /**
     * Shared by every instance and written only inside ensureInitialized. Calls read these fields
     * without locking, which relies on construction having already run ensureInitialized.
     */
    private static Method methods_[];
    private static boolean initialized_ = false;
    private static Class loginPingClass_;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor initializeTimerDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor removeDescriptor;
    private static RuntimeMethodDescriptor removeTimersDescriptor;
}
