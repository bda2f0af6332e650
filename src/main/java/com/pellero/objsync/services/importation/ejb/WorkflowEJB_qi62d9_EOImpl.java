/*
 * Serves remote calls to the workflow operations by running each one on a stateful bean instance
 * inside the container's invocation cycle. finished and startRun follow the same path. First,
 * preInvoke binds the descriptor and the arguments to an InvocationWrapper. Next, a loop calls the
 * bean and lets postInvokeTxRetry decide whether to repeat. Last, postInvokeCleanup receives the
 * final failure, if any, and decides what reaches the caller. The remaining methods pass their
 * static descriptor straight to the StatefulEJBObject superclass.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.importation.XngImportRunMessage;
import com.pellero.objsync.exceptions.ObjSyncException;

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
import weblogic.ejb.container.internal.StatefulEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class WorkflowEJB_qi62d9_EOImpl
  extends StatefulEJBObject
  implements ObjSyncWorkflow, PlatformConstants, EJBObject
{
  /**
   * Descriptor for finished, read on every call and handed to both preInvoke and
   * EJBContextHandler.
   */
  public static MethodDescriptor md_eo_finished_com_pellero_objsync_services_importation_ejb_WorkunitKeySAcom_granite_objsync_data_importation_XngImportRunMessageAcom_granite_objsync_data_importation_XngImportObject;
  
  public void finished(WorkunitKey key, String text, XngImportRunMessage[] messages, XngImportObject[] objects)
    throws EJBException, RemoteException, ObjSyncException
  {
    Throwable thrown = null;
    MethodDescriptor descriptor = md_eo_finished_com_pellero_objsync_services_importation_ejb_WorkunitKeySAcom_granite_objsync_data_importation_XngImportRunMessageAcom_granite_objsync_data_importation_XngImportObject;
    // The argument array gives the context handler the call's inputs in parameter order, and every
    // later step in this method works through the returned wrapper.
    InvocationWrapper wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { key, text, messages, objects }));
    boolean retry;
    // Invoke the bean, repeating while the container asks for a transaction retry
    do
    {
      // Cleared on each pass so that a failure from an attempt that gets retried does not count
      // against a later attempt that succeeds.
      thrown = null;
      // The bean is fetched from the wrapper again on every pass, and its current method state is
      // saved so the finally block can put it back.
      WorkflowEJB_qi62d9_Intf bean = (WorkflowEJB_qi62d9_Intf)wrapper.getBean();int oldState = bean.__WL_getMethodState();
      try
      {
        // Each pushBean here is matched by the popBean in the finally block, so the helper's stack
        // stays balanced even when the bean throws.
        AllowedMethodsHelper.pushBean(bean);
        bean.__WL_setMethodState(128);
        bean.finished(key, text, messages, objects);
      }
      catch (Throwable beanFailure)
      {
        // Any Throwable, Errors included, is kept rather than thrown, and it reaches the caller
        // only if postInvokeCleanup throws it or something in its place.
        thrown = beanFailure;
      }
      finally
      {
        bean.__WL_setMethodState(oldState);
        AllowedMethodsHelper.popBean();
      }
      try
      {
        // A true result repeats the whole attempt with a fresh bean lookup; if this call itself
        // throws, that exception replaces the bean's failure and ends the loop.
        retry = super.postInvokeTxRetry(wrapper, thrown);
      }
      catch (Throwable retryFailure)
      {
        thrown = retryFailure;
        retry = false;
      }
    } while (retry);
    try
    {
      // Runs once after the loop with the last attempt's failure, or with null when that attempt
      // succeeded; if it returns normally, finished returns normally too.
      super.postInvokeCleanup(wrapper, thrown);
    }
    catch (Exception exception)
    {
      // Only Exception is caught, so an Error from cleanup propagates unchanged. The three
      // declared types pass through as they are, and any other exception, including a
      // RuntimeException other than EJBException, is wrapped in UnexpectedException with the stack
      // trace text joined by EOL from PlatformConstants.
      if ((exception instanceof RemoteException)) {
        throw ((RemoteException)exception);
      }
      if ((exception instanceof EJBException)) {
        throw ((EJBException)exception);
      }
      if ((exception instanceof ObjSyncException)) {
        throw ((ObjSyncException)exception);
      }
      throw new UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.ObjSyncWorkflowBean.finished():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
    }
  }
  
  public static MethodDescriptor md_eo_startRun_iSS;
  
  public void startRun(int number, String firstText, String secondText)
    throws EJBException, RemoteException, ObjSyncException
  {
    Throwable thrown = null;
    MethodDescriptor descriptor = md_eo_startRun_iSS;
    // The int is boxed into an Integer because the context handler takes an Object array; every
    // step after this matches finished.
    InvocationWrapper wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { new Integer(number), firstText, secondText }));
    boolean retry;
    // Invoke the bean, repeating while the container asks for a transaction retry
    do
    {
      thrown = null;
      WorkflowEJB_qi62d9_Intf bean = (WorkflowEJB_qi62d9_Intf)wrapper.getBean();int oldState = bean.__WL_getMethodState();
      try
      {
        AllowedMethodsHelper.pushBean(bean);
        bean.__WL_setMethodState(128);
        bean.startRun(number, firstText, secondText);
      }
      catch (Throwable beanFailure)
      {
        thrown = beanFailure;
      }
      finally
      {
        bean.__WL_setMethodState(oldState);
        AllowedMethodsHelper.popBean();
      }
      try
      {
        retry = super.postInvokeTxRetry(wrapper, thrown);
      }
      catch (Throwable retryFailure)
      {
        thrown = retryFailure;
        retry = false;
      }
    } while (retry);
    try
    {
      super.postInvokeCleanup(wrapper, thrown);
    }
    catch (Exception exception)
    {
      if ((exception instanceof RemoteException)) {
        throw ((RemoteException)exception);
      }
      if ((exception instanceof EJBException)) {
        throw ((EJBException)exception);
      }
      if ((exception instanceof ObjSyncException)) {
        throw ((ObjSyncException)exception);
      }
      throw new UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.ObjSyncWorkflowBean.startRun():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
    }
  }
  
  public static MethodDescriptor md_eo_remove;
  public static MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public static MethodDescriptor md_ejbRemove_O;
  
  /**
   * Removal, like the identity and accessor methods below, goes to the superclass with its own
   * descriptor and skips the retry loop.
   */
  public void remove()
    throws RemoveException, RemoteException
  {
    super.remove(md_eo_remove);
  }
  
  public static MethodDescriptor md_eo_getEJBHome;
  
  public EJBHome getEJBHome()
    throws RemoteException
  {
    return super.getEJBHome(md_eo_getEJBHome);
  }
  
  public static MethodDescriptor md_eo_getHandle;
  
  public Handle getHandle()
    throws RemoteException
  {
    return super.getHandle(md_eo_getHandle);
  }
  
  public static MethodDescriptor md_eo_getPrimaryKey;
  
  public Object getPrimaryKey()
    throws RemoteException
  {
    return super.getPrimaryKey(md_eo_getPrimaryKey);
  }
  
  public static MethodDescriptor md_eo_isIdentical_javax_ejb_EJBObject;
  
  public boolean isIdentical(javax.ejb.EJBObject other)
    throws RemoteException
  {
    return super.isIdentical(md_eo_isIdentical_javax_ejb_EJBObject, other);
  }
  
  public void operationsComplete()
  {
    super.operationsComplete();
  }
}
