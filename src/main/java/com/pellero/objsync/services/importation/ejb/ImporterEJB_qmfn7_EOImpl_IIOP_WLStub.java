/*
 * Client-side proxy for the Importer remote interface: each business method packs its arguments
 * into an Object array and passes them to a shared RemoteReference together with a prebuilt method
 * descriptor and the matching reflective Method, then casts the reply back to the declared return
 * type. The constructor takes the RemoteReference from the StubInfo and triggers a one-time static
 * setup that reads the remote methods from the StubInfo's interfaces and builds one descriptor per
 * array slot. Every instance shares that static state, so the descriptors and the methods array
 * must be filled before any call, and the constructor guarantees this.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.BlobItem;
import com.pellero.objsync.data.importation.ImportActions;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;
import com.pellero.objsync.exceptions.ObjSyncException;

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

/**
 * Implements both the application Importer interface and the standard EJBObject interface, so
 * callers can use business calls and EJB lifecycle calls such as getHandle, isIdentical and remove
 * through the same reference.
 */
public final class ImporterEJB_qmfn7_EOImpl_IIOP_WLStub extends Stub
        implements StubInfoIntf, Importer, EJBObject {
    /**
     * Class object for the Importer interface, loaded on first need inside ensureInitialized and
     * then reused by every later descriptor.
     */
    private static Class importerClass;
    /**
     * Reflective methods indexed 0 to 17; each stub method passes methods[i] together with the
     * descriptor built from that same slot, so the array order must line up with the index each
     * method uses.
     */
    private static Method[] methods;
    /**
     * Per-instance target of every invoke call, taken from the StubInfo in the constructor.
     */
    private final RemoteReference remoteRef;
    private final StubInfo stubinfo;
    /**
     * Static descriptors shared by all instances; each one is written only inside
     * ensureInitialized and read by a single stub method.
     */
    private static RuntimeMethodDescriptor deleteAllImportRequestsDescriptor;
    private static RuntimeMethodDescriptor deleteAllImportRunDescriptor;
    private static RuntimeMethodDescriptor deleteImportRequestDescriptor;
    private static RuntimeMethodDescriptor deleteImportRunDescriptor;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getImportActionsDescriptor;
    /**
     * Guarded by the class lock in ensureInitialized; it becomes true only after all eighteen
     * descriptors have been built, so a failed setup leaves it false.
     */
    private static boolean initialized = false;
    /**
     * Descriptors for slots 7 to 17, read by getImportRequest through undoImportRun in the same
     * order as their numbers.
     */
    private static RuntimeMethodDescriptor md10;
    private static RuntimeMethodDescriptor md11;
    private static RuntimeMethodDescriptor md12;
    private static RuntimeMethodDescriptor md13;
    private static RuntimeMethodDescriptor md14;
    private static RuntimeMethodDescriptor md15;
    private static RuntimeMethodDescriptor md16;
    private static RuntimeMethodDescriptor md17;
    private static RuntimeMethodDescriptor md7;
    private static RuntimeMethodDescriptor md8;
    private static RuntimeMethodDescriptor md9;

    /**
     * Sets the fields before calling ensureInitialized, because the setup reads the remote
     * reference and timeouts from the StubInfo it is given.
     */
    public ImporterEJB_qmfn7_EOImpl_IIOP_WLStub(StubInfo stubInfo) {
        super(stubInfo);
        this.stubinfo = stubInfo;
        // Cached so that each call goes straight to the reference without asking the StubInfo
        // again.
        this.remoteRef = this.stubinfo.getRemoteRef();
        // Only the first successful construction builds the static descriptors; later instances
        // reuse the timeouts and object ID taken from that first StubInfo.
        ensureInitialized(this.stubinfo);
    }

    public StubInfo getStubInfo() {
        return this.stubinfo;
    }

    /**
     * Synchronized on the class so that two stubs built at the same time cannot both fill the
     * static fields, and the early return makes later calls cheap.
     */
    private static synchronized void ensureInitialized(StubInfo stubInfo) {
        if (initialized) {
            return;
        }

        // Everything below indexes this array directly, so it must hold at least eighteen entries
        // or the setup fails with ArrayIndexOutOfBoundsException before initialized is set.
        methods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces());
        // Each descriptor ties one reflective method to the Importer class, the per-method timeout
        // from the StubInfo and the object ID of the remote reference; all eighteen use the same
        // four boolean flags.
        deleteAllImportRequestsDescriptor = new MethodDescriptor(methods[0],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[0]),
                stubInfo.getRemoteRef().getObjectID());
        deleteAllImportRunDescriptor = new MethodDescriptor(methods[1],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[1]),
                stubInfo.getRemoteRef().getObjectID());
        deleteImportRequestDescriptor = new MethodDescriptor(methods[2],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[2]),
                stubInfo.getRemoteRef().getObjectID());
        deleteImportRunDescriptor = new MethodDescriptor(methods[3],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[3]),
                stubInfo.getRemoteRef().getObjectID());
        getEJBHomeDescriptor = new MethodDescriptor(methods[4],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[4]),
                stubInfo.getRemoteRef().getObjectID());
        getHandleDescriptor = new MethodDescriptor(methods[5],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[5]),
                stubInfo.getRemoteRef().getObjectID());
        getImportActionsDescriptor = new MethodDescriptor(methods[6],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[6]),
                stubInfo.getRemoteRef().getObjectID());
        // Slots 7 to 17 follow the same pattern, stored in the numbered fields that the remaining
        // stub methods read.
        md7 = new MethodDescriptor(methods[7],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[7]),
                stubInfo.getRemoteRef().getObjectID());
        md8 = new MethodDescriptor(methods[8],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[8]),
                stubInfo.getRemoteRef().getObjectID());
        md9 = new MethodDescriptor(methods[9],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[9]),
                stubInfo.getRemoteRef().getObjectID());
        md10 = new MethodDescriptor(methods[10],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[10]),
                stubInfo.getRemoteRef().getObjectID());
        md11 = new MethodDescriptor(methods[11],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[11]),
                stubInfo.getRemoteRef().getObjectID());
        md12 = new MethodDescriptor(methods[12],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[12]),
                stubInfo.getRemoteRef().getObjectID());
        md13 = new MethodDescriptor(methods[13],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[13]),
                stubInfo.getRemoteRef().getObjectID());
        md14 = new MethodDescriptor(methods[14],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[14]),
                stubInfo.getRemoteRef().getObjectID());
        md15 = new MethodDescriptor(methods[15],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[15]),
                stubInfo.getRemoteRef().getObjectID());
        md16 = new MethodDescriptor(methods[16],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[16]),
                stubInfo.getRemoteRef().getObjectID());
        md17 = new MethodDescriptor(methods[17],
                importerClass != null ? importerClass : (importerClass = classForName("com.pellero.objsync.services.importation.ejb.Importer")),
                false, true, false, true, stubInfo.getTimeOut(methods[17]),
                stubInfo.getRemoteRef().getObjectID());

        // Set last, so that if any earlier step throws, the next constructor call runs the whole
        // setup again.
        initialized = true;
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so it can be thrown from the field
     * initialisers inside ensureInitialized, which declare no checked exceptions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message is kept; the original exception is not attached as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends the session as the only argument through slot 0; there is no result to return.
     */
    public final void deleteAllImportRequests(ClientSession clientSession)
            throws EJBException, RemoteException, ObjSyncException {
        try {
            Object args[] = new Object[1];
            args[0] = clientSession;
            // Each stub method uses the same catch chain: Error and RuntimeException (which
            // includes EJBException) pass through unchanged, the declared checked exceptions are
            // rethrown as they are, and any other checked Throwable is wrapped in
            // RemoteRuntimeException.
            this.remoteRef.invoke(null, deleteAllImportRequestsDescriptor, args,
                    methods[0]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ObjSyncException e) {
            throw e;
        } catch (Throwable t) {
            // The Throwable clause must come last, because an earlier position would swallow
            // RemoteException and ObjSyncException into the generic wrapper.
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    public final void deleteAllImportRun(ClientSession clientSession)
            throws EJBException, RemoteException, ObjSyncException {
        try {
            Object args[] = new Object[1];
            args[0] = clientSession;
            this.remoteRef.invoke(null, deleteAllImportRunDescriptor, args,
                    methods[1]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ObjSyncException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Slot 2 call; the int id is boxed because the argument array holds only objects.
     */
    public final void deleteImportRequest(ClientSession clientSession, int requestId)
            throws EJBException, RemoteException, ObjSyncException {
        try {
            Object args[] = new Object[2];
            args[0] = clientSession;
            // For example a requestId of 42 travels as Integer 42 in args[1].
            args[1] = new Integer(requestId);
            this.remoteRef.invoke(null, deleteImportRequestDescriptor, args,
                    methods[2]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ObjSyncException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Sends session, run id and the andContent flag in that order through slot 3; both primitives
     * are boxed.
     */
    public final void deleteImportRun(ClientSession clientSession, int importRunId, boolean andContent)
            throws EJBException, RemoteException, ObjSyncException {
        try {
            Object args[] = new Object[3];
            args[0] = clientSession;
            args[1] = new Integer(importRunId);
            args[2] = new Boolean(andContent);
            this.remoteRef.invoke(null, deleteImportRunDescriptor, args,
                    methods[3]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ObjSyncException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * EJBObject method routed through slot 4 with an empty argument array; it declares only
     * RemoteException, so its catch chain has no ObjSyncException clause.
     */
    public final EJBHome getEJBHome()
            throws RemoteException {
        try {
            Object args[] = new Object[0];

            Object result = this.remoteRef.invoke(null, getEJBHomeDescriptor,
                    args, methods[4]);

            // If the reply is not an EJBHome the cast throws ClassCastException, which leaves
            // through the RuntimeException clause unchanged.
            return (EJBHome) result;
        } catch (Error e) {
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
     * Same shape as getEJBHome but through slot 5, returning the reply cast to Handle.
     */
    public final Handle getHandle()
            throws RemoteException {
        try {
            Object args[] = new Object[0];

            Object result = this.remoteRef.invoke(null, getHandleDescriptor, args,
                    methods[5]);

            return (Handle) result;
        } catch (Error e) {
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
     * Takes no arguments and no session, unlike the other business methods, and returns the slot 6
     * reply as ImportActions.
     */
    public final ImportActions getImportActions()
            throws EJBException, RemoteException, ObjSyncException {
        try {
            Object args[] = new Object[0];

            Object result = this.remoteRef.invoke(null, getImportActionsDescriptor, args,
                    methods[6]);

            return (ImportActions) result;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ObjSyncException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Looks up one request by id through descriptor md7; the reply is cast to ImportRequest.
     */
    public final ImportRequest getImportRequest(ClientSession clientSession, int requestId)
            throws EJBException, RemoteException, ObjSyncException {
        try {
            Object args[] = new Object[2];
            args[0] = clientSession;
            args[1] = new Integer(requestId);

            Object result = this.remoteRef.invoke(null, md7, args,
                    methods[7]);

            return (ImportRequest) result;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ObjSyncException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Session-only call through md8 whose reply is cast to an ImportRequest array.
     */
    public final ImportRequest[] getImportRequests(ClientSession clientSession)
            throws EJBException, RemoteException, ObjSyncException {
        try {
            Object args[] = new Object[1];
            args[0] = clientSession;

            Object result = this.remoteRef.invoke(null, md8, args,
                    methods[8]);

            return (ImportRequest[]) result;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ObjSyncException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Sends session, run id and the byResultCounts flag through md9 and casts the reply to
     * ImportResult.
     */
    public final ImportResult getImportResult(ClientSession clientSession, int importRunId, boolean byResultCounts)
            throws EJBException, RemoteException, ObjSyncException {
        try {
            Object args[] = new Object[3];
            args[0] = clientSession;
            args[1] = new Integer(importRunId);
            args[2] = new Boolean(byResultCounts);

            Object result = this.remoteRef.invoke(null, md9, args,
                    methods[9]);

            return (ImportResult) result;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ObjSyncException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Slot 10 reply is returned without a cast, since the interface declares it as Object.
     */
    public final Object getPrimaryKey()
            throws RemoteException {
        try {
            Object args[] = new Object[0];

            Object result = this.remoteRef.invoke(null, md10, args,
                    methods[10]);

            return result;
        } catch (Error e) {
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
     * Three-argument importData goes through md11; the objects are passed as given, with no boxing
     * or copying here.
     */
    public final ImportResult importData(ClientSession clientSession, ImportRequest importRequest, ImportOptions options)
            throws EJBException, RemoteException, ObjSyncException {
        try {
            Object args[] = new Object[3];
            args[0] = clientSession;
            args[1] = importRequest;
            args[2] = options;

            Object result = this.remoteRef.invoke(null, md11, args,
                    methods[11]);

            return (ImportResult) result;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ObjSyncException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * The four-argument overload has its own slot, md12, so calls with and without the
     * validateOnly flag reach different remote methods; the flag is boxed into args[3].
     */
    public final ImportResult importData(ClientSession clientSession, ImportRequest importRequest, ImportOptions options, boolean validateOnly)
            throws EJBException, RemoteException, ObjSyncException {
        try {
            Object args[] = new Object[4];
            args[0] = clientSession;
            args[1] = importRequest;
            args[2] = options;
            args[3] = new Boolean(validateOnly);

            Object result = this.remoteRef.invoke(null, md12, args,
                    methods[12]);

            return (ImportResult) result;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ObjSyncException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Passes the other EJBObject as the only argument through slot 13 and unboxes the Boolean
     * reply.
     */
    public final boolean isIdentical(EJBObject ejbObject)
            throws RemoteException {
        try {
            Object args[] = new Object[1];
            args[0] = ejbObject;

            Object result = this.remoteRef.invoke(null, md13, args,
                    methods[13]);

            // A null reply here would raise NullPointerException on unboxing, which leaves through
            // the RuntimeException clause.
            return ((Boolean) result).booleanValue();
        } catch (Error e) {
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
     * Sends session and request through md14 and casts the reply to BlobItem.
     */
    public final BlobItem prepareImportFile(ClientSession se, ImportRequest ir)
            throws EJBException, RemoteException, ObjSyncException {
        try {
            Object args[] = new Object[2];
            args[0] = se;
            args[1] = ir;

            Object result = this.remoteRef.invoke(null, md14, args,
                    methods[14]);

            return (BlobItem) result;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ObjSyncException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Sends session and an ImportResult through md15 and casts the reply to an ImportResult array.
     */
    public final ImportResult[] queryResults(ClientSession se, ImportResult ir)
            throws EJBException, RemoteException, ObjSyncException {
        try {
            Object args[] = new Object[2];
            args[0] = se;
            args[1] = ir;

            Object result = this.remoteRef.invoke(null, md15, args,
                    methods[15]);

            return (ImportResult[]) result;
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ObjSyncException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Slot 16 EJBObject removal call; its catch chain rethrows RemoveException in place of
     * ObjSyncException, matching its throws clause.
     */
    public final void remove()
            throws RemoteException, RemoveException {
        try {
            Object args[] = new Object[0];
            this.remoteRef.invoke(null, md16, args,
                    methods[16]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }

    /**
     * Last slot, md17: sends session, run id and the boxed lastRunOnly flag, with no result
     * returned.
     */
    public final void undoImportRun(ClientSession clientSession, int importRunId, boolean lastRunOnly)
            throws EJBException, RemoteException, ObjSyncException {
        try {
            Object args[] = new Object[3];
            args[0] = clientSession;
            args[1] = new Integer(importRunId);
            args[2] = new Boolean(lastRunOnly);
            this.remoteRef.invoke(null, md17, args,
                    methods[17]);
        } catch (Error e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ObjSyncException e) {
            throw e;
        } catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
}
