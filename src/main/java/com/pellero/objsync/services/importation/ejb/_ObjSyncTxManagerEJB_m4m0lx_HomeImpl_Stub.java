/*
 * Client-side RMI-IIOP stub for the home implementation class, offering the same create, two
 * remove overloads, getEJBMetaData and getHomeHandle calls over the inherited request and reply
 * machinery. Its id list also names the implementation class and RemoteHome. The error handling is
 * the same as in the other stub: expected EJB exceptions are rethrown by id, other ids become
 * UnexpectedException, remarshal resends the call, and SystemException is mapped to
 * RemoteException.
 */
package com.pellero.objsync.services.importation.ejb;

import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public final class _ObjSyncTxManagerEJB_m4m0lx_HomeImpl_Stub extends javax.rmi.CORBA.Stub implements 
	javax.ejb.EJBHome
		,com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome

	,weblogic.ejb20.interfaces.RemoteHome	
{
	/**
	 * Four ids in the same order as the declared types: the implementation class first, then
	 * EJBHome, the business home and RemoteHome.
	 */
	private static String[] _type_ids = {
		"RMI:com.pellero.objsync.services.importation.ejb.ObjSyncTxManagerEJB_m4m0lx_HomeImpl:0000000000000000",
		"RMI:javax.ejb.EJBHome:0000000000000000",
		"RMI:com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManagerHome:0000000000000000",
		"RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000",
	};

	public String[] _ids() { return _type_ids; }

	public final com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager create() throws java.rmi.RemoteException
	{
		try {
			InputStream $in = null;
			try {
				// Operation name and reply flag must match the server's dispatch for create; an
				// empty reply would make narrow fail.
				OutputStream $out = (OutputStream) _request("create", true);
				$in = (InputStream) _invoke($out);
				// narrow checks that the received reference supports ObjSyncTransactionManager
				// before it is returned to the caller.
				com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager $result = (com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager)
						PortableRemoteObject.narrow($in.read_Object(),com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager.class);
				return $result;
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				// Only the CreateEx id is treated as a known failure; any other id, such as a
				// server-specific exception, surfaces as UnexpectedException carrying that id as
				// its message.
				String _id = $in.read_string();
				if (_id.equals(createExceptionName)) {
					// The value after the id is decoded as a CreateException and escapes unchecked
					// through rethrow$.
					throw rethrow$((javax.ejb.CreateException)$in.read_value(javax.ejb.CreateException.class));
				} else
					throw new java.rmi.UnexpectedException(_id);
			} catch (RemarshalException $rm) {
				// Recursing resends from scratch, so nothing from the failed attempt is reused.
				return create();

			} finally {
				_releaseReply($in);
			}
		} catch (SystemException $sex) {
			throw Util.mapSystemException($sex);
		}

	}

	/**
	 * The id expected for CreateException replies; the string comparison is exact and
	 * case-sensitive.
	 */
	static private String createExceptionName = "IDL:javax/ejb/CreateEx:1.0";

	public final void remove(final javax.ejb.Handle $param_Handle_1) throws java.rmi.RemoteException
	{
		try {
			InputStream $in = null;
			try {
				OutputStream $out = (OutputStream) _request("remove__javax_ejb_Handle", true);
				// The Handle goes out as an abstract object, as a reference or a value depending
				// on its runtime type.
				Util.writeAbstractObject($out,$param_Handle_1);
				// The reply is not assigned, so for a successful remove $in is still null when
				// finally runs.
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
				// A successful retry leaves the catch and finally blocks and reaches the end of
				// the method, the same outcome as the direct return.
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
				// The Object argument is written with its type code, so the server can rebuild it
				// without knowing the type in advance.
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
				// The result is read as a value of class EJBMetaData.
				javax.ejb.EJBMetaData $result = (javax.ejb.EJBMetaData)$in.read_value(javax.ejb.EJBMetaData.class);
				return $result;
			} catch (ApplicationException $ex) {
				$in = (InputStream) $ex.getInputStream();
				String _id = $in.read_string();
				// No exception is declared for the metadata read, so any application id ends up in
				// UnexpectedException.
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
				// Read as an abstract interface to accept either a reference or a value form of
				// the handle.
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
		// The unchecked cast is erased, so the Throwable passes through unchanged and callers need
		// not declare it.
		throw (T) thrown;
	}

}
