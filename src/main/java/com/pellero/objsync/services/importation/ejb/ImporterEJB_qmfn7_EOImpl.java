/*
 * Exposes the Importer remote operations on a WebLogic stateless session EJB object and forwards
 * each one to the bean instance held by the container's invocation wrapper. Every business method
 * runs the same sequence. First, preInvoke is called with the method's static MethodDescriptor and
 * an EJBContextHandler over the boxed arguments. A loop then calls the bean inside an
 * AllowedMethodsHelper push/pop pair with a temporary method state, and asks postInvokeTxRetry
 * whether to run again. Last, postInvokeCleanup receives the final captured Throwable; anything it
 * throws is rethrown when it is a declared type and otherwise wrapped in UnexpectedException. The
 * static descriptor fields are the only state held here, and the standard EJBObject methods go
 * straight to StatelessEJBObject with their own descriptors.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.BlobItem;
import com.pellero.objsync.data.importation.ImportActions;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;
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
import weblogic.ejb.container.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Implements Importer by delegating to ImporterEJB_qmfn7_Intf beans taken from the invocation
 * wrapper. PlatformConstants supplies the EOL used in the UnexpectedException messages below.
 */
public final class ImporterEJB_qmfn7_EOImpl extends StatelessEJBObject implements Importer, PlatformConstants, EJBObject {
   // Method descriptors; none of them is assigned in this class.
   public static MethodDescriptor md_eo_deleteAllImportRequests_com_pellero_middle_session_ClientSession;
   public static MethodDescriptor md_eo_undoImportRun_com_pellero_middle_session_ClientSessionib;
   /**
    * Serves the three-argument importData only; the four-argument overload reads the field ending
    * in ImportOptionsb.
    */
   public static MethodDescriptor md_eo_importData_com_pellero_middle_session_ClientSessioncom_granite_objsync_data_importation_ImportRequestcom_granite_objsync_data_importation_ImportOptions;
   public static MethodDescriptor md_eo_getImportRequests_com_pellero_middle_session_ClientSession;
   public static MethodDescriptor md_eo_prepareImportFile_com_pellero_middle_session_ClientSessioncom_granite_objsync_data_importation_ImportRequest;
   public static MethodDescriptor md_eo_deleteImportRun_com_pellero_middle_session_ClientSessionib;
   public static MethodDescriptor md_eo_getImportActions;
   public static MethodDescriptor md_eo_getImportResult_com_pellero_middle_session_ClientSessionib;
   public static MethodDescriptor md_eo_deleteImportRequest_com_pellero_middle_session_ClientSessioni;
   public static MethodDescriptor md_eo_deleteAllImportRun_com_pellero_middle_session_ClientSession;
   public static MethodDescriptor md_eo_queryResults_com_pellero_middle_session_ClientSessioncom_granite_objsync_data_importation_ImportResult;
   public static MethodDescriptor md_eo_getImportRequest_com_pellero_middle_session_ClientSessioni;
   public static MethodDescriptor md_eo_importData_com_pellero_middle_session_ClientSessioncom_granite_objsync_data_importation_ImportRequestcom_granite_objsync_data_importation_ImportOptionsb;
   /**
    * md_eo_remove, md_eo_getEJBHome, md_eo_getHandle, md_eo_getPrimaryKey and
    * md_eo_isIdentical_javax_ejb_EJBObject are passed to the StatelessEJBObject methods at the end
    * of the class instead of going through a retry loop.
    */
   public static MethodDescriptor md_eo_remove;
   public static MethodDescriptor md_ejbRemove_javax_ejb_Handle;
   public static MethodDescriptor md_ejbRemove_O;
   public static MethodDescriptor md_eo_getEJBHome;
   public static MethodDescriptor md_eo_getHandle;
   public static MethodDescriptor md_eo_getPrimaryKey;
   public static MethodDescriptor md_eo_isIdentical_javax_ejb_EJBObject;

   /**
    * Void call taking only the session; with no return value, success shows only as
    * postInvokeCleanup returning normally and no exception leaving the method.
    */
   @Override
   public void deleteAllImportRequests(ClientSession session) throws EJBException, RemoteException, ObjSyncException {
      // Carries the outcome of the latest attempt into postInvokeTxRetry and then into
      // postInvokeCleanup; null means the bean returned normally.
      Throwable error = null;
      MethodDescriptor descriptor = md_eo_deleteAllImportRequests_com_pellero_middle_session_ClientSession;
      // preInvoke runs once per client call, before the loop, so every retried pass reuses this
      // same wrapper rather than opening a new invocation.
      InvocationWrapper wrapper = this.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{session}));
      // Starts false so that only a true answer from postInvokeTxRetry causes another pass.
      boolean retry = false;

      // Repeat the call while the container asks for a transaction retry.
      do {
         // Cleared at the top of each pass so a failure that led to a retry is not reported if the
         // next attempt succeeds.
         error = null;
         // Fetched from the wrapper on every pass rather than once before the loop, so each
         // attempt uses whatever bean the wrapper holds at that moment.
         ImporterEJB_qmfn7_Intf bean = (ImporterEJB_qmfn7_Intf)wrapper.getBean();
         // Saved before any change so the finally block can put back the exact prior value.
         int oldState = bean.__WL_getMethodState();

         try {
            // pushBean comes before the state change and popBean after the restore, so the pair
            // brackets everything done to the bean in this pass.
            AllowedMethodsHelper.pushBean(bean);
            // The value 128 is held only for the duration of the business call; the finally block
            // restores oldState whatever the outcome.
            bean.__WL_setMethodState(128);
            bean.deleteAllImportRequests(session);
         } catch (Throwable t) {
            // Catching Throwable, Errors included, keeps a bean failure from skipping
            // postInvokeTxRetry and postInvokeCleanup; the failure is handed to them instead of
            // leaving the method here.
            error = t;
         } finally {
            // Runs even when the bean throws, so a failed call cannot leave the bean in state 128
            // or its entry on the AllowedMethodsHelper stack.
            bean.__WL_setMethodState(oldState);
            AllowedMethodsHelper.popBean();
         }

         try {
            // Gets the error from this pass, or null; a true answer repeats the whole bean call
            // with the same arguments.
            retry = this.postInvokeTxRetry(wrapper, error);
         } catch (Throwable t) {
            // A failure while deciding on a retry replaces the bean's error and ends the loop, so
            // cleanup sees the retry failure rather than the original one.
            error = t;
            retry = false;
         }
      } while(retry);

      try {
         // Called once, after the last pass, with that pass's error.
         this.postInvokeCleanup(wrapper, error);
      } catch (Exception e) {
         // Only Exception is caught, so an Error from postInvokeCleanup leaves unwrapped. The
         // three declared types are rethrown as they are, so callers can catch ObjSyncException
         // directly. Any other Exception cannot pass the throws clause and is wrapped below.
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof EJBException) {
            throw (EJBException)e;
         } else if (e instanceof ObjSyncException) {
            throw (ObjSyncException)e;
         } else {
            // UnexpectedException is a RemoteException, so the method still throws only what it
            // declares. The message appends the full stack trace text after EOL, and the original
            // exception is kept as the cause.
            throw new UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.ImporterBean.deleteAllImportRequests():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }
      }
   }

   /**
    * Same sequence as deleteAllImportRequests, with two primitive arguments after the session.
    */
   @Override
   public void undoImportRun(ClientSession session, int id, boolean flag) throws EJBException, RemoteException, ObjSyncException {
      Throwable error = null;
      MethodDescriptor descriptor = md_eo_undoImportRun_com_pellero_middle_session_ClientSessionib;
      // The handler takes Object[], so id and flag are boxed here while the bean receives the
      // primitives. For undoImportRun(s, 7, true) the array is {s, an Integer holding 7, a Boolean
      // holding true}.
      InvocationWrapper wrapper = this.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{session, new Integer(id), new Boolean(flag)}));
      boolean retry = false;

      // A repeated pass calls undoImportRun on the bean again with the same session, id and flag.
      do {
         error = null;
         ImporterEJB_qmfn7_Intf bean = (ImporterEJB_qmfn7_Intf)wrapper.getBean();
         int oldState = bean.__WL_getMethodState();

         try {
            AllowedMethodsHelper.pushBean(bean);
            bean.__WL_setMethodState(128);
            bean.undoImportRun(session, id, flag);
         } catch (Throwable t) {
            error = t;
         } finally {
            bean.__WL_setMethodState(oldState);
            AllowedMethodsHelper.popBean();
         }

         try {
            retry = this.postInvokeTxRetry(wrapper, error);
         } catch (Throwable t) {
            error = t;
            retry = false;
         }
      } while(retry);

      try {
         this.postInvokeCleanup(wrapper, error);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof EJBException) {
            throw (EJBException)e;
         } else if (e instanceof ObjSyncException) {
            throw (ObjSyncException)e;
         } else {
            // The text names the bean operation so a wrapped failure can be matched to
            // undoImportRun.
            throw new UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.ImporterBean.undoImportRun():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }
      }
   }

   /**
    * First method with a return value. result is declared outside the loop so it outlives the
    * passes, and it is returned only after cleanup.
    */
   @Override
   public ImportResult importData(ClientSession session, ImportRequest request, ImportOptions options) throws EJBException, RemoteException, ObjSyncException {
      Throwable error = null;
      MethodDescriptor descriptor = md_eo_importData_com_pellero_middle_session_ClientSessioncom_granite_objsync_data_importation_ImportRequestcom_granite_objsync_data_importation_ImportOptions;
      InvocationWrapper wrapper = this.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{session, request, options}));
      // Starts null and is assigned only when a bean call returns normally.
      ImportResult result = null;
      boolean retry = false;

      do {
         error = null;
         ImporterEJB_qmfn7_Intf bean = (ImporterEJB_qmfn7_Intf)wrapper.getBean();
         int oldState = bean.__WL_getMethodState();

         try {
            AllowedMethodsHelper.pushBean(bean);
            bean.__WL_setMethodState(128);
            // If importData throws, the assignment never happens and result keeps its value from
            // before this pass.
            result = bean.importData(session, request, options);
         } catch (Throwable t) {
            error = t;
         } finally {
            bean.__WL_setMethodState(oldState);
            AllowedMethodsHelper.popBean();
         }

         try {
            retry = this.postInvokeTxRetry(wrapper, error);
         } catch (Throwable t) {
            error = t;
            retry = false;
         }
      } while(retry);

      try {
         this.postInvokeCleanup(wrapper, error);
         // The return sits inside the try, so result reaches the caller only when
         // postInvokeCleanup returns normally. If cleanup throws, the catch below decides what the
         // caller sees.
         return result;
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof EJBException) {
            throw (EJBException)e;
         } else if (e instanceof ObjSyncException) {
            throw (ObjSyncException)e;
         } else {
            // Both importData overloads produce this same message text; the attached cause and the
            // trace of this exception show which one failed.
            throw new UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.ImporterBean.importData():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }
      }
   }

   /**
    * Returns the bean's array without inspecting or copying it; an empty or null array gets no
    * special handling here.
    */
   @Override
   public ImportRequest[] getImportRequests(ClientSession session) throws EJBException, RemoteException, ObjSyncException {
      Throwable error = null;
      MethodDescriptor descriptor = md_eo_getImportRequests_com_pellero_middle_session_ClientSession;
      // Only the session goes into the handler's argument array.
      InvocationWrapper wrapper = this.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{session}));
      ImportRequest[] result = null;
      boolean retry = false;

      do {
         error = null;
         ImporterEJB_qmfn7_Intf bean = (ImporterEJB_qmfn7_Intf)wrapper.getBean();
         int oldState = bean.__WL_getMethodState();

         try {
            AllowedMethodsHelper.pushBean(bean);
            bean.__WL_setMethodState(128);
            result = bean.getImportRequests(session);
         } catch (Throwable t) {
            error = t;
         } finally {
            bean.__WL_setMethodState(oldState);
            AllowedMethodsHelper.popBean();
         }

         try {
            retry = this.postInvokeTxRetry(wrapper, error);
         } catch (Throwable t) {
            error = t;
            retry = false;
         }
      } while(retry);

      try {
         this.postInvokeCleanup(wrapper, error);
         return result;
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof EJBException) {
            throw (EJBException)e;
         } else if (e instanceof ObjSyncException) {
            throw (ObjSyncException)e;
         } else {
            throw new UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.ImporterBean.getImportRequests():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }
      }
   }

   /**
    * Returns the BlobItem the bean produced; the wrapper neither reads nor alters it.
    */
   @Override
   public BlobItem prepareImportFile(ClientSession session, ImportRequest request) throws EJBException, RemoteException, ObjSyncException {
      Throwable error = null;
      MethodDescriptor descriptor = md_eo_prepareImportFile_com_pellero_middle_session_ClientSessioncom_granite_objsync_data_importation_ImportRequest;
      // Arguments enter the handler in the bean method's parameter order: session, then request.
      InvocationWrapper wrapper = this.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{session, request}));
      BlobItem result = null;
      boolean retry = false;

      do {
         error = null;
         ImporterEJB_qmfn7_Intf bean = (ImporterEJB_qmfn7_Intf)wrapper.getBean();
         int oldState = bean.__WL_getMethodState();

         try {
            AllowedMethodsHelper.pushBean(bean);
            bean.__WL_setMethodState(128);
            // A throw here leaves result at its previous value, null on the first pass.
            result = bean.prepareImportFile(session, request);
         } catch (Throwable t) {
            error = t;
         } finally {
            bean.__WL_setMethodState(oldState);
            AllowedMethodsHelper.popBean();
         }

         try {
            retry = this.postInvokeTxRetry(wrapper, error);
         } catch (Throwable t) {
            error = t;
            retry = false;
         }
      } while(retry);

      try {
         this.postInvokeCleanup(wrapper, error);
         return result;
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof EJBException) {
            throw (EJBException)e;
         } else if (e instanceof ObjSyncException) {
            throw (ObjSyncException)e;
         } else {
            throw new UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.ImporterBean.prepareImportFile():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }
      }
   }

   /**
    * Same argument shape as undoImportRun (session, int, boolean), boxed the same way, but bound
    * to its own descriptor.
    */
   @Override
   public void deleteImportRun(ClientSession session, int id, boolean flag) throws EJBException, RemoteException, ObjSyncException {
      Throwable error = null;
      MethodDescriptor descriptor = md_eo_deleteImportRun_com_pellero_middle_session_ClientSessionib;
      // id and flag are boxed for the handler only; the bean call below uses the original
      // primitives.
      InvocationWrapper wrapper = this.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{session, new Integer(id), new Boolean(flag)}));
      boolean retry = false;

      do {
         error = null;
         ImporterEJB_qmfn7_Intf bean = (ImporterEJB_qmfn7_Intf)wrapper.getBean();
         int oldState = bean.__WL_getMethodState();

         try {
            AllowedMethodsHelper.pushBean(bean);
            bean.__WL_setMethodState(128);
            bean.deleteImportRun(session, id, flag);
         } catch (Throwable t) {
            error = t;
         } finally {
            bean.__WL_setMethodState(oldState);
            AllowedMethodsHelper.popBean();
         }

         try {
            retry = this.postInvokeTxRetry(wrapper, error);
         } catch (Throwable t) {
            error = t;
            retry = false;
         }
      } while(retry);

      try {
         this.postInvokeCleanup(wrapper, error);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof EJBException) {
            throw (EJBException)e;
         } else if (e instanceof ObjSyncException) {
            throw (ObjSyncException)e;
         } else {
            throw new UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.ImporterBean.deleteImportRun():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }
      }
   }

   /**
    * The only business method without a session parameter.
    */
   @Override
   public ImportActions getImportActions() throws EJBException, RemoteException, ObjSyncException {
      Throwable error = null;
      MethodDescriptor descriptor = md_eo_getImportActions;
      // With no arguments, the handler gets an empty array rather than null.
      InvocationWrapper wrapper = this.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[0]));
      ImportActions result = null;
      boolean retry = false;

      do {
         error = null;
         ImporterEJB_qmfn7_Intf bean = (ImporterEJB_qmfn7_Intf)wrapper.getBean();
         int oldState = bean.__WL_getMethodState();

         try {
            AllowedMethodsHelper.pushBean(bean);
            bean.__WL_setMethodState(128);
            result = bean.getImportActions();
         } catch (Throwable t) {
            error = t;
         } finally {
            bean.__WL_setMethodState(oldState);
            AllowedMethodsHelper.popBean();
         }

         try {
            retry = this.postInvokeTxRetry(wrapper, error);
         } catch (Throwable t) {
            error = t;
            retry = false;
         }
      } while(retry);

      try {
         this.postInvokeCleanup(wrapper, error);
         return result;
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof EJBException) {
            throw (EJBException)e;
         } else if (e instanceof ObjSyncException) {
            throw (ObjSyncException)e;
         } else {
            throw new UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.ImporterBean.getImportActions():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }
      }
   }

   /**
    * Takes the same id and flag shape as the run methods and returns the bean's ImportResult after
    * cleanup.
    */
   @Override
   public ImportResult getImportResult(ClientSession session, int id, boolean flag) throws EJBException, RemoteException, ObjSyncException {
      Throwable error = null;
      MethodDescriptor descriptor = md_eo_getImportResult_com_pellero_middle_session_ClientSessionib;
      // The boxed copies serve the handler only; each retry pass sends the original id and flag to
      // the bean.
      InvocationWrapper wrapper = this.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{session, new Integer(id), new Boolean(flag)}));
      ImportResult result = null;
      boolean retry = false;

      do {
         error = null;
         ImporterEJB_qmfn7_Intf bean = (ImporterEJB_qmfn7_Intf)wrapper.getBean();
         int oldState = bean.__WL_getMethodState();

         try {
            AllowedMethodsHelper.pushBean(bean);
            bean.__WL_setMethodState(128);
            result = bean.getImportResult(session, id, flag);
         } catch (Throwable t) {
            error = t;
         } finally {
            bean.__WL_setMethodState(oldState);
            AllowedMethodsHelper.popBean();
         }

         try {
            retry = this.postInvokeTxRetry(wrapper, error);
         } catch (Throwable t) {
            error = t;
            retry = false;
         }
      } while(retry);

      try {
         this.postInvokeCleanup(wrapper, error);
         return result;
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof EJBException) {
            throw (EJBException)e;
         } else if (e instanceof ObjSyncException) {
            throw (ObjSyncException)e;
         } else {
            throw new UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.ImporterBean.getImportResult():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }
      }
   }

   /**
    * Only one primitive, id, follows the session, so the argument array has two entries.
    */
   @Override
   public void deleteImportRequest(ClientSession session, int id) throws EJBException, RemoteException, ObjSyncException {
      Throwable error = null;
      MethodDescriptor descriptor = md_eo_deleteImportRequest_com_pellero_middle_session_ClientSessioni;
      // For deleteImportRequest(s, 42) the array is {s, an Integer holding 42}.
      InvocationWrapper wrapper = this.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{session, new Integer(id)}));
      boolean retry = false;

      do {
         error = null;
         ImporterEJB_qmfn7_Intf bean = (ImporterEJB_qmfn7_Intf)wrapper.getBean();
         int oldState = bean.__WL_getMethodState();

         try {
            AllowedMethodsHelper.pushBean(bean);
            bean.__WL_setMethodState(128);
            bean.deleteImportRequest(session, id);
         } catch (Throwable t) {
            error = t;
         } finally {
            bean.__WL_setMethodState(oldState);
            AllowedMethodsHelper.popBean();
         }

         try {
            retry = this.postInvokeTxRetry(wrapper, error);
         } catch (Throwable t) {
            error = t;
            retry = false;
         }
      } while(retry);

      try {
         this.postInvokeCleanup(wrapper, error);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof EJBException) {
            throw (EJBException)e;
         } else if (e instanceof ObjSyncException) {
            throw (ObjSyncException)e;
         } else {
            throw new UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.ImporterBean.deleteImportRequest():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }
      }
   }

   /**
    * Void call taking only the session, like deleteAllImportRequests; exceptions from cleanup are
    * narrowed the same way.
    */
   @Override
   public void deleteAllImportRun(ClientSession session) throws EJBException, RemoteException, ObjSyncException {
      Throwable error = null;
      MethodDescriptor descriptor = md_eo_deleteAllImportRun_com_pellero_middle_session_ClientSession;
      // The handler's array holds just the session.
      InvocationWrapper wrapper = this.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{session}));
      boolean retry = false;

      do {
         error = null;
         ImporterEJB_qmfn7_Intf bean = (ImporterEJB_qmfn7_Intf)wrapper.getBean();
         int oldState = bean.__WL_getMethodState();

         try {
            AllowedMethodsHelper.pushBean(bean);
            bean.__WL_setMethodState(128);
            bean.deleteAllImportRun(session);
         } catch (Throwable t) {
            error = t;
         } finally {
            bean.__WL_setMethodState(oldState);
            AllowedMethodsHelper.popBean();
         }

         try {
            retry = this.postInvokeTxRetry(wrapper, error);
         } catch (Throwable t) {
            error = t;
            retry = false;
         }
      } while(retry);

      try {
         this.postInvokeCleanup(wrapper, error);
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof EJBException) {
            throw (EJBException)e;
         } else if (e instanceof ObjSyncException) {
            throw (ObjSyncException)e;
         } else {
            throw new UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.ImporterBean.deleteAllImportRun():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }
      }
   }

   /**
    * query is an ImportResult passed as the bean's query argument. The wrapper neither looks at it
    * nor filters the returned array.
    */
   @Override
   public ImportResult[] queryResults(ClientSession session, ImportResult query) throws EJBException, RemoteException, ObjSyncException {
      Throwable error = null;
      MethodDescriptor descriptor = md_eo_queryResults_com_pellero_middle_session_ClientSessioncom_granite_objsync_data_importation_ImportResult;
      // Both object arguments go into the handler as references, with no boxing needed.
      InvocationWrapper wrapper = this.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{session, query}));
      ImportResult[] result = null;
      boolean retry = false;

      do {
         error = null;
         ImporterEJB_qmfn7_Intf bean = (ImporterEJB_qmfn7_Intf)wrapper.getBean();
         int oldState = bean.__WL_getMethodState();

         try {
            AllowedMethodsHelper.pushBean(bean);
            bean.__WL_setMethodState(128);
            result = bean.queryResults(session, query);
         } catch (Throwable t) {
            error = t;
         } finally {
            bean.__WL_setMethodState(oldState);
            AllowedMethodsHelper.popBean();
         }

         try {
            retry = this.postInvokeTxRetry(wrapper, error);
         } catch (Throwable t) {
            error = t;
            retry = false;
         }
      } while(retry);

      try {
         this.postInvokeCleanup(wrapper, error);
         return result;
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof EJBException) {
            throw (EJBException)e;
         } else if (e instanceof ObjSyncException) {
            throw (ObjSyncException)e;
         } else {
            throw new UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.ImporterBean.queryResults():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }
      }
   }

   /**
    * Single-record lookup by int id. The request comes back as the bean returned it, or null if no
    * pass returned normally.
    */
   @Override
   public ImportRequest getImportRequest(ClientSession session, int id) throws EJBException, RemoteException, ObjSyncException {
      Throwable error = null;
      MethodDescriptor descriptor = md_eo_getImportRequest_com_pellero_middle_session_ClientSessioni;
      // id is boxed for the handler, giving a two-entry array.
      InvocationWrapper wrapper = this.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{session, new Integer(id)}));
      ImportRequest result = null;
      boolean retry = false;

      do {
         error = null;
         ImporterEJB_qmfn7_Intf bean = (ImporterEJB_qmfn7_Intf)wrapper.getBean();
         int oldState = bean.__WL_getMethodState();

         try {
            AllowedMethodsHelper.pushBean(bean);
            bean.__WL_setMethodState(128);
            result = bean.getImportRequest(session, id);
         } catch (Throwable t) {
            error = t;
         } finally {
            bean.__WL_setMethodState(oldState);
            AllowedMethodsHelper.popBean();
         }

         try {
            retry = this.postInvokeTxRetry(wrapper, error);
         } catch (Throwable t) {
            error = t;
            retry = false;
         }
      } while(retry);

      try {
         this.postInvokeCleanup(wrapper, error);
         return result;
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof EJBException) {
            throw (EJBException)e;
         } else if (e instanceof ObjSyncException) {
            throw (ObjSyncException)e;
         } else {
            throw new UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.ImporterBean.getImportRequest():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }
      }
   }

   /**
    * Overload with an extra boolean. It has its own descriptor and a four-entry argument array
    * whose last entry is a boxed Boolean.
    */
   @Override
   public ImportResult importData(ClientSession session, ImportRequest request, ImportOptions options, boolean flag) throws EJBException, RemoteException, ObjSyncException {
      Throwable error = null;
      MethodDescriptor descriptor = md_eo_importData_com_pellero_middle_session_ClientSessioncom_granite_objsync_data_importation_ImportRequestcom_granite_objsync_data_importation_ImportOptionsb;
      // Argument order matches the bean signature: session, request, options, flag.
      InvocationWrapper wrapper = this.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[]{session, request, options, new Boolean(flag)}));
      ImportResult result = null;
      boolean retry = false;

      do {
         error = null;
         ImporterEJB_qmfn7_Intf bean = (ImporterEJB_qmfn7_Intf)wrapper.getBean();
         int oldState = bean.__WL_getMethodState();

         try {
            AllowedMethodsHelper.pushBean(bean);
            bean.__WL_setMethodState(128);
            // Calls the four-argument bean overload, so the flag reaches the bean unboxed.
            result = bean.importData(session, request, options, flag);
         } catch (Throwable t) {
            error = t;
         } finally {
            bean.__WL_setMethodState(oldState);
            AllowedMethodsHelper.popBean();
         }

         try {
            retry = this.postInvokeTxRetry(wrapper, error);
         } catch (Throwable t) {
            error = t;
            retry = false;
         }
      } while(retry);

      try {
         this.postInvokeCleanup(wrapper, error);
         return result;
      } catch (Exception e) {
         if (e instanceof RemoteException) {
            throw (RemoteException)e;
         } else if (e instanceof EJBException) {
            throw (EJBException)e;
         } else if (e instanceof ObjSyncException) {
            throw (ObjSyncException)e;
         } else {
            throw new UnexpectedException("Unexpected exception in com.pellero.objsync.services.importation.ejb.ImporterBean.importData():" + EOL + StackTraceUtils.throwable2StackTrace(e), e);
         }
      }
   }

   /**
    * Delegates to StatelessEJBObject with its descriptor. Unlike the business methods, there is no
    * retry loop or exception narrowing here.
    */
   @Override
   public void remove() throws RemoveException, RemoteException {
      super.remove(md_eo_remove);
   }

   /**
    * The superclass resolves the home using the supplied descriptor.
    */
   @Override
   public EJBHome getEJBHome() throws RemoteException {
      return super.getEJBHome(md_eo_getEJBHome);
   }

   /**
    * Returns whatever Handle the superclass builds for this object.
    */
   @Override
   public Handle getHandle() throws RemoteException {
      return super.getHandle(md_eo_getHandle);
   }

   /**
    * Forwarded with its descriptor; the result is the superclass's answer for this stateless
    * object.
    */
   @Override
   public Object getPrimaryKey() throws RemoteException {
      return super.getPrimaryKey(md_eo_getPrimaryKey);
   }

   /**
    * The parameter is spelled javax.ejb.EJBObject in full because the imported EJBObject name
    * refers to the weblogic.ejb type.
    */
   @Override
   public boolean isIdentical(javax.ejb.EJBObject other) throws RemoteException {
      return super.isIdentical(md_eo_isIdentical_javax_ejb_EJBObject, other);
   }

   /**
    * Forwards to the superclass without a descriptor.
    */
   @Override
   public void operationsComplete() {
      super.operationsComplete();
   }
}
