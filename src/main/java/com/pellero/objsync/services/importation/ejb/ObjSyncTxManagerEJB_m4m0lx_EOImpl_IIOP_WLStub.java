/*
 * Acts as the client-side proxy for the transaction-manager bean over IIOP: each remote method
 * packs its arguments into an Object array in parameter order and passes it, with a static
 * descriptor and reflective Method, to the remote reference's invoke, then casts the result back.
 * The descriptors and method table are static and built once under the class lock by the
 * constructor's call to ensureInitialized, so every call relies on at least one stub having been
 * constructed. Error, RemoteException, RuntimeException and each method's listed checked type are
 * rethrown unchanged; any other Throwable is wrapped in a RemoteRuntimeException.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.data.importation.PartialImportResult;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.services.importation.ImportException;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.workunit.Workunit;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;

import weblogic.corba.rmi.Stub;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class ObjSyncTxManagerEJB_m4m0lx_EOImpl_IIOP_WLStub extends Stub implements ObjSyncTransactionManager, EJBObject, StubInfoIntf {
   
   /**
    * Kept so getStubInfo can hand back the exact info this stub was built from.
    */
   private final StubInfo stubinfo;
   /**
    * Every remote call goes through this reference; it is read from stubinfo once, in the
    * constructor.
    */
   private final RemoteReference remoteRef;
   
   /**
    * Guards one-time setup; it is read and written only inside the synchronized ensureInitialized,
    * so concurrent constructors cannot build the descriptors twice.
    */
   private static boolean initialized;
   private static RuntimeMethodDescriptor getEJBHomeDescriptor;
   private static RuntimeMethodDescriptor getHandleDescriptor;
   private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
   private static RuntimeMethodDescriptor getWorkunitDescriptor;
   private static RuntimeMethodDescriptor isIdenticalDescriptor;
   private static RuntimeMethodDescriptor processWorkunitsDescriptor;
   private static RuntimeMethodDescriptor processWorkunitsStringDescriptor;
   private static RuntimeMethodDescriptor removeDescriptor;
   /**
    * Indexes 0 to 7 pair each descriptor with its Method, in the same numbering as the skeleton's
    * switch: getEJBHome, getHandle, getPrimaryKey, getWorkunit, isIdentical, the session
    * processWorkunits, the string processWorkunits, remove.
    */
   private static java.lang.reflect.Method methods[];
   /**
    * Cached interface class, loaded by the first descriptor built and reused by the other seven.
    */
   private static Class objSyncTransactionManagerClass;
   
   public ObjSyncTxManagerEJB_m4m0lx_EOImpl_IIOP_WLStub(StubInfo info) {
      super(info);
      stubinfo = info;
      this.remoteRef = this.stubinfo.getRemoteRef();
      // Must finish before any remote call, because the methods below read the static descriptors
      // and the methods array without checking them.
      ensureInitialized(stubinfo);
   }
   
   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can sit inside the
    * ternary expressions below without a try block.
    */
   static Class loadClass(String name) {
      try {
         return java.lang.Class.forName(name);
      }
      catch(ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
   
   private static synchronized void ensureInitialized(StubInfo info) {
      // Later constructions return at once, so the timeouts and object ID taken from the first
      // StubInfo stay in the descriptors shared by every stub.
      if (initialized) return;
      
      // The code indexes up to methods[7], so this must return at least eight methods, in the
      // order listed at the methods field.
      methods = Utilities.getRemoteRMIMethods(info.getInterfaces());
      // Each descriptor joins the Method, its declaring interface class, four flags, that method's
      // timeout from info and the remote object ID; the ternary loads the interface class only
      // when the cache is still null.
      getEJBHomeDescriptor = new MethodDescriptor(methods[0], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass=loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[0]),info.getRemoteRef().getObjectID());
      getHandleDescriptor = new MethodDescriptor(methods[1], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass=loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[1]),info.getRemoteRef().getObjectID());
      getPrimaryKeyDescriptor = new MethodDescriptor(methods[2], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass=loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[2]),info.getRemoteRef().getObjectID());
      getWorkunitDescriptor = new MethodDescriptor(methods[3], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass=loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[3]),info.getRemoteRef().getObjectID());
      isIdenticalDescriptor = new MethodDescriptor(methods[4], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass=loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[4]),info.getRemoteRef().getObjectID());
      processWorkunitsDescriptor = new MethodDescriptor(methods[5], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass=loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[5]),info.getRemoteRef().getObjectID());
      processWorkunitsStringDescriptor = new MethodDescriptor(methods[6], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass=loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[6]),info.getRemoteRef().getObjectID());
      removeDescriptor = new MethodDescriptor(methods[7], objSyncTransactionManagerClass == null ? (objSyncTransactionManagerClass=loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : objSyncTransactionManagerClass, false, true, false, true, info.getTimeOut(methods[7]),info.getRemoteRef().getObjectID());
      
      // Set only after all eight descriptors exist, so a failure part-way through leaves it false
      // and the next construction retries.
      initialized=true;
   }
   
   public final javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
      try {
         Object args[] = new Object[0];
         // No arguments are sent, so an empty array is passed; the null first argument is the same
         // for every method here.
         return (javax.ejb.EJBHome)this.remoteRef.invoke(null, getEJBHomeDescriptor, args, methods[0]);
      } 
      catch(Error|java.rmi.RemoteException|RuntimeException e) { throw e; } 
      catch(Throwable t) { throw new RemoteRuntimeException("Unexpected Exception", t); } 
   }
   
   public final javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
      try {
         Object args[] = new Object[0];
         return (javax.ejb.Handle)this.remoteRef.invoke(null, getHandleDescriptor, args, methods[1]);
      } 
      catch(Error|java.rmi.RemoteException|RuntimeException e) { throw e; } 
      catch(Throwable t) { throw new RemoteRuntimeException("Unexpected Exception", t); } 
   }
   
   public final Object getPrimaryKey() throws java.rmi.RemoteException {
      try {
         Object args[] = new Object[0];
         return (Object)this.remoteRef.invoke(null, getPrimaryKeyDescriptor, args, methods[2]);
      } 
      catch(Error|java.rmi.RemoteException|RuntimeException e) { throw e; } 
      catch(Throwable t) { throw new RemoteRuntimeException("Unexpected Exception", t); } 
   }
   
   public final Workunit getWorkunit(WorkunitKey wuKey) throws EJBException,java.rmi.RemoteException,ObjSyncException {
      try {
         Object args[] = new Object[1];
         // The key is the only argument, so it occupies slot 0, where the skeleton reads its
         // single argument.
         args[0]=wuKey;
         return (Workunit)this.remoteRef.invoke(null, getWorkunitDescriptor, args, methods[3]);
      } 
      catch(Error|java.rmi.RemoteException|RuntimeException|ObjSyncException e) { throw e; } 
      catch(Throwable t) { throw new RemoteRuntimeException("Unexpected Exception", t); } 
   }
   
   public final boolean isIdentical(EJBObject obj) throws java.rmi.RemoteException {
      try {
         Object args[] = new Object[1];
         args[0]=obj;
         // The Boolean result is auto-unboxed to the primitive return type.
         return (Boolean)this.remoteRef.invoke(null, isIdenticalDescriptor, args, methods[4]);
      } 
      catch(Error|java.rmi.RemoteException|RuntimeException e) { throw e; } 
      catch(Throwable t) { throw new RemoteRuntimeException("Unexpected Exception", t); } 
   }
   
   public final PartialImportResult processWorkunits(ClientSession sess, Workunit wu) throws EJBException,java.rmi.RemoteException,ImportException,LocatorException,WarningImportException,ObjSyncException {
      try {
         Object args[] = new Object[2];
         // Slot order session then workunit must match the skeleton, which reads the session
         // first.
         args[0]=sess;
         args[1]=wu;
         return (PartialImportResult)this.remoteRef.invoke(null, processWorkunitsDescriptor, args, methods[5]);
      } 
      catch(Error|java.rmi.RemoteException|RuntimeException|ObjSyncException e) { throw e; } 
      catch(Throwable t) { throw new RemoteRuntimeException("Unexpected Exception", t); } 
   }
   
   public final PartialImportResult processWorkunits(String dpId, String wuId, Workunit wu) throws EJBException,java.rmi.RemoteException,ImportException,LocatorException,ObjSyncException {
      try {
         Object args[] = new Object[3];
         args[0]=dpId;
         args[1]=wuId;
         args[2]=wu;
         // Uses the separate string-variant descriptor and methods[6] so that this overload
         // reaches the three-argument remote method rather than the session one at index 5.
         return (PartialImportResult)this.remoteRef.invoke(null, processWorkunitsStringDescriptor, args, methods[6]);
      } 
      catch(Error|java.rmi.RemoteException|RuntimeException|ObjSyncException e) { throw e; } 
      catch(Throwable t) { throw new RemoteRuntimeException("Unexpected Exception", t); } 
   }
   
   public final void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
      try {
         Object args[] = new Object[0];
         // The result is ignored because remove returns nothing.
         this.remoteRef.invoke(null, removeDescriptor, args, methods[7]);
      } 
      catch(Error|java.rmi.RemoteException|RuntimeException|RemoveException e) { throw e; } 
      catch(Throwable t) { throw new RemoteRuntimeException("Unexpected Exception", t); } 
   }
   
   @Override
   public StubInfo getStubInfo() {
      return this.stubinfo;
   }
}
