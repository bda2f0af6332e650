/*
 * Client-side proxy that turns calls on the importer home interface into CORBA requests over IIOP.
 * Each method opens a request by operation name with _request, writes any arguments, sends it with
 * _invoke, reads the reply and releases the reply stream in a finally block. An application error
 * arrives as a repository id followed by its value: recognised ids are decoded into
 * CreateException or RemoveException, and other ids become UnexpectedException. A
 * RemarshalException repeats the same call, and CORBA SystemExceptions are mapped to
 * RemoteException. Classes needed for decoding are loaded on first use and cached in static fields
 * shared by all instances.
 */
package com.pellero.objsync.services.importation.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;

public final class _ImporterHome_Stub extends Stub implements javax.ejb.EJBHome, com.pellero.objsync.services.importation.ejb.ImporterHome {
	/**
	 * Repository ids returned by _ids(), which tell the ORB the remote interfaces this object
	 * supports: EJBHome first, then ImporterHome.
	 */
	private static String[] _type_ids = {
	    "RMI:javax.ejb.EJBHome:0000000000000000",
	    "RMI:com.pellero.objsync.services.importation.ejb.ImporterHome:0000000000000000"
	};

	public String[] _ids() { return _type_ids; }

	public final com.pellero.objsync.services.importation.ejb.Importer create () throws RemoteException {
		try {
			org.omg.CORBA_2_3.portable.InputStream $in = null;
			try {
			    // The true flag marks the request as expecting a response, so _invoke returns the
			    // reply stream.
			    org.omg.CORBA.portable.OutputStream $out = _request("create", true);
			    $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
			    // Reads an object reference and narrows it to Importer. Two threads may both find
			    // importerClass null and load it, but Class.forName returns the same Class either
			    // time.
			    com.pellero.objsync.services.importation.ejb.Importer $result = (com.pellero.objsync.services.importation.ejb.Importer)PortableRemoteObject.narrow(($in.read_Object()), (importerClass == null ? (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")) : importerClass));
			    return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
			    // The repository id is read first because it decides how the rest of the exception
			    // stream is decoded.
			    String _id = $in.read_string ();
			    if (_id.equals ("IDL:javax/ejb/CreateEx:1.0"))
			    throw rethrowUnchecked((javax.ejb.CreateException)$in.read_value((createExceptionClass == null ? (createExceptionClass = loadClass("javax.ejb.CreateException")) : createExceptionClass)));
			    else
			    throw new UnexpectedException (_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			    // The ORB raises RemarshalException when the request must be sent again, for
			    // example after a location forward, so the call starts over with a fresh request.
			    return create();
			} finally {
			    // Runs on every exit path, including returns and thrown exceptions.
			    _releaseReply ($in);
			}
		} catch (SystemException _ex) {
		    throw Util.mapSystemException (_ex);
		}
	}
	
    /**
     * Uses Class.forName and turns ClassNotFoundException into NoClassDefFoundError, an Error, so
     * callers need not declare it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }    
	
	private static Class createExceptionClass;
    private static Class importerClass;

	public final void remove (javax.ejb.Handle arg0) throws RemoteException {
		try {
			org.omg.CORBA_2_3.portable.InputStream $in = null;
			try {
			    // The operation name carries the parameter type to tell the two remove overloads
			    // apart on the wire.
			    org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("remove__javax_ejb_Handle", true);
			    // The handle is written as an abstract interface, so it can travel either as an
			    // object reference or as a value.
			    Util.writeAbstractObject($out, arg0);
			    _invoke($out);
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
			    String _id = $in.read_string ();
			    if (_id.equals ("IDL:javax/ejb/RemoveEx:1.0"))
				throw rethrowUnchecked((javax.ejb.RemoveException)$in.read_value((removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass)));
			    else
				throw new UnexpectedException (_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			    remove(arg0);
			} finally {
			    _releaseReply ($in);
			}
		} catch (SystemException _ex) {
		    throw Util.mapSystemException (_ex);
		}
	}

	private static Class removeExceptionClass;
	
	public final void remove (Object arg0) throws RemoteException {
		try {
			org.omg.CORBA_2_3.portable.InputStream $in = null;
			try {
			    org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream) _request("remove__java_lang_Object", true);
			    // writeAny wraps the argument as a CORBA any, so the primary key can be of any
			    // marshallable type.
			    Util.writeAny($out, arg0);
			    _invoke($out);
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
			    String _id = $in.read_string ();
			    if (_id.equals ("IDL:javax/ejb/RemoveEx:1.0"))
				throw rethrowUnchecked((javax.ejb.RemoveException)$in.read_value((removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass)));
			    else
				throw new UnexpectedException (_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			    remove(arg0);
			} finally {
			    _releaseReply ($in);
			}
		} catch (SystemException _ex) {
		    throw Util.mapSystemException (_ex);
		}
	}

	private static Class ejbMetaDataClass;

	public final javax.ejb.EJBMetaData getEJBMetaData () throws RemoteException {
		try {
			org.omg.CORBA_2_3.portable.InputStream $in = null;
			try {
			    // Reading the EJBMetaData attribute uses the _get_ prefix on the attribute name.
			    org.omg.CORBA.portable.OutputStream $out = _request("_get_EJBMetaData", true);
			    $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
			    // The metadata is decoded as a valuetype of the cached EJBMetaData class.
			    javax.ejb.EJBMetaData $result = (javax.ejb.EJBMetaData)$in.read_value((ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass));
			    return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
			    String _id = $in.read_string ();
			    // No application exceptions are declared for this operation, so any id becomes
			    // UnexpectedException.
			    throw new UnexpectedException (_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			    return getEJBMetaData();
			} finally {
			    _releaseReply ($in);
			}
		} catch (SystemException _ex) {
		    throw Util.mapSystemException (_ex);
		}
	}

	public final javax.ejb.HomeHandle getHomeHandle () throws RemoteException {
		try {
			org.omg.CORBA_2_3.portable.InputStream $in = null;
			try {
			    org.omg.CORBA.portable.OutputStream $out = _request("_get_homeHandle", true);
			    $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
			    javax.ejb.HomeHandle $result = (javax.ejb.HomeHandle)$in.read_abstract_interface ();
			    return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
			    $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream ();
			    String _id = $in.read_string ();
			    throw new UnexpectedException (_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
			    return getHomeHandle();
			} finally {
			    _releaseReply ($in);
			}
		} catch (SystemException _ex) {
		    throw Util.mapSystemException (_ex);
		}
	}

	// Throws a checked exception that the method signature does not declare.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The unchecked cast to T is erased, so the throwable is rethrown unchanged. The
		// RuntimeException return type lets callers write throw rethrowUnchecked(...) so the
		// branch visibly ends.
		throw (T) thrown;
	}
	
}
