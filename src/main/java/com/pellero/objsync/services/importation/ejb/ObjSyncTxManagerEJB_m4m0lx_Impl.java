package com.pellero.objsync.services.importation.ejb;

/************************************************************************
 *
 *     Wrapper class for Enterprise bean: ObjSyncTxManagerEJB
 *
 ************************************************************************/

public final class ObjSyncTxManagerEJB_m4m0lx_Impl
	extends com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerBean
	implements weblogic.ejb.container.interfaces.WLEnterpriseBean, ObjSyncTxManagerEJB_m4m0lx_Intf
{
	/**
	 * Holds the state value of the lifecycle callback now running. Each callback saves the old
	 * value and restores it afterwards, so a nested call leaves the outer value intact.
	 */
	private int __WL_method_state;

	private boolean __WL_busy = false; /* flag to detect reentrance */
	private boolean __WL_isLocal = false; /* flag to indicate caller */

	private boolean __WL_needsRemove; /* needs remove flag */
	private boolean __WL_creatorOfTx; /* tells if this bean created a tx */

	/* the EJBContext instance for this bean */
	private javax.ejb.EJBContext __WL_EJBContext;

	/* wrapper for implicit transactions */
	private javax.transaction.Transaction __WL_bmtx;

	/* user to load during dispatch */
	private Object __WL_loadUser;


	/**
	 * Plain accessors. This class only stores these flags and never reads them itself, apart from
	 * the method state.
	 */
	public boolean __WL_isBusy() { return __WL_busy; }
	public void __WL_setBusy(boolean b) { __WL_busy = b; }
	public boolean __WL_getIsLocal() { return __WL_isLocal; }
	public void __WL_setIsLocal(boolean b) { __WL_isLocal = b; }
	public javax.transaction.Transaction __WL_getBeanManagedTransaction() { return __WL_bmtx; }
	public void __WL_setBeanManagedTransaction(javax.transaction.Transaction tx) { __WL_bmtx = tx; }
	public javax.ejb.EJBContext __WL_getEJBContext() { return __WL_EJBContext; }
	public void __WL_setEJBContext(javax.ejb.EJBContext ctx) { __WL_EJBContext = ctx; }
	public int __WL_getMethodState() { return __WL_method_state; }
	public void __WL_setMethodState(int methodState) { __WL_method_state = methodState; }
	public boolean __WL_needsRemove() { return __WL_needsRemove; }
	public void __WL_setNeedsRemove(boolean b) { __WL_needsRemove = b;}
	public void __WL_setLoadUser(Object loadUser) { __WL_loadUser = loadUser; }
	public Object __WL_getLoadUser() { return __WL_loadUser; }
	public void __WL_setCreatorOfTx(boolean val) { __WL_creatorOfTx = val; }
	public boolean __WL_isCreatorOfTx() { return __WL_creatorOfTx; }



	public ObjSyncTxManagerEJB_m4m0lx_Impl()
	{
		super();
	}



	/**
	 * Called by the container when the bean instance is activated
	 */
	public void ejbActivate()
			throws javax.ejb.EJBException
	{
		// Saved so the finally block can put the caller's state back even if super.ejbActivate
		// throws.
		int lastState = __WL_method_state;

		try
		{
			// Push must happen before the superclass call and always pair with the popBean in
			// finally. Otherwise this bean would stay pushed after a failing callback.
			weblogic.ejb.container.internal.AllowedMethodsHelper.pushBean(this);
			__WL_method_state = 32;

			super.ejbActivate();
		}
		finally
		{
			// State is restored before popBean, so both unwind together whether the callback
			// returns or throws.
			__WL_method_state = lastState;
			weblogic.ejb.container.internal.AllowedMethodsHelper.popBean();
		}
					
	}

	/**
	 * Called by the container when the bean instance is passivated
	 */
	
	public void ejbPassivate()
			throws javax.ejb.EJBException
	{
		// Same save, push, set, restore and pop pattern as ejbActivate, with this callback's own
		// state value.
		int lastState = __WL_method_state;

		try
		{
			weblogic.ejb.container.internal.AllowedMethodsHelper.pushBean(this);
			__WL_method_state = 64;

			super.ejbPassivate();
		}
		finally
		{
			__WL_method_state = lastState;
			weblogic.ejb.container.internal.AllowedMethodsHelper.popBean();
		}
					
	}

	/**
	 * This method is called by the container just before the bean is
	 * removed
	 */
	
	public void ejbRemove()
			throws javax.ejb.EJBException
	{
		// Same pattern as ejbActivate. Any exception from super.ejbRemove still passes through the
		// finally block.
		int lastState = __WL_method_state;

		try
		{
			weblogic.ejb.container.internal.AllowedMethodsHelper.pushBean(this);
			__WL_method_state = 16;

			super.ejbRemove();
		}
		finally
		{
			__WL_method_state = lastState;
			weblogic.ejb.container.internal.AllowedMethodsHelper.popBean();
		}
					
	}

	/**
	 * Setting an EJBContext that can be used to get environment information
	 * from the container
	 */
	
	public void setSessionContext(javax.ejb.SessionContext ctxt)
			throws javax.ejb.EJBException
	{
		// Same pattern. The context itself is kept by the superclass, not by the __WL_EJBContext
		// field.
		int lastState = __WL_method_state;

		try
		{
			weblogic.ejb.container.internal.AllowedMethodsHelper.pushBean(this);
			__WL_method_state = 1;

			super.setSessionContext(ctxt);
		}
		finally
		{
			__WL_method_state = lastState;
			weblogic.ejb.container.internal.AllowedMethodsHelper.popBean();
		}
					
	}

	/**
	 * This method is called by the container when the bean instance is created
	 */
	
	public void ejbCreate()
	{
		// Same pattern. Unlike the other callbacks, this one declares no EJBException.
		int lastState = __WL_method_state;

		try
		{
			weblogic.ejb.container.internal.AllowedMethodsHelper.pushBean(this);
			__WL_method_state = 4;

			super.ejbCreate();
		}
		finally
		{
			__WL_method_state = lastState;
			weblogic.ejb.container.internal.AllowedMethodsHelper.popBean();
		}
					
	}



}
