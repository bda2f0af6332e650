/*
 * Client-side proxy for ObjSyncTransactionManagerHome: each home method packs its arguments into
 * an Object array and forwards them through the RemoteReference taken from the StubInfo, along
 * with a per-method RuntimeMethodDescriptor and the matching reflected Method. The descriptors and
 * the method array are static and are built once, under the class lock, by the first constructor
 * call; every later instance shares them. Each method casts the remote result to its declared
 * type. Errors, RuntimeExceptions and declared checked exceptions pass through unchanged, and any
 * other Throwable is wrapped in a RemoteRuntimeException.
 */
package com.pellero.objsync.services.importation.ejb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * Implementing StubInfoIntf lets callers get back the StubInfo this proxy was built from; the
 * class and its methods are final, so no subclass can change which array slot each method uses.
 */
public final class ObjSyncTxManagerEJB_m4m0lx_HomeImpl_1032_WLStub
    extends Stub
    implements StubInfoIntf, ObjSyncTransactionManagerHome, EJBHome, RemoteHome {

  /**
   * Every remote call goes through this reference; it is read from the StubInfo once, in the
   * constructor, and never replaced.
   */
  private final RemoteReference remoteRef;

  private final StubInfo stubinfo;

  private static RuntimeMethodDescriptor allocateEJBObjectDescriptor;

  /**
   * Slots 0 to 9 are read by both ensureInitialized and the calling methods, so each method and
   * its descriptor must refer to the same index; an array shorter than ten entries makes
   * ensureInitialized throw ArrayIndexOutOfBoundsException.
   */
  private static Method methods[];

  /**
   * Caches the home interface Class so the lookup in ensureInitialized runs at most once; it is
   * filled lazily by the first descriptor built.
   */
  private static java.lang.Class class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome;

  private static RuntimeMethodDescriptor allocateEJBObjectByPrimaryKeyDescriptor;

  /**
   * Guarded by the lock on this class's Class object, which ensureInitialized holds, so the
   * descriptors are built exactly once even when several stubs are constructed at the same time.
   */
  private static boolean initialized;

  private static RuntimeMethodDescriptor undeployDescriptor;

  private static RuntimeMethodDescriptor removeByHandleDescriptor;

  private static RuntimeMethodDescriptor createDescriptor;

  private static RuntimeMethodDescriptor getHomeHandleDescriptor;

  private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;

  private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;

  private static RuntimeMethodDescriptor removeByPrimaryKeyDescriptor;

  private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;

  /**
   * The StubInfo must be non-null, because the constructor dereferences it to obtain the remote
   * reference.
   */
  public ObjSyncTxManagerEJB_m4m0lx_HomeImpl_1032_WLStub(StubInfo stubinfo) {
    super(stubinfo);
    this.stubinfo = stubinfo;
    this.remoteRef = this.stubinfo.getRemoteRef();
    // Runs after remoteRef is set, but reads the reference again from the StubInfo, so the
    // descriptors do not depend on this instance's fields.
    ensureInitialized(this.stubinfo);

  }

  /**
   * Returns the same StubInfo instance that was passed to the constructor, not a copy.
   */
  public StubInfo getStubInfo() {
    return stubinfo;
  }

  /**
   * Only the first StubInfo passed here is used: its timeouts and remote object ID are written
   * into the static descriptors, and calls from later instances return at once and keep those
   * values.
   */
  static private synchronized void ensureInitialized(StubInfo info) {
    if (initialized) {
      return;
    }

    // The Method objects come from the interfaces the StubInfo reports, so the slot each method
    // lands in depends on the order getRemoteRMIMethods returns.
    methods = Utilities.getRemoteRMIMethods(info.getInterfaces());

    // Each descriptor pairs one reflected method with the home interface Class, the timeout the
    // StubInfo gives for that method, and the remote object ID; the same four boolean flags are
    // passed for all ten descriptors.
    allocateEJBObjectDescriptor = new MethodDescriptor(
         methods[0],
         (class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome == null) ? class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome") : class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome,
         false,
         true,
         false,
         true,
         info.getTimeOut(methods[0]),
         info.getRemoteRef().getObjectID());

    allocateEJBObjectByPrimaryKeyDescriptor = new MethodDescriptor(
         methods[1],
         (class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome == null) ? class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome") : class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome,
         false,
         true,
         false,
         true,
         info.getTimeOut(methods[1]),
         info.getRemoteRef().getObjectID());

    createDescriptor = new MethodDescriptor(
         methods[2],
         (class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome == null) ? class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome") : class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome,
         false,
         true,
         false,
         true,
         info.getTimeOut(methods[2]),
         info.getRemoteRef().getObjectID());

    getEJBMetaDataDescriptor = new MethodDescriptor(
         methods[3],
         (class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome == null) ? class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome") : class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome,
         false,
         true,
         false,
         true,
         info.getTimeOut(methods[3]),
         info.getRemoteRef().getObjectID());

    getHomeHandleDescriptor = new MethodDescriptor(
         methods[4],
         (class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome == null) ? class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome") : class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome,
         false,
         true,
         false,
         true,
         info.getTimeOut(methods[4]),
         info.getRemoteRef().getObjectID());

    getIsIdenticalKeyDescriptor = new MethodDescriptor(
         methods[5],
         (class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome == null) ? class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome") : class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome,
         false,
         true,
         false,
         true,
         info.getTimeOut(methods[5]),
         info.getRemoteRef().getObjectID());

    removeByPrimaryKeyDescriptor = new MethodDescriptor(
         methods[6],
         (class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome == null) ? class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome") : class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome,
         false,
         true,
         false,
         true,
         info.getTimeOut(methods[6]),
         info.getRemoteRef().getObjectID());

    removeByHandleDescriptor = new MethodDescriptor(
         methods[7],
         (class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome == null) ? class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome") : class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome,
         false,
         true,
         false,
         true,
         info.getTimeOut(methods[7]),
         info.getRemoteRef().getObjectID());

    undeployDescriptor = new MethodDescriptor(
         methods[8],
         (class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome == null) ? class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome") : class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome,
         false,
         true,
         false,
         true,
         info.getTimeOut(methods[8]),
         info.getRemoteRef().getObjectID());

    usesBeanManagedTxDescriptor = new MethodDescriptor(
         methods[9],
         (class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome == null) ? class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome") : class$com$granite$objsync$services$importation$ejb$ObjSyncTransactionManagerHome,
         false,
         true,
         false,
         true,
         info.getTimeOut(methods[9]),
         info.getRemoteRef().getObjectID());

    // Set only after all ten descriptors have been assigned. If any step above throws, the flag
    // stays false and the next constructor call starts the whole build again.
    initialized = true;
  }

  /**
   * Used only for the cached home interface Class in ensureInitialized.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turns the checked lookup failure into an Error carrying only the original message, so
      // class initialisation failures propagate without a throws clause; the
      // ClassNotFoundException itself is not attached as a cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Sends an empty argument array using slot 0 and casts the result to EJBObject; a result of any
   * other type throws ClassCastException, which the RuntimeException branch rethrows.
   */
  public final EJBObject allocateEJBObject()
    throws RemoteException {
    try {
      Object[] args = new Object[] {
        };

      // The catch order matters: Error and RuntimeException have to be caught before Throwable,
      // otherwise they would be wrapped as unexpected exceptions instead of reaching the caller
      // unchanged.
      return (EJBObject) this.remoteRef.invoke(null, allocateEJBObjectDescriptor, args, methods[0 ]);
    }
    catch (Error error) {
      throw error;
    }
    catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    }
    catch (RemoteException remoteexception) {
      throw remoteexception;
    }
    catch (Throwable throwable) {
      // Catches any checked exception that the remote call raises and this method does not
      // declare, and hands it on unchecked with the original as its cause.
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * The key is passed through as it is, including null; any checks on it happen on the remote
   * side.
   */
  public final EJBObject allocateEJBObject(Object primaryKey)
    throws RemoteException {
    try {
      Object[] args = new Object[] {
        primaryKey };

      return (EJBObject) this.remoteRef.invoke(null, allocateEJBObjectByPrimaryKeyDescriptor, args, methods[1 ]);
    }
    catch (Error error) {
      throw error;
    }
    catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    }
    catch (RemoteException remoteexception) {
      throw remoteexception;
    }
    catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Uses slot 2. A CreateException from the remote call is rethrown as it is, so the caller can
   * tell a failed bean creation apart from a transport failure.
   */
  public final ObjSyncTransactionManager create()
    throws javax.ejb.CreateException,
           java.rmi.RemoteException {
    try {
      Object[] args = new Object[] {
        };

      return (ObjSyncTransactionManager) this.remoteRef.invoke(null, createDescriptor, args, methods[2 ]);
    }
    catch (Error error) {
      throw error;
    }
    catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    }
    catch (javax.ejb.CreateException createexception) {
      throw createexception;
    }
    catch (RemoteException remoteexception) {
      throw remoteexception;
    }
    catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Uses slot 3 with no arguments and returns whatever metadata object the remote side sends back,
   * cast to EJBMetaData.
   */
  public final javax.ejb.EJBMetaData getEJBMetaData()
    throws java.rmi.RemoteException {
    try {
      Object[] args = new Object[] {
        };

      return (javax.ejb.EJBMetaData) this.remoteRef.invoke(null, getEJBMetaDataDescriptor, args, methods[3 ]);
    }
    catch (Error error) {
      throw error;
    }
    catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    }
    catch (RemoteException remoteexception) {
      throw remoteexception;
    }
    catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Uses slot 4 with no arguments; the returned HomeHandle is cast, not checked in any other way.
   */
  public final HomeHandle getHomeHandle()
    throws RemoteException {
    try {
      Object[] args = new Object[] {
        };

      return (HomeHandle) this.remoteRef.invoke(null, getHomeHandleDescriptor, args, methods[4 ]);
    }
    catch (Error error) {
      throw error;
    }
    catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    }
    catch (RemoteException remoteexception) {
      throw remoteexception;
    }
    catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Uses slot 5 and casts the result to String; a null result comes back as null.
   */
  public final String getIsIdenticalKey()
    throws RemoteException {
    try {
      Object[] args = new Object[] {
        };

      return (String) this.remoteRef.invoke(null, getIsIdenticalKeyDescriptor, args, methods[5 ]);
    }
    catch (Error error) {
      throw error;
    }
    catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    }
    catch (RemoteException remoteexception) {
      throw remoteexception;
    }
    catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * The remote call's return value is ignored. A RemoveException thrown by the remote side reaches
   * the caller unchanged, not wrapped.
   */
  public final void remove(Object primaryKey)
    throws java.rmi.RemoteException,
           javax.ejb.RemoveException {
    try {
      Object[] args = new Object[] {
        primaryKey };

      this.remoteRef.invoke(null, removeByPrimaryKeyDescriptor, args, methods[6 ]);

      return;
    }
    catch (Error error) {
      throw error;
    }
    catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    }
    catch (RemoteException remoteexception) {
      throw remoteexception;
    }
    catch (javax.ejb.RemoveException removeexception) {
      throw removeexception;
    }
    catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Shares the method name with the primary-key variant but uses its own slot, 7, and descriptor,
   * so the overload picked at compile time decides which remote method is called.
   */
  public final void remove(Handle handle)
    throws java.rmi.RemoteException,
           javax.ejb.RemoveException {
    try {
      Object[] args = new Object[] {
        handle };

      this.remoteRef.invoke(null, removeByHandleDescriptor, args, methods[7 ]);

      return;
    }
    catch (Error error) {
      throw error;
    }
    catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    }
    catch (RemoteException remoteexception) {
      throw remoteexception;
    }
    catch (javax.ejb.RemoveException removeexception) {
      throw removeexception;
    }
    catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Uses slot 8 with no arguments and ignores any return value; only exceptions signal failure.
   */
  public final void undeploy()
    throws RemoteException {
    try {
      Object[] args = new Object[] {
        };

      this.remoteRef.invoke(null, undeployDescriptor, args, methods[8 ]);

      return;
    }
    catch (Error error) {
      throw error;
    }
    catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    }
    catch (RemoteException remoteexception) {
      throw remoteexception;
    }
    catch (Throwable throwable) {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Uses slot 9, the last slot ensureInitialized fills.
   */
  public final boolean usesBeanManagedTx()
    throws RemoteException {
    try {
      Object[] args = new Object[] {
        };

      // The remote result is unboxed from Boolean. A null result throws NullPointerException
      // inside the try, and the RuntimeException branch passes it to the caller as it is.
      return ((Boolean) this.remoteRef.invoke(null, usesBeanManagedTxDescriptor, args, methods[9 ])).booleanValue();
    }
    catch (Error error) {
      throw error;
    }
    catch (RuntimeException runtimeexception) {
      throw runtimeexception;
    }
    catch (RemoteException remoteexception) {
      throw remoteexception;
    }
    catch (Throwable throwable) {
      // Unlike create and remove, this method declares no checked EJB exception, so any checked
      // exception other than RemoteException ends up wrapped here.
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
}
