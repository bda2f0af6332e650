/*
 * Client-side proxy for the LoginPing remote interface. Each method puts its arguments into an
 * array and passes them to the remote reference from StubInfo, together with a descriptor and a
 * reflected Method. Descriptors and the Method array are static and are filled once by
 * ensureInitialized when the first stub is built. Every method therefore relies on that step
 * having run and on its array index matching the method it invokes. Results are cast to the
 * declared type. Failures are rethrown as they are, or wrapped in RemoteRuntimeException.
 */
package com.pellero.objsync.services.importation.ejb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * Calls to the remote objects based on the method number
 */
public final class LoginPingEJB_ybrysp_EOImpl_1032_WLStub extends Stub implements StubInfoIntf, LoginPing, EJBObject {
    /**
     * One descriptor per remote method. Index k pairs with methods[k]: 0 getEJBHome, 1 getHandle,
     * 2 getPrimaryKey, 3 initializeTimer, 4 isIdentical, 5 remove, 6 removeTimers.
     */
    private static RuntimeMethodDescriptor md6;
    private static RuntimeMethodDescriptor md5;
    /**
     * Guards the one-time setup of the static descriptors; once set, it is never cleared.
     */
    private static boolean initialized;
    /**
     * Per-instance reference that every call goes through, taken from the StubInfo in the
     * constructor.
     */
    private final RemoteReference ror;
    private static RuntimeMethodDescriptor md3;
    private final StubInfo stubinfo;
    private static RuntimeMethodDescriptor md2;
    private static RuntimeMethodDescriptor md1;
    private static RuntimeMethodDescriptor md0;
    private static RuntimeMethodDescriptor md4;
    private static Method[] methods;
    /**
     * Loaded on first use through class$ and then reused for all seven descriptors.
     */
    private static Class loginPingClass;

    public LoginPingEJB_ybrysp_EOImpl_1032_WLStub(StubInfo stubInfo) {
        super(stubInfo);
        this.stubinfo = stubInfo;
        this.ror = this.stubinfo.getRemoteRef();
        // Runs the shared setup after the fields are set. It only has an effect for the first stub
        // created.
        ensureInitialized(stubInfo);
    }

    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    /**
     * Synchronized and static, so concurrent constructors fill the descriptors once. Timeouts and
     * the object ID come from the first StubInfo, and later stubs reuse them.
     */
    private static synchronized void ensureInitialized(StubInfo stubInfo) {
        if (!initialized) {
            // The hard-coded indexes 0 to 6 below assume this array has at least seven entries, in
            // the order the call methods expect.
            methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces());
            md0 = new MethodDescriptor(
                methods[0],
                loginPingClass == null ? (loginPingClass = class$("com.pellero.objsync.services.importation.ejb.LoginPing")) : loginPingClass,
                false,
                true,
                false,
                false,
                stubInfo.getTimeOut(methods[0]),
                stubInfo.getRemoteRef().getObjectID());

            md1 = new MethodDescriptor(
                methods[1],
                loginPingClass == null ? (loginPingClass = class$("com.pellero.objsync.services.importation.ejb.LoginPing")) : loginPingClass,
                false,
                true,
                false,
                false,
                stubInfo.getTimeOut(methods[1]),
                stubInfo.getRemoteRef().getObjectID());

            md2 = new MethodDescriptor(
                methods[2],
                loginPingClass == null ? (loginPingClass = class$("com.pellero.objsync.services.importation.ejb.LoginPing")) : loginPingClass,
                false,
                true,
                false,
                false,
                stubInfo.getTimeOut(methods[2]),
                stubInfo.getRemoteRef().getObjectID());

            md3 = new MethodDescriptor(
                methods[3],
                loginPingClass == null ? (loginPingClass = class$("com.pellero.objsync.services.importation.ejb.LoginPing")) : loginPingClass,
                false,
                true,
                false,
                false,
                stubInfo.getTimeOut(methods[3]),
                stubInfo.getRemoteRef().getObjectID());

            md4 = new MethodDescriptor(
                methods[4],
                loginPingClass == null ? (loginPingClass = class$("com.pellero.objsync.services.importation.ejb.LoginPing")) : loginPingClass,
                false,
                true,
                false,
                false,
                stubInfo.getTimeOut(methods[4]),
                stubInfo.getRemoteRef().getObjectID());

            md5 = new MethodDescriptor(
                methods[5],
                loginPingClass == null ? (loginPingClass = class$("com.pellero.objsync.services.importation.ejb.LoginPing")) : loginPingClass,
                false,
                true,
                false,
                false,
                stubInfo.getTimeOut(methods[5]),
                stubInfo.getRemoteRef().getObjectID());

            md6 = new MethodDescriptor(
                methods[6],
                loginPingClass == null ? (loginPingClass = class$("com.pellero.objsync.services.importation.ejb.LoginPing")) : loginPingClass,
                false,
                true,
                false,
                false,
                stubInfo.getTimeOut(methods[6]),
                stubInfo.getRemoteRef().getObjectID());

            // Set only after all seven descriptors exist, so a failure midway leaves the flag
            // false and setup runs again on the next construction.
            initialized = true;
        }
    }

    /**
     * Turns a missing class into NoClassDefFoundError, so lookup failure surfaces as an unchecked
     * error during initialization.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Errors, runtime exceptions and RemoteException pass through unchanged. Any other Throwable
     * is wrapped in RemoteRuntimeException. The methods below follow the same pattern.
     */
    public final EJBHome getEJBHome() throws RemoteException {
        try {
            Object[] args = new Object[0];
            return (EJBHome) this.ror.invoke(null, md0, args, methods[0]);
        }
        catch(Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    public final Handle getHandle() throws RemoteException {
        try {
            Object[] args = new Object[0];
            return (Handle) this.ror.invoke(null, md1, args, methods[1]);
        }
        catch(Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        }catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    public final Object getPrimaryKey() throws RemoteException {
        try {
            Object[] args = new Object[0];
            return (Object) this.ror.invoke(null, md2, args, methods[2]);
        }
        catch(Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * EJBException is a RuntimeException, so it comes back through the RuntimeException clause,
     * not the wrapper.
     */
    public final void initializeTimer() throws EJBException, RemoteException {
        try {
            Object[] args = new Object[0];
            this.ror.invoke(null, md3, args, methods[3]);
            return;
        }
        catch(Error e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Sends the compared object as the single call argument, using descriptor 4.
     */
    public final boolean isIdentical(EJBObject obj) throws RemoteException {
        try {
            // the single argument is the object to compare with
            Object[] args = new Object[1];
            args[0] = obj;

            // The Boolean result is unboxed on return, so a null from invoke would raise
            // NullPointerException here.
            return (Boolean) this.ror.invoke(null, md4, args, methods[4]);
        }catch(Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch(Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }

    }

    /**
     * Unlike the other methods, RemoveException is also rethrown as it is rather than wrapped.
     */
    public final void remove() throws RemoteException, RemoveException {
        try {
            Object[] args = new Object[0];
            this.ror.invoke(null, md5, args, methods[5]);
            return;
        }catch(Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        }
        catch(Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Uses descriptor 6, the last entry set up in ensureInitialized.
     */
    public final void removeTimers() throws EJBException, RemoteException {
        try {
            Object[] args = new Object[0];
            this.ror.invoke(null, md6, args, methods[6]);
            return;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch(Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }

    }
}
