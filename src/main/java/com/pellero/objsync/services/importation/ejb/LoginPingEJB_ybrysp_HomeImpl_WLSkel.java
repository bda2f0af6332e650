/*
 * Serves remote calls on the LoginPing home by a numeric method index from 0 to 9. For each index
 * the stream-based invoke unmarshals any argument from the request, casts the bean to the
 * interface that declares the method, and calls it. It then associates response data and marshals
 * the result into the same response it returns. The array-based invoke maps the same indexes to
 * the same calls but takes already-unmarshalled arguments and returns the result as an object. The
 * index numbering must stay identical in both overloads.
 */
package com.pellero.objsync.services.importation.ejb;

public final class LoginPingEJB_ybrysp_HomeImpl_WLSkel extends weblogic.rmi.internal.Skeleton
{
    // Lazily resolved classes used to marshal arguments and return values
    private static Class objectClass;
    private static Class handleClass;
    private static Class homeHandleClass;
    private static Class stringClass;
    private static Class ejbObjectClass;
    private static Class ejbMetaDataClass;
    /**
     * Resolved on first use, and only by index 2, which needs it to write the LoginPing object
     * that create returns.
     */
    private static Class loginPingClass;

    /**
     * Reads arguments from request.getMsgInput() and writes results to response.getMsgOutput().
     * Exceptions thrown by the bean method propagate unchanged. Read and write failures surface as
     * java.rmi exceptions.
     */
    public weblogic.rmi.spi.OutboundResponse invoke(int methodIndex, weblogic.rmi.spi.InboundRequest request, weblogic.rmi.spi.OutboundResponse response, Object bean)
            throws Exception

    {
        // Index 0 calls allocateEJBObject() and index 1 calls allocateEJBObject(Object); index 6
        // calls remove(Object) and index 7 calls remove(Handle), so each overload has its own
        // index.
        switch(methodIndex)
        {
            case 0:
            {
                javax.ejb.EJBObject retVal = ((weblogic.ejb20.interfaces.RemoteHome)bean).allocateEJBObject();
                // Reached only after the bean call returns normally; if the call throws, nothing
                // is associated or written.
                associateResponseData(request, response);
                try
                {
                    // On the first call the field is null, so the class is loaded by name and
                    // stored; later calls reuse the stored Class.
                    response.getMsgOutput().writeObject((retVal), ( ejbObjectClass == null
                        ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) :  ejbObjectClass));
                }
                catch (java.io.IOException ex)
                {
                    // Only IOException is caught here, because a missing class already surfaces
                    // from classForName as NoClassDefFoundError.
                    throw new java.rmi.MarshalException("error marshalling return", ex);
                }
            }
            break;
            case 1:
            {
                java.lang.Object p0;
                try
                {
                    // The argument is read as a plain Object, so no narrower type check happens
                    // before it reaches allocateEJBObject.
                    p0 = (java.lang.Object)
                        request.getMsgInput().readObject( objectClass == null
                            ? (objectClass = classForName("java.lang.Object")) : objectClass);
                }
                catch (java.io.IOException ex)
                {
                    // Both read failures become the same UnmarshalException and keep the original
                    // exception as its cause.
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                }
                catch (java.lang.ClassNotFoundException ex)
                {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                }
                javax.ejb.EJBObject retVal = ((weblogic.ejb20.interfaces.RemoteHome)bean).allocateEJBObject( p0);
                associateResponseData(request, response);
                try
                {
                    response.getMsgOutput().writeObject((retVal), ( ejbObjectClass == null
                        ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) :  ejbObjectClass));
                }
                catch (java.io.IOException ex)
                {
                    throw new java.rmi.MarshalException("error marshalling return", ex);
                }
            }
            break;
            case 2:
            {
                // This is the only case that casts to LoginPingHome; the others use the generic
                // EJBHome or RemoteHome view of the same bean.
                com.pellero.objsync.services.importation.ejb.LoginPing retVal = ((com.pellero.objsync.services.importation.ejb.LoginPingHome)bean).create();
                associateResponseData(request, response);
                try
                {
                    response.getMsgOutput().writeObject((retVal), ( loginPingClass == null
                        ? (loginPingClass = classForName("com.pellero.objsync.services.importation.ejb.LoginPing")) :  loginPingClass));
                }
                catch (java.io.IOException ex)
                {
                    throw new java.rmi.MarshalException("error marshalling return", ex);
                }
            }
            break;
            case 3:
            {
                javax.ejb.EJBMetaData retVal = ((javax.ejb.EJBHome)bean).getEJBMetaData();
                associateResponseData(request, response);
                try
                {
                    response.getMsgOutput().writeObject((retVal), ( ejbMetaDataClass == null
                        ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) :  ejbMetaDataClass));
                }
                catch (java.io.IOException ex)
                {
                    throw new java.rmi.MarshalException("error marshalling return", ex);
                }
            }
            break;
            case 4:
            {
                javax.ejb.HomeHandle retVal = ((javax.ejb.EJBHome)bean).getHomeHandle();
                associateResponseData(request, response);
                try
                {
                    response.getMsgOutput().writeObject((retVal), ( homeHandleClass == null
                        ? (homeHandleClass = classForName("javax.ejb.HomeHandle")) :  homeHandleClass));
                }
                catch (java.io.IOException ex)
                {
                    throw new java.rmi.MarshalException("error marshalling return", ex);
                }
            }
            break;
            case 5:
            {
                java.lang.String retVal = ((weblogic.ejb20.interfaces.RemoteHome)bean).getIsIdenticalKey();
                associateResponseData(request, response);
                try
                {
                    response.getMsgOutput().writeObject((retVal), ( stringClass == null
                        ? (stringClass = classForName("java.lang.String")) :  stringClass));
                }
                catch (java.io.IOException ex)
                {
                    throw new java.rmi.MarshalException("error marshalling return", ex);
                }
            }
            break;
            case 6:
            {
                java.lang.Object p0;
                try
                {
                    p0 = (java.lang.Object)
                        request.getMsgInput().readObject( objectClass == null
                            ? (objectClass = classForName("java.lang.Object")) : objectClass);
                }
                catch (java.io.IOException ex)
                {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                }
                catch (java.lang.ClassNotFoundException ex)
                {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                }
                ((javax.ejb.EJBHome)bean).remove( p0);
                associateResponseData(request, response);
            }
            break;
            case 7:
            {
                javax.ejb.Handle p0;
                try
                {
                    // The argument is read with the Handle class and cast to javax.ejb.Handle,
                    // which is what separates it from index 6.
                    p0 = (javax.ejb.Handle)
                        request.getMsgInput().readObject( handleClass == null
                            ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
                }
                catch (java.io.IOException ex)
                {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                }
                catch (java.lang.ClassNotFoundException ex)
                {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                }
                ((javax.ejb.EJBHome)bean).remove( p0);
                associateResponseData(request, response);
            }
            break;
            case 8:
            {
                ((weblogic.ejb20.interfaces.RemoteHome)bean).undeploy();
                // undeploy has no result, so the response carries only the associated data.
                associateResponseData(request, response);
            }
            break;
            case 9:
            {
                boolean retVal = ((weblogic.ejb20.interfaces.RemoteHome)bean).usesBeanManagedTx();
                associateResponseData(request, response);
                try
                {
                    // The boolean goes out as a primitive through writeBoolean, not through
                    // writeObject with a class.
                    response.getMsgOutput().writeBoolean(retVal);
                }
                catch (java.io.IOException ex)
                {
                    throw new java.rmi.MarshalException("error marshalling return", ex);
                }
            }
            break;
            default:
                    // Any index outside 0 to 9, such as -1 or 10, ends here before anything is
                    // read or written.
                    throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
        }
        // The same response object that was passed in is returned, now holding any written result.
        return response;
    }

    /**
     * Loads the class with Class.forName and is used only to fill the cached class fields above.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex)
        {
            // Turns the checked ClassNotFoundException into an Error, so the marshalling catch
            // blocks never see it.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Works without streams: args[0] is cast directly, and any cast failure comes out as a
     * ClassCastException rather than an UnmarshalException.
     */
    public java.lang.Object invoke(int methodIndex, java.lang.Object[] args, java.lang.Object bean)
            throws java.lang.Exception

    {
        java.lang.Object retVal = null;
        switch(methodIndex)
        {
            case 0:
                retVal = ((weblogic.ejb20.interfaces.RemoteHome)bean).allocateEJBObject();
                break;
            case 1:
                retVal = ((weblogic.ejb20.interfaces.RemoteHome)bean).allocateEJBObject((java.lang.Object)args[ 0 ]);
                break;
            case 2:
                retVal = ((com.pellero.objsync.services.importation.ejb.LoginPingHome)bean).create();
                break;
            case 3:
                retVal = ((javax.ejb.EJBHome)bean).getEJBMetaData();
                break;
            case 4:
                retVal = ((javax.ejb.EJBHome)bean).getHomeHandle();
                break;
            case 5:
                retVal = ((weblogic.ejb20.interfaces.RemoteHome)bean).getIsIdenticalKey();
                break;
            case 6:
                ((javax.ejb.EJBHome)bean).remove((java.lang.Object)args[ 0 ]);
                // Void methods return null so callers get a uniform Object result.
                retVal = null;
                break;
            case 7:
                ((javax.ejb.EJBHome)bean).remove((javax.ejb.Handle)args[ 0 ]);
                retVal = null;
                break;
            case 8:
                ((weblogic.ejb20.interfaces.RemoteHome)bean).undeploy();
                retVal = null;
                break;
            case 9:
                // The primitive result is boxed, e.g. true becomes Boolean.TRUE-equivalent object,
                // because this overload returns Object.
                retVal = new java.lang.Boolean(((weblogic.ejb20.interfaces.RemoteHome)bean).usesBeanManagedTx());
                break;
            default:
                    throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
        }
        return retVal;
    }

}
