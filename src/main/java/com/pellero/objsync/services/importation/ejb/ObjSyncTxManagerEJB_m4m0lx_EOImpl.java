/*
 * Server-side EJB object through which each call on the ObjSyncTransactionManager interface
 * reaches a stateless bean in the WebLogic container. The three business methods share one
 * sequence. First comes preInvoke with the method's static descriptor and arguments. Then a loop
 * takes a bean from the returned InvocationWrapper, calls it, records any throwable, and asks
 * postInvokeTxRetry after each pass whether to run again. Last, postInvokeCleanup runs, and its
 * exceptions are rethrown as declared types or wrapped. The remaining methods forward to
 * StatelessEJBObject, passing their own descriptor where the base method takes one.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.data.importation.PartialImportResult;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.services.importation.ImportException;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.objsync.services.importation.workunit.Workunit;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb.EJBObject;
import weblogic.ejb.container.internal.AllowedMethodsHelper;
import weblogic.ejb.container.internal.EJBContextHandler;
import weblogic.ejb.container.internal.InvocationWrapper;
import weblogic.ejb.container.internal.MethodDescriptor;
import weblogic.ejb.container.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Business calls go to a bean typed as ObjSyncTxManagerEJB_m4m0lx_Intf, which also carries the
 * __WL_getMethodState and __WL_setMethodState calls used around each invocation.
 */
public final class ObjSyncTxManagerEJB_m4m0lx_EOImpl extends StatelessEJBObject
  implements ObjSyncTransactionManager, PlatformConstants, EJBObject
{
  /**
   * This class reads these static descriptors but never assigns them. Each business method passes
   * its own to both preInvoke and EJBContextHandler, and the EJBObject methods pass theirs to the
   * base-class call of the same name.
   */
  public static MethodDescriptor md_eo_processWorkunits_com_pellero_middle_session_ClientSessioncom_granite_objsync_services_importation_workunit_Workunit;
  public static MethodDescriptor md_eo_processWorkunits_SScom_granite_objsync_services_importation_workunit_Workunit;
  public static MethodDescriptor md_eo_getWorkunit_com_pellero_objsync_services_importation_ejb_WorkunitKey;
  public static MethodDescriptor md_eo_remove;
  public static MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public static MethodDescriptor md_ejbRemove_O;
  public static MethodDescriptor md_eo_getEJBHome;
  public static MethodDescriptor md_eo_getHandle;
  public static MethodDescriptor md_eo_getPrimaryKey;
  public static MethodDescriptor md_eo_isIdentical_javax_ejb_EJBObject;

  /**
   * Returns the value from the most recent pass whose bean call returned normally, or null if none
   * did, and only when postInvokeCleanup does not throw.
   */
  @Override
  public PartialImportResult processWorkunits(ClientSession session, Workunit workunit)
    throws EJBException, RemoteException, ImportException, LocatorException, WarningImportException, ObjSyncException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = md_eo_processWorkunits_com_pellero_middle_session_ClientSessioncom_granite_objsync_services_importation_workunit_Workunit;
    // The InvocationWrapper returned here serves every pass of the loop and the final cleanup.
    InvocationWrapper wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { session, workunit }));

    PartialImportResult result = null;
    boolean retry = false;
    // call the bean again as long as the container requests a transaction retry
    do
    {
      // Cleared each pass so a throwable from an earlier, retried pass is not handed to
      // postInvokeTxRetry or postInvokeCleanup again.
      failure = null;
      // The bean is fetched from the wrapper on every pass, so a retry uses whatever instance the
      // wrapper returns at that point.
      ObjSyncTxManagerEJB_m4m0lx_Intf bean = (ObjSyncTxManagerEJB_m4m0lx_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();
      try
      {
        // pushBean here and popBean in finally bracket the bean call, so the helper's stack stays
        // balanced even when the bean throws.
        AllowedMethodsHelper.pushBean(bean);

        // The state is 128 only while the bean method runs; finally restores oldState whether the
        // call returns or throws.
        bean.__WL_setMethodState(128);
        result = bean.processWorkunits(session, workunit);
      }
      catch (Throwable throwable)
      {
        // Any Throwable, Errors included, is held rather than rethrown so that both the retry
        // decision and the cleanup below see it.
        failure = throwable;
      }
      finally
      {
        bean.__WL_setMethodState(oldState);
        AllowedMethodsHelper.popBean();
      }
      try
      {
        // A true result starts another pass with a fresh bean lookup; if this call itself throws,
        // that throwable replaces the bean's failure and the loop ends.
        retry = super.postInvokeTxRetry(wrapper, failure);
      }
      catch (Throwable throwable)
      {
        failure = throwable;
        retry = false;
      }
    }
    while (retry);
    try
    {
      // Cleanup receives the final failure; only exceptions thrown by cleanup reach the handlers
      // below, otherwise result is returned.
      super.postInvokeCleanup(wrapper, failure);
      return result;
    }
    catch (Exception exception)
    {
      // The checks run top to bottom, so an exception matching several of these types is rethrown
      // as the first one it matches.
      if ((exception instanceof RemoteException))
        throw ((RemoteException)exception);
      if ((exception instanceof EJBException))
        throw ((EJBException)exception);
      if ((exception instanceof ImportException))
        throw ((ImportException)exception);
      if ((exception instanceof LocatorException))
        throw ((LocatorException)exception);
      if ((exception instanceof WarningImportException))
        throw ((WarningImportException)exception);
      if ((exception instanceof ObjSyncException))
        throw ((ObjSyncException)exception);
      // Any other exception becomes an UnexpectedException, itself a RemoteException, whose
      // message names the bean method and carries the full stack trace after EOL.
      String message = new StringBuilder("Unexpected exception in com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerBean.processWorkunits():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString();

      throw new UnexpectedException(message, exception);
    }
  }

  /**
   * Follows the ClientSession overload step for step, with the two strings and the workunit passed
   * to the bean and to EJBContextHandler in that order.
   */
  @Override
  public PartialImportResult processWorkunits(String first, String second, Workunit workunit)
    throws EJBException, RemoteException, ImportException, LocatorException, ObjSyncException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = md_eo_processWorkunits_SScom_granite_objsync_services_importation_workunit_Workunit;
    InvocationWrapper wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { first, second, workunit }));

    PartialImportResult result = null;
    boolean retry = false;
    // call the bean again as long as the container requests a transaction retry
    do
    {
      failure = null;
      ObjSyncTxManagerEJB_m4m0lx_Intf bean = (ObjSyncTxManagerEJB_m4m0lx_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();
      try
      {
        AllowedMethodsHelper.pushBean(bean);

        bean.__WL_setMethodState(128);
        result = bean.processWorkunits(first, second, workunit);
      }
      catch (Throwable throwable)
      {
        failure = throwable;
      }
      finally
      {
        bean.__WL_setMethodState(oldState);
        AllowedMethodsHelper.popBean();
      }
      try
      {
        retry = super.postInvokeTxRetry(wrapper, failure);
      }
      catch (Throwable throwable)
      {
        failure = throwable;
        retry = false;
      }
    }
    while (retry);
    try
    {
      super.postInvokeCleanup(wrapper, failure);
      return result;
    }
    catch (Exception exception)
    {
      // Unlike the ClientSession overload, WarningImportException is not checked here, matching
      // this method's throws clause.
      if ((exception instanceof RemoteException))
        throw ((RemoteException)exception);
      if ((exception instanceof EJBException))
        throw ((EJBException)exception);
      if ((exception instanceof ImportException))
        throw ((ImportException)exception);
      if ((exception instanceof LocatorException))
        throw ((LocatorException)exception);
      if ((exception instanceof ObjSyncException))
        throw ((ObjSyncException)exception);
      String message = new StringBuilder("Unexpected exception in com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerBean.processWorkunits():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString();

      throw new UnexpectedException(message, exception);
    }
  }

  /**
   * Follows the same sequence for a single WorkunitKey; result stays null unless some pass returns
   * normally.
   */
  @Override
  public Workunit getWorkunit(WorkunitKey key)
    throws EJBException, RemoteException, ObjSyncException
  {
    Throwable failure = null;
    MethodDescriptor descriptor = md_eo_getWorkunit_com_pellero_objsync_services_importation_ejb_WorkunitKey;
    InvocationWrapper wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { key }));

    Workunit result = null;
    boolean retry = false;
    // call the bean again as long as the container requests a transaction retry
    do
    {
      failure = null;
      ObjSyncTxManagerEJB_m4m0lx_Intf bean = (ObjSyncTxManagerEJB_m4m0lx_Intf)wrapper.getBean();
      int oldState = bean.__WL_getMethodState();
      try
      {
        AllowedMethodsHelper.pushBean(bean);

        bean.__WL_setMethodState(128);
        result = bean.getWorkunit(key);
      }
      catch (Throwable throwable)
      {
        failure = throwable;
      }
      finally
      {
        bean.__WL_setMethodState(oldState);
        AllowedMethodsHelper.popBean();
      }
      try
      {
        retry = super.postInvokeTxRetry(wrapper, failure);
      }
      catch (Throwable throwable)
      {
        failure = throwable;
        retry = false;
      }
    }
    while (retry);
    try
    {
      super.postInvokeCleanup(wrapper, failure);
      return result;
    }
    catch (Exception exception)
    {
      // Only RemoteException, EJBException and ObjSyncException pass through; anything else from
      // cleanup is wrapped below.
      if ((exception instanceof RemoteException))
        throw ((RemoteException)exception);
      if ((exception instanceof EJBException))
        throw ((EJBException)exception);
      if ((exception instanceof ObjSyncException))
        throw ((ObjSyncException)exception);
      String message = new StringBuilder("Unexpected exception in com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerBean.getWorkunit():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString();

      throw new UnexpectedException(message, exception);
    }
  }

  /**
   * remove and the accessors below do no pre- or post-invocation work in this class; each forwards
   * to the base class with its own descriptor.
   */
  @Override
  public void remove()
    throws RemoveException, RemoteException
  {
    super.remove(md_eo_remove);
  }

  @Override
  public EJBHome getEJBHome()
    throws RemoteException
  {
    return super.getEJBHome(md_eo_getEJBHome);
  }

  @Override
  public void operationsComplete()
  {
    super.operationsComplete();
  }

  @Override
  public Handle getHandle()
    throws RemoteException
  {
    return super.getHandle(md_eo_getHandle);
  }

  @Override
  public Object getPrimaryKey()
    throws RemoteException
  {
    return super.getPrimaryKey(md_eo_getPrimaryKey);
  }

  @Override
  public boolean isIdentical(javax.ejb.EJBObject other)
    throws RemoteException
  {
    return super.isIdentical(md_eo_isIdentical_javax_ejb_EJBObject, other);
  }
}
