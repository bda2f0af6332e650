/*
 * Server-side dispatcher for the same seven remote methods. Given a method number, it reads any
 * argument from the request stream, calls the target object, and writes the result to the response
 * stream. Numbers 0 to 6 map to getEJBHome, getHandle, getPrimaryKey, initializeTimer,
 * isIdentical, remove and removeTimers. The two timer calls go through LoginPingBusiness and the
 * rest through EJBObject. A second invoke overload does the same dispatch on arguments that are
 * already decoded and returns the result instead of writing it.
 */
package com.pellero.objsync.services.importation.ejb;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public final class LoginPingEJB_ybrysp_EOImpl_WLSkel extends Skeleton
{

    public LoginPingEJB_ybrysp_EOImpl_WLSkel()
    {
    }

    /**
     * Stream failures are mapped by direction: a failure while reading arguments raises
     * UnmarshalException, and a failure while writing results raises MarshalException. Exceptions
     * from the target itself are not caught, so they leave the method before associateResponseData
     * or any write. For example, methodIndex 4 reads one EJBObject, asks the target whether it is
     * identical, and writes a single boolean.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object target)
        throws Exception
    {
        switch(methodIndex)
        {
        case 0:
        {
            EJBHome ejbHome = ((EJBObject)target).getEJBHome();
            associateResponseData(request, response);
            try
            {
                // The declared return type is passed along with the value. Its Class is loaded on
                // first use and cached in ejbHomeClass_.
                response.getMsgOutput().writeObject(ejbHome, ejbHomeClass_ != null ? ejbHomeClass_ : (ejbHomeClass_ = classForName("javax.ejb.EJBHome")));
            }
            catch(IOException _ioe)
            {
                throw new MarshalException("error marshalling return", _ioe);
            }
            break;
        }

        case 1:
        {
            Handle handle = ((EJBObject)target).getHandle();
            associateResponseData(request, response);
            try
            {
                response.getMsgOutput().writeObject(handle, handleClass_ != null ? handleClass_ : (handleClass_ = classForName("javax.ejb.Handle")));
            }
            catch(IOException _ioe)
            {
                throw new MarshalException("error marshalling return", _ioe);
            }
            break;
        }

        case 2:
        {
            Object primaryKey = ((EJBObject)target).getPrimaryKey();
            associateResponseData(request, response);
            try
            {
                response.getMsgOutput().writeObject(primaryKey, objectClass_ != null ? objectClass_ : (objectClass_ = classForName("java.lang.Object")));
            }
            catch(IOException _ioe)
            {
                throw new MarshalException("error marshalling return", _ioe);
            }
            break;
        }

        case 3:
        {
            ((LoginPingBusiness)target).initializeTimer();
            // Nothing is written after associating the response for the void methods.
            associateResponseData(request, response);
            break;
        }

        case 4:
        {
            EJBObject object;
            try
            {
                // This single isIdentical argument is the only value the method reads from the
                // request.
                object = (EJBObject)request.getMsgInput().readObject(ejbObjectClass_ != null ? ejbObjectClass_ : (ejbObjectClass_ = classForName("javax.ejb.EJBObject")));
            }
            catch(IOException _ioe)
            {
                throw new UnmarshalException("error unmarshalling arguments", _ioe);
            }
            catch(ClassNotFoundException _cnfe)
            {
                throw new UnmarshalException("error unmarshalling arguments", _cnfe);
            }
            boolean identical = ((EJBObject)target).isIdentical(object);
            associateResponseData(request, response);
            try
            {
                ((DataOutput)response.getMsgOutput()).writeBoolean(identical);
            }
            catch(IOException _ioe)
            {
                throw new MarshalException("error marshalling return", _ioe);
            }
            break;
        }

        case 5:
        {
            ((EJBObject)target).remove();
            associateResponseData(request, response);
            break;
        }

        case 6:
        {
            ((LoginPingBusiness)target).removeTimers();
            associateResponseData(request, response);
            break;
        }

        default:
        {
            // Any number outside 0 to 6 is rejected as a malformed request.
            throw new UnmarshalException((new StringBuilder()).append("Method identifier [").append(methodIndex).append("] out of range").toString());
        }
        }
        return response;
    }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e1)
        {
            throw new NoClassDefFoundError(e1.getMessage());
        }
    }

    /**
     * Uses the same numbering as the stream-based invoke. isIdentical takes its argument from
     * args[0] and boxes its boolean result, and the void methods return null.
     */
    public Object invoke(int methodIndex, Object args[], Object target)
        throws Exception
    {
        switch(methodIndex)
        {
        case 0:
            return ((EJBObject)target).getEJBHome();

        case 1:
            return ((EJBObject)target).getHandle();

        case 2:
            return ((EJBObject)target).getPrimaryKey();

        case 3:
            ((LoginPingBusiness)target).initializeTimer();
            return null;

        case 4:
            return new Boolean(((EJBObject)target).isIdentical((EJBObject)args[0]));

        case 5:
            ((EJBObject)target).remove();
            return null;

        case 6:
            ((LoginPingBusiness)target).removeTimers();
            return null;
        }
        throw new UnmarshalException((new StringBuilder()).append("Method identifier [").append(methodIndex).append("] out of range").toString());
    }

    /**
     * Class objects for the declared types, loaded lazily when values are read or written. Access
     * is unsynchronized, so two threads may both load one, but both get the same class.
     */
    private static Class objectClass_;
    private static Class ejbHomeClass_;
    private static Class handleClass_;
    private static Class ejbObjectClass_;
}
