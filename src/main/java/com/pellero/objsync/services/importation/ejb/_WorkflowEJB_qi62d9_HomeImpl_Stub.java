/*
 * Client-side proxy for a remote workflow home object, reached over RMI-IIOP. Each public method
 * marshals one named operation into a request stream, invokes it on the remote object, and
 * unmarshals the reply into a return value. The methods all follow the same pattern: declared
 * application errors are rebuilt from the reply and rethrown, and any other error id becomes an
 * UnexpectedException. A RemarshalException makes the method call itself again, and CORBA system
 * exceptions are mapped to RemoteException. Class objects needed for unmarshalling are loaded on
 * first use and kept in static fields.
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
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import weblogic.ejb.container.replication.ReplicatedHome;
import weblogic.ejb20.interfaces.RemoteHome;

public final class _WorkflowEJB_qi62d9_HomeImpl_Stub extends Stub implements EJBHome, ObjSyncWorkflowHome, ReplicatedHome, RemoteHome {

	/**
	 * Repository ids returned by _ids, in the same order as this class followed by its implemented
	 * interfaces.
	 */
	private static String[] _type_ids = {"RMI:com.pellero.objsync.services.importation.ejb.WorkflowEJB_qi62d9_HomeImpl:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:com.pellero.objsync.services.importation.ejb.ObjSyncWorkflowHome:0000000000000000", "RMI:weblogic.ejb.container.replication.ReplicatedHome:0000000000000000", "RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000"};

	public String[] _ids() {
		return _type_ids;
	}

	public final ObjSyncWorkflow create() throws RemoteException {
		try {
			InputStream $in = null;

			ObjSyncWorkflow workflow;
			try {
				// Passing true tells the ORB that a reply is expected, so _invoke returns the
				// reply stream.
				OutputStream $out = (OutputStream)this._request("create", true);
				$in = (InputStream)this._invoke($out);
				// The reply carries an object reference, and narrow casts it to ObjSyncWorkflow.
				workflow = (ObjSyncWorkflow)PortableRemoteObject.narrow($in.read_Object(), objSyncWorkflowClass == null ? (objSyncWorkflowClass = loadClass("com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow")) : objSyncWorkflowClass);
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				$in = (InputStream)e.getInputStream();
				String id = $in.read_string();
				// CreateException is the only application error this operation declares, so any
				// other id is reported as an UnexpectedException carrying that id.
				if (!id.equals("IDL:javax/ejb/CreateEx:1.0")) {
					throw new UnexpectedException(id);
				}

				// throwUnchecked never returns normally, so the leading throw only lets this
				// branch end without assigning workflow.
				throw throwUnchecked((CreateException)$in.read_value(createExceptionClass == null ? (createExceptionClass = loadClass("javax.ejb.CreateException")) : createExceptionClass));
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				// RemarshalException asks for the request to be sent again, so the call repeats
				// and its result becomes the return value.
				workflow = this.create();
			} finally {
				// $in is still null when neither a reply nor an error stream was obtained.
				this._releaseReply($in);
			}

			return workflow;
		} catch (SystemException e) {
			// CORBA system exceptions are mapped here to RemoteException or one of its subclasses.
			throw Util.mapSystemException(e);
		}
	}

	/**
	 * A missing class is rethrown as NoClassDefFoundError, an unchecked error, so callers can use
	 * loadClass inline inside the lazy-cache expressions.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public final void remove(Handle handle) throws RemoteException {
		try {
			InputStream $in = null;

			try {
				// The parameter type is part of the operation name, which keeps the two overloaded
				// remove operations apart on the wire.
				OutputStream $out = (OutputStream)this._request("remove__javax_ejb_Handle", true);
				// The handle is written as an abstract interface, which allows it to travel either
				// as a reference or as a value.
				Util.writeAbstractObject($out, handle);
				this._invoke($out);
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				$in = (InputStream)e.getInputStream();
				String id = $in.read_string();
				if (!id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
					throw new UnexpectedException(id);
				}

				throw throwUnchecked((RemoveException)$in.read_value(removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass));
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				this.remove(handle);
			} finally {
				this._releaseReply($in);
			}
		} catch (SystemException e) {
			throw Util.mapSystemException(e);
		}

	}

	public final void remove(Object object) throws RemoteException {
		try {
			InputStream $in = null;

			try {
				OutputStream $out = (OutputStream)this._request("remove__java_lang_Object", true);
				// Because the parameter is typed Object, it is written as a CORBA any that carries
				// its own type information.
				Util.writeAny($out, object);
				this._invoke($out);
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				$in = (InputStream)e.getInputStream();
				String id = $in.read_string();
				if (!id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
					throw new UnexpectedException(id);
				}

				throw throwUnchecked((RemoveException)$in.read_value(removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass));
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				this.remove(object);
			} finally {
				this._releaseReply($in);
			}
		} catch (SystemException e) {
			throw Util.mapSystemException(e);
		}

	}

	public final EJBMetaData getEJBMetaData() throws RemoteException {
		try {
			InputStream $in = null;

			EJBMetaData metaData;
			try {
				OutputStream $out = (OutputStream)this._request("_get_EJBMetaData", true);
				$in = (InputStream)this._invoke($out);
				metaData = (EJBMetaData)$in.read_value(ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				$in = (InputStream)e.getInputStream();
				String id = $in.read_string();
				// This operation declares no application errors, so every error id is reported as
				// unexpected.
				throw new UnexpectedException(id);
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				metaData = this.getEJBMetaData();
			} finally {
				this._releaseReply($in);
			}

			return metaData;
		} catch (SystemException e) {
			throw Util.mapSystemException(e);
		}
	}

	public final HomeHandle getHomeHandle() throws RemoteException {
		try {
			InputStream $in = null;

			HomeHandle homeHandle;
			try {
				OutputStream $out = (OutputStream)this._request("_get_homeHandle", true);
				$in = (InputStream)this._invoke($out);
				// The home handle comes back as an abstract interface rather than as a plain
				// value.
				homeHandle = (HomeHandle)$in.read_abstract_interface();
			} catch (org.omg.CORBA.portable.ApplicationException e) {
				$in = (InputStream)e.getInputStream();
				String id = $in.read_string();
				throw new UnexpectedException(id);
			} catch (org.omg.CORBA.portable.RemarshalException e) {
				homeHandle = this.getHomeHandle();
			} finally {
				this._releaseReply($in);
			}

			return homeHandle;
		} catch (SystemException e) {
			throw Util.mapSystemException(e);
		}
	}

	// Rethrows a checked exception that the calling method's signature does not declare.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Each cache is null until the first call that needs it, and after that loadClass has stored
	 * the resolved class.
	 */
	private static Class createExceptionClass;
	private static Class objSyncWorkflowClass;
	private static Class removeExceptionClass;
	private static Class ejbMetaDataClass;
}
