/*
 * Client-side proxy for the transaction manager's remote home, built on WebLogic RMI. Each home
 * method packs its arguments into an Object array and sends them through the remote reference
 * taken from the StubInfo. Along with them it passes a per-method descriptor and the matching
 * entry of remoteMethods. The descriptors are static and built once, by the first construction,
 * under a class-wide lock, and every instance then shares them. Errors, runtime exceptions,
 * RemoteException and each method's declared checked exceptions are rethrown unchanged. Any other
 * Throwable is wrapped in RemoteRuntimeException.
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

public final class ObjSyncTxManagerEJB_m4m0lx_HomeImpl_IIOP_WLStub extends Stub
  implements StubInfoIntf, ObjSyncTransactionManagerHome, EJBHome, RemoteHome
{
  /**
   * One descriptor per remote operation, each bound to a fixed index of remoteMethods; assigned
   * only inside ensureInitialized and shared by all instances.
   */
  private static RuntimeMethodDescriptor allocateEJBObjectDescriptor;
  private static RuntimeMethodDescriptor allocateEJBObjectWithArgDescriptor;
  /**
   * Guards ensureInitialized so the ten descriptors are built once per loaded class, not once per
   * stub.
   */
  private static boolean initialized;
  private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
  private static RuntimeMethodDescriptor createDescriptor;
  private static RuntimeMethodDescriptor getHomeHandleDescriptor;
  private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
  /**
   * Cached home interface class, loaded by the first descriptor built and reused by the other
   * nine.
   */
  private static Class homeClass;
  /**
   * Reference every call is forwarded through; read from stubinfo in the constructor and fixed for
   * the stub's lifetime.
   */
  private final RemoteReference remoteRef;
  private final StubInfo stubinfo;
  private static RuntimeMethodDescriptor removeByObjectDescriptor;
  /**
   * Remote methods in the order Utilities.getRemoteRMIMethods returns them; the index each call
   * method uses must match the index its descriptor was built from.
   */
  private static Method[] remoteMethods;
  private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
  private static RuntimeMethodDescriptor undeployDescriptor;
  private static RuntimeMethodDescriptor removeByHandleDescriptor;

  /**
   * stubinfo must be assigned before remoteRef is read from it, and initialization runs last so
   * the first stub created configures the shared descriptors.
   */
  public ObjSyncTxManagerEJB_m4m0lx_HomeImpl_IIOP_WLStub(StubInfo stubInfo)
  {
    super(stubInfo);
    this.stubinfo = stubInfo;
    this.remoteRef = this.stubinfo.getRemoteRef();
    ensureInitialized(this.stubinfo);
  }
  public StubInfo getStubInfo() {
    return this.stubinfo;
  }
  /**
   * Synchronized on the class, so two stubs constructed at once cannot both build descriptors.
   * Timeouts and the object ID come from the StubInfo of whichever stub arrives first, and later
   * stubs reuse them.
   */
  private static synchronized void ensureInitialized(StubInfo info)
  {
    if (initialized) {
      return;
    }
    // The descriptor indices below depend on this order: remoteMethods[2] becomes
    // createDescriptor, and create() later sends remoteMethods[2] alongside it.
    remoteMethods = Utilities.getRemoteRMIMethods(info.getInterfaces());
    // The conditional loads the home class only while homeClass is null, so only this first
    // descriptor triggers a class load.
    allocateEJBObjectDescriptor = new MethodDescriptor(remoteMethods[0], homeClass == null ? (homeClass = loadClassByName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome")) : homeClass, false, true, false, true,
              info.getTimeOut(remoteMethods[0]), info.getRemoteRef().getObjectID());

    allocateEJBObjectWithArgDescriptor = new MethodDescriptor(remoteMethods[1], homeClass == null ? (homeClass = loadClassByName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome")) : homeClass, false, true, false, true,
              info.getTimeOut(remoteMethods[1]), info.getRemoteRef().getObjectID());

    createDescriptor = new MethodDescriptor(remoteMethods[2], homeClass == null ? (homeClass = loadClassByName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome")) : homeClass, false, true, false, true,
              info.getTimeOut(remoteMethods[2]), info.getRemoteRef().getObjectID());

    getEJBMetaDataDescriptor = new MethodDescriptor(remoteMethods[3], homeClass == null ? (homeClass = loadClassByName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome")) : homeClass, false, true, false, true,
              info.getTimeOut(remoteMethods[3]), info.getRemoteRef().getObjectID());

    getHomeHandleDescriptor = new MethodDescriptor(remoteMethods[4], homeClass == null ? (homeClass = loadClassByName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome")) : homeClass, false, true, false, true,
              info.getTimeOut(remoteMethods[4]), info.getRemoteRef().getObjectID());

    getIsIdenticalKeyDescriptor = new MethodDescriptor(remoteMethods[5], homeClass == null ? (homeClass = loadClassByName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome")) : homeClass, false, true, false, true,
              info.getTimeOut(remoteMethods[5]), info.getRemoteRef().getObjectID());

    removeByObjectDescriptor = new MethodDescriptor(remoteMethods[6], homeClass == null ? (homeClass = loadClassByName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome")) : homeClass, false, true, false, true,
              info.getTimeOut(remoteMethods[6]), info.getRemoteRef().getObjectID());

    removeByHandleDescriptor = new MethodDescriptor(remoteMethods[7], homeClass == null ? (homeClass = loadClassByName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome")) : homeClass, false, true, false, true,
              info.getTimeOut(remoteMethods[7]), info.getRemoteRef().getObjectID());

    undeployDescriptor = new MethodDescriptor(remoteMethods[8], homeClass == null ? (homeClass = loadClassByName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome")) : homeClass, false, true, false, true,
              info.getTimeOut(remoteMethods[8]), info.getRemoteRef().getObjectID());

    usesBeanManagedTxDescriptor = new MethodDescriptor(remoteMethods[9], homeClass == null ? (homeClass = loadClassByName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome")) : homeClass, false, true, false, true,
              info.getTimeOut(remoteMethods[9]), info.getRemoteRef().getObjectID());

    // Set only after all ten descriptors exist; if loadClassByName throws, the flag stays false
    // and the next construction retries the whole setup.
    initialized = true;
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so it can be
   * called inside field-assignment expressions without a try block.
   */
  static Class loadClassByName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * No arguments, so an empty array is sent; descriptor and method both use index 0.
   */
  public final EJBObject allocateEJBObject()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      // Error and RuntimeException are caught first, so the final Throwable branch wraps only
      // checked exceptions this method does not declare.
      return (EJBObject)this.remoteRef.invoke(null, allocateEJBObjectDescriptor, args, remoteMethods[0]); } catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Throwable e) {
    throw new RemoteRuntimeException("Unexpected Exception", e); }
  }

  /**
   * The key is placed unchanged as the single argument; index 1 distinguishes this overload from
   * the no-argument one.
   */
  public final EJBObject allocateEJBObject(Object primaryKey)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[1];
      args[0] = primaryKey;
      return (EJBObject)this.remoteRef.invoke(null, allocateEJBObjectWithArgDescriptor, args, remoteMethods[1]); } catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Throwable e) {
    throw new RemoteRuntimeException("Unexpected Exception", e); }
  }

  /**
   * Unlike the other calls, CreateException is also rethrown unwrapped because create declares it.
   */
  public final ObjSyncTransactionManager create()
    throws CreateException, RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      return (ObjSyncTransactionManager)this.remoteRef.invoke(null, createDescriptor, args, remoteMethods[2]); } catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (CreateException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Throwable e) {
    throw new RemoteRuntimeException("Unexpected Exception", e); }
  }

  public final EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      return (EJBMetaData)this.remoteRef.invoke(null, getEJBMetaDataDescriptor, args, remoteMethods[3]); } catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Throwable e) {
    throw new RemoteRuntimeException("Unexpected Exception", e); }
  }

  public final HomeHandle getHomeHandle()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      return (HomeHandle)this.remoteRef.invoke(null, getHomeHandleDescriptor, args, remoteMethods[4]); } catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Throwable e) {
    throw new RemoteRuntimeException("Unexpected Exception", e); }
  }

  /**
   * The remote result is cast to String; a reply of another type would raise ClassCastException,
   * which the RuntimeException branch rethrows.
   */
  public final String getIsIdenticalKey()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      return (String)this.remoteRef.invoke(null, getIsIdenticalKeyDescriptor, args, remoteMethods[5]); } catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Throwable e) {
    throw new RemoteRuntimeException("Unexpected Exception", e); }
  }

  /**
   * Void operation: the value returned by invoke is discarded, and RemoveException passes through
   * unwrapped.
   */
  public final void remove(Object primaryKey)
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] args = new Object[1];
      args[0] = primaryKey;
      this.remoteRef.invoke(null, removeByObjectDescriptor, args, remoteMethods[6]); return; } catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (RemoveException e) {
      throw e;
    } catch (Throwable e) {
    throw new RemoteRuntimeException("Unexpected Exception", e); }
  }

  /**
   * The same as the key overload, but bound to index 7 so the handle variant reaches the matching
   * remote method.
   */
  public final void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] args = new Object[1];
      args[0] = handle;
      this.remoteRef.invoke(null, removeByHandleDescriptor, args, remoteMethods[7]); return; } catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (RemoveException e) {
      throw e;
    } catch (Throwable e) {
    throw new RemoteRuntimeException("Unexpected Exception", e); }
  }

  /**
   * No arguments and no result; only RemoteException is declared, so any other checked exception
   * is wrapped.
   */
  public final void undeploy()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      this.remoteRef.invoke(null, undeployDescriptor, args, remoteMethods[8]); return; } catch (Error e) {
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Throwable e) {
    throw new RemoteRuntimeException("Unexpected Exception", e); }
  }

  /**
   * The reply arrives boxed and is unwrapped with booleanValue before being returned.
   */
  public final boolean usesBeanManagedTx()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      return ((Boolean)this.remoteRef.invoke(null, usesBeanManagedTxDescriptor, args, remoteMethods[9])).booleanValue(); } catch (Error e) {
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
