/*
 * Dispatches calls on the server side for the exporter home, using the same 0 to 9 method indexes
 * as the stub. The first invoke takes arguments already unpacked into an array and returns the
 * result, boxing the boolean. The second reads arguments from the request stream, calls the
 * target, calls associateResponseData, then writes any return value to the response stream. Stream
 * read failures become UnmarshalException and write failures become MarshalException. An unknown
 * index raises UnmarshalException.
 */
package com.pellero.objsync.services.export.ejb;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public final class ExporterEJB_7y3uab_HomeImpl_WLSkel extends Skeleton {
    /**
     * These Class fields start null and are filled by class$ the first time a case needs them.
     * They are reused after that.
     */
    private static Class objectClass;
    private static Class handleClass;
    private static Class homeHandleClass;
    private static Class ejbObjectClass;
    private static Class exporterClass;
    private static Class ejbMetaDataClass;
    private static Class stringClass;


    /**
     * Casts t to the interface that declares each method, so a target of the wrong type throws
     * ClassCastException. Void methods return null, and index 9 returns a boxed Boolean.
     */
    public Object invoke(int methodIndex, Object[] paramArrayOfObject, Object t) throws Exception {
        switch(methodIndex) {
        case 0:
            return ((RemoteHome)t).allocateEJBObject();
        case 1:
            // Expects at least one element. An empty array throws ArrayIndexOutOfBoundsException
            // here, and so do cases 6 and 7.
            return ((RemoteHome)t).allocateEJBObject(paramArrayOfObject[0]);
        case 2:
            return ((ExporterHome)t).create();
        case 3:
            return ((EJBHome)t).getEJBMetaData();
        case 4:
            return ((EJBHome)t).getHomeHandle();
        case 5:
            return ((RemoteHome)t).getIsIdenticalKey();
        case 6:
            ((EJBHome)t).remove(paramArrayOfObject[0]);
            return null;
        case 7:
            ((EJBHome)t).remove((Handle)paramArrayOfObject[0]);
            return null;
        case 8:
            ((RemoteHome)t).undeploy();
            return null;
        case 9:
            return new Boolean(((RemoteHome)t).usesBeanManagedTx());
        default:
            throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
        }

    }

    /**
     * Each case reads its arguments, calls the target, calls associateResponseData, and then
     * writes the result, in that order. If the target throws, nothing is written and the exception
     * leaves this method.
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object t) throws Exception {
        switch(methodIndex) {
        case 0: {
            EJBObject ret = ((RemoteHome)t).allocateEJBObject();

            // Called after the bean call returns and before any result is written. The same order
            // holds in every case.
            associateResponseData(request, response);

            try {
                // Writes the result with EJBObject as its declared type. An IOException becomes
                // MarshalException with the cause kept.
                response.getMsgOutput().writeObject(ret, ( ExporterEJB_7y3uab_HomeImpl_WLSkel.ejbObjectClass == null
                    ? (ExporterEJB_7y3uab_HomeImpl_WLSkel.ejbObjectClass = class$("javax.ejb.EJBObject"))
                    : ExporterEJB_7y3uab_HomeImpl_WLSkel.ejbObjectClass));
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }

            return response;
        }
        case 1: {
            Object ejbObj;
            try {
                // Reads the argument with java.lang.Object as its declared type. Both IOException
                // and ClassNotFoundException become UnmarshalException carrying the original
                // cause.
                ejbObj = request.getMsgInput().readObject(( ExporterEJB_7y3uab_HomeImpl_WLSkel.objectClass == null
                    ? (ExporterEJB_7y3uab_HomeImpl_WLSkel.objectClass = class$("java.lang.Object"))
                    : ExporterEJB_7y3uab_HomeImpl_WLSkel.objectClass));
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            EJBObject ret = ((RemoteHome)t).allocateEJBObject(ejbObj);

            associateResponseData(request, response);

            try {
                response.getMsgOutput().writeObject(ret, ( ExporterEJB_7y3uab_HomeImpl_WLSkel.ejbObjectClass == null
                    ? (ExporterEJB_7y3uab_HomeImpl_WLSkel.ejbObjectClass = class$("javax.ejb.EJBObject"))
                    : ExporterEJB_7y3uab_HomeImpl_WLSkel.ejbObjectClass));
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }

            return response;
        }
        case 2: {
            // Calls create on ExporterHome, not RemoteHome, and writes the result as an Exporter.
            Exporter ret = ((ExporterHome)t).create();

            associateResponseData(request, response);

            try {
                response.getMsgOutput().writeObject(ret, ( ExporterEJB_7y3uab_HomeImpl_WLSkel.exporterClass == null
                    ? (ExporterEJB_7y3uab_HomeImpl_WLSkel.exporterClass = class$("com.pellero.objsync.services.export.ejb.Exporter"))
                    : ExporterEJB_7y3uab_HomeImpl_WLSkel.exporterClass));
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }

            return response;
        }
        case 3: {
            EJBMetaData ret = ((EJBHome)t).getEJBMetaData();

            associateResponseData(request, response);

            try {
                response.getMsgOutput().writeObject(ret, ( ExporterEJB_7y3uab_HomeImpl_WLSkel.ejbMetaDataClass == null
                    ? (ExporterEJB_7y3uab_HomeImpl_WLSkel.ejbMetaDataClass = class$("javax.ejb.EJBMetaData"))
                    : ExporterEJB_7y3uab_HomeImpl_WLSkel.ejbMetaDataClass));
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }

            return response;
        }
        case 4: {
            HomeHandle ret = ((EJBHome)t).getHomeHandle();

            associateResponseData(request, response);

            try {
                response.getMsgOutput().writeObject(ret, ( ExporterEJB_7y3uab_HomeImpl_WLSkel.homeHandleClass == null
                    ? (ExporterEJB_7y3uab_HomeImpl_WLSkel.homeHandleClass = class$("javax.ejb.HomeHandle"))
                    : ExporterEJB_7y3uab_HomeImpl_WLSkel.homeHandleClass));
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }

            return response;
        }
        case 5: {
            String ret = ((RemoteHome)t).getIsIdenticalKey();

            associateResponseData(request, response);

            try {
                // The String result is written as an object, so a null key goes through
                // writeObject too.
                response.getMsgOutput().writeObject(ret, ( ExporterEJB_7y3uab_HomeImpl_WLSkel.stringClass == null
                    ? (ExporterEJB_7y3uab_HomeImpl_WLSkel.stringClass = class$("java.lang.String"))
                    : ExporterEJB_7y3uab_HomeImpl_WLSkel.stringClass));
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }

            return response;
        }
        case 6: {
            Object obj;
            try {
                // Reads the argument as a plain Object, so case 6 calls the remove(Object)
                // overload.
                obj = request.getMsgInput().readObject(( ExporterEJB_7y3uab_HomeImpl_WLSkel.objectClass == null
                    ? (ExporterEJB_7y3uab_HomeImpl_WLSkel.objectClass = class$("java.lang.Object"))
                    : ExporterEJB_7y3uab_HomeImpl_WLSkel.objectClass));
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((EJBHome)t).remove(obj);

            associateResponseData(request, response);
            return response;
        }
        case 7: {
            Handle handle;
            try {
                // The read object is cast to Handle. A non-Handle value throws ClassCastException,
                // which the catches below do not turn into UnmarshalException.
                handle = (Handle)request.getMsgInput().readObject(( ExporterEJB_7y3uab_HomeImpl_WLSkel.handleClass == null
                    ? (ExporterEJB_7y3uab_HomeImpl_WLSkel.handleClass = class$("javax.ejb.Handle"))
                    : ExporterEJB_7y3uab_HomeImpl_WLSkel.handleClass));
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }

            ((EJBHome)t).remove(handle);

            associateResponseData(request, response);
            return response;
        }
        // undeploy takes no arguments and returns nothing, so only associateResponseData runs
        // before the response goes back.
        case 8: {
            ((RemoteHome)t).undeploy();

            associateResponseData(request, response);
            return response;
        }
        case 9: {
            boolean ret = ((RemoteHome)t).usesBeanManagedTx();

            associateResponseData(request, response);

            try {
                ((DataOutput)response.getMsgOutput()).writeBoolean(ret);
            } catch (IOException e) {
                throw new MarshalException("error marshalling return", e);
            }

            return response;
        }
        default:
            // Catches any index other than 0 to 9, including negative ones. For example, 12 gives
            // "Method identifier [12] out of range".
            throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
        }
    }

    /**
     * Used by the lazy Class lookups above. A missing class becomes NoClassDefFoundError with the
     * same message.
     */
    static Class class$(String paramString) {
        try {
            return Class.forName(paramString);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
