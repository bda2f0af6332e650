/*
 * Wraps the LoginPing session bean so the container can track per-instance flags, the EJB context,
 * a transaction and a method-state value through plain accessors. Each lifecycle callback saves
 * the current method state and pushes this instance onto AllowedMethodsHelper. It then sets a
 * state value specific to that callback, delegates to the superclass, and in a finally block
 * restores the saved state and pops the instance. This keeps the state value and the helper's
 * stack balanced whether or not the superclass call throws.
 */
package com.pellero.objsync.services.importation.ejb;

/**
 * Extends the bean class, so each override below adds tracking around the inherited behaviour
 * without replacing it.
 */
public final class LoginPingEJB_ybrysp_Impl
        extends com.pellero.objsync.services.importation.ejb.LoginPingBean
        implements weblogic.ejb.container.interfaces.WLEnterpriseBean, LoginPingEJB_ybrysp_Intf
{

// Fields below are used internally by the container

// Set if bean instance is locked
    private boolean __WL_busy = false;

// Set to true if this instance may only be used by local clients
    private boolean __WL_isLocal = false;

// Set if the instance needs to be removed
    private boolean __WL_needsRemove;

// EJBContext of the setEJBContext()
    private javax.ejb.EJBContext __WL_EJBContext;

// BMT
    private javax.transaction.Transaction __WL_bmtx;

// Set if this instance created the transaction
    private boolean __WL_creatorOfTx;

// Load user
    private Object __WL_loadUser;

// Method state per instance
    private int __WL_method_state;

//---------------------------------------------------------------------------
// Implementation of interface weblogic.ejb.container.interfaces.WLEnterpriseBean
// ---------------------------------------------------------------------------

    public boolean __WL_isBusy()
    {
        return __WL_busy;
    }

    public void __WL_setBusy(boolean busy)
    {
        __WL_busy = busy;
    }

    public boolean __WL_getIsLocal()
    {
        return __WL_isLocal;
    }

    public void __WL_setIsLocal(boolean isLocal)
    {
        __WL_isLocal = isLocal;
    }

    public javax.transaction.Transaction __WL_getBeanManagedTransaction()
    {
        return __WL_bmtx;
    }

    public void __WL_setBeanManagedTransaction(javax.transaction.Transaction tx)
    {
        __WL_bmtx = tx;
    }

    public javax.ejb.EJBContext __WL_getEJBContext()
    {
        return __WL_EJBContext;
    }

    public void __WL_setEJBContext(javax.ejb.EJBContext ctx)
    {
        __WL_EJBContext = ctx;
    }

    public int __WL_getMethodState()
    {
        return __WL_method_state;
    }

    public void __WL_setMethodState( int state)
    {
        __WL_method_state = state;
    }

// -------------------------- Internal methods -------------------

    public boolean __WL_needsRemove()
    {
        return __WL_needsRemove;
    }

    public void __WL_setNeedsRemove( boolean value)
    {
        __WL_needsRemove = value;
    }

    public void __WL_setLoadUser( Object lu)
    {
        __WL_loadUser = lu;
    }

    public Object __WL_getLoadUser()
    {
        return __WL_loadUser;
    }

    public void __WL_setCreatorOfTx( boolean flag)
    {
        __WL_creatorOfTx = flag;
    }

    public boolean __WL_isCreatorOfTx()
    {
        return __WL_creatorOfTx;
    }


    /**
     * No setup beyond the superclass constructor; the fields start at their defaults, with busy
     * and local both false.
     */
    public LoginPingEJB_ybrysp_Impl()
    {
        super();
    }

//---------------------------------------------------------------------------
// Implementation of interface javax.ejb.SessionBean
// ---------------------------------------------------------------------------

    /**
     * As specified in javax.ejb.SessionBean.
     *
     * @exception EJBException
     */
    public void ejbActivate()
            throws javax.ejb.EJBException
    {
        // Saved so a callback that runs while another method state is active hands that state back
        // unchanged, e.g. a prior state X is X again after ejbActivate returns.
        int oldMethodState = __WL_method_state;
        try
        {
            // The push comes before the state change and the pop is the last step in finally, so
            // the push and pop always stay paired.
            weblogic.ejb.container.internal.AllowedMethodsHelper.pushBean(this);
            __WL_method_state = 32;
            // If this throws, the finally block still restores the state and pops the bean before
            // the exception leaves.
            super.ejbActivate();
        }
        finally
        {
            __WL_method_state = oldMethodState;
            weblogic.ejb.container.internal.AllowedMethodsHelper.popBean();
        }
    }

    /**
     * As specified in javax.ejb.SessionBean.
     *
     * @exception EJBException
     */
    public void ejbPassivate()
            throws javax.ejb.EJBException
    {
        int oldMethodState = __WL_method_state;
        try
        {
            weblogic.ejb.container.internal.AllowedMethodsHelper.pushBean(this);
            __WL_method_state = 64;
            super.ejbPassivate();
        }
        finally
        {
            __WL_method_state = oldMethodState;
            weblogic.ejb.container.internal.AllowedMethodsHelper.popBean();
        }
    }

    /**
     * As specified in javax.ejb.SessionBean.
     *
     * @exception EJBException
     */
    public void ejbRemove()
            throws javax.ejb.EJBException
    {
        int oldMethodState = __WL_method_state;
        try
        {
            weblogic.ejb.container.internal.AllowedMethodsHelper.pushBean(this);
            __WL_method_state = 16;
            super.ejbRemove();
        }
        finally
        {
            __WL_method_state = oldMethodState;
            weblogic.ejb.container.internal.AllowedMethodsHelper.popBean();
        }
    }

    /**
     * As specified in javax.ejb.SessionBean.
     * 
     * @param sc the (WebLogic Server) SessionContext of this instance.
     *
     * @exception EJBException
     */
    public void setSessionContext(javax.ejb.SessionContext sc)
            throws javax.ejb.EJBException
    {
        int oldMethodState = __WL_method_state;
        try
        {
            weblogic.ejb.container.internal.AllowedMethodsHelper.pushBean(this);
            // The context reaches the superclass under its own state value; this class does not
            // store sc in __WL_EJBContext here.
            __WL_method_state = 1;
            super.setSessionContext(sc);
        }
        finally
        {
            __WL_method_state = oldMethodState;
            weblogic.ejb.container.internal.AllowedMethodsHelper.popBean();
        }
    }

    /**
     * Calls super.ejbCreate() with the creation method state set.
     */
    public void ejbCreate()
            throws javax.ejb.CreateException
    {
        int oldMethodState = __WL_method_state;
        try
        {
            weblogic.ejb.container.internal.AllowedMethodsHelper.pushBean(this);
            // ejbCreate follows the same save, push, set, delegate and restore order as the other
            // callbacks, but declares CreateException.
            __WL_method_state = 4;
            super.ejbCreate();
        } finally {
            __WL_method_state = oldMethodState;
            weblogic.ejb.container.internal.AllowedMethodsHelper.popBean();
        }
    }

}
