/*
 * Serves as the stateless home for the exporter bean: create, both remove forms, and the metadata
 * and home-handle lookups each pass their matching MethodDescriptor field to the StatelessEJBHome
 * superclass, which does the work. The descriptor fields are public and are not assigned in this
 * class, so they must be set before these methods are called.
 */
package com.pellero.objsync.services.export.ejb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb.container.internal.MethodDescriptor;
import weblogic.ejb.container.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class ExporterEJB_7y3uab_HomeImpl extends StatelessEJBHome implements ExporterHome, PlatformConstants {
   public MethodDescriptor md_ejbCreate;
   /**
    * Looked up once in the static block as the no-argument ejbCreate method of the bean interface.
    */
   private static final Method mth_ejbCreate;
   public MethodDescriptor md_eo_remove;
   public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
   public MethodDescriptor md_ejbRemove_O;
   public MethodDescriptor md_getEJBMetaData;
   public MethodDescriptor md_getHomeHandle;

   static {
      Class[] mthParamsA = new Class[0];

      try {
         mth_ejbCreate = ExporterEJB_7y3uab_Intf.class.getMethod("ejbCreate", mthParamsA);
      } catch (Exception e) {
         // A missing method fails class initialization with AssertionError, so the home cannot
         // load at all.
         throw new AssertionError(new StringBuilder().append("Unable to find expected methods.").append("  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc.").append("\nIf this is a java.io.FilePermission exception and you are running under JACC security, then check your security policy file.").append("\n  Exception: '").append(e.getMessage()).append("'").toString());
      }

   }

   public ExporterEJB_7y3uab_HomeImpl() {
      // Passes the bean object implementation class to the superclass.
      super(ExporterEJB_7y3uab_EOImpl.class);
   }

   public Exporter create() throws CreateException, RemoteException {
      try {
         return (Exporter)super.create(this.md_ejbCreate);
      } catch (Exception e) {
         // RemoteException and CreateException pass through unchanged; anything else is wrapped in
         // a CreateException whose message carries the original toString, without its stack trace.
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof CreateException) {
            throw (CreateException)e;
         } else {
            throw new CreateException(new StringBuilder().append("Error while creating bean: ").append(e.toString()).toString());
         }
      }
   }

   public EJBMetaData getEJBMetaData() throws RemoteException {
      return super.getEJBMetaData(this.md_getEJBMetaData);
   }

   public HomeHandle getHomeHandle() throws RemoteException {
      return super.getHomeHandle(this.md_getHomeHandle);
   }

   public void remove(Object key) throws RemoteException, RemoveException {
      super.remove(this.md_ejbRemove_O, key);
   }

   public void remove(Handle handle) throws RemoteException, RemoveException {
      super.remove(this.md_ejbRemove_javax_ejb_Handle, handle);
   }
}
