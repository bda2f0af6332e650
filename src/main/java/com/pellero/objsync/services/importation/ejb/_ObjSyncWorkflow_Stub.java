/*
 * Client-side proxy that turns each call on the workflow bean's remote interface into an IIOP
 * request: a method opens a request named after the operation, writes its arguments onto the
 * stream in order, invokes it and reads any result from the reply. Failures come back in three
 * ways: an application exception whose repository id is read first and matched to a known Java
 * exception type, a remarshal signal on which the whole method is called again, and a CORBA system
 * exception mapped to a RemoteException. The Class objects needed for value marshalling are loaded
 * by name on first use and kept in static fields shared by all instances.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.importation.XngImportRunMessage;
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

public final class _ObjSyncWorkflow_Stub extends Stub
    implements EJBObject, ObjSyncWorkflow
{

    /**
     * Repository ids reported by _ids, the generic EJB object interface first and the workflow
     * interface second.
     */
    private static String _type_ids[] = {
        "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow:0000000000000000"
    };

    public String[] _ids()
    {
        // Returns the shared static array itself, so a caller that writes into it changes it for
        // every instance.
        return _type_ids;
    }

    public final void remove()
        throws RemoteException, RemoveException
    {
        try
        {
            InputStream in = null;
            try
            {
                // The second argument true asks for a reply, so _invoke waits until the server
                // answers or fails.
                org.omg.CORBA.portable.OutputStream out = _request("remove", true);
                _invoke(out);
                return;
            }
            catch (ApplicationException ex)
            {
                in = (InputStream)ex.getInputStream();
                // The reply stream of an application exception begins with the exception's
                // repository id, which decides how the rest of the stream is read.
                String id = in.read_string();
                // RemoveException is the only exception this call declares; it is read back as a
                // serialized value of that class, loaded once and cached in removeExceptionClass.
                if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                // Any other id becomes an UnexpectedException carrying the id as its message.
                throw new UnexpectedException(id);
            }
            catch (RemarshalException ex)
            {
                // A remarshal means the ORB wants the request sent again; calling the method anew
                // builds a fresh request from scratch.
                remove();
                return;
            }
            finally
            {
                // Runs on every exit, including after a retry; in stays null unless an exception
                // reply was read.
                _releaseReply(in);
            }
        }
        catch (SystemException ex)
        {
            // ORB system exceptions such as communication failures are turned into RemoteException
            // subclasses, matching the throws clause of the remote interface.
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * A missing class becomes NoClassDefFoundError, an unchecked Error, so the failure escapes the
     * remote methods without appearing in their throws lists.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public final EJBHome getEJBHome()
        throws RemoteException
    {
        try
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                // Attribute getters travel as operations named _get_ plus the attribute name.
                org.omg.CORBA.portable.OutputStream out = _request("_get_EJBHome", true);
                in = _invoke(out);
                // The reply holds an object reference; narrow checks and converts it to an EJBHome
                // proxy, which a plain cast could not do.
                EJBHome ejbhome = (EJBHome)PortableRemoteObject.narrow(in.read_Object(), ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));
                return ejbhome;
            }
            catch (ApplicationException ex)
            {
                in = ex.getInputStream();
                // No application exceptions are declared for this call, so any id is unexpected.
                String ex_id = in.read_string();
                throw new UnexpectedException(ex_id);
            }
            catch (RemarshalException remarshal)
            {
                EJBHome retriedHome = getEJBHome();
                return retriedHome;
            }
            finally
            {
                _releaseReply(in);
            }
        }
        catch (SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    }

    public final Object getPrimaryKey()
        throws RemoteException
    {
        try
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("_get_primaryKey", true);

                in = _invoke(out);
                // The key travels as a CORBA any, so readAny restores whatever Java type the
                // server put there; the cast to Object adds nothing.
                Object primaryKey = (Object)Util.readAny(in);
                return primaryKey;
            }
            catch (ApplicationException ex)
            {
                in = ex.getInputStream();
                String ex_id = in.read_string();
                throw new UnexpectedException(ex_id);
            }
            catch (RemarshalException remarshal)
            {
                Object retriedKey = getPrimaryKey();
                return retriedKey;
            }
            finally
            {
                _releaseReply(in);
            }
        }
        catch (SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    }

    public final Handle getHandle()
        throws RemoteException
    {
        try
        {
            InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("_get_handle", true);
                in = (InputStream)_invoke(out);
                // A handle is marshalled as an abstract interface, so it may arrive either as a
                // remote reference or as a serialized value.
                Handle handle = (Handle)in.read_abstract_interface();
                return handle;
            }
            catch (ApplicationException ex)
            {
                in = (InputStream)ex.getInputStream();
                String ex_id = in.read_string();
                throw new UnexpectedException(ex_id);
            }
            catch (RemarshalException remarshal)
            {
                Handle retriedHandle = getHandle();
                return retriedHandle;
            }
            finally
            {
                _releaseReply(in);
            }
        }
        catch (SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    }

    public final boolean isIdentical(EJBObject ejbobject)
        throws RemoteException
    {
        try
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("isIdentical", true);
                // The other bean is written as a remote object reference, not copied by value.
                Util.writeRemoteObject(out, ejbobject);
                in = _invoke(out);
                boolean identical = in.read_boolean();
                return identical;
            }
            catch (ApplicationException ex)
            {
                in = ex.getInputStream();
                String ex_id = in.read_string();
                throw new UnexpectedException(ex_id);
            }
            catch (RemarshalException remarshal)
            {
                // The retry passes the same argument, which is marshalled again into the new
                // request.
                boolean retriedIdentical = isIdentical(ejbobject);
                return retriedIdentical;
            }
            finally
            {
                _releaseReply(in);
            }
        }
        catch (SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    }

    public final void finished(WorkunitKey workunitKey, String status, XngImportRunMessage messages[], XngImportObject updObjects[])
        throws RemoteException, ObjSyncException
    {
        try
        {
            InputStream in = null;
            try
            {
                // The cast to the CORBA_2_3 stream type is needed for write_value, which the base
                // output stream lacks.
                OutputStream out = (OutputStream)_request("finished", true);
                // Arguments go out in the order key, status, messages, updObjects, and the server
                // reads them in that same order, so reordering these writes breaks the call;
                // passing the declared class lets each value be encoded against its static type.
                out.write_value(workunitKey, workunitKeyClass != null ? workunitKeyClass : (workunitKeyClass = loadClass("com.pellero.objsync.services.importation.ejb.WorkunitKey")));
                out.write_value(status, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                // Array classes are loaded by their JVM binary names, the bracket-L form ending in
                // a semicolon.
                out.write_value(messages, xngImportRunMessageArrayClass != null ? xngImportRunMessageArrayClass : (xngImportRunMessageArrayClass = loadClass("[Lcom.pellero.objsync.data.importation.XngImportRunMessage;")));
                out.write_value(updObjects, xngImportObjectArrayClass != null ? xngImportObjectArrayClass : (xngImportObjectArrayClass = loadClass("[Lcom.pellero.objsync.data.importation.XngImportObject;")));
                _invoke(out);
                return;
            }
            catch (ApplicationException ex)
            {
                in = (InputStream)ex.getInputStream();
                String id = in.read_string();
                // An id of CORBA UNKNOWN is read as an EJBException value and rethrown, so that
                // failure reaches the caller with its own Java type.
                if (id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (EJBException)in.read_value(ejbExceptionClass != null ? ejbExceptionClass : (ejbExceptionClass = loadClass("javax.ejb.EJBException")));
                // The declared ObjSyncException is read back as a value and rethrown as is.
                if (id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw (ObjSyncException)in.read_value(objSyncExceptionClass != null ? objSyncExceptionClass : (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")));
                throw new UnexpectedException(id);
            }
            catch (RemarshalException ex)
            {
                // Retried with the same four arguments, all of which are written again.
                finished(workunitKey, status, messages, updObjects);
                return;
            }
            finally
            {
                _releaseReply(in);
            }
        }
        catch (SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    }

    public final void startRun(int workunitId, String runType, String msg)
        throws RemoteException, ObjSyncException
    {
        try
        {
            InputStream in = null;
            try
            {
                OutputStream out = (OutputStream)_request("startRun", true);
                // The int id goes out as an IDL long, which is also 32 bits, so no value is lost.
                out.write_long(workunitId);
                out.write_value(runType, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                // Both strings reuse the cached String class, loaded by whichever of the two
                // writes runs first.
                out.write_value(msg, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                _invoke(out);
                return;
            }
            catch (ApplicationException ex)
            {
                in = (InputStream)ex.getInputStream();
                String id = in.read_string();
                if (id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (EJBException)in.read_value(ejbExceptionClass != null ? ejbExceptionClass : (ejbExceptionClass = loadClass("javax.ejb.EJBException")));
                if (id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw (ObjSyncException)in.read_value(objSyncExceptionClass != null ? objSyncExceptionClass : (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")));
                throw new UnexpectedException(id);
            }
            catch (RemarshalException ex)
            {
                // Retried with the same three arguments.
                startRun(workunitId, runType, msg);
                return;
            }
            finally
            {
                _releaseReply(in);
            }
        }
        catch (SystemException ex)
        {
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Lazily filled class cache; a null field only means the class has not been looked up yet, and
     * the fields are neither synchronized nor volatile, so concurrent first calls may each run
     * loadClass.
     */
    private static Class ejbExceptionClass;
    private static Class ejbHomeClass;
    private static Class xngImportRunMessageArrayClass;
    private static Class removeExceptionClass;
    private static Class objSyncExceptionClass;
    private static Class workunitKeyClass;
    private static Class xngImportObjectArrayClass;
    private static Class stringClass;
}
