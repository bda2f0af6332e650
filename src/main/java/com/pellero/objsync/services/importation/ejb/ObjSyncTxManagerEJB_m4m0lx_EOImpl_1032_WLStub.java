/*
 * Client-side stub for ObjSyncTransactionManager. Each interface method packs its arguments into
 * an Object array and sends them through the RemoteReference taken from StubInfo, together with
 * that operation's RuntimeMethodDescriptor and Method. The methods array and every descriptor are
 * static and are built once, by ensureInitialized on the first construction, so all stubs share
 * them. Each operation is bound to a fixed index into that array, so the order returned by
 * Utilities.getRemoteRMIMethods must match the indices used below. Errors, runtime exceptions,
 * RemoteException and each checked exception a method declares propagate unchanged; any other
 * throwable becomes a RemoteRuntimeException.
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

public final class ObjSyncTxManagerEJB_m4m0lx_EOImpl_1032_WLStub extends Stub
  implements StubInfoIntf, ObjSyncTransactionManager, EJBObject
{
  /**
   * Indexed by position: 0 getEJBHome, 1 getHandle, 2 getPrimaryKey, 3 getWorkunit, 4 isIdentical,
   * 5 processWorkunits with a ClientSession, 6 processWorkunits with two strings, 7 remove. Both
   * ensureInitialized and every call method rely on this order.
   */
  private static Method[] methods;
  private static RuntimeMethodDescriptor processWorkunitsStringDescriptor;
  private static RuntimeMethodDescriptor processWorkunitsSessionDescriptor;
  private static RuntimeMethodDescriptor removeDescriptor;
  private static RuntimeMethodDescriptor getWorkunitDescriptor;
  /**
   * Kept per instance; remoteReference is read from it once in the constructor and then used by
   * every call.
   */
  private final StubInfo stubinfo;
  private final RemoteReference remoteReference;
  private static RuntimeMethodDescriptor getEJBHomeDescriptor;
  private static RuntimeMethodDescriptor getHandleDescriptor;
  private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
  private static RuntimeMethodDescriptor isIdenticalDescriptor;
  /**
   * Read and written only inside the synchronized ensureInitialized, and set true only after all
   * eight descriptors are built.
   */
  private static boolean initialized;
  /**
   * Interface class loaded by name the first time it is needed, then reused for the remaining
   * descriptors.
   */
  private static Class objSyncTransactionManagerClass;

  public ObjSyncTxManagerEJB_m4m0lx_EOImpl_1032_WLStub(StubInfo info)
  {
    super(info);
    this.stubinfo = info;
    this.remoteReference = this.stubinfo.getRemoteRef();

    // Only the first construction builds the descriptors, and they take their timeouts and object
    // ID from that stub's StubInfo; later stubs share those values whatever StubInfo they receive.
    ensureInitialized(this.stubinfo);
  }

  public StubInfo getStubInfo()
  {
    return this.stubinfo;
  }

  /**
   * Synchronized so that concurrent first constructions build the descriptors only once. The flag
   * is set last, so a failure such as NoClassDefFoundError from loadClass leaves it false and the
   * next construction starts over.
   */
  private static synchronized void ensureInitialized(StubInfo info)
  {
    if (initialized)
    {
      return;
    }
    methods = Utilities.getRemoteRMIMethods(info.getInterfaces());

    // Each descriptor pairs the Method at its index with the interface class, the timeout StubInfo
    // reports for that Method and the remote object's ID; the four boolean flags are identical for
    // every operation.
    getEJBHomeDescriptor = new MethodDescriptor(methods[0], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[0]), info.getRemoteRef().getObjectID());

    getHandleDescriptor = new MethodDescriptor(methods[1], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[1]), info.getRemoteRef().getObjectID());

    getPrimaryKeyDescriptor = new MethodDescriptor(methods[2], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[2]), info.getRemoteRef().getObjectID());

    getWorkunitDescriptor = new MethodDescriptor(methods[3], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[3]), info.getRemoteRef().getObjectID());

    isIdenticalDescriptor = new MethodDescriptor(methods[4], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[4]), info.getRemoteRef().getObjectID());

    processWorkunitsSessionDescriptor = new MethodDescriptor(methods[5], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[5]), info.getRemoteRef().getObjectID());

    processWorkunitsStringDescriptor = new MethodDescriptor(methods[6], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[6]), info.getRemoteRef().getObjectID());

    removeDescriptor = new MethodDescriptor(methods[7], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[7]), info.getRemoteRef().getObjectID());

    initialized = true;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, keeping only its message,
   * so the failure can leave the constructor without a throws clause.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException exception)
    {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }

  /**
   * Each call passes null as the first argument to invoke, then the descriptor, an argument array
   * and the Method at the same index. Errors and runtime exceptions are caught first and rethrown,
   * so the final Throwable clause only wraps what remains.
   */
  public final EJBHome getEJBHome()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      return (EJBHome)this.remoteReference.invoke(null, getEJBHomeDescriptor, args, methods[0]);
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
      // Reached only by checked throwables this method does not declare; they surface as the
      // unchecked RemoteRuntimeException with the cause attached.
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public final Handle getHandle()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      return (Handle)this.remoteReference.invoke(null, getHandleDescriptor, args, methods[1]);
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

  public final Object getPrimaryKey()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      return (Object)this.remoteReference.invoke(null, getPrimaryKeyDescriptor, args, methods[2]);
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
   * EJBException, a RuntimeException in javax.ejb, leaves through the RuntimeException clause;
   * ObjSyncException is the one checked type added here.
   */
  public final Workunit getWorkunit(WorkunitKey key)
    throws EJBException, RemoteException, ObjSyncException
  {
    try
    {
      Object[] args = new Object[1];
      args[0] = key;
      return (Workunit)this.remoteReference.invoke(null, getWorkunitDescriptor, args, methods[3]);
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
    catch (ObjSyncException objSyncException)
    {
      throw objSyncException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public final boolean isIdentical(EJBObject other)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[1];
      args[0] = other;
      // The reply arrives boxed; a null reply would throw NullPointerException at the unboxing,
      // and the RuntimeException clause rethrows it unchanged.
      return ((Boolean)this.remoteReference.invoke(null, isIdenticalDescriptor, args, methods[4])).booleanValue();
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
   * Java rejects a catch for a subclass placed after its superclass, so any change to these
   * clauses must keep a subtype ahead of its parent.
   */
  public final PartialImportResult processWorkunits(ClientSession session, Workunit workunit)
    throws EJBException, RemoteException, ImportException, LocatorException, WarningImportException, ObjSyncException
  {
    try
    {
      Object[] args = new Object[2];
      args[0] = session;
      args[1] = workunit;
      return (PartialImportResult)this.remoteReference.invoke(null, processWorkunitsSessionDescriptor, args, methods[5]);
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
    catch (ImportException importException)
    {
      throw importException;
    }
    catch (LocatorException locatorException)
    {
      throw locatorException;
    }
    catch (WarningImportException warningImportException)
    {
      throw warningImportException;
    }
    catch (ObjSyncException objSyncException)
    {
      throw objSyncException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * This overload's throws clause has no WarningImportException, so there is no catch for it.
   */
  public final PartialImportResult processWorkunits(String first, String second, Workunit workunit)
    throws EJBException, RemoteException, ImportException, LocatorException, ObjSyncException
  {
    try
    {
      Object[] args = new Object[3];
      args[0] = first;
      args[1] = second;
      args[2] = workunit;
      return (PartialImportResult)this.remoteReference.invoke(null, processWorkunitsStringDescriptor, args, methods[6]);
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
    catch (ImportException importException)
    {
      throw importException;
    }
    catch (LocatorException locatorException)
    {
      throw locatorException;
    }
    catch (ObjSyncException objSyncException)
    {
      throw objSyncException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public final void remove()
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] args = new Object[0];
      // The invoke result is discarded; RemoveException is the one checked type passed through
      // besides RemoteException.
      this.remoteReference.invoke(null, removeDescriptor, args, methods[7]);
      return;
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
    catch (RemoveException removeException)
    {
      throw removeException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
}
