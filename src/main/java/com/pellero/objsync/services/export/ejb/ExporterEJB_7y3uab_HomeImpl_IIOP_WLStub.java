/*
 * Acts as the client-side proxy for the exporter home interface. Each public method packs its
 * arguments into an Object array and sends them through the RemoteReference held by the StubInfo,
 * along with a MethodDescriptor and the reflected Method stored at a fixed index. The static
 * descriptors and the methods array are shared by every instance. They are built once, by the
 * first constructor call, inside ensureInitialized. Index order matches the case numbers the
 * skeleton uses for the same methods: 0 and 1 allocateEJBObject, 2 create, 3 getEJBMetaData, 4
 * getHomeHandle, 5 getIsIdenticalKey, 6 and 7 remove, 8 undeploy, 9 usesBeanManagedTx.
 */
package com.pellero.objsync.services.export.ejb;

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

public final class ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub extends Stub implements StubInfoIntf, ExporterHome, EJBHome, RemoteHome {
    /**
     * Kept so getStubInfo can return it. The constructor also reads the remote reference from it.
     */
    private final StubInfo stubinfo;
    /**
     * The target of every invoke call, taken from the StubInfo once at construction.
     */
    private final RemoteReference remoteRef;
    /**
     * Read and set only inside the synchronized ensureInitialized, so the class lock guards it.
     */
    private static boolean initialized = false;
    /**
     * The field order here differs from the index order. Each descriptor's index is set in
     * ensureInitialized, for example getIsIdenticalKeyDescriptor is built from methods[5].
     */
    private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
    private static RuntimeMethodDescriptor removeHandleDescriptor;
    private static RuntimeMethodDescriptor getHomeHandleDescriptor;
    private static RuntimeMethodDescriptor removeObjectDescriptor;
    private static RuntimeMethodDescriptor allocateWithArgDescriptor;
    private static RuntimeMethodDescriptor getMetaDataDescriptor;
    private static RuntimeMethodDescriptor undeployDescriptor;
    private static RuntimeMethodDescriptor allocateDescriptor;
    private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
    private static RuntimeMethodDescriptor createDescriptor;
    /**
     * Holds the remote methods of the StubInfo's interfaces. Indexes 0 to 9 are used, so it must
     * have at least ten entries.
     */
    private static Method[] methods;
    /**
     * Starts null and is loaded through class$ when the first descriptor is built. Every later
     * descriptor reuses the cached Class.
     */
    private static Class exporterHomeClass;


    /**
     * Runs super first, then caches the remote reference, then initialises the shared descriptors.
     * Every instance calls ensureInitialized, but only the first call does any work.
     */
    public ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub(StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        this.remoteRef = this.stubinfo.getRemoteRef();
        ensureInitialized(this.stubinfo);
    }

    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    /**
     * Static and synchronized, so two stubs built at the same moment cannot both build the
     * descriptors. The timeout and object ID come from whichever StubInfo arrives first. Later
     * stubs reuse those descriptors even when their own StubInfo differs.
     */
    private static synchronized void ensureInitialized(StubInfo si) {
        if(!ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.initialized) {
            // Fewer than ten returned methods would make one of the lines below throw
            // ArrayIndexOutOfBoundsException, and initialized would stay false.
            ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods = Utilities.getRemoteRMIMethods(si.getInterfaces());
            // Each descriptor gets the Method, the home interface class, four fixed boolean flags,
            // that method's timeout from the StubInfo, and the remote object's ID.
            ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.allocateDescriptor = new MethodDescriptor(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[0], ( ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass == null
                ? (ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass = ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.class$("com.pellero.objsync.services.export.ejb.ExporterHome"))
                : ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass), false, true, false, true, si.getTimeOut(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[0]), si.getRemoteRef().getObjectID());
            ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.allocateWithArgDescriptor = new MethodDescriptor(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[1], ( ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass == null
                ? (ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass = ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.class$("com.pellero.objsync.services.export.ejb.ExporterHome"))
                : ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass), false, true, false, true, si.getTimeOut(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[1]), si.getRemoteRef().getObjectID());
            ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.createDescriptor = new MethodDescriptor(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[2], ( ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass == null
                ? (ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass = ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.class$("com.pellero.objsync.services.export.ejb.ExporterHome"))
                : ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass), false, true, false, true, si.getTimeOut(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[2]), si.getRemoteRef().getObjectID());
            ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.getMetaDataDescriptor = new MethodDescriptor(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[3], ( ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass == null
                ? (ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass = ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.class$("com.pellero.objsync.services.export.ejb.ExporterHome"))
                : ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass), false, true, false, true, si.getTimeOut(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[3]), si.getRemoteRef().getObjectID());
            ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.getHomeHandleDescriptor = new MethodDescriptor(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[4], ( ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass == null
                ? (ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass = ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.class$("com.pellero.objsync.services.export.ejb.ExporterHome"))
                : ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass), false, true, false, true, si.getTimeOut(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[4]), si.getRemoteRef().getObjectID());
            ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.getIsIdenticalKeyDescriptor = new MethodDescriptor(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[5], ( ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass == null
                ? (ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass = ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.class$("com.pellero.objsync.services.export.ejb.ExporterHome"))
                : ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass), false, true, false, true, si.getTimeOut(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[5]), si.getRemoteRef().getObjectID());
            ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.removeObjectDescriptor = new MethodDescriptor(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[6], ( ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass == null
                ? (ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass = ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.class$("com.pellero.objsync.services.export.ejb.ExporterHome"))
                : ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass), false, true, false, true, si.getTimeOut(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[6]), si.getRemoteRef().getObjectID());
            ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.removeHandleDescriptor = new MethodDescriptor(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[7], ( ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass == null
                ? (ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass = ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.class$("com.pellero.objsync.services.export.ejb.ExporterHome"))
                : ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass), false, true, false, true, si.getTimeOut(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[7]), si.getRemoteRef().getObjectID());
            ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.undeployDescriptor = new MethodDescriptor(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[8], ( ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass == null
                ? (ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass = ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.class$("com.pellero.objsync.services.export.ejb.ExporterHome"))
                : ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass), false, true, false, true, si.getTimeOut(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[8]), si.getRemoteRef().getObjectID());
            ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.usesBeanManagedTxDescriptor = new MethodDescriptor(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[9], ( ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass == null
                ? (ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass = ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.class$("com.pellero.objsync.services.export.ejb.ExporterHome"))
                : ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.exporterHomeClass), false, true, false, true, si.getTimeOut(ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[9]), si.getRemoteRef().getObjectID());
            // Set only after all ten descriptors exist. If any step above throws, the flag stays
            // false and the next constructor tries again from the start.
            ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.initialized = true;
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
     * callers inside field initialisers need no try block.
     */
    static Class class$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Passes null as the first invoke argument and an empty argument array. The result is cast to
     * EJBObject, and a result of another type throws ClassCastException.
     */
    public final EJBObject allocateEJBObject() throws RemoteException {
        try {
            Object[] paramArrayOfObject = new Object[0];
            return (EJBObject)this.remoteRef.invoke(null, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.allocateDescriptor, paramArrayOfObject, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[0]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * ejbObj goes into a one-element array as is, including when it is null. Index 1 picks the
     * one-argument descriptor.
     */
    public final EJBObject allocateEJBObject(Object ejbObj) throws RemoteException {
        try {
            Object[] paramArrayOfObject = new Object[]{ejbObj};
            return (EJBObject)this.remoteRef.invoke(null, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.allocateWithArgDescriptor, paramArrayOfObject, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[1]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Also rethrows CreateException unchanged, because it is declared here. In the other methods
     * it would fall through to the RemoteRuntimeException wrapper.
     */
    public final Exporter create() throws CreateException, RemoteException {
        try {
            Object[] paramArrayOfObject = new Object[0];
            return (Exporter)this.remoteRef.invoke(null, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.createDescriptor, paramArrayOfObject, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[2]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (CreateException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * The remote result is cast to EJBMetaData.
     */
    public final EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            Object[] paramArrayOfObject = new Object[0];
            return (EJBMetaData)this.remoteRef.invoke(null, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.getMetaDataDescriptor, paramArrayOfObject, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[3]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * The remote result is cast to HomeHandle.
     */
    public final HomeHandle getHomeHandle() throws RemoteException {
        try {
            Object[] paramArrayOfObject = new Object[0];
            return (HomeHandle)this.remoteRef.invoke(null, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.getHomeHandleDescriptor, paramArrayOfObject, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[4]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * The remote result is cast to String. A null result stays null.
     */
    public final String getIsIdenticalKey() throws RemoteException {
        try {
            Object[] paramArrayOfObject = new Object[0];
            return (String)this.remoteRef.invoke(null, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.getIsIdenticalKeyDescriptor, paramArrayOfObject, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[5]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Java picks the overload by the argument's static type, so a Handle passed through an Object
     * variable comes here, to index 6, not to remove(Handle) at index 7.
     */
    public final void remove(Object obj) throws RemoteException, RemoveException {
        try {
            Object[] paramArrayOfObject = new Object[]{obj};
            // The return value of invoke is ignored because the method is void. RemoveException
            // passes through unchanged.
            this.remoteRef.invoke(null, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.removeObjectDescriptor, paramArrayOfObject, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[6]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Sends the handle with the index 7 descriptor, so the skeleton calls its remove(Handle) case.
     */
    public final void remove(Handle handle) throws RemoteException, RemoveException {
        try {
            Object[] paramArrayOfObject = new Object[]{handle};
            this.remoteRef.invoke(null, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.removeHandleDescriptor, paramArrayOfObject, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[7]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Takes no arguments and discards whatever invoke returns.
     */
    public final void undeploy() throws RemoteException {
        try {
            Object[] paramArrayOfObject = new Object[0];
            this.remoteRef.invoke(null, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.undeployDescriptor, paramArrayOfObject, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[8]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

    /**
     * Unboxes the Boolean result. A null result would throw NullPointerException, which the
     * RuntimeException catch rethrows as is.
     */
    public final boolean usesBeanManagedTx() throws RemoteException {
        try {
            Object[] paramArrayOfObject = new Object[0];
            return ((Boolean)this.remoteRef.invoke(null, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.usesBeanManagedTxDescriptor, paramArrayOfObject, ExporterEJB_7y3uab_HomeImpl_IIOP_WLStub.methods[9])).booleanValue();
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Throwable e) {
            throw new RemoteRuntimeException("Unexpected Exception", e);
        }
    }

}
