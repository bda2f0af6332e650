/*
 * Client-side proxy for the exporter home: each public method packs its arguments into an Object
 * array and passes them, with a prebuilt descriptor and a Method from the shared methods array, to
 * the RemoteReference taken from the StubInfo. The first constructor call fills the methods array
 * and all ten descriptors through ensureInitialized, and later stubs reuse them. Each method
 * rethrows errors, runtime exceptions and its declared checked exceptions as they are, and wraps
 * any other Throwable in the unchecked RemoteRuntimeException.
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

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class ExporterEJB_7y3uab_HomeImpl_1032_WLStub extends Stub implements StubInfoIntf, ExporterHome, EJBHome, RemoteHome {
   /**
    * Set only inside ensureInitialized, under the class lock, once all descriptors exist.
    */
   private static boolean initialized;
   private static Class exporterHomeClass;
   private static RuntimeMethodDescriptor getEJBMetaDataDescriptor;
   private static RuntimeMethodDescriptor allocateEJBObjectWithPkDescriptor;
   private static RuntimeMethodDescriptor getHomeHandleDescriptor;
   private static RuntimeMethodDescriptor getIsIdenticalKeyDescriptor;
   private static RuntimeMethodDescriptor createDescriptor;
   private static RuntimeMethodDescriptor allocateEJBObjectDescriptor;
   private static RuntimeMethodDescriptor removeByHandleDescriptor;
   private static RuntimeMethodDescriptor undeployDescriptor;
   private static RuntimeMethodDescriptor usesBeanManagedTxDescriptor;
   private static RuntimeMethodDescriptor removeByPkDescriptor;
   /**
    * Taken from the StubInfo in the constructor; every remote call in this class goes through it.
    */
   private final RemoteReference remoteRef;
   /**
    * Index order comes from Utilities.getRemoteRMIMethods; each stub method reads a fixed slot,
    * for example create uses 2 and remove by handle uses 7, so that order and these slots must
    * agree.
    */
   private static Method[] methods;
   private final StubInfo stubinfo;

   /**
    * Same name-to-class helper as in the skeleton: a missing class becomes NoClassDefFoundError.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Returns the StubInfo this stub was built with.
    */
   public StubInfo getStubInfo() {
      return this.stubinfo;
   }

   /**
    * Static and synchronized so concurrent constructors build the shared state only once; later
    * calls find initialized true and return. Timeouts and the object ID come from the first
    * StubInfo passed in, and later stubs reuse those descriptors.
    */
   private static synchronized void ensureInitialized(StubInfo info) {
      if(!initialized) {
         methods = Utilities.getRemoteRMIMethods(info.getInterfaces());
         // Each descriptor pairs one method with the ExporterHome class, loaded by name on first
         // need, and with that method's timeout and the remote object's ID.
         allocateEJBObjectDescriptor = new MethodDescriptor(methods[0], exporterHomeClass != null?exporterHomeClass:(exporterHomeClass = loadClass("com.pellero.objsync.services.export.ejb.ExporterHome")), false, true, false, true, info.getTimeOut(methods[0]), info.getRemoteRef().getObjectID());
         allocateEJBObjectWithPkDescriptor = new MethodDescriptor(methods[1], exporterHomeClass != null?exporterHomeClass:(exporterHomeClass = loadClass("com.pellero.objsync.services.export.ejb.ExporterHome")), false, true, false, true, info.getTimeOut(methods[1]), info.getRemoteRef().getObjectID());
         createDescriptor = new MethodDescriptor(methods[2], exporterHomeClass != null?exporterHomeClass:(exporterHomeClass = loadClass("com.pellero.objsync.services.export.ejb.ExporterHome")), false, true, false, true, info.getTimeOut(methods[2]), info.getRemoteRef().getObjectID());
         getEJBMetaDataDescriptor = new MethodDescriptor(methods[3], exporterHomeClass != null?exporterHomeClass:(exporterHomeClass = loadClass("com.pellero.objsync.services.export.ejb.ExporterHome")), false, true, false, true, info.getTimeOut(methods[3]), info.getRemoteRef().getObjectID());
         getHomeHandleDescriptor = new MethodDescriptor(methods[4], exporterHomeClass != null?exporterHomeClass:(exporterHomeClass = loadClass("com.pellero.objsync.services.export.ejb.ExporterHome")), false, true, false, true, info.getTimeOut(methods[4]), info.getRemoteRef().getObjectID());
         getIsIdenticalKeyDescriptor = new MethodDescriptor(methods[5], exporterHomeClass != null?exporterHomeClass:(exporterHomeClass = loadClass("com.pellero.objsync.services.export.ejb.ExporterHome")), false, true, false, true, info.getTimeOut(methods[5]), info.getRemoteRef().getObjectID());
         removeByPkDescriptor = new MethodDescriptor(methods[6], exporterHomeClass != null?exporterHomeClass:(exporterHomeClass = loadClass("com.pellero.objsync.services.export.ejb.ExporterHome")), false, true, false, true, info.getTimeOut(methods[6]), info.getRemoteRef().getObjectID());
         removeByHandleDescriptor = new MethodDescriptor(methods[7], exporterHomeClass != null?exporterHomeClass:(exporterHomeClass = loadClass("com.pellero.objsync.services.export.ejb.ExporterHome")), false, true, false, true, info.getTimeOut(methods[7]), info.getRemoteRef().getObjectID());
         undeployDescriptor = new MethodDescriptor(methods[8], exporterHomeClass != null?exporterHomeClass:(exporterHomeClass = loadClass("com.pellero.objsync.services.export.ejb.ExporterHome")), false, true, false, true, info.getTimeOut(methods[8]), info.getRemoteRef().getObjectID());
         usesBeanManagedTxDescriptor = new MethodDescriptor(methods[9], exporterHomeClass != null?exporterHomeClass:(exporterHomeClass = loadClass("com.pellero.objsync.services.export.ejb.ExporterHome")), false, true, false, true, info.getTimeOut(methods[9]), info.getRemoteRef().getObjectID());
         // Set last, so a failure above leaves the flag false and the next constructor retries.
         initialized = true;
      }

   }

   /**
    * Takes no arguments, so the args array is empty but not null.
    */
   public final EJBObject allocateEJBObject() throws RemoteException {
      try {
         Object[] args = new Object[0];
         // The first argument passed to invoke is null for every call in this class.
         EJBObject result = (EJBObject)this.remoteRef.invoke(null, allocateEJBObjectDescriptor, args, methods[0]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         // Checked exceptions not declared by this method cannot be thrown as they are, so they
         // are wrapped in an unchecked exception.
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public final EJBObject allocateEJBObject(Object key) throws RemoteException {
      try {
         Object[] args = new Object[1];
         args[0] = key;
         // The primary key travels as the single argument.
         EJBObject result = (EJBObject)this.remoteRef.invoke(null, allocateEJBObjectWithPkDescriptor, args, methods[1]);
         return result;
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

   public final Exporter create() throws CreateException, RemoteException {
      try {
         Object[] args = new Object[0];
         // Uses slot 2 with createDescriptor; a reply of any other type than Exporter fails the
         // cast with ClassCastException, which the RuntimeException clause rethrows.
         Exporter result = (Exporter)this.remoteRef.invoke(null, createDescriptor, args, methods[2]);
         return result;
      } catch (Error e) {
         throw e;
      } catch (RuntimeException e) {
         throw e;
      } catch (CreateException e) {
         // CreateException passes through unchanged, as the signature declares.
         throw e;
      } catch (RemoteException e) {
         throw e;
      } catch (Throwable e) {
         throw new RemoteRuntimeException("Unexpected Exception", e);
      }
   }

   public final EJBMetaData getEJBMetaData() throws RemoteException {
      try {
         Object[] args = new Object[0];
         EJBMetaData result = (EJBMetaData)this.remoteRef.invoke(null, getEJBMetaDataDescriptor, args, methods[3]);
         return result;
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

   public final HomeHandle getHomeHandle() throws RemoteException {
      try {
         Object[] args = new Object[0];
         HomeHandle result = (HomeHandle)this.remoteRef.invoke(null, getHomeHandleDescriptor, args, methods[4]);
         return result;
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

   public final String getIsIdenticalKey() throws RemoteException {
      try {
         Object[] args = new Object[0];
         // The reply arrives as an Object and is cast to String; a different type raises
         // ClassCastException, rethrown by the RuntimeException clause.
         String result = (String)this.remoteRef.invoke(null, getIsIdenticalKeyDescriptor, args, methods[5]);
         return result;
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

   public final void remove(Object key) throws RemoteException, RemoveException {
      try {
         Object[] args = new Object[1];
         args[0] = key;
         this.remoteRef.invoke(null, removeByPkDescriptor, args, methods[6]);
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

   public final void remove(Handle handle) throws RemoteException, RemoveException {
      try {
         Object[] args = new Object[1];
         args[0] = handle;
         // Unlike remove by key, this uses slot 7 and removeByHandleDescriptor.
         this.remoteRef.invoke(null, removeByHandleDescriptor, args, methods[7]);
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

   public final void undeploy() throws RemoteException {
      try {
         Object[] args = new Object[0];
         // Nothing is returned, so the invoke result is ignored.
         this.remoteRef.invoke(null, undeployDescriptor, args, methods[8]);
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

   public final boolean usesBeanManagedTx() throws RemoteException {
      try {
         Object[] args = new Object[0];
         // The reply is a boxed Boolean; a null reply would throw NullPointerException here, which
         // leaves through the RuntimeException clause.
         boolean result = ((Boolean)this.remoteRef.invoke(null, usesBeanManagedTxDescriptor, args, methods[9])).booleanValue();
         return result;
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
    * Order matters: stubinfo must be set before remoteRef is read from it, and ensureInitialized
    * runs last with the same StubInfo.
    */
   public ExporterEJB_7y3uab_HomeImpl_1032_WLStub(StubInfo info) {
      super(info);
      this.stubinfo = info;
      this.remoteRef = this.stubinfo.getRemoteRef();
      ensureInitialized(this.stubinfo);
   }
}
