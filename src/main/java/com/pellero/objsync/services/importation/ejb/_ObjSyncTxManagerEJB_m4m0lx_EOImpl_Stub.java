/*
 * Client-side RMI-IIOP stub that forwards calls on the ObjSyncTransactionManager EJB object to a
 * remote server over CORBA. Every remote method follows the same path: it opens a request with the
 * operation name, writes the arguments as values, invokes, and reads the typed result from the
 * reply stream. Application exceptions come back as a repository id plus a serialized value, which
 * the method matches against the exceptions it declares and rethrows. A remarshal signal makes the
 * method call itself again, and any CORBA system exception is mapped to a RemoteException. The
 * Class objects used for marshalling are loaded on first use and cached in static fields that all
 * methods share.
 */
package com.pellero.objsync.services.importation.ejb;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

/**
 * Implements both the business interface and EJBObject, so callers can use it through either type
 * while every call goes through the inherited Stub request and invoke machinery.
 */
public final class _ObjSyncTxManagerEJB_m4m0lx_EOImpl_Stub extends Stub
	implements com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager, javax.ejb.EJBObject
{
	/**
	 * Returns the shared static id array rather than a copy, so the ORB sees the implementation,
	 * business-interface and EJBObject ids in that order.
	 */
	public String[] _ids() { return _type_ids; }

	/**
	 * Fetches a Workunit for the given key from the remote bean; the key is sent as a value type,
	 * and the Workunit comes back as a value read from the reply.
	 */
	public final com.pellero.objsync.services.importation.workunit.Workunit getWorkunit(com.pellero.objsync.services.importation.ejb.WorkunitKey arg0) throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException
	{
		try {
			org.omg.CORBA_2_3.portable.InputStream $in = null;
			try {
				// The true flag asks for a reply, which is why _invoke below returns an input
				// stream to read the result from.
				org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getWorkunit", true);
				// Loads and caches the WorkunitKey class the first time it is needed; after that
				// the cached field is reused without another Class.forName lookup.
				$out.write_value(arg0,workunitKeyClass != null ? workunitKeyClass : (workunitKeyClass=loadClass("com.pellero.objsync.services.importation.ejb.WorkunitKey")));
				$in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
				com.pellero.objsync.services.importation.workunit.Workunit $result = (com.pellero.objsync.services.importation.workunit.Workunit) $in.read_value(workunitClass != null ? workunitClass : (workunitClass=loadClass("com.pellero.objsync.services.importation.workunit.Workunit")));
				return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
				// On an application exception the reply stream starts with the exception's
				// repository id string, followed by the marshalled exception value.
				$in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
				String 	_id = $in.read_string();
				// The generic UNKNOWN id is turned back into an EJBException. The cast matters
				// because read_value returns Object and throw needs a Throwable.
				if (_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")){
					throw (javax.ejb.EJBException) $in.read_value(ejbExceptionClass != null ? ejbExceptionClass : (ejbExceptionClass=loadClass("javax.ejb.EJBException")));
				}
				else if (_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")){
					throw (com.pellero.objsync.exceptions.ObjSyncException) $in.read_value(objSyncExceptionClass != null ? objSyncExceptionClass : (objSyncExceptionClass=loadClass("com.pellero.objsync.exceptions.ObjSyncException")));
				}
				else throw new UnexpectedException(_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
				// The ORB asked for the request to be sent again, for example after a location
				// forward, so the whole call restarts from the beginning with the same argument.
				return getWorkunit(arg0);
			} finally {
				// Runs on success and on failure alike. $in may still be null here if the failure
				// came before any reply was read.
				_releaseReply($in);
			}
		} catch (org.omg.CORBA.SystemException ex) {
			// Turns a CORBA SystemException into the matching java.rmi.RemoteException subclass,
			// so callers only ever see the RMI exception types.
			throw Util.mapSystemException(ex);
		}

	}

	/**
	 * Shared by every marshalling site. It turns a missing class into NoClassDefFoundError so that
	 * the inline ternary expressions need no checked-exception handling.
	 */
	static Class loadClass(String pClassName) {
		try {
			return Class.forName(pClassName);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * The string-argument overload of processWorkunits sends two strings and a Workunit and
	 * receives a PartialImportResult. It can rethrow ImportException, LocatorException,
	 * ObjSyncException and EJBException.
	 */
	public final com.pellero.objsync.data.importation.PartialImportResult processWorkunits(java.lang.String arg0, java.lang.String arg1, com.pellero.objsync.services.importation.workunit.Workunit arg2) throws java.rmi.RemoteException, com.pellero.objsync.services.importation.ImportException, com.pellero.objsync.services.importation.locator.LocatorException, com.pellero.objsync.exceptions.ObjSyncException
	{
		try {
			org.omg.CORBA_2_3.portable.InputStream $in = null;
			try {
				// The operation name carries the mangled parameter types because processWorkunits
				// is overloaded. The server uses this exact name to tell this overload apart from
				// the ClientSession one.
				org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("processWorkunits__CORBA_WStringValue__CORBA_WStringValue__com_pellero_objsync_services_importation_workunit_Workunit", true);
				// Both String arguments are written as value types and share the cached
				// stringClass, so a null String is sent as a null value and not as an empty
				// string.
				$out.write_value(arg0,stringClass != null ? stringClass : (stringClass=loadClass("java.lang.String")));
				$out.write_value(arg1,stringClass != null ? stringClass : (stringClass=loadClass("java.lang.String")));
				$out.write_value(arg2,workunitClass != null ? workunitClass : (workunitClass=loadClass("com.pellero.objsync.services.importation.workunit.Workunit")));
				$in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
				com.pellero.objsync.data.importation.PartialImportResult $result = (com.pellero.objsync.data.importation.PartialImportResult) $in.read_value(partialImportResultClass != null ? partialImportResultClass : (partialImportResultClass=loadClass("com.pellero.objsync.data.importation.PartialImportResult")));
				return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
				$in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
				String 	_id = $in.read_string();
				// The repository id is compared against each declared exception in turn. Only a
				// match consumes the rest of the stream, and any id not listed ends up as
				// UnexpectedException.
				if (_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")){
					throw (javax.ejb.EJBException) $in.read_value(ejbExceptionClass != null ? ejbExceptionClass : (ejbExceptionClass=loadClass("javax.ejb.EJBException")));
				}
				else if (_id.equals("IDL:com/pellero/objsync/services/importation/ImportEx:1.0")){
					throw (com.pellero.objsync.services.importation.ImportException) $in.read_value(importExceptionClass != null ? importExceptionClass : (importExceptionClass=loadClass("com.pellero.objsync.services.importation.ImportException")));
				}
				else if (_id.equals("IDL:com/pellero/objsync/services/importation/locator/LocatorEx:1.0")){
					throw (com.pellero.objsync.services.importation.locator.LocatorException) $in.read_value(locatorExceptionClass != null ? locatorExceptionClass : (locatorExceptionClass=loadClass("com.pellero.objsync.services.importation.locator.LocatorException")));
				}
				else if (_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")){
					throw (com.pellero.objsync.exceptions.ObjSyncException) $in.read_value(objSyncExceptionClass != null ? objSyncExceptionClass : (objSyncExceptionClass=loadClass("com.pellero.objsync.exceptions.ObjSyncException")));
				}
				else throw new UnexpectedException(_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
				return processWorkunits(arg0, arg1, arg2);
			} finally {
				_releaseReply($in);
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		}

	}

	/**
	 * The ClientSession overload differs from the string one only in its arguments and its extra
	 * WarningImportException branch. Its reply handling is otherwise the same.
	 */
	public final com.pellero.objsync.data.importation.PartialImportResult processWorkunits(com.pellero.middle.session.ClientSession arg0, com.pellero.objsync.services.importation.workunit.Workunit arg1) throws java.rmi.RemoteException, com.pellero.objsync.services.importation.ImportException, com.pellero.objsync.services.importation.locator.LocatorException, com.pellero.objsync.services.importation.WarningImportException, com.pellero.objsync.exceptions.ObjSyncException
	{
		try {
			org.omg.CORBA_2_3.portable.InputStream $in = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request("processWorkunits__com_pellero_middle_session_ClientSession__com_pellero_objsync_services_importation_workunit_Workunit", true);
				$out.write_value(arg0,clientSessionClass != null ? clientSessionClass : (clientSessionClass=loadClass("com.pellero.middle.session.ClientSession")));
				$out.write_value(arg1,workunitClass != null ? workunitClass : (workunitClass=loadClass("com.pellero.objsync.services.importation.workunit.Workunit")));
				$in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
				com.pellero.objsync.data.importation.PartialImportResult $result = (com.pellero.objsync.data.importation.PartialImportResult) $in.read_value(partialImportResultClass != null ? partialImportResultClass : (partialImportResultClass=loadClass("com.pellero.objsync.data.importation.PartialImportResult")));
				return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
				$in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
				String 	_id = $in.read_string();
				if (_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")){
					throw (javax.ejb.EJBException) $in.read_value(ejbExceptionClass != null ? ejbExceptionClass : (ejbExceptionClass=loadClass("javax.ejb.EJBException")));
				}
				else if (_id.equals("IDL:com/pellero/objsync/services/importation/ImportEx:1.0")){
					throw (com.pellero.objsync.services.importation.ImportException) $in.read_value(importExceptionClass != null ? importExceptionClass : (importExceptionClass=loadClass("com.pellero.objsync.services.importation.ImportException")));
				}
				else if (_id.equals("IDL:com/pellero/objsync/services/importation/locator/LocatorEx:1.0")){
					throw (com.pellero.objsync.services.importation.locator.LocatorException) $in.read_value(locatorExceptionClass != null ? locatorExceptionClass : (locatorExceptionClass=loadClass("com.pellero.objsync.services.importation.locator.LocatorException")));
				}
				else if (_id.equals("IDL:com/pellero/objsync/services/importation/WarningImportEx:1.0")){
					// WarningImportException is declared only on this overload, so the string
					// overload reports this id as an UnexpectedException.
					throw (com.pellero.objsync.services.importation.WarningImportException) $in.read_value(warningImportExceptionClass != null ? warningImportExceptionClass : (warningImportExceptionClass=loadClass("com.pellero.objsync.services.importation.WarningImportException")));
				}
				else if (_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")){
					throw (com.pellero.objsync.exceptions.ObjSyncException) $in.read_value(objSyncExceptionClass != null ? objSyncExceptionClass : (objSyncExceptionClass=loadClass("com.pellero.objsync.exceptions.ObjSyncException")));
				}
				else throw new UnexpectedException(_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
				return processWorkunits(arg0, arg1);
			} finally {
				_releaseReply($in);
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		}

	}

	/**
	 * Asks the remote bean to remove itself. The reply has no body, so a normal return means
	 * success; RemoveException is the only declared application exception.
	 */
	public final void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		try {
			org.omg.CORBA_2_3.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("remove", true);
				// The reply stream from a successful invoke is not kept. $in stays null on this
				// path, so the finally block releases a null reply.
				_invoke($out);
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
				$in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
				String 	_id = $in.read_string();
				if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")){
					throw (javax.ejb.RemoveException) $in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass=loadClass("javax.ejb.RemoveException")));
				}
				else throw new UnexpectedException(_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
				// Re-sends the remove request by calling itself; being void, it simply falls
				// through after the retried call completes.
				remove();
			} finally {
				_releaseReply($in);
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		}

	}

	/**
	 * Reads the home as a CORBA object reference and narrows it to EJBHome. A plain cast could
	 * fail when the ORB hands back a generic stub.
	 */
	public final javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException
	{
		try {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				// The _get_ prefix follows the IDL attribute-getter naming used for the EJBHome
				// property. No arguments are written, so the request is sent as soon as it is
				// created.
				$in = _invoke(_request("_get_EJBHome", true));
				javax.ejb.EJBHome $result = (javax.ejb.EJBHome) PortableRemoteObject.narrow($in.read_Object(),ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass=loadClass("javax.ejb.EJBHome")));
				return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
				$in = $ex.getInputStream();
				String 	_id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
				return getEJBHome();
			} finally {
				_releaseReply($in);
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		}

	}

	public final java.lang.Object getPrimaryKey() throws java.rmi.RemoteException
	{
		try {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				// The primary key is read as a CORBA any because its static type is Object.
				// Util.readAny decodes whatever type the server sent.
				$in = _invoke(_request("_get_primaryKey", true));
				java.lang.Object $result = (java.lang.Object) Util.readAny($in);
				return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
				$in = $ex.getInputStream();
				String 	_id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
				return getPrimaryKey();
			} finally {
				_releaseReply($in);
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		}

	}

	public final javax.ejb.Handle getHandle() throws java.rmi.RemoteException
	{
		try {
			org.omg.CORBA_2_3.portable.InputStream $in = null;
			try {
				// The handle is read with read_abstract_interface, because an EJB Handle may
				// arrive either as a serializable value or as an object reference.
				$in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_request("_get_handle", true));
				javax.ejb.Handle $result = (javax.ejb.Handle) $in.read_abstract_interface();
				return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
				$in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
				String 	_id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
				return getHandle();
			} finally {
				_releaseReply($in);
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		}

	}

	/**
	 * Sends the other EJBObject as a remote reference and lets the server decide identity. The
	 * answer is a single boolean, so no result class has to be loaded.
	 */
	public final boolean isIdentical(javax.ejb.EJBObject arg0) throws java.rmi.RemoteException
	{
		try {
			org.omg.CORBA.portable.InputStream $in = null;
			try {
				org.omg.CORBA.portable.OutputStream $out = _request("isIdentical", true);
				// writeRemoteObject writes the stub's object reference instead of serializing arg0
				// by value.
				Util.writeRemoteObject($out,arg0);
				$in = _invoke($out);
				boolean $result = $in.read_boolean();
				return $result;
			} catch (org.omg.CORBA.portable.ApplicationException $ex) {
				$in = $ex.getInputStream();
				String 	_id = $in.read_string();
				throw new UnexpectedException(_id);
			} catch (org.omg.CORBA.portable.RemarshalException $rm) {
				return isIdentical(arg0);
			} finally {
				_releaseReply($in);
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw Util.mapSystemException(ex);
		}

	}

	/**
	 * Repository ids this stub claims to support, returned by _ids for type checks during
	 * narrowing. The order runs from most specific to least: implementation, business interface,
	 * then EJBObject.
	 */
	private static String[] _type_ids = {"RMI:com.pellero.objsync.services.importation.ejb.ObjSyncTxManagerEJB_m4m0lx_EOImpl:0000000000000000","RMI:com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager:0000000000000000","RMI:javax.ejb.EJBObject:0000000000000000"};
	/**
	 * Class caches, all null until the first call that needs them fills them in. Access is
	 * unsynchronized, so concurrent first calls may each run Class.forName before one value stays
	 * in the field.
	 */
	private static Class locatorExceptionClass;
	private static Class objSyncExceptionClass;
	private static Class partialImportResultClass;
	private static Class ejbHomeClass;
	private static Class workunitKeyClass;
	private static Class removeExceptionClass;
	private static Class importExceptionClass;
	private static Class ejbExceptionClass;
	private static Class clientSessionClass;
	private static Class warningImportExceptionClass;
	private static Class workunitClass;
	private static Class stringClass;
}
