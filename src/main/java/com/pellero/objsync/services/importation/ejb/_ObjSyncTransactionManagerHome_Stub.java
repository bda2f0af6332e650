/*
 * Client-side RMI-IIOP stub for the ObjSyncTransactionManagerHome remote home. Each method writes
 * a request under a fixed operation name through the inherited _request and _invoke calls, then
 * reads the reply. All methods handle errors the same way. An ApplicationException's repository id
 * is matched against the one EJB exception the operation may raise; that exception is rethrown and
 * any other id becomes UnexpectedException. A RemarshalException resends the call, the reply is
 * released in finally, and CORBA SystemExceptions are turned into RemoteException by
 * Util.mapSystemException.
 */
package com.pellero.objsync.services.importation.ejb;

import javax.ejb.EJBHome;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public final class _ObjSyncTransactionManagerHome_Stub extends javax.rmi.CORBA.Stub implements EJBHome, ObjSyncTransactionManagerHome
{
    /**
     * Repository ids of the interfaces this stub stands for. _ids() returns this same array, not a
     * copy, so changing an element affects every stub of this class.
     */
    private static String[] _type_ids = {
        "RMI:javax.ejb.EJBHome:0000000000000000",
        "RMI:com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome:0000000000000000",
    };

    public String[] _ids() { return _type_ids; }

    public final ObjSyncTransactionManager create() throws java.rmi.RemoteException
    {
        try {
            InputStream $in = null;
            try {
                // The second argument true asks the ORB to wait for a reply, which create needs
                // because it returns a reference.
                OutputStream $out = (OutputStream) _request("create", true);
                $in = (InputStream) _invoke($out);
                // read_Object yields a generic CORBA reference. A plain Java cast would not
                // reliably convert it to the remote interface, so PortableRemoteObject.narrow does
                // the conversion.
                ObjSyncTransactionManager $result = (ObjSyncTransactionManager)
                        PortableRemoteObject.narrow($in.read_Object(),com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager.class);
                return $result;
            } catch (ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream();
                // The exception reply starts with the repository id of the server-side exception.
                // The value follows it, so the id must be read before the body can be decoded.
                String _id = $in.read_string();
                if (_id.equals(createExceptionName)) {
                    // rethrow$ never returns; the surrounding throw only satisfies the compiler.
                    // The CreateException itself escapes although create declares only
                    // RemoteException.
                    throw rethrow$((javax.ejb.CreateException)$in.read_value(javax.ejb.CreateException.class));
                } else
                    throw new java.rmi.UnexpectedException(_id);
            } catch (RemarshalException $rm) {
                // The retry builds and sends a completely new request; each repeated remarshal
                // adds one stack frame.
                return create();

            } finally {
                // Runs on success and on every thrown exception alike, so the reply stream is
                // handed back to the ORB on each exit path.
                _releaseReply($in);
            }
        } catch (SystemException $sex) {
            throw Util.mapSystemException($sex);
        }

    }

    /**
     * Compared against the id read at the head of an ApplicationException reply to decide whether
     * the body holds a CreateException.
     */
    static private String createExceptionName = "IDL:javax/ejb/CreateEx:1.0";

    public final void remove(final javax.ejb.Handle $param_Handle_1) throws java.rmi.RemoteException
    {
        try {
            InputStream $in = null;
            try {
                // The suffix after the double underscore names the parameter type, which keeps the
                // two remove overloads apart on the wire.
                OutputStream $out = (OutputStream) _request("remove__javax_ejb_Handle", true);
                // writeAbstractObject sends the handle as an object reference if it is a remote
                // object and as a value otherwise.
                Util.writeAbstractObject($out,$param_Handle_1);
                // Nothing is read from a void reply, so $in stays null unless an
                // ApplicationException supplies a stream.
                _invoke($out);
                return;
            } catch (ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream();
                String _id = $in.read_string();
                if (_id.equals(removeExceptionName)) {
                    throw rethrow$((javax.ejb.RemoveException)$in.read_value(javax.ejb.RemoveException.class));
                } else
                    throw new java.rmi.UnexpectedException(_id);
            } catch (RemarshalException $rm) {
                remove($param_Handle_1);

            } finally {
                _releaseReply($in);
            }
        } catch (SystemException $sex) {
            throw Util.mapSystemException($sex);
        }

    }

    static private String removeExceptionName = "IDL:javax/ejb/RemoveEx:1.0";

    public final void remove(final java.lang.Object $param_Object_2) throws java.rmi.RemoteException
    {
        try {
            InputStream $in = null;
            try {
                OutputStream $out = (OutputStream) _request("remove__java_lang_Object", true);
                // A java.lang.Object parameter has no fixed IDL type, so writeAny wraps it
                // together with its type code.
                Util.writeAny($out,$param_Object_2);
                _invoke($out);
                return;
            } catch (ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream();
                String _id = $in.read_string();
                if (_id.equals(removeExceptionName)) {
                    throw rethrow$((javax.ejb.RemoveException)$in.read_value(javax.ejb.RemoveException.class));
                } else
                    throw new java.rmi.UnexpectedException(_id);
            } catch (RemarshalException $rm) {
                remove($param_Object_2);

            } finally {
                _releaseReply($in);
            }
        } catch (SystemException $sex) {
            throw Util.mapSystemException($sex);
        }

    }

    public final javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException
    {
        try {
            InputStream $in = null;
            try {
                OutputStream $out = (OutputStream) _request("_get_EJBMetaData", true);
                $in = (InputStream) _invoke($out);
                // EJBMetaData travels as a value type and is read back by its class.
                javax.ejb.EJBMetaData $result = (javax.ejb.EJBMetaData)$in.read_value(javax.ejb.EJBMetaData.class);
                return $result;
            } catch (ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream();
                String _id = $in.read_string();
                // This operation declares no application exception, so every id received here
                // becomes UnexpectedException.
                throw new java.rmi.UnexpectedException(_id);
            } catch (RemarshalException $rm) {
                return getEJBMetaData();

            } finally {
                _releaseReply($in);
            }
        } catch (SystemException $sex) {
            throw Util.mapSystemException($sex);
        }

    }

    public final javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException
    {
        try {
            InputStream $in = null;
            try {
                OutputStream $out = (OutputStream) _request("_get_homeHandle", true);
                $in = (InputStream) _invoke($out);
                // Read as an abstract interface, the reading counterpart of writeAbstractObject in
                // remove, so either a reference or a value is accepted.
                javax.ejb.HomeHandle $result = (javax.ejb.HomeHandle)$in.read_abstract_interface();
                return $result;
            } catch (ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream();
                String _id = $in.read_string();
                throw new java.rmi.UnexpectedException(_id);
            } catch (RemarshalException $rm) {
                return getHomeHandle();

            } finally {
                _releaseReply($in);
            }
        } catch (SystemException $sex) {
            throw Util.mapSystemException($sex);
        }

    }

    // Throws a checked exception that the calling method does not declare.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Generic types are erased, so the cast to T checks nothing at run time and the original
        // Throwable is thrown unchanged.
        throw (T) thrown;
    }

}
