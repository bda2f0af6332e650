/*
 * Extends ExporterBean so that each lifecycle callback runs with this bean pushed on
 * AllowedMethodsHelper and with __WL_method_state set to a code for that callback. The codes are 1
 * for setSessionContext, 4 for ejbCreate, 32 for ejbActivate, 64 for ejbPassivate and 16 for
 * ejbRemove. The earlier state and the helper stack are restored in finally, even when the super
 * call throws. The remaining methods get and set per-instance fields required by WLEnterpriseBean.
 */
package com.pellero.objsync.services.export.ejb;

import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb.container.interfaces.WLEnterpriseBean;
import weblogic.ejb.container.internal.AllowedMethodsHelper;

public final class ExporterEJB_7y3uab_Impl extends ExporterBean implements WLEnterpriseBean, ExporterEJB_7y3uab_Intf {
	public void setSessionContext(SessionContext ctx) throws EJBException {
		// The saved state lets a callback entered from another callback restore the outer code
		// afterwards. For example, 4 is restored after a nested call that set 1.
		int _local_oldMethodState = this.__WL_method_state;

		try {
			// The push comes before the state change, and the finally block undoes them in reverse
			// order: state first, then popBean.
			AllowedMethodsHelper.pushBean(this);
			this.__WL_method_state = 1;
			super.setSessionContext(ctx);
		} finally {
			this.__WL_method_state = _local_oldMethodState;
			AllowedMethodsHelper.popBean();
		}

	}

	public void ejbCreate() {
		int _local_oldMethodState = this.__WL_method_state;

		try {
			AllowedMethodsHelper.pushBean(this);
			this.__WL_method_state = 4;
			super.ejbCreate();
		} finally {
			this.__WL_method_state = _local_oldMethodState;
			AllowedMethodsHelper.popBean();
		}

	}

	public void ejbActivate() throws EJBException {
		int _local_oldMethodState = this.__WL_method_state;

		try {
			AllowedMethodsHelper.pushBean(this);
			// Uses the same push, set, restore and pop pattern as setSessionContext, with code 32.
			this.__WL_method_state = 32;
			super.ejbActivate();
		} finally {
			this.__WL_method_state = _local_oldMethodState;
			AllowedMethodsHelper.popBean();
		}

	}

	public void ejbPassivate() throws EJBException {
		int _local_oldMethodState = this.__WL_method_state;

		try {
			AllowedMethodsHelper.pushBean(this);
			// Code 64. Restored in finally, like the other callbacks.
			this.__WL_method_state = 64;
			super.ejbPassivate();
		} finally {
			this.__WL_method_state = _local_oldMethodState;
			AllowedMethodsHelper.popBean();
		}

	}

	public void ejbRemove() throws EJBException {
		int _local_oldMethodState = this.__WL_method_state;

		try {
			AllowedMethodsHelper.pushBean(this);
			// Code 16. Restored in finally, like the other callbacks.
			this.__WL_method_state = 16;
			super.ejbRemove();
		} finally {
			this.__WL_method_state = _local_oldMethodState;
			AllowedMethodsHelper.popBean();
		}

	}

	/**
	 * The accessors below only read or write their field. They do no checks and take no lock.
	 */
	public boolean __WL_isBusy() {
		return this.__WL_busy;
	}

	public void __WL_setBusy(boolean busy) {
		this.__WL_busy = busy;
	}

	public boolean __WL_getIsLocal() {
		return this.__WL_isLocal;
	}

	public void __WL_setIsLocal(boolean isLocal) {
		this.__WL_isLocal = isLocal;
	}

	public Transaction __WL_getBeanManagedTransaction() {
		return this.__WL_bmtx;
	}

	public void __WL_setBeanManagedTransaction(Transaction tx) {
		this.__WL_bmtx = tx;
	}

	public EJBContext __WL_getEJBContext() {
		return this.__WL_EJBContext;
	}

	public void __WL_setEJBContext(EJBContext ctx) {
		this.__WL_EJBContext = ctx;
	}

	public int __WL_getMethodState() {
		return this.__WL_method_state;
	}

	public void __WL_setMethodState(int state) {
		this.__WL_method_state = state;
	}

	public boolean __WL_needsRemove() {
		return this.__WL_needsRemove;
	}

	public void __WL_setNeedsRemove(boolean needsRemove) {
		this.__WL_needsRemove = needsRemove;
	}

	public void __WL_setLoadUser(Object loadUser) {
		this.__WL_loadUser = loadUser;
	}

	public Object __WL_getLoadUser() {
		return this.__WL_loadUser;
	}

	public void __WL_setCreatorOfTx(boolean creatorOfTx) {
		this.__WL_creatorOfTx = creatorOfTx;
	}

	public boolean __WL_isCreatorOfTx() {
		return this.__WL_creatorOfTx;
	}

	/**
	 * The busy and local flags start false. The other fields keep Java defaults: null, 0 or false.
	 */
	private boolean __WL_busy = false;
	private boolean __WL_isLocal = false;
	private Transaction __WL_bmtx;
	private EJBContext __WL_EJBContext;
	/**
	 * Stays 0 until a callback or __WL_setMethodState changes it. Each callback puts back the
	 * value it found.
	 */
	private int __WL_method_state;
	private boolean __WL_needsRemove;
	private Object __WL_loadUser;
	private boolean __WL_creatorOfTx;
}
