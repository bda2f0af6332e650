/*
 * Home object for the stateful workflow bean. It creates bean instances and serves metadata,
 * home-handle and remove requests by passing the matching descriptor to the StatefulEJBHome
 * superclass. The no-argument ejbCreate method is found once by reflection when the class loads
 * and is reused for every create call.
 */
package com.pellero.objsync.services.importation.ejb;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import weblogic.ejb.container.internal.MethodDescriptor;
import weblogic.ejb.container.internal.StatefulEJBHome;
import weblogic.utils.PlatformConstants;

public final class WorkflowEJB_qi62d9_HomeImpl extends StatefulEJBHome
  implements ObjSyncWorkflowHome, PlatformConstants
{
  public WorkflowEJB_qi62d9_HomeImpl()
  {
    super(WorkflowEJB_qi62d9_EOImpl.class);
  }

  private static final Method ejbCreateMethod;
  public MethodDescriptor ejbCreateDescriptor;
  public MethodDescriptor eoRemoveDescriptor;
  public MethodDescriptor ejbRemoveHandleDescriptor;
  public MethodDescriptor ejbRemoveObjectDescriptor;
  public MethodDescriptor getEJBMetaDataDescriptor;
  public MethodDescriptor getHomeHandleDescriptor;
  /**
   * RemoteException and CreateException pass through unchanged. Any other exception becomes a
   * CreateException whose message holds only the original's toString, so the original exception
   * object is not kept as a cause.
   */
  public ObjSyncWorkflow create()
    throws CreateException, RemoteException
  {
    try {
      return (ObjSyncWorkflow)super.create(this.ejbCreateDescriptor, ejbCreateMethod, new Object[0]);
    }
    catch (Exception ex)
    {
      if ((ex instanceof RemoteException)) {
        throw ((RemoteException)ex);
      }
      if ((ex instanceof CreateException)) {
        throw ((CreateException)ex);
      }

      throw new CreateException(new StringBuilder().append("Error while creating bean: ").append(ex.toString()).toString());
    }
  }
  public EJBMetaData getEJBMetaData() throws RemoteException { return super.getEJBMetaData(this.getEJBMetaDataDescriptor); }
  public HomeHandle getHomeHandle() throws RemoteException { return super.getHomeHandle(this.getHomeHandleDescriptor); }
  public void remove(Object primaryKey) throws RemoteException, RemoveException { super.remove(this.ejbRemoveObjectDescriptor, primaryKey); }
  public void remove(Handle handle) throws RemoteException, RemoveException { super.remove(this.ejbRemoveHandleDescriptor, handle); }

  /**
   * Fails class initialisation with an AssertionError if WorkflowEJB_qi62d9_Intf has no public
   * no-argument ejbCreate method, so no create call can run against a missing method.
   */
  static
  {
    try
    {
      ejbCreateMethod = WorkflowEJB_qi62d9_Intf.class.getMethod("ejbCreate", new Class[0]);
    } catch (Exception ex) {
      throw new AssertionError(new StringBuilder().append("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc.\nIf this is a java.io.FilePermission exception and you are running under JACC security, then check your security policy file.\n").append("  Exception: '").append(ex.getMessage()).append("'").toString());
    }
  }
}
