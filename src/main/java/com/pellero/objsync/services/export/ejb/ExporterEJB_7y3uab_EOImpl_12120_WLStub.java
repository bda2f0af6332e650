/*
 * Client-side proxy for the remote Exporter bean: each business or EJBObject method packs its
 * arguments into an Object array and passes them, with a matching method descriptor, to the remote
 * reference supplied by the StubInfo. The descriptors and the remote Method array are static and
 * are built once, on the first construction, by ensureInitialized. After each call, checked
 * exceptions the interface declares come back unchanged, and any other checked throwable is
 * wrapped in an unchecked RemoteRuntimeException.
 */
package com.pellero.objsync.services.export.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.export.ExportRequest;
import com.pellero.objsync.data.export.ExportResult;
import com.pellero.objsync.exceptions.ObjSyncException;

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
 * Implements Exporter and EJBObject so callers can use it in place of the bean, while Stub and
 * StubInfoIntf tie it to the remote runtime.
 */
public final class ExporterEJB_7y3uab_EOImpl_12120_WLStub
    extends Stub
    implements StubInfoIntf, Exporter, EJBObject
{
    /**
     * Guards the one-time setup in ensureInitialized. It is set only after all nine descriptors
     * exist, so a failure partway through leaves it false and the next construction retries.
     */
    private static boolean initialized;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor getExportOptionsDescriptor;
    private static RuntimeMethodDescriptor exportDescriptor;
    private static RuntimeMethodDescriptor deleteDescriptor;
    private static RuntimeMethodDescriptor deleteAllDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor removeDescriptor;
    /**
     * Remote reference taken from the StubInfo in the constructor. Every method sends its call
     * through it.
     */
    private final RemoteReference ror;
    private final StubInfo stubinfo;
    /**
     * Cached Exporter interface class: the first descriptor built loads it through classForName,
     * and the later eight reuse it.
     */
    private static Class exporterClass;
    /**
     * Remote methods indexed 0 to 8. Each stub method passes the same index here that its
     * descriptor was built from, so the index order must match what getRemoteRMIMethods returns.
     */
    private static Method[] methods;

    /**
     * Stores the StubInfo and its remote reference before the static setup runs, so ror is ready
     * before any remote method can be called.
     */
    public ExporterEJB_7y3uab_EOImpl_12120_WLStub( StubInfo stubinfo )
    {
        super(stubinfo);
        this.stubinfo = stubinfo;
        this.ror = this.stubinfo.getRemoteRef();
        // Every instance calls this, but only the first call in the class does any work.
        ensureInitialized(this.stubinfo);
    }

    /**
     * Exposes the StubInfo given at construction, as StubInfoIntf requires.
     */
    public StubInfo getStubInfo()
    {
        return this.stubinfo;
    }

    /**
     * Static and synchronized, so two stubs built at the same time cannot both fill the shared
     * descriptors. Later calls only read the flag.
     */
    private static synchronized void ensureInitialized( StubInfo stubInfo ) {
        if (!initialized){
            // Uses the first StubInfo's interfaces. Later instances reuse these methods and
            // descriptors without consulting their own StubInfo.
            methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces());
            // Each descriptor takes its method's timeout and remote exception wrapper class name
            // from the StubInfo, plus the object ID of this StubInfo's remote reference. For
            // example, methods[0] yields deleteDescriptor, which delete later uses together with
            // methods[0].
            deleteDescriptor = new MethodDescriptor(methods[0], (exporterClass == null) ? (exporterClass = classForName("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, stubInfo.getTimeOut(methods[0]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[0]));
            deleteAllDescriptor = new MethodDescriptor(methods[1], (exporterClass == null) ? (exporterClass = classForName("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, stubInfo.getTimeOut(methods[1]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[1]));
            exportDescriptor = new MethodDescriptor(methods[2], (exporterClass == null) ? (exporterClass = classForName("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, stubInfo.getTimeOut(methods[2]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[2]));
            getEJBHomeDescriptor = new MethodDescriptor(methods[3], (exporterClass == null) ? (exporterClass = classForName("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, stubInfo.getTimeOut(methods[3]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[3]));
            getExportOptionsDescriptor = new MethodDescriptor(methods[4], (exporterClass == null) ? (exporterClass = classForName("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, stubInfo.getTimeOut(methods[4]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[4]));
            getHandleDescriptor = new MethodDescriptor(methods[5], (exporterClass == null) ? (exporterClass = classForName("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, stubInfo.getTimeOut(methods[5]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[5]));
            getPrimaryKeyDescriptor = new MethodDescriptor(methods[6], (exporterClass == null) ? (exporterClass = classForName("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, stubInfo.getTimeOut(methods[6]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[6]));
            isIdenticalDescriptor = new MethodDescriptor(methods[7], (exporterClass == null) ? (exporterClass = classForName("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, stubInfo.getTimeOut(methods[7]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[7]));
            removeDescriptor = new MethodDescriptor(methods[8], (exporterClass == null) ? (exporterClass = classForName("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, stubInfo.getTimeOut(methods[8]), stubInfo.getRemoteRef().getObjectID(), false, stubInfo.getRemoteExceptionWrapperClassName(methods[8]));
            // Set last, after every descriptor has been assigned.
            initialized = true;
        }
    }

    /**
     * Loads a class by name, used here for the Exporter interface.
     */
    static Class classForName(String name){
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an Error, so ensureInitialized and the
            // constructor need not declare it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends the session and an int id. The int is boxed because the argument array holds only
     * objects.
     */
    public final void delete( ClientSession clientSession, int id )
        throws EJBException, RemoteException, ObjSyncException
    {
        try
        {
            Object os[] = new Object[2];
            os[0] = clientSession;
            os[1] = new Integer(id);
            // The result is ignored because delete returns void. Failures reach the caller as
            // throwables, which the clauses below sort.
            this.ror.invoke(this, deleteDescriptor, os, methods[0]);
        }
        catch (Error error)
        {
            // Errors, including NoClassDefFoundError from setup, pass through unwrapped.
            throw error;
        }
        catch (RuntimeException runtimeException)
        {
            // EJBException is a RuntimeException, so a bean-side EJBException also comes out of
            // this branch unchanged.
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (ObjSyncException ex)
        {
            // ObjSyncException is rethrown with its own type because the Exporter interface
            // declares it.
            throw ex;
        }
        catch (Throwable throwable)
        {
            // Catches only checked throwables not declared above. They are wrapped in
            // RemoteRuntimeException, which is unchecked, so the method signature stays as the
            // interface declares it.
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Sends only the session, in a one-element array, with the same exception sorting as delete.
     */
    public final void deleteAll( ClientSession clientSession )
        throws EJBException, RemoteException, ObjSyncException
    {
        try
        {
            Object os[] = new Object[1];
            os[0] = clientSession;
            this.ror.invoke(this, deleteAllDescriptor, os, methods[1]);
        }
        catch (Error error)
        {
            throw error;
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (ObjSyncException ex)
        {
            throw ex;
        }
        catch (Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Sends the session and the request, in that order, and casts the remote reply to
     * ExportResult.
     */
    public final ExportResult export( ClientSession clientSession, ExportRequest exportRequest )
        throws EJBException, RemoteException, ObjSyncException
    {
        try
        {
            Object os[] = new Object[2];
            os[0] = clientSession;
            os[1] = exportRequest;
            return (ExportResult) this.ror.invoke(this, exportDescriptor, os, methods[2]);
        }
        catch (Error error)
        {
            throw error;
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (ObjSyncException ex)
        {
            throw ex;
        }
        catch (Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * EJBObject method with no arguments. It declares only RemoteException, so it has no
     * ObjSyncException branch and everything else that is checked gets wrapped.
     */
    public final EJBHome getEJBHome()
        throws RemoteException
    {
        try
        {
            Object os[] = new Object[0];
            return (EJBHome) this.ror.invoke(this, getEJBHomeDescriptor, os, methods[3]);
        }
        catch (Error error)
        {
            throw error;
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Sends an empty argument array and casts the reply to ExportOptions. ObjSyncException passes
     * through as declared.
     */
    public final ExportOptions getExportOptions()
        throws EJBException, RemoteException, ObjSyncException
    {
        try
        {
            Object os[] = new Object[0];
            return (ExportOptions) this.ror.invoke(this, getExportOptionsDescriptor, os, methods[4]);
        }
        catch (Error error)
        {
            throw error;
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (ObjSyncException ex)
        {
            throw ex;
        }
        catch (Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Fetches the bean's Handle remotely, with the same catch layout as getEJBHome.
     */
    public final Handle getHandle()
        throws RemoteException
    {
        try
        {
            Object os[] = new Object[0];
            return (Handle) this.ror.invoke(this, getHandleDescriptor, os, methods[5]);
        }
        catch (Error error)
        {
            throw error;
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * The reply is returned as a plain Object, because the EJBObject contract leaves the key type
     * open.
     */
    public final Object getPrimaryKey()
        throws RemoteException
    {
        try
        {
            Object os[] = new Object[0];
            return (Object) this.ror.invoke(this, getPrimaryKeyDescriptor, os, methods[6]);
        }
        catch (Error error)
        {
            throw error;
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Sends the other EJBObject as the only argument. The reply is cast to Boolean and unboxed to
     * the boolean return type.
     */
    public final boolean isIdentical( EJBObject ejbObject )
        throws RemoteException
    {
        try
        {
            Object os[] = new Object[1];
            os[0] = ejbObject;
            return (Boolean) this.ror.invoke(this, isIdenticalDescriptor, os, methods[7]);
        }
        catch (Error error)
        {
            throw error;
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Sends no arguments and returns nothing. RemoveException gets its own branch because remove
     * declares it.
     */
    public final void remove()
        throws RemoteException, RemoveException
    {
        try
        {
            Object os[] = new Object[0];
            this.ror.invoke(this, removeDescriptor, os, methods[8]);
        }
        catch (Error error)
        {
            throw error;
        }
        catch (RuntimeException runtimeException)
        {
            throw runtimeException;
        }
        catch (RemoteException remoteException)
        {
            throw remoteException;
        }
        catch (RemoveException ex)
        {
            // Rethrown with its own type, so callers can still catch it as RemoveException rather
            // than as a wrapped runtime exception.
            throw ex;
        }
        catch (Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }
}
