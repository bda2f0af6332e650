/*
 * Client-side proxy for the ObjSyncTransactionManager remote interface and the EJBObject methods.
 * Each public method packs its arguments into an Object array and passes them to the
 * RemoteReference taken from StubInfo, together with a static per-method descriptor and the
 * matching reflected Method. The constructor calls ensureInitialized, which builds the shared
 * method table and descriptors once per class, so every instance uses them. Each method rethrows
 * Errors, runtime exceptions, RemoteException and its own declared checked exceptions unchanged,
 * and wraps any other Throwable in RemoteRuntimeException.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.data.importation.PartialImportResult;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.services.importation.ImportException;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.workunit.Workunit;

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
 * Implements both the application interface and EJBObject so a client can hold it as either type;
 * StubInfoIntf lets callers get back the StubInfo it was built from.
 */
public final class ObjSyncTxManagerEJB_m4m0lx_EOImpl_12120_WLStub extends Stub implements StubInfoIntf, ObjSyncTransactionManager, EJBObject {
   private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
   private static RuntimeMethodDescriptor removeDescriptor;
   /**
    * Guards the one-time setup in ensureInitialized; it is read and written only under the class
    * lock.
    */
   private static boolean initialized;
   private static RuntimeMethodDescriptor getWorkunitDescriptor;
   private static RuntimeMethodDescriptor getHandleDescriptor;
   private static RuntimeMethodDescriptor getEJBHomeDescriptor;
   private static RuntimeMethodDescriptor processWorkunitsWithSessionDescriptor;
   /**
    * Taken from the StubInfo in the constructor; every remote call in this class goes through its
    * invoke.
    */
   private final RemoteReference remoteRef;
   private final StubInfo stubinfo;
   private static RuntimeMethodDescriptor isIdenticalDescriptor;
   /**
    * Indices 0 to 7 are each paired with one descriptor field and one proxy method below, so the
    * code relies on index n being the method of that name; if the order changes, calls reach the
    * wrong remote method.
    */
   private static Method[] methods;
   /**
    * Loaded lazily on first use in ensureInitialized and reused for all eight descriptors.
    */
   private static Class objSyncTransactionManagerClass;
   private static RuntimeMethodDescriptor processWorkunitsWithStringsDescriptor;

   /**
    * stubinfo must be assigned before remoteRef is read from it, and ensureInitialized runs last
    * so the static descriptors exist before any method can be called on the new instance.
    */
   public ObjSyncTxManagerEJB_m4m0lx_EOImpl_12120_WLStub(StubInfo info) {
      super(info);
      this.stubinfo = info;
      this.remoteRef = this.stubinfo.getRemoteRef();
      ensureInitialized(this.stubinfo);
   }

   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   /**
    * Static and synchronized so concurrent constructors build the descriptors only once; the
    * timeouts and object ID are read from the first StubInfo passed in, and later instances reuse
    * those descriptors unchanged.
    */
   private static synchronized void ensureInitialized(StubInfo info) {
      if (!initialized) {
         methods = Utilities.getRemoteRMIMethods(info.getInterfaces());
         // The ternary resolves the interface class on the first descriptor and reuses the cached
         // value for the rest; all eight descriptors get the same boolean flags and differ only in
         // method, timeout and exception wrapper name.
         getEJBHomeDescriptor = new MethodDescriptor(methods[0], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = classForName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[0]), info.getRemoteRef().getObjectID(), false, info.getRemoteExceptionWrapperClassName(methods[0]));
         getHandleDescriptor = new MethodDescriptor(methods[1], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = classForName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[1]), info.getRemoteRef().getObjectID(), false, info.getRemoteExceptionWrapperClassName(methods[1]));
         getPrimaryKeyDescriptor = new MethodDescriptor(methods[2], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = classForName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[2]), info.getRemoteRef().getObjectID(), false, info.getRemoteExceptionWrapperClassName(methods[2]));
         getWorkunitDescriptor = new MethodDescriptor(methods[3], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = classForName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[3]), info.getRemoteRef().getObjectID(), false, info.getRemoteExceptionWrapperClassName(methods[3]));
         isIdenticalDescriptor = new MethodDescriptor(methods[4], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = classForName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[4]), info.getRemoteRef().getObjectID(), false, info.getRemoteExceptionWrapperClassName(methods[4]));
         processWorkunitsWithSessionDescriptor = new MethodDescriptor(methods[5], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = classForName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[5]), info.getRemoteRef().getObjectID(), false, info.getRemoteExceptionWrapperClassName(methods[5]));
         processWorkunitsWithStringsDescriptor = new MethodDescriptor(methods[6], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = classForName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[6]), info.getRemoteRef().getObjectID(), false, info.getRemoteExceptionWrapperClassName(methods[6]));
         removeDescriptor = new MethodDescriptor(methods[7], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = classForName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[7]), info.getRemoteRef().getObjectID(), false, info.getRemoteExceptionWrapperClassName(methods[7]));
         // Set only after all descriptors are built, so if classForName throws, the flag stays
         // false and the next constructor retries the whole setup.
         initialized = true;
      }
   }

   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so it can leave
    * ensureInitialized and the constructor without a throws clause.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * The catch order is the pattern for every method here: Error and RuntimeException are rethrown
    * first so the final Throwable branch never wraps them, and declared exceptions pass through
    * unchanged, while any other checked Throwable is wrapped because the signature cannot declare
    * it.
    */
   public final EJBHome getEJBHome() throws RemoteException {
      try {
         // A zero-length array is still passed because invoke always expects an argument array,
         // even for methods without parameters.
         Object[] args = new Object[0];
         return (EJBHome)this.remoteRef.invoke(this, getEJBHomeDescriptor, args, methods[0]);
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

   public final Handle getHandle() throws RemoteException {
      try {
         Object[] args = new Object[0];
         return (Handle)this.remoteRef.invoke(this, getHandleDescriptor, args, methods[1]);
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

   public final Object getPrimaryKey() throws RemoteException {
      try {
         Object[] args = new Object[0];
         return (Object)this.remoteRef.invoke(this, getPrimaryKeyDescriptor, args, methods[2]);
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
    * Same forwarding as above with one argument at index 0; ObjSyncException gets its own branch
    * because the method declares it, so callers see it unwrapped.
    */
   public final Workunit getWorkunit(WorkunitKey key) throws EJBException, RemoteException, ObjSyncException {
      try {
         Object[] args = new Object[1];
         args[0] = key;
         return (Workunit)this.remoteRef.invoke(this, getWorkunitDescriptor, args, methods[3]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (ObjSyncException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public final boolean isIdentical(EJBObject object) throws RemoteException {
      try {
         Object[] args = new Object[1];
         args[0] = object;
         // The result is unboxed from Boolean; a null result would raise NullPointerException,
         // which leaves through the RuntimeException branch.
         return (Boolean)this.remoteRef.invoke(this, isIdenticalDescriptor, args, methods[4]);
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
    * The overload taking a ClientSession uses descriptor index 5. Arguments are placed in
    * parameter order, session then workunit, since the remote side reads them by position. Java
    * rejects a catch made unreachable by an earlier broader one, and compiled this order, so
    * WarningImportException is not a subtype of ImportException or LocatorException.
    */
   public final PartialImportResult processWorkunits(ClientSession session, Workunit workunit) throws EJBException, RemoteException, ImportException, LocatorException, WarningImportException, ObjSyncException {
      try {
         Object[] args = new Object[2];
         args[0] = session;
         args[1] = workunit;
         return (PartialImportResult)this.remoteRef.invoke(this, processWorkunitsWithSessionDescriptor, args, methods[5]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (ImportException e) {
         throw e;
      } catch (LocatorException e) {
         throw e;
      } catch (WarningImportException e) {
         throw e;
      } catch (ObjSyncException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * The overload taking two strings uses index 6 and the array positions 0 to 2 for first, second
    * and workunit. Unlike the session overload, it does not declare WarningImportException, so its
    * catch list has no branch for it.
    */
   public final PartialImportResult processWorkunits(String first, String second, Workunit workunit) throws EJBException, RemoteException, ImportException, LocatorException, ObjSyncException {
      try {
         Object[] args = new Object[3];
         args[0] = first;
         args[1] = second;
         args[2] = workunit;
         return (PartialImportResult)this.remoteRef.invoke(this, processWorkunitsWithStringsDescriptor, args, methods[6]);
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (ImportException e) {
         throw e;
      } catch (LocatorException e) {
         throw e;
      } catch (ObjSyncException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   /**
    * The value returned by invoke is discarded because remove is void; RemoveException is
    * declared, so it reaches the caller unwrapped.
    */
   public final void remove() throws RemoteException, RemoveException {
      try {
         Object[] args = new Object[0];
         this.remoteRef.invoke(this, removeDescriptor, args, methods[7]);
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
}
