/*
 * Client-side IIOP stub that turns each call on the exporter interface and on EJBObject into a
 * CORBA request to a remote bean. Every method follows the same pattern. It opens a request by
 * operation name, writes the arguments in a fixed order, invokes, and reads the reply. An
 * ApplicationException reply is routed by its repository id string to a known exception or to
 * UnexpectedException, a RemarshalException repeats the same call, and a CORBA SystemException is
 * mapped to a RemoteException. Classes needed to read and write values are loaded on first use and
 * cached in static fields shared by all stub instances.
 */
package com.pellero.objsync.services.export.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.export.ExportRequest;
import com.pellero.objsync.data.export.ExportResult;
import com.pellero.objsync.exceptions.ObjSyncException;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Implements both EJBObject and the exporter interface, so a client holding this stub can call
 * either set of methods on one reference.
 */
public final class _ExporterEJB_7y3uab_EOImpl_Stub extends Stub implements EJBObject, Exporter {

    /**
     * Repository ids this stub reports through _ids(); the ORB checks against this list when asked
     * whether the remote object supports an interface, as happens during narrowing.
     */
    private static String[] _type_ids = {
            "RMI:com.pellero.objsync.services.export.ejb.ExporterEJB_7y3uab_EOImpl:0000000000000000",
            "RMI:javax.ejb.EJBObject:0000000000000000",
            "RMI:com.pellero.objsync.services.export.ejb.Exporter:0000000000000000" };
    
    /**
     * Each Class field stays null until the first call that needs it, then is reused by later
     * calls. Two threads reaching the null check together each run loadClass and store its result.
     */
    private static Class exportResultClass = null;
    private static Class exportRequestClass = null;
    private static Class ejbHomeClass = null;
    private static Class ejbExceptionClass = null;
    private static Class removeExceptionClass = null;
    private static Class exportOptionsClass = null;
    private static Class clientSessionClass = null;
    private static Class objSyncExceptionClass = null;

    /**
     * Left empty because the connection to the remote object is held by the delegate inherited
     * from ObjectImpl, not by fields here.
     */
    public _ExporterEJB_7y3uab_EOImpl_Stub() {
    }

    public String[] _ids() {
        return _type_ids;
    }

    public final void remove() throws RemoteException {
        try {
            InputStream in = null;
            try {
                // The remove reply carries no data, so the returned stream is not kept and in
                // stays null unless an exception reply arrives.
                this._invoke(this._request("remove", true));
            } catch (ApplicationException e) {
                in = (InputStream) e.getInputStream();
                // The first string in an exception reply is the repository id, which decides how
                // the rest of the stream is read.
                String _id = in.read_string();
                // RemoveException is checked but this method declares only RemoteException, so it
                // passes through sneakyThrow to reach the caller as the same object.
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw sneakyThrow((RemoveException) in
                        .read_value(
                            removeExceptionClass == null ?
                                (removeExceptionClass = loadClass("javax.ejb.RemoveException")) :
                                removeExceptionClass));
                // Any id not matched above becomes an UnexpectedException whose message is that
                // id.
                throw new UnexpectedException(_id);
            } catch (RemarshalException e) {
                // The ORB asks for the request to be sent again, so the whole call is repeated
                // from the start.
                remove();
            } finally {
                // Runs on every path and releases whatever reply stream was read; after a normal
                // remove it is given null.
                this._releaseReply(in);
            }
        } catch (SystemException e) {
            // Util turns the CORBA system exception into the RemoteException thrown here, so
            // callers see only RMI exception types.
            throw Util.mapSystemException(e);
        }
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so the inline lazy-load
     * expressions need no try block or throws clause.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public final EJBHome getEJBHome() throws RemoteException {
        try {
            org.omg.CORBA.portable.InputStream in = null;
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this
                    ._request("_get_EJBHome", true));
                // The reply holds a CORBA object reference. narrow checks it against EJBHome and
                // returns an object usable as that type before the cast is applied.
                EJBHome result = (EJBHome) PortableRemoteObject
                    .narrow(
                        in.read_Object(),
                        ejbHomeClass == null ?
                            (ejbHomeClass = loadClass("javax.ejb.EJBHome")) :
                            ejbHomeClass);
                return result;
            } catch (ApplicationException e) {
                in = (InputStream) e.getInputStream();
                String _id = in.read_string();
                throw new UnexpectedException(_id);
            } catch (RemarshalException e) {
                // Retry after a remarshal request; the retried call's result is returned directly.
                return this.getEJBHome();
            } finally {
                this._releaseReply(in);
            }
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    public final Object getPrimaryKey() throws RemoteException {
        try {
            org.omg.CORBA.portable.InputStream in = null;
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this
                    ._request("_get_primaryKey", true));
                // The primary key may be of any type, so it is read as a CORBA any rather than as
                // a fixed value class.
                Object result = Util.readAny(in);
                return result;
            } catch (ApplicationException e) {
                in = (InputStream) e.getInputStream();
                String _id = in.read_string();
                throw new UnexpectedException(_id);
            } catch (RemarshalException e) {
                return this.getPrimaryKey();
            } finally {
                this._releaseReply(in);
            }
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    public final Handle getHandle() throws RemoteException {
        try {
            InputStream in = null;
            try {
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this
                    ._request("_get_handle", true));
                // The handle is read as an abstract interface, which the stream delivers as either
                // a value or an object reference.
                Handle result = (Handle) in.read_abstract_interface();
                return result;
            } catch (ApplicationException e) {
                in = (InputStream) e.getInputStream();
                String _id = in.read_string();
                throw new UnexpectedException(_id);
            } catch (RemarshalException e) {
                return this.getHandle();
            } finally {
                this._releaseReply(in);
            }
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    public final boolean isIdentical(EJBObject object) throws RemoteException {
        try {
            org.omg.CORBA.portable.InputStream in = null;
            try {
                OutputStream out = (OutputStream) this._request("isIdentical", true);
                // The argument is written as a remote object reference so that the server side can
                // compare identity against its own object.
                Util.writeRemoteObject(out, object);
                in = this._invoke(out);
                boolean result = in.read_boolean();
                return result;
            } catch (ApplicationException e) {
                in = (InputStream) e.getInputStream();
                String _id = in.read_string();
                throw new UnexpectedException(_id);
            } catch (RemarshalException e) {
                return this.isIdentical(object);
            } finally {
                this._releaseReply(in);
            }
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }
    
    public final void delete(ClientSession session, int id) throws RemoteException {
        try {
            InputStream in = null;
            try {
                // Arguments are written session first, then id, and the receiving side has to read
                // them in this order.
                OutputStream out = (OutputStream) this._request("delete", true);
                out
                    .write_value(
                        session,
                        clientSessionClass == null ?
                            (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) :
                            clientSessionClass);
                // A CORBA long is 32 bits, which matches the Java int id exactly.
                out.write_long(id);
                this._invoke(out);
            } catch (ApplicationException e) {
                in = (InputStream) e.getInputStream();
                String _id = in.read_string();
                // An UNKNOWN id here carries an EJBException value. EJBException is unchecked, so
                // it is thrown directly without sneakyThrow.
                if (_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (EJBException) in
                        .read_value(ejbExceptionClass == null ?
                            (ejbExceptionClass = loadClass("javax.ejb.EJBException")) :
                            ejbExceptionClass);
                // ObjSyncException goes through sneakyThrow because this method declares only
                // RemoteException.
                if (_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw sneakyThrow((ObjSyncException) in
                        .read_value(
                            objSyncExceptionClass == null ?
                                (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) :
                                objSyncExceptionClass));
                throw new UnexpectedException(_id);
            } catch (RemarshalException e) {
                // Retried with the same arguments; since the method is void, it ends once the
                // retried call returns.
                delete(session, id);
            } finally {
                this._releaseReply(in);
            }
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    public final ExportResult export(ClientSession session, ExportRequest request)
        throws RemoteException {
        try {
            InputStream in = null;
            try {
                // Same order rule as delete: session first, then the export request, each written
                // as a value of its declared class.
                OutputStream out = (OutputStream) this._request("export", true);
                out
                    .write_value(
                        session,
                        clientSessionClass == null ?
                            (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) :
                            clientSessionClass);
                out
                    .write_value(
                        request,
                        exportRequestClass == null ?
                            (exportRequestClass = loadClass("com.pellero.objsync.data.export.ExportRequest")) :
                            exportRequestClass);
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                // The reply body is a single ExportResult value, read with the class loaded on
                // first use.
                ExportResult result = (ExportResult) in
                    .read_value(exportResultClass == null ?
                        (exportResultClass = loadClass("com.pellero.objsync.data.export.ExportResult")) :
                        exportResultClass);
                return result;
            } catch (ApplicationException e) {
                in = (InputStream) e.getInputStream();
                String _id = in.read_string();
                if (_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (EJBException) in
                        .read_value(ejbExceptionClass == null ?
                            (ejbExceptionClass = loadClass("javax.ejb.EJBException")) :
                            ejbExceptionClass);
                // Same exception routing as delete: EJBException for UNKNOWN, ObjSyncException
                // through sneakyThrow, anything else UnexpectedException.
                if (_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw sneakyThrow((ObjSyncException) in
                        .read_value(
                            objSyncExceptionClass == null ?
                                (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) :
                                objSyncExceptionClass));
                throw new UnexpectedException(_id);
            } catch (RemarshalException e) {
                // Retry after a remarshal request resends both values and returns the new result.
                return this.export(session, request);
            } finally {
                this._releaseReply(in);
            }
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    public final void deleteAll(ClientSession session) throws RemoteException {
        try {
            InputStream in = null;
            try {
                // Only the session is sent; the operation takes no other argument.
                OutputStream out = (OutputStream) this._request("deleteAll", true);
                out
                    .write_value(
                        session,
                        clientSessionClass == null ?
                            (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) :
                            clientSessionClass);
                this._invoke(out);
            } catch (ApplicationException e) {
                in = (InputStream) e.getInputStream();
                String _id = in.read_string();
                if (_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (EJBException) in
                        .read_value(ejbExceptionClass == null ?
                            (ejbExceptionClass = loadClass("javax.ejb.EJBException")) :
                            ejbExceptionClass);
                if (_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw sneakyThrow((ObjSyncException) in
                        .read_value(
                            objSyncExceptionClass == null ?
                                (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) :
                                objSyncExceptionClass));
                throw new UnexpectedException(_id);
            } catch (RemarshalException e) {
                // Retried with the same session; the void method ends after the retry.
                deleteAll(session);
            } finally {
                this._releaseReply(in);
            }
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }
    
    public final ExportOptions getExportOptions() throws RemoteException {
        try {
            InputStream in = null;
            try {
                in = (InputStream) this._invoke(this._request("getExportOptions", true));
                // Same lazy load as elsewhere with the null test written the other way round: the
                // cached class is used when set, otherwise it is loaded and stored first.
                ExportOptions result = (ExportOptions) in
                    .read_value((exportOptionsClass) != null ?
                        exportOptionsClass :
                        (exportOptionsClass = loadClass("com.pellero.objsync.data.export.ExportOptions")));
                return result;
            } catch (ApplicationException e) {
                in = (InputStream) e.getInputStream();
                String _id = in.read_string();
                if (_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (EJBException) in
                        .read_value(ejbExceptionClass == null ?
                            (ejbExceptionClass = loadClass("javax.ejb.EJBException")) :
                            ejbExceptionClass);
                if (_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw sneakyThrow((ObjSyncException) in
                        .read_value(
                            objSyncExceptionClass == null ?
                                (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) :
                                objSyncExceptionClass));
                throw new UnexpectedException(_id);
            } catch (RemarshalException e) {
                // Retry after a remarshal request returns the new result.
                return this.getExportOptions();
            } finally {
                this._releaseReply(in);
            }
        } catch (SystemException e) {
            throw Util.mapSystemException(e);
        }
    }

    // Rethrows a (possibly checked) exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, and the cast is erased, so the
        // original exception, checked or not, is thrown unchanged. The RuntimeException return
        // type lets callers write throw sneakyThrow(...) so the compiler sees that the path ends
        // there.
        throw (T) thrown;
    }
}
