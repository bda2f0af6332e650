/*
 * Serves as the home for a stateless bean: each home method hands the superclass the matching
 * public MethodDescriptor field plus any argument, and the superclass does the work. Those fields
 * are not assigned here, so each must hold a descriptor before its method is called. The static
 * block resolves ejbCreate by reflection when the class loads and fails the load with an
 * AssertionError if it is absent. create narrows any failure to the two exceptions it declares.
 */
package com.pellero.objsync.services.importation.ejb;

public final class ObjSyncTxManagerEJB_m4m0lx_HomeImpl extends weblogic.ejb.container.internal.StatelessEJBHome implements ObjSyncTransactionManagerHome, weblogic.utils.PlatformConstants {
   
   /**
    * Public and unset here; each is passed straight to the superclass by exactly one home method
    * below.
    */
   public weblogic.ejb.container.internal.MethodDescriptor md_ejbCreate;
   public weblogic.ejb.container.internal.MethodDescriptor md_eo_remove;
   public weblogic.ejb.container.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
   public weblogic.ejb.container.internal.MethodDescriptor md_ejbRemove_O;
   public weblogic.ejb.container.internal.MethodDescriptor md_getEJBMetaData;
   public weblogic.ejb.container.internal.MethodDescriptor md_getHomeHandle;
   
   private static final java.lang.reflect.Method mth_ejbCreate;
   
   static {
      try {
         mth_ejbCreate = ObjSyncTxManagerEJB_m4m0lx_Intf.class.getMethod("ejbCreate");
      } catch (Exception e) {
         // An Error from a static initializer fails class initialization, so the home cannot be
         // used at all.
         throw new AssertionError(new StringBuilder("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc.\nIf this is a java.io.FilePermission exception and you are running under JACC security, then check your security policy file.\n  Exception: '").append(e.getMessage()).append("'").toString());
      }
   }
   
   public ObjSyncTxManagerEJB_m4m0lx_HomeImpl() {
      // Gives the superclass the implementation class from which it makes bean objects.
      super(ObjSyncTxManagerEJB_m4m0lx_EOImpl.class);
   }
   
   public ObjSyncTransactionManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
      try {
         return (ObjSyncTransactionManager)super.create(this.md_ejbCreate);
      } catch (Exception ex) {
         // RemoteException and CreateException pass through unchanged; any other exception becomes
         // a CreateException that carries only the original's toString text in its message.
         if (ex instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)ex;
         } else if (ex instanceof javax.ejb.CreateException) {
            throw (javax.ejb.CreateException)ex;
         } else {
            throw new javax.ejb.CreateException(new StringBuilder("Error while creating bean: ").append(ex.toString()).toString());
         }
      }
   }
   
   public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
      return super.getEJBMetaData(this.md_getEJBMetaData);
   }
   
   public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
      return super.getHomeHandle(this.md_getHomeHandle);
   }
   
   public void remove(Object pk) throws java.rmi.RemoteException, javax.ejb.RemoveException {
      // The Object overload uses the primary-key descriptor, and the Handle overload below uses
      // its own, so each removal path reaches the superclass with the right descriptor.
      super.remove(this.md_ejbRemove_O, pk);
   }
   
   public void remove(javax.ejb.Handle h) throws java.rmi.RemoteException, javax.ejb.RemoveException {
      super.remove(this.md_ejbRemove_javax_ejb_Handle, h);
   }
}
