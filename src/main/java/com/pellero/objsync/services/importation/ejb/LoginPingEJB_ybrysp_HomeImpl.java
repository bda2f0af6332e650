/*
 * Home for a stateless bean whose remote object class is LoginPingEJB_ybrysp_EOImpl. Each home
 * operation hands one of the public md_ method descriptors to the matching StatelessEJBHome method
 * and returns its result. Only create adds logic of its own, narrowing whatever the superclass
 * throws to the two declared exception types.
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
import weblogic.ejb.container.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class LoginPingEJB_ybrysp_HomeImpl extends StatelessEJBHome
    implements LoginPingHome, PlatformConstants
{

    public LoginPingEJB_ybrysp_HomeImpl()
    {
        super(LoginPingEJB_ybrysp_EOImpl.class);
    }

    @Override
    public LoginPing create()
        throws CreateException, RemoteException
    {
        try
        {
            // An exception that is neither RemoteException nor CreateException becomes a
            // CreateException that carries only the exception's toString text, so callers see only
            // the declared types.
            return (LoginPing)super.create(md_ejbCreate);
        }
        catch(Exception exc)
        {
            if(exc instanceof RemoteException)
                throw (RemoteException)exc;
            if(exc instanceof CreateException)
                throw (CreateException)exc;
            throw new CreateException((new StringBuilder()).append("Error while creating bean: ").append(exc.toString()).toString());
        }
    }

    @Override
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        return super.getEJBMetaData(md_getEJBMetaData);
    }

    @Override
    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        return super.getHomeHandle(md_getHomeHandle);
    }

    @Override
    public void remove(Object primaryKey)
        throws RemoteException, RemoveException
    {
        super.remove(md_ejbRemove_O, primaryKey);
    }

    @Override
    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

    private static final Method mth_ejbCreate;

    static
    {
        try
        {
            // The lookup runs in the static initializer, so a missing no-argument ejbCreate stops
            // the class from loading with an AssertionError rather than failing on the first
            // create call.
            mth_ejbCreate = LoginPingEJB_ybrysp_Intf.class.getMethod("ejbCreate", new Class[0]);
        }
        catch(Exception e)
        {
            throw new AssertionError((new StringBuilder()).append("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc.\nIf this is a java.io.FilePermission exception and you are running under JACC security, then check your security policy file.\n  Exception: '").append(e.getMessage()).append("'").toString());
        }
    }

    /**
     * Each home method passes one of these descriptors to the superclass, and none of them is
     * assigned in this class.
     */
    public MethodDescriptor md_ejbRemove_O;
    public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbCreate;
    public MethodDescriptor md_getEJBMetaData;
    public MethodDescriptor md_getHomeHandle;
    public MethodDescriptor md_eo_remove;
}
