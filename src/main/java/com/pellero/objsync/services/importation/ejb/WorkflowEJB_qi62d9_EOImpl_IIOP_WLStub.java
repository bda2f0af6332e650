/*
 * Client-side stub that forwards each call made on a remote workflow bean reference to the server
 * through the WebLogic remote reference. The constructor caches that reference from the StubInfo
 * and triggers a one-time static setup, which reflects the remote methods into an array and builds
 * one descriptor per method. Each public method boxes its arguments into an Object array and calls
 * invoke with its own descriptor and the method at the same index. The declared exceptions come
 * back unchanged, and any other checked throwable is wrapped in an unchecked
 * RemoteRuntimeException.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.importation.XngImportRunMessage;
import com.pellero.objsync.exceptions.ObjSyncException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.corba.rmi.Stub;
import weblogic.ejb.container.interfaces.StatefulEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class WorkflowEJB_qi62d9_EOImpl_IIOP_WLStub extends Stub implements StubInfoIntf, ObjSyncWorkflow, EJBObject, StatefulEJBObjectIntf {
  /**
   * Set only after every descriptor is built, so a failure partway through setup leaves it false
   * and the next stub construction retries the whole setup.
   */
  private static boolean initialized;
  /**
   * Remote methods in the order returned by Utilities.getRemoteRMIMethods. Each public method
   * reads a fixed index, from 0 for finished up to 8 for startRun, and the skeleton's switch uses
   * the same numbering, so that order must hold.
   */
  private static Method[] methods;
  /**
   * Taken from the StubInfo once in the constructor; every remote call goes through it.
   */
  private final RemoteReference remoteRef;
  private final StubInfo stubinfo;
  /**
   * Filled by the first ternary in ensureInitialized and reused by the other eight, so the class
   * is looked up by name only once.
   */
  private static Class objSyncWorkflowClass;
  /**
   * One descriptor per remote method. The descriptors are shared by all stub instances and stay
   * null until ensureInitialized has run.
   */
  private static RuntimeMethodDescriptor finishedDescriptor;
  private static RuntimeMethodDescriptor getEJBHomeDescriptor;
  private static RuntimeMethodDescriptor getHandleDescriptor;
  private static RuntimeMethodDescriptor getPKDescriptor;
  private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
  private static RuntimeMethodDescriptor isIdenticalDescriptor;
  private static RuntimeMethodDescriptor removeDescriptor;
  private static RuntimeMethodDescriptor setPrimaryKeyDescriptor;
  private static RuntimeMethodDescriptor startRunDescriptor;

  /**
   * Every constructed stub runs ensureInitialized before it can be used, because the public
   * methods read the static descriptors and the methods array.
   */
  public WorkflowEJB_qi62d9_EOImpl_IIOP_WLStub(StubInfo si) {
    super(si);
    this.stubinfo = si;
    this.remoteRef = this.stubinfo.getRemoteRef();
    ensureInitialized(this.stubinfo);
  }

  public StubInfo getStubInfo() {
    return this.stubinfo;
  }

  /**
   * Static and synchronized, so stubs built on several threads at once build the shared
   * descriptors only once; later calls return at the initialized check.
   */
  private static synchronized void ensureInitialized(StubInfo si)
  {
    if (initialized) {
      return;
    }
    // Needs at least nine entries; with fewer, the lines below throw
    // ArrayIndexOutOfBoundsException and initialized stays false.
    methods = Utilities.getRemoteRMIMethods(si.getInterfaces());

    // Each descriptor pairs a reflected method with the ObjSyncWorkflow class, the timeout that
    // the StubInfo gives for that method and the object ID of the remote reference.
    finishedDescriptor = new MethodDescriptor(methods[0], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, true, si.getTimeOut(methods[0]), si.getRemoteRef().getObjectID());
    getEJBHomeDescriptor = new MethodDescriptor(methods[1], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, true, si.getTimeOut(methods[1]), si.getRemoteRef().getObjectID());
    getHandleDescriptor = new MethodDescriptor(methods[2], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, true, si.getTimeOut(methods[2]), si.getRemoteRef().getObjectID());
    // getPK here and setPrimaryKey below pass false as the last boolean flag, where the other
    // seven descriptors pass true.
    getPKDescriptor = new MethodDescriptor(methods[3], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, false, si.getTimeOut(methods[3]), si.getRemoteRef().getObjectID());
    getPrimaryKeyDescriptor = new MethodDescriptor(methods[4], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, true, si.getTimeOut(methods[4]), si.getRemoteRef().getObjectID());
    isIdenticalDescriptor = new MethodDescriptor(methods[5], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, true, si.getTimeOut(methods[5]), si.getRemoteRef().getObjectID());
    removeDescriptor = new MethodDescriptor(methods[6], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, true, si.getTimeOut(methods[6]), si.getRemoteRef().getObjectID());
    setPrimaryKeyDescriptor = new MethodDescriptor(methods[7], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, false, si.getTimeOut(methods[7]), si.getRemoteRef().getObjectID());
    startRunDescriptor = new MethodDescriptor(methods[8], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, true, si.getTimeOut(methods[8]), si.getRemoteRef().getObjectID());
    initialized = true;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is an Error, so the
   * helper fits inside field-filling expressions without a try block.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage()); }
  }

  /**
   * Sends key, name, messages and objects as a four-element array, in the same order in which the
   * skeleton reads them back; there is no return value.
   */
  public final void finished(WorkunitKey key, String name, XngImportRunMessage[] messages, XngImportObject[] objects)
    throws EJBException, RemoteException, ObjSyncException
  {
    try
    {
      Object[] args = { key, name, messages, objects };
      // The catches below are ordered so that Errors and RuntimeExceptions are rethrown unchanged
      // before the final Throwable catch-all can reach them.
      this.remoteRef.invoke(null, finishedDescriptor, args, methods[0]);
    }
    catch (Error thr) {
      throw thr;
    } catch (RuntimeException thr) {
      throw thr;
    } catch (RemoteException ex2) {
      throw ex2;
    } catch (ObjSyncException ex3) {
      throw ex3;
    } catch (Throwable thr) {
      // Any other checked throwable cannot leave this method under its throws clause, so it is
      // wrapped with the original as cause.
      throw new RemoteRuntimeException("Unexpected Exception", thr);
    }
  }

  public final EJBHome getEJBHome() throws RemoteException
  {
    try {
      // A call with no arguments still sends an empty array, not null.
      Object[] args = new Object[0];
      // The result of invoke is cast to EJBHome; a reply of any other type raises
      // ClassCastException here.
      return (EJBHome)this.remoteRef.invoke(null, getEJBHomeDescriptor, args, methods[1]);
    }
    catch (Error thr) {
      throw thr;
    } catch (RuntimeException thr) {
      throw thr;
    } catch (RemoteException ex1) {
      throw ex1;
    } catch (Throwable thr) {
      throw new RemoteRuntimeException("Unexpected Exception", thr); }
  }

  public final Handle getHandle() throws RemoteException
  {
    try {
      Object[] args = new Object[0];
      return (Handle)this.remoteRef.invoke(null, getHandleDescriptor, args, methods[2]);
    }
    catch (Error thr) {
      throw thr;
    } catch (RuntimeException thr) {
      throw thr;
    } catch (RemoteException ex1) {
      throw ex1;
    } catch (Throwable thr) {
      throw new RemoteRuntimeException("Unexpected Exception", thr); }
  }

  public final Object getPK() throws RemoteException
  {
    try {
      Object[] args = new Object[0];
      return (Object)this.remoteRef.invoke(null, getPKDescriptor, args, methods[3]);
    }
    catch (Error thr) {
      throw thr;
    } catch (RuntimeException thr) {
      throw thr;
    } catch (RemoteException ex1) {
      throw ex1;
    } catch (Throwable thr) {
      throw new RemoteRuntimeException("Unexpected Exception", thr); }
  }

  public final Object getPrimaryKey() throws RemoteException
  {
    try {
      Object[] args = new Object[0];
      return (Object)this.remoteRef.invoke(null, getPrimaryKeyDescriptor, args, methods[4]);
    }
    catch (Error thr) {
      throw thr;
    } catch (RuntimeException thr) {
      throw thr;
    } catch (RemoteException ex1) {
      throw ex1;
    } catch (Throwable thr) {
      throw new RemoteRuntimeException("Unexpected Exception", thr); }
  }

  public final boolean isIdentical(EJBObject other)
    throws RemoteException
  {
    try
    {
      Object[] args = { other };
      // The reply arrives as a Boolean and is unboxed; a null reply would raise
      // NullPointerException.
      return ((Boolean)this.remoteRef.invoke(null, isIdenticalDescriptor, args, methods[5])).booleanValue();
    }
    catch (Error thr) {
      throw thr;
    } catch (RuntimeException thr) {
      throw thr;
    } catch (RemoteException ex1) {
      throw ex1;
    } catch (Throwable thr) {
      throw new RemoteRuntimeException("Unexpected Exception", thr); }
  }

  public final void remove() throws RemoteException, RemoveException
  {
    try {
      Object[] args = new Object[0];
      this.remoteRef.invoke(null, removeDescriptor, args, methods[6]);
    }
    catch (Error thr) {
      throw thr;
    } catch (RuntimeException thr) {
      throw thr;
    } catch (RemoteException ex1) {
      throw ex1;
    } catch (RemoveException ex2) {
      // RemoveException is the one extra checked exception that remove passes through unchanged.
      throw ex2;
    } catch (Throwable thr) {
      throw new RemoteRuntimeException("Unexpected Exception", thr);
    }
  }

  public final void setPrimaryKey(Object primaryKey) throws RemoteException
  {
    try {
      // The key is sent as a one-element array and is not checked for null here.
      Object[] args = { primaryKey };
      this.remoteRef.invoke(null, setPrimaryKeyDescriptor, args, methods[7]);
    }
    catch (Error thr) {
      throw thr;
    } catch (RuntimeException thr) {
      throw thr;
    } catch (RemoteException ex1) {
      throw ex1;
    } catch (Throwable thr) {
      throw new RemoteRuntimeException("Unexpected Exception", thr);
    }
  }

  public final void startRun(int number, String first, String second) throws EJBException, RemoteException, ObjSyncException
  {
    try {
      // The int is boxed because the argument array holds only objects; for example, startRun(5,
      // a, b) sends {Integer 5, a, b}.
      Object[] args = { new Integer(number), first, second };
      this.remoteRef.invoke(null, startRunDescriptor, args, methods[8]);
    }
    catch (Error thr) {
      throw thr;
    } catch (RuntimeException thr) {
      throw thr;
    } catch (RemoteException ex2) {
      throw ex2;
    } catch (ObjSyncException ex3) {
      throw ex3;
    } catch (Throwable thr) {
      throw new RemoteRuntimeException("Unexpected Exception", thr);
    }
  }
}
