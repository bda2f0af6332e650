/*
 * WebLogic EJB object for the stateless export bean. Each remote business method packs its
 * arguments, calls preInvoke to get an invocation wrapper, invokes the bean held by that wrapper,
 * and lets postInvokeTxRetry decide whether to repeat the call. postInvokeCleanup then finishes
 * the invocation. Anything it throws is rethrown as a declared exception type or wrapped as
 * UnexpectedException. The static MethodDescriptor fields identify each method to the superclass,
 * and the EJBObject methods at the end forward to it with their descriptor.
 */
package com.pellero.objsync.services.export.ejb;

import weblogic.ejb.EJBObject;
import weblogic.utils.PlatformConstants;

public final class ExporterEJB_7y3uab_EOImpl 
	extends weblogic.ejb.container.internal.StatelessEJBObject 
	implements Exporter
	, weblogic.utils.PlatformConstants
	, EJBObject
 {
	public ExporterEJB_7y3uab_EOImpl() { 
		super(); 
	}
	/**
	 * One descriptor per remote method, passed to preInvoke, the context handler and the
	 * superclass calls. Each field name spells out the method and its parameter types.
	 */
	public static weblogic.ejb.container.internal.MethodDescriptor md_eo_deleteAll_com_pellero_middle_session_ClientSession;
	public static weblogic.ejb.container.internal.MethodDescriptor md_eo_delete_com_pellero_middle_session_ClientSessioni;
	public static weblogic.ejb.container.internal.MethodDescriptor md_eo_export_com_pellero_middle_session_ClientSessioncom_granite_objsync_data_export_ExportRequest;
	public static weblogic.ejb.container.internal.MethodDescriptor md_eo_getExportOptions;
	public static weblogic.ejb.container.internal.MethodDescriptor md_eo_remove;
	public static weblogic.ejb.container.internal.MethodDescriptor md_ejbRemove_javax_ejb_Handle;
	public static weblogic.ejb.container.internal.MethodDescriptor md_ejbRemove_O;
	public static weblogic.ejb.container.internal.MethodDescriptor md_eo_getEJBHome;
	public static weblogic.ejb.container.internal.MethodDescriptor md_eo_getHandle;
	public static weblogic.ejb.container.internal.MethodDescriptor md_eo_getPrimaryKey;
	public static weblogic.ejb.container.internal.MethodDescriptor md_eo_isIdentical_javax_ejb_EJBObject;

	// Start of Business Methods
	public void deleteAll(com.pellero.middle.session.ClientSession session)
	throws javax.ejb.EJBException, java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {

		// Per-call state: the wrapper from preInvoke, the last failure, and a context handler
		// built from the descriptor and arguments.
		weblogic.ejb.container.internal.InvocationWrapper wrapper;
		java.lang.Throwable localException = null;
		weblogic.ejb.container.internal.EJBContextHandler ctxHandler;
		// Arguments go into an Object array so the context handler can see them; the bean call
		// reads them back with casts.
		java.lang.Object args[] = new Object[1];
		weblogic.ejb.container.internal.MethodDescriptor md = md_eo_deleteAll_com_pellero_middle_session_ClientSession;
		args[0] = session; 
		ctxHandler = new weblogic.ejb.container.internal.EJBContextHandler(md, args);
		// preInvoke runs once, before the loop, so every retry reuses this wrapper.
		wrapper = super.preInvoke(md, ctxHandler);
		boolean retry = false;

		do { // This loop will execute more then once only for retries
			// Both values are reset at the top of each pass, so a retry starts without the
			// previous attempt's failure.
			retry = false;
			localException = null;

			// Invoke the bean 
			com.pellero.objsync.services.export.ejb.ExporterEJB_7y3uab_Intf bean = (com.pellero.objsync.services.export.ejb.ExporterEJB_7y3uab_Intf) wrapper.getBean();
			// The bean's current method state is saved so the finally block can restore it after
			// the call.
			int oldMethState = bean.__WL_getMethodState();
			try {
				// Pushed before the call and popped in the finally block, which keeps the helper's
				// stack balanced even when the bean throws.
				weblogic.ejb.container.internal.AllowedMethodsHelper.pushBean(bean);

				bean.__WL_setMethodState(128); // STATE_IN_EJB_METHOD

				// The session is read back from the argument array with a cast before the bean
				// call.
				bean.deleteAll((com.pellero.middle.session.ClientSession)args[0]); 

			}
			catch (java.lang.Throwable e) {
				// Catching Throwable hands every failure, errors included, to postInvokeTxRetry
				// instead of propagating it right away.
				localException = e;
			} finally { 
				bean.__WL_setMethodState(oldMethState);
				weblogic.ejb.container.internal.AllowedMethodsHelper.popBean();
			}

			try {
				// True means the call is repeated. If this call throws, that throwable replaces
				// the bean's failure and ends the loop.
				retry = super.postInvokeTxRetry(wrapper, localException);
			} catch(java.lang.Throwable t) {
				localException = t;
				retry = false;
			}
		} while (retry == true);

		try {
			// Runs once after the last attempt, with whatever failure remains, or null on success.
			super.postInvokeCleanup(wrapper, localException);
		} catch( java.lang.Exception e) {
			// Declared exception types are rethrown unchanged. Anything else becomes
			// java.rmi.UnexpectedException, carrying the stack trace text after a line separator.
			if ( e instanceof java.rmi.RemoteException  ) 
				{
					throw (java.rmi.RemoteException) e;
				} else if ( e instanceof javax.ejb.EJBException) {
					throw (javax.ejb.EJBException) e;
				} else if ( e instanceof com.pellero.objsync.exceptions.ObjSyncException) {
					throw (com.pellero.objsync.exceptions.ObjSyncException) e;
				} else {
					throw new java.rmi.UnexpectedException("Unexpected exception in com.pellero.objsync.services.export.ejb.ExporterBean.deleteAll():"+PlatformConstants.EOL+weblogic.utils.StackTraceUtils.throwable2StackTrace(e)
							,e);
				}
		}
	}
	/**
	 * Same invocation flow as deleteAll, with two arguments.
	 */
	public void delete(com.pellero.middle.session.ClientSession session, int instId)
	throws javax.ejb.EJBException, java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {

		weblogic.ejb.container.internal.InvocationWrapper wrapper;
		java.lang.Throwable localException = null;
		weblogic.ejb.container.internal.EJBContextHandler ctxHandler;
		java.lang.Object args[] = new Object[2];
		weblogic.ejb.container.internal.MethodDescriptor md = md_eo_delete_com_pellero_middle_session_ClientSessioni;
		args[0] = session; 
		// The int is boxed to fit the Object array, and the bean call unboxes it with intValue; an
		// id of 42, for example, travels as Integer 42.
		args[1]= new Integer(instId); 
		ctxHandler = new weblogic.ejb.container.internal.EJBContextHandler(md, args);
		wrapper = super.preInvoke(md, ctxHandler);
		boolean retry = false;

		do { // This loop will execute more then once only for retries
			retry = false;
			localException = null;

			// Invoke the bean 
			com.pellero.objsync.services.export.ejb.ExporterEJB_7y3uab_Intf bean = (com.pellero.objsync.services.export.ejb.ExporterEJB_7y3uab_Intf) wrapper.getBean();
			int oldMethState = bean.__WL_getMethodState();
			try {
				weblogic.ejb.container.internal.AllowedMethodsHelper.pushBean(bean);

				bean.__WL_setMethodState(128); // STATE_IN_EJB_METHOD

				bean.delete((com.pellero.middle.session.ClientSession)args[0], ((Integer) args[1]).intValue()); 

			}
			catch (java.lang.Throwable e) {
				localException = e;
			} finally { 
				bean.__WL_setMethodState(oldMethState);
				weblogic.ejb.container.internal.AllowedMethodsHelper.popBean();
			}

			try {
				retry = super.postInvokeTxRetry(wrapper, localException);
			} catch(java.lang.Throwable t) {
				localException = t;
				retry = false;
			}
		} while (retry == true);

		try {
			// Exceptions from cleanup are filtered exactly as in deleteAll.
			super.postInvokeCleanup(wrapper, localException);
		} catch( java.lang.Exception e) {
			if ( e instanceof java.rmi.RemoteException  ) 
				{
					throw (java.rmi.RemoteException) e;
				} else if ( e instanceof javax.ejb.EJBException) {
					throw (javax.ejb.EJBException) e;
				} else if ( e instanceof com.pellero.objsync.exceptions.ObjSyncException) {
					throw (com.pellero.objsync.exceptions.ObjSyncException) e;
				} else {
					throw new java.rmi.UnexpectedException("Unexpected exception in com.pellero.objsync.services.export.ejb.ExporterBean.delete():"+PlatformConstants.EOL+weblogic.utils.StackTraceUtils.throwable2StackTrace(e)
							,e);
				}
		}
	}
	/**
	 * Same flow, but the bean's result is kept in retVal and returned only after cleanup completes
	 * without throwing.
	 */
	public com.pellero.objsync.data.export.ExportResult export(com.pellero.middle.session.ClientSession session, com.pellero.objsync.data.export.ExportRequest request)
	throws javax.ejb.EJBException, java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {

		weblogic.ejb.container.internal.InvocationWrapper wrapper;
		// Starts as null and is assigned only when the bean call returns normally.
		com.pellero.objsync.data.export.ExportResult retVal=null;
		java.lang.Throwable localException = null;
		weblogic.ejb.container.internal.EJBContextHandler ctxHandler;
		java.lang.Object args[] = new Object[2];
		weblogic.ejb.container.internal.MethodDescriptor md = md_eo_export_com_pellero_middle_session_ClientSessioncom_granite_objsync_data_export_ExportRequest;
		args[0] = session; 
		args[1] = request; 
		ctxHandler = new weblogic.ejb.container.internal.EJBContextHandler(md, args);
		wrapper = super.preInvoke(md, ctxHandler);
		boolean retry = false;

		do { // This loop will execute more then once only for retries
			retry = false;
			localException = null;

			// Invoke the bean 
			com.pellero.objsync.services.export.ejb.ExporterEJB_7y3uab_Intf bean = (com.pellero.objsync.services.export.ejb.ExporterEJB_7y3uab_Intf) wrapper.getBean();
			int oldMethState = bean.__WL_getMethodState();
			try {
				weblogic.ejb.container.internal.AllowedMethodsHelper.pushBean(bean);

				bean.__WL_setMethodState(128); // STATE_IN_EJB_METHOD

				// A retry overwrites retVal with the result of the latest attempt.
				retVal = bean.export((com.pellero.middle.session.ClientSession)args[0], (com.pellero.objsync.data.export.ExportRequest) args[1]); 

			}
			catch (java.lang.Throwable e) {
				localException = e;
			} finally { 
				bean.__WL_setMethodState(oldMethState);
				weblogic.ejb.container.internal.AllowedMethodsHelper.popBean();
			}

			try {
				// As in deleteAll, the container decides after each attempt whether to retry.
				retry = super.postInvokeTxRetry(wrapper, localException);
			} catch(java.lang.Throwable t) {
				localException = t;
				retry = false;
			}
		} while (retry == true);

		try {
			super.postInvokeCleanup(wrapper, localException);
		} catch( java.lang.Exception e) {
			if ( e instanceof java.rmi.RemoteException  ) 
				{
					throw (java.rmi.RemoteException) e;
				} else if ( e instanceof javax.ejb.EJBException) {
					throw (javax.ejb.EJBException) e;
				} else if ( e instanceof com.pellero.objsync.exceptions.ObjSyncException) {
					throw (com.pellero.objsync.exceptions.ObjSyncException) e;
				} else {
					throw new java.rmi.UnexpectedException("Unexpected exception in com.pellero.objsync.services.export.ejb.ExporterBean.export():"+PlatformConstants.EOL+weblogic.utils.StackTraceUtils.throwable2StackTrace(e)
							,e);
				}
		}
		return (com.pellero.objsync.data.export.ExportResult)retVal;
	}
	/**
	 * Same flow with no arguments; the empty array still goes to the context handler.
	 */
	public com.pellero.objsync.data.export.ExportOptions getExportOptions()
	throws javax.ejb.EJBException, java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {

		weblogic.ejb.container.internal.InvocationWrapper wrapper;
		com.pellero.objsync.data.export.ExportOptions retVal=null;
		java.lang.Throwable localException = null;
		weblogic.ejb.container.internal.EJBContextHandler ctxHandler;
		java.lang.Object args[] = new Object[0];
		weblogic.ejb.container.internal.MethodDescriptor md = md_eo_getExportOptions;
		ctxHandler = new weblogic.ejb.container.internal.EJBContextHandler(md, args);
		wrapper = super.preInvoke(md, ctxHandler);
		boolean retry = false;

		do { // This loop will execute more then once only for retries
			retry = false;
			localException = null;

			// Invoke the bean 
			com.pellero.objsync.services.export.ejb.ExporterEJB_7y3uab_Intf bean = (com.pellero.objsync.services.export.ejb.ExporterEJB_7y3uab_Intf) wrapper.getBean();
			int oldMethState = bean.__WL_getMethodState();
			try {
				weblogic.ejb.container.internal.AllowedMethodsHelper.pushBean(bean);

				bean.__WL_setMethodState(128); // STATE_IN_EJB_METHOD

				// The bean produces the options under the same method-state and retry handling as
				// the other calls.
				retVal = bean.getExportOptions(); 

			}
			catch (java.lang.Throwable e) {
				localException = e;
			} finally { 
				bean.__WL_setMethodState(oldMethState);
				weblogic.ejb.container.internal.AllowedMethodsHelper.popBean();
			}

			try {
				retry = super.postInvokeTxRetry(wrapper, localException);
			} catch(java.lang.Throwable t) {
				localException = t;
				retry = false;
			}
		} while (retry == true);

		try {
			super.postInvokeCleanup(wrapper, localException);
		} catch( java.lang.Exception e) {
			if ( e instanceof java.rmi.RemoteException  ) 
				{
					throw (java.rmi.RemoteException) e;
				} else if ( e instanceof javax.ejb.EJBException) {
					throw (javax.ejb.EJBException) e;
				} else if ( e instanceof com.pellero.objsync.exceptions.ObjSyncException) {
					throw (com.pellero.objsync.exceptions.ObjSyncException) e;
				} else {
					throw new java.rmi.UnexpectedException("Unexpected exception in com.pellero.objsync.services.export.ejb.ExporterBean.getExportOptions():"+PlatformConstants.EOL+weblogic.utils.StackTraceUtils.throwable2StackTrace(e)
							,e);
				}
		}
		return (com.pellero.objsync.data.export.ExportOptions)retVal;
	}
	// End of Business Methods

	public void remove()
	throws javax.ejb.RemoveException, java.rmi.RemoteException {
		// Removal forwards to the superclass with its descriptor instead of going through the
		// retry loop used by business methods.
		super.remove(md_eo_remove); 
	}

	public javax.ejb.EJBHome getEJBHome()
	throws java.rmi.RemoteException {
		// The home, handle, primary key and identity queries all forward to the superclass, each
		// with its own descriptor.
		return super.getEJBHome(md_eo_getEJBHome); 
	}

	public javax.ejb.Handle getHandle()
	throws java.rmi.RemoteException {
		return super.getHandle(md_eo_getHandle); 
	}

	public java.lang.Object getPrimaryKey()
	throws java.rmi.RemoteException {
		return super.getPrimaryKey(md_eo_getPrimaryKey); 
	}

	public boolean isIdentical(javax.ejb.EJBObject obj)
	throws java.rmi.RemoteException {
		return super.isIdentical(md_eo_isIdentical_javax_ejb_EJBObject, obj); 
	}

	public void operationsComplete() {
		// Forwards straight to the superclass; the explicit return that follows has no effect.
		super.operationsComplete();
		return;
	}
}
