/*
 * Remote object that runs each LoginPing call inside the container's invocation handling. A
 * business method looks up a pooled bean through preInvoke and calls it with a temporary method
 * state. The call is retried for as long as the container asks, then postInvokeCleanup runs and
 * its exception is mapped to a declared type. The EJBObject methods pass the matching static
 * descriptor straight to the superclass.
 */
package com.pellero.objsync.services.importation.ejb;

import javax.ejb.EJBException;

import weblogic.ejb.EJBObject;
import weblogic.ejb.container.internal.AllowedMethodsHelper;
import weblogic.utils.PlatformConstants;

//
// Weblogic EJBObject for LoginPing.
// Each business call is wrapped in the container's pre/post invoke
// handling before it is passed on to the bean.
//
public final class LoginPingEJB_ybrysp_EOImpl
    extends weblogic.ejb.container.internal.StatelessEJBObject
    implements LoginPing, PlatformConstants, EJBObject {
  /**
   * Static descriptors start as null, and each method hands its own descriptor to the superclass;
   * they are shared by every instance.
   */
  public static weblogic.ejb.container.internal.MethodDescriptor md_eo_initializeTimer = null;
  public static weblogic.ejb.container.internal.MethodDescriptor md_eo_removeTimers = null;
  public static weblogic.ejb.container.internal.MethodDescriptor md_eo_remove = null;
  public static weblogic.ejb.container.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle = null;
  public static weblogic.ejb.container.internal.MethodDescriptor md_ejbRemove_O = null;
  public static weblogic.ejb.container.internal.MethodDescriptor md_eo_getEJBHome = null;
  public static weblogic.ejb.container.internal.MethodDescriptor md_eo_getHandle = null;
  public static weblogic.ejb.container.internal.MethodDescriptor md_eo_getPrimaryKey = null;
  public static weblogic.ejb.container.internal.MethodDescriptor md_eo_isIdentical_javax_ejb_EJBObject = null;

  public void initializeTimer()
      throws EJBException, java.rmi.RemoteException {
    Throwable __ee = null;
    weblogic.ejb.container.internal.MethodDescriptor __md = md_eo_initializeTimer;
    weblogic.ejb.container.internal.InvocationWrapper __wrap = null;
    // The argument array is empty because both business methods take no parameters.
    __wrap = super.preInvoke(__md, (new weblogic.ejb.container.internal.EJBContextHandler(__md, (new Object[0]))));
    boolean doTxRetry = false;
    // Loops while postInvokeTxRetry returns true, so one client call can run the bean method more
    // than once.
    do {
      // Reset on each pass, so an exception from an earlier attempt does not survive a retry that
      // succeeds.
      __ee = null;
      // The bean is fetched from the wrapper again on every pass rather than kept across retries.
      LoginPingEJB_ybrysp_Intf __bean = (LoginPingEJB_ybrysp_Intf) __wrap.getBean();
      // The previous state is saved so the finally block can restore it even when the bean method
      // throws.
      int __oldState = __bean.__WL_getMethodState();
      try {
        AllowedMethodsHelper.pushBean(__bean);
        __bean.__WL_setMethodState(128);
        __bean.initializeTimer();
      } catch (Throwable __e) {
        // Any failure is caught here, not thrown, and passed to postInvokeTxRetry, which decides
        // whether to run the call again.
        __ee = __e;
      } finally {
        __bean.__WL_setMethodState(__oldState);
        AllowedMethodsHelper.popBean();
      }
      try {
        doTxRetry = super.postInvokeTxRetry(__wrap, __ee);
      } catch (Throwable re) {
        // If the retry check itself throws, the loop ends and that exception replaces the bean's
        // for cleanup.
        doTxRetry = false;
        __ee = re;
      }
    } while (doTxRetry);
    try {
      super.postInvokeCleanup(__wrap, __ee);
    } catch (Exception __ex) {
      // Only RemoteException and EJBException keep their own type. Any other exception is wrapped
      // in UnexpectedException, with its stack trace text appended to the message after EOL.
      if (__ex instanceof java.rmi.RemoteException) {
        throw ((java.rmi.RemoteException) ((__ex)));
      } else if (__ex instanceof EJBException) {
        throw ((EJBException) ((__ex)));
      }
      throw ((java.rmi.UnexpectedException) ((new java.rmi.UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.LoginPingBean.initializeTimer():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), (__ex)))));
    }
  }

  /**
   * Same invocation sequence as initializeTimer, but it uses the removeTimers descriptor and bean
   * method.
   */
  public void removeTimers()
      throws EJBException, java.rmi.RemoteException {
    Throwable __ee = null;
    weblogic.ejb.container.internal.MethodDescriptor __md = md_eo_removeTimers;
    weblogic.ejb.container.internal.InvocationWrapper __wrap = null;
    __wrap = super.preInvoke(__md, (new weblogic.ejb.container.internal.EJBContextHandler(__md, (new Object[0]))));
    boolean doTxRetry = false;
    do {
      __ee = null;
      LoginPingEJB_ybrysp_Intf __bean = (LoginPingEJB_ybrysp_Intf) __wrap.getBean();
      int __oldState = __bean.__WL_getMethodState();
      try {
        AllowedMethodsHelper.pushBean(__bean);
        __bean.__WL_setMethodState(128);
        __bean.removeTimers();
      } catch (Throwable __e) {
        __ee = __e;
      } finally {
        __bean.__WL_setMethodState(__oldState);
        AllowedMethodsHelper.popBean();
      }
      try {
        doTxRetry = super.postInvokeTxRetry(__wrap, __ee);
      } catch (Throwable re) {
        doTxRetry = false;
        __ee = re;
      }
    } while (doTxRetry);
    try {
      super.postInvokeCleanup(__wrap, __ee);
    } catch (Exception __ex) {
      if (__ex instanceof java.rmi.RemoteException) {
        throw ((java.rmi.RemoteException) ((__ex)));
      } else if (__ex instanceof EJBException) {
        throw ((EJBException) ((__ex)));
      }
      throw ((java.rmi.UnexpectedException) ((new java.rmi.UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.LoginPingBean.removeTimers():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), (__ex)))));
    }
  }

  /**
   * The EJBObject methods below call the superclass directly, with no retry loop and no change to
   * the bean's state.
   */
  public void remove()
      throws javax.ejb.RemoveException, java.rmi.RemoteException {
    super.remove(md_eo_remove);
  }

  public javax.ejb.EJBHome getEJBHome()
      throws java.rmi.RemoteException {
    return super.getEJBHome(md_eo_getEJBHome);
  }

  public javax.ejb.Handle getHandle()
      throws java.rmi.RemoteException {
    return super.getHandle(md_eo_getHandle);
  }

  public Object getPrimaryKey()
      throws java.rmi.RemoteException {
    return super.getPrimaryKey(md_eo_getPrimaryKey);
  }

  public boolean isIdentical(javax.ejb.EJBObject eo)
      throws java.rmi.RemoteException {
    return super.isIdentical(md_eo_isIdentical_javax_ejb_EJBObject, eo);
  }

  /**
   * Passes the end-of-operations notice to the superclass.
   */
  public void operationsComplete() {
    super.operationsComplete();
  }
}
