/*
 * Client-side proxy that turns calls on the workflow home interface into RMI-IIOP requests and
 * turns the replies back into Java values or exceptions. Every remote method runs the same loop:
 * `_request` opens an output stream named after the operation, the arguments are written,
 * `_invoke` sends it, and the reply is read as an object reference, a value or an abstract
 * interface. A user exception reply starts with its repository id, which picks a known EJB
 * exception to read and throw through `rethrow`; any other id becomes `UnexpectedException`.
 * `RemarshalException` restarts the loop, CORBA system exceptions are mapped to `RemoteException`,
 * and `finally` always releases the reply. The `Class` objects these reads need are loaded on
 * first use into static fields shared by all methods.
 */
package com.pellero.objsync.services.importation.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for {@link com.pellero.objsync.services.importation.ejb.ObjSyncWorkflowHome}.
 */

public final class _ObjSyncWorkflowHome_Stub extends Stub 
        implements
          EJBHome,
          ObjSyncWorkflowHome
{
    /**
     * Repository ids of the remote types this stub supports: the general EJB home first, then the
     * workflow home.
     */
    private final static String[] _type_ids = {
        "RMI:javax.ejb.EJBHome:0000000000000000",
        "RMI:com.pellero.objsync.services.importation.ejb.ObjSyncWorkflowHome:0000000000000000"
    };

    /**
     * The ORB calls this to learn which interfaces this stub supports; it returns the static array
     * itself, not a copy.
     */
    @Override
    public String[] _ids() { return _type_ids; }

    /**
     * Cached on first use through `loadClass`, so `Class.forName` runs only while a field is still
     * null; the values are passed to `narrow` and `read_value`.
     */
    private static Class createExceptionClass;
    private static Class objSyncWorkflowClass;
    private static Class removeExceptionClass;
    private static Class ejbMetaDataClass;

    /**
     * Sends `create` with no arguments and reads an object reference from the reply; the loop
     * repeats only after a `RemarshalException`.
     */
    public final ObjSyncWorkflow create() throws RemoteException {
        while (true) {
            InputStream $in = null;
            try {
                OutputStream $out = (OutputStream)_request("create", true);
                $in = (InputStream)_invoke($out);
                // `narrow` checks that the reference implements `ObjSyncWorkflow` and throws
                // `ClassCastException` if it does not.
                return ((ObjSyncWorkflow)PortableRemoteObject.narrow(((org.omg.CORBA_2_3.portable.InputStream)$in).read_Object(), objSyncWorkflowClass != null ? objSyncWorkflowClass : (objSyncWorkflowClass = _ObjSyncWorkflowHome_Stub.loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow"))));
            } catch (ApplicationException $ex) {
                // The reply stream of a user exception begins with its repository id string, which
                // decides what is read next.
                $in = (InputStream)$ex.getInputStream();
                String _id = $in.read_string();
                if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                    // `create` declares only `RemoteException`, yet the `CreateException` still
                    // escapes through `rethrow`; the `throw` keyword tells Java's flow analysis
                    // the call never returns.
                    throw rethrow((CreateException)((org.omg.CORBA_2_3.portable.InputStream)$in).read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = _ObjSyncWorkflowHome_Stub.loadClass("javax.ejb.CreateException"))));
                } else throw new UnexpectedException(_id);
            } catch (RemarshalException $rm) {
                // The ORB asks for the request to be rebuilt and sent again, so the loop starts
                // over with a fresh output stream.
                continue;
            } catch (SystemException _ex) {
                // Turns the CORBA system exception into a `RemoteException` subtype, which is
                // thrown.
                throw Util.mapSystemException(_ex);
            } finally {
                // Runs on return, throw and retry alike; on the paths that read no reply, `$in` is
                // still null when it is passed here.
                _releaseReply($in);
            }
        }
    }

    /**
     * A missing class becomes `NoClassDefFoundError`, an `Error`, so the calling methods need no
     * checked handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException _ex) {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }

    /**
     * The success reply carries no value, so the stream returned by `_invoke` is dropped and `$in`
     * stays null.
     */
    public final void remove(Handle p0) throws RemoteException {
        while (true) {
            InputStream $in = null;
            try {
                // The operation name carries the parameter type, which tells the two `remove`
                // overloads apart on the wire.
                OutputStream $out = (OutputStream)_request("remove__javax_ejb_Handle", true);
                Util.writeAbstractObject($out, p0);
                _invoke($out);
                return;
            } catch (ApplicationException $ex) {
                $in = (InputStream)$ex.getInputStream();
                String _id = $in.read_string();
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw rethrow((RemoveException)((org.omg.CORBA_2_3.portable.InputStream)$in).read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = _ObjSyncWorkflowHome_Stub.loadClass("javax.ejb.RemoveException"))));
                } else throw new UnexpectedException(_id);
            } catch (RemarshalException $rm) {
                continue;
            } catch (SystemException _ex) {
                throw Util.mapSystemException(_ex);
            } finally {
                _releaseReply($in);
            }
        }
    }

    public final void remove(Object p0) throws RemoteException {
        while (true) {
            InputStream $in = null;
            try {
                OutputStream $out = (OutputStream)_request("remove__java_lang_Object", true);
                // `writeAny` writes the key as a CORBA any, so its type travels with its value.
                Util.writeAny($out, p0);
                _invoke($out);
                return;
            } catch (ApplicationException $ex) {
                $in = (InputStream)$ex.getInputStream();
                String _id = $in.read_string();
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw rethrow((RemoveException)((org.omg.CORBA_2_3.portable.InputStream)$in).read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = _ObjSyncWorkflowHome_Stub.loadClass("javax.ejb.RemoveException"))));
                } else throw new UnexpectedException(_id);
            } catch (RemarshalException $rm) {
                continue;
            } catch (SystemException _ex) {
                throw Util.mapSystemException(_ex);
            } finally {
                _releaseReply($in);
            }
        }
    }

    /**
     * The metadata arrives as a valuetype; no user exception is expected here, so any
     * `ApplicationException` becomes `UnexpectedException`.
     */
    public final EJBMetaData getEJBMetaData() throws RemoteException {
        while (true) {
            InputStream $in = null;
            try {
                OutputStream $out = (OutputStream)_request("_get_EJBMetaData", true);
                $in = (InputStream)_invoke($out);
                return (EJBMetaData)((org.omg.CORBA_2_3.portable.InputStream)$in).read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = _ObjSyncWorkflowHome_Stub.loadClass("javax.ejb.EJBMetaData")));
            } catch (ApplicationException $ex) {
                $in = (InputStream)$ex.getInputStream();
                String _id = $in.read_string();
                throw new UnexpectedException(_id);
            } catch (RemarshalException $rm) {
                continue;
            } catch (SystemException _ex) {
                throw Util.mapSystemException(_ex);
            } finally {
                _releaseReply($in);
            }
        }
    }

    public final HomeHandle getHomeHandle() throws RemoteException {
        while (true) {
            InputStream $in = null;
            try {
                // The home handle is read as an abstract interface, so it may arrive as a
                // reference or as a value.
                OutputStream $out = (OutputStream)_request("_get_homeHandle", true);
                $in = (InputStream)_invoke($out);
                return (HomeHandle)$in.read_abstract_interface();
            } catch (ApplicationException $ex) {
                $in = (InputStream)$ex.getInputStream();
                String _id = $in.read_string();
                throw new UnexpectedException(_id);
            } catch (RemarshalException $rm) {
                continue;
            } catch (SystemException _ex) {
                throw Util.mapSystemException(_ex);
            } finally {
                _releaseReply($in);
            }
        }
    }

    // Throws a checked exception that the method signature does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each `throw rethrow(...)` call `T` is inferred as `RuntimeException`; the cast is
        // erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
