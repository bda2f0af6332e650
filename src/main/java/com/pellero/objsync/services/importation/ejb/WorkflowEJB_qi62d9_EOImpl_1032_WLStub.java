/*
 * Client-side proxy for the workflow remote interface. Each method packs its arguments into an
 * Object array, sends them through the RemoteReference taken from the StubInfo, and then sorts
 * what comes back or is thrown. The per-method RuntimeMethodDescriptors and the reflected Method
 * array are static, so every instance shares them, and the first constructor call builds them
 * once, under a lock, through ensureInitialized. Each proxy method picks its descriptor and its
 * Method by a fixed index into that array. Exceptions the interface allows are rethrown as they
 * are, and any other checked Throwable is wrapped in the unchecked RemoteRuntimeException.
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

import weblogic.ejb.container.interfaces.StatefulEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class WorkflowEJB_qi62d9_EOImpl_1032_WLStub
  extends Stub
  implements StubInfoIntf, ObjSyncWorkflow, EJBObject, StatefulEJBObjectIntf
{
  /**
   * These descriptors are static and shared by all instances; they stay null until
   * ensureInitialized runs, and the constructor runs it before any method on an instance can be
   * called.
   */
  private static RuntimeMethodDescriptor finishedDescriptor;
  private static RuntimeMethodDescriptor startRunDescriptor;
  /**
   * Set last in ensureInitialized, after every descriptor is assigned, so later calls return at
   * once.
   */
  private static boolean initialized;
  private static RuntimeMethodDescriptor getPKDescriptor;
  private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
  private static RuntimeMethodDescriptor getHandleDescriptor;
  private static RuntimeMethodDescriptor getEJBHomeDescriptor;
  /**
   * Both final fields are fixed in the constructor, and remoteRef is read from stubinfo, so the
   * two refer to the same remote reference.
   */
  private final RemoteReference remoteRef;
  private final StubInfo stubinfo;
  
  public StubInfo getStubInfo()
  {
    return this.stubinfo;
  }
  
  public WorkflowEJB_qi62d9_EOImpl_1032_WLStub(StubInfo stubinfo)
  {
    super(stubinfo);
    this.stubinfo = stubinfo;
    this.remoteRef = this.stubinfo.getRemoteRef();
    // Runs after remoteRef is set, but it reads the remote reference again from the StubInfo it is
    // given rather than from this instance.
    ensureInitialized(this.stubinfo);
  }
  
  private static RuntimeMethodDescriptor isIdenticalDescriptor;
  /**
   * Reflected remote methods; the index each proxy method passes to invoke must be the same slot
   * used to build its descriptor.
   */
  private static Method[] methods;
  /**
   * Cached on first use so the interface class is loaded once instead of once per descriptor.
   */
  private static Class objSyncWorkflowClass;
  private static RuntimeMethodDescriptor setPrimaryKeyDescriptor;
  private static RuntimeMethodDescriptor removeDescriptor;
  
  /**
   * Being static and synchronized means two threads building the first stubs together cannot build
   * the descriptors twice, and neither can see initialized as true before all descriptors are
   * assigned.
   */
  private static synchronized void ensureInitialized(StubInfo info)
  {
    if (initialized) {
      return;
    }
    // Slots 0 to 8 are used in the alphabetical order of the method names, from finished at 0 to
    // startRun at 8, so the array returned here must follow that order for each call to reach the
    // right method.
    methods = Utilities.getRemoteRMIMethods(info.getInterfaces());
    // The ternary loads ObjSyncWorkflow only while objSyncWorkflowClass is still null, and the
    // later lines reuse the cached class. Each descriptor also takes its method's timeout from the
    // StubInfo and the object ID of the remote reference.
    finishedDescriptor = new MethodDescriptor(methods[0], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, true, info.getTimeOut(methods[0]), info.getRemoteRef().getObjectID());
    
    getEJBHomeDescriptor = new MethodDescriptor(methods[1], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, true, info.getTimeOut(methods[1]), info.getRemoteRef().getObjectID());
    
    getHandleDescriptor = new MethodDescriptor(methods[2], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, true, info.getTimeOut(methods[2]), info.getRemoteRef().getObjectID());
    
    // getPK and setPrimaryKey are the two entries whose fourth boolean flag is false; every other
    // descriptor passes true there.
    getPKDescriptor = new MethodDescriptor(methods[3], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, false, info.getTimeOut(methods[3]), info.getRemoteRef().getObjectID());
    
    getPrimaryKeyDescriptor = new MethodDescriptor(methods[4], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, true, info.getTimeOut(methods[4]), info.getRemoteRef().getObjectID());
    
    isIdenticalDescriptor = new MethodDescriptor(methods[5], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, true, info.getTimeOut(methods[5]), info.getRemoteRef().getObjectID());
    
    removeDescriptor = new MethodDescriptor(methods[6], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, true, info.getTimeOut(methods[6]), info.getRemoteRef().getObjectID());
    
    setPrimaryKeyDescriptor = new MethodDescriptor(methods[7], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, false, info.getTimeOut(methods[7]), info.getRemoteRef().getObjectID());
    
    startRunDescriptor = new MethodDescriptor(methods[8], objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass, false, true, false, true, info.getTimeOut(methods[8]), info.getRemoteRef().getObjectID());
    
    initialized = true;
  }
  
  /**
   * Turns a ClassNotFoundException into NoClassDefFoundError, an Error, so descriptor setup needs
   * no checked-exception handling; only the message is carried over.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException notFound)
    {
      throw new NoClassDefFoundError(notFound.getMessage());
    }
  }
  
  public final void finished(WorkunitKey key, String text, XngImportRunMessage[] messages, XngImportObject[] objects)
    throws EJBException, RemoteException, ObjSyncException
  {
    try
    {
      // The first argument is null, and the Method at slot 0 must be finished to match
      // finishedDescriptor.
      this.remoteRef.invoke(null, finishedDescriptor, new Object[] { key, text, messages, objects }, methods[0]);
      return;
    }
    catch (Error error)
    {
      // Catch order matters: Error and RuntimeException are caught before the final Throwable
      // branch, so unchecked failures are never wrapped.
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
      // Reached only by a checked Throwable that the signature does not declare; wrapping it keeps
      // it unchecked and passes the original along to the new exception.
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  public final EJBHome getEJBHome()
    throws RemoteException
  {
    try
    {
      Object result = this.remoteRef.invoke(null, getEJBHomeDescriptor, new Object[0], methods[1]);
      // The reply is cast to the declared return type, and a reply of another type raises
      // ClassCastException, which the RuntimeException branch rethrows.
      return (EJBHome)result;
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
  
  public final Handle getHandle()
    throws RemoteException
  {
    try
    {
      Object result = this.remoteRef.invoke(null, getHandleDescriptor, new Object[0], methods[2]);
      return (Handle)result;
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
  
  public final Object getPK()
    throws RemoteException
  {
    try
    {
      // Sent like getPrimaryKey, but through getPKDescriptor and slot 3.
      Object result = this.remoteRef.invoke(null, getPKDescriptor, new Object[0], methods[3]);
      return (Object)result;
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
      Object result = this.remoteRef.invoke(null, getPrimaryKeyDescriptor, new Object[0], methods[4]);
      return (Object)result;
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
  
  public final boolean isIdentical(EJBObject other)
    throws RemoteException
  {
    try
    {
      Object result = this.remoteRef.invoke(null, isIdenticalDescriptor, new Object[] { other }, methods[5]);
      // Unboxes the Boolean reply; a null reply would raise NullPointerException, which the
      // RuntimeException branch passes through.
      return ((Boolean)result).booleanValue();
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
  
  public final void remove()
    throws RemoteException, RemoveException
  {
    try
    {
      this.remoteRef.invoke(null, removeDescriptor, new Object[0], methods[6]);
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
  
  public final void setPrimaryKey(Object primaryKey)
    throws RemoteException
  {
    try
    {
      // The key is sent as the only array element, and any reply is ignored.
      this.remoteRef.invoke(null, setPrimaryKeyDescriptor, new Object[] { primaryKey }, methods[7]);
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
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
  
  public final void startRun(int number, String firstText, String secondText)
    throws EJBException, RemoteException, ObjSyncException
  {
    try
    {
      // The int is boxed into an Integer because invoke takes an Object array, and
      // ObjSyncException is rethrown below because the method declares it.
      this.remoteRef.invoke(null, startRunDescriptor, new Object[] { new Integer(number), firstText, secondText }, methods[8]);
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
    catch (ObjSyncException objSyncException)
    {
      throw objSyncException;
    }
    catch (Throwable throwable)
    {
      throw new RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }
}
