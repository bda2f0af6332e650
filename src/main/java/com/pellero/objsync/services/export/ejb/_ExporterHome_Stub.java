/*
 * Client proxy for the exporter home interface over RMI-IIOP, offering create, two remove
 * overloads, and metadata and home-handle lookups. Each method marshals its arguments into a named
 * request from the Stub base, invokes it and reads the reply, and repeats the whole call when the
 * ORB signals a remarshal. Server errors come back either as application exceptions or as CORBA
 * system exceptions. Application exceptions are decoded by repository id into CreateException,
 * RemoveException or UnexpectedException, and system exceptions are mapped to RemoteException.
 * Unlike the implementation-specific home stub, it reports only the two home interface ids.
 */
package com.pellero.objsync.services.export.ejb;

import javax.rmi.CORBA.Stub;

public final class _ExporterHome_Stub extends Stub implements javax.ejb.EJBHome, ExporterHome {

	/**
	 * Only the generic EJB home and the exporter home are listed, so a reference using this stub
	 * claims no implementation class.
	 */
	private static String[] _type_ids = {
			"RMI:javax.ejb.EJBHome:0000000000000000",
			"RMI:com.pellero.objsync.services.export.ejb.ExporterHome:0000000000000000"
	};

	/**
	 * The same array object is returned on each call and by each instance.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * The loop ends with a return or a throw, except when a RemarshalException restarts it with a
	 * fresh request.
	 */
	public final Exporter create() throws java.rmi.RemoteException {
		try {
			while (true) {
				org.omg.CORBA_2_3.portable.InputStream org_omg_CORBA_2_3_portable_InputStream = null;
				try {
					org.omg.CORBA.portable.OutputStream org_omg_CORBA_portable_OutputStream = 
						_request("create", true);
					org_omg_CORBA_2_3_portable_InputStream = 
						(org.omg.CORBA_2_3.portable.InputStream)_invoke(org_omg_CORBA_portable_OutputStream);
					// read_Object yields an untyped reference, which narrow must turn into an
					// Exporter proxy before the cast succeeds.
					Object result = org_omg_CORBA_2_3_portable_InputStream.read_Object();
					return (Exporter)javax.rmi.PortableRemoteObject.narrow(result, Exporter.class);
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					org_omg_CORBA_2_3_portable_InputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					String id = org_omg_CORBA_2_3_portable_InputStream.read_string();
					// The repository id spells the exception in its short form, so a
					// CreateException is matched by the CreateEx name.
					if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
						// The decoded CreateException is raised through rethrow because create
						// declares only RemoteException.
						throw rethrow((javax.ejb.CreateException)org_omg_CORBA_2_3_portable_InputStream.read_value(javax.ejb.CreateException.class));
					} else {
						throw new java.rmi.UnexpectedException(id);
					}
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					// retry the request
				} finally {
					// Also reached when the request fails before any reply arrives; the stream
					// passed is then still null.
					_releaseReply(org_omg_CORBA_2_3_portable_InputStream);
				}
			}
		} catch (org.omg.CORBA.SystemException ex) {
			// Converts CORBA system failures, such as lost connections, into the RemoteException
			// the home interface declares.
			throw javax.rmi.CORBA.Util.mapSystemException(ex);
		}
	}

	public final void remove(final javax.ejb.Handle handle) throws java.rmi.RemoteException {
		try {
			while (true) {
				org.omg.CORBA_2_3.portable.InputStream org_omg_CORBA_2_3_portable_InputStream = null;
				// The parameter type is appended to the operation name so the server can tell the
				// two remove overloads apart.
				try {
					org.omg.CORBA.portable.OutputStream org_omg_CORBA_portable_OutputStream = 
						_request("remove__javax_ejb_Handle", true);
					// Written as an abstract interface, the handle may go either by reference or
					// by value.
					javax.rmi.CORBA.Util.writeAbstractObject(org_omg_CORBA_portable_OutputStream, handle);
					// Only completion matters here; remove returns nothing, so the reply is not
					// read.
					_invoke(org_omg_CORBA_portable_OutputStream);
					return;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					org_omg_CORBA_2_3_portable_InputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					String id = org_omg_CORBA_2_3_portable_InputStream.read_string();
					// RemoveException is the only application error remove declares, and it is
					// rebuilt from the stream as a value.
					if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw rethrow((javax.ejb.RemoveException)org_omg_CORBA_2_3_portable_InputStream.read_value(javax.ejb.RemoveException.class));
					} else {
						throw new java.rmi.UnexpectedException(id);
					}
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					// retry the request
				} finally {
					_releaseReply(org_omg_CORBA_2_3_portable_InputStream);
				}
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw javax.rmi.CORBA.Util.mapSystemException(ex);
		}
	}

	public final void remove(final Object primaryKey) throws java.rmi.RemoteException {
		try {
			while (true) {
				org.omg.CORBA_2_3.portable.InputStream org_omg_CORBA_2_3_portable_InputStream = null;
				try {
					org.omg.CORBA.portable.OutputStream org_omg_CORBA_portable_OutputStream = 
						_request("remove__java_lang_Object", true);
					// The primary key's type is unknown at this point, so writeAny wraps it with a
					// type code the server can decode.
					javax.rmi.CORBA.Util.writeAny(org_omg_CORBA_portable_OutputStream, primaryKey);
					_invoke(org_omg_CORBA_portable_OutputStream);
					return;
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					org_omg_CORBA_2_3_portable_InputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					String id = org_omg_CORBA_2_3_portable_InputStream.read_string();
					if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw rethrow((javax.ejb.RemoveException)org_omg_CORBA_2_3_portable_InputStream.read_value(javax.ejb.RemoveException.class));
					} else {
						throw new java.rmi.UnexpectedException(id);
					}
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					// retry the request
				} finally {
					_releaseReply(org_omg_CORBA_2_3_portable_InputStream);
				}
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw javax.rmi.CORBA.Util.mapSystemException(ex);
		}
	}

	public final javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
		try {
			while (true) {
				org.omg.CORBA_2_3.portable.InputStream org_omg_CORBA_2_3_portable_InputStream = null;
				try {
					// The _get_ name is the IDL property form of the metadata getter.
					org.omg.CORBA.portable.OutputStream org_omg_CORBA_portable_OutputStream = 
						_request("_get_EJBMetaData", true);
					org_omg_CORBA_2_3_portable_InputStream = 
						(org.omg.CORBA_2_3.portable.InputStream)_invoke(org_omg_CORBA_portable_OutputStream);
					// The metadata arrives as a serialized value and is rebuilt locally.
					return (javax.ejb.EJBMetaData)org_omg_CORBA_2_3_portable_InputStream.read_value(javax.ejb.EJBMetaData.class);
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					org_omg_CORBA_2_3_portable_InputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					String id = org_omg_CORBA_2_3_portable_InputStream.read_string();
					// No application exception is declared, so the id is kept as the message of an
					// UnexpectedException.
					throw new java.rmi.UnexpectedException(id);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					// retry the request
				} finally {
					_releaseReply(org_omg_CORBA_2_3_portable_InputStream);
				}
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw javax.rmi.CORBA.Util.mapSystemException(ex);
		}
	}

	public final javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
		try {
			while (true) {
				org.omg.CORBA_2_3.portable.InputStream org_omg_CORBA_2_3_portable_InputStream = null;
				try {
					org.omg.CORBA.portable.OutputStream org_omg_CORBA_portable_OutputStream = 
						_request("_get_homeHandle", true);
					org_omg_CORBA_2_3_portable_InputStream = 
						(org.omg.CORBA_2_3.portable.InputStream)_invoke(org_omg_CORBA_portable_OutputStream);
					// Read as an abstract interface, the same encoding the remove overload uses
					// for handles.
					return (javax.ejb.HomeHandle)org_omg_CORBA_2_3_portable_InputStream.read_abstract_interface();
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					org_omg_CORBA_2_3_portable_InputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					String id = org_omg_CORBA_2_3_portable_InputStream.read_string();
					throw new java.rmi.UnexpectedException(id);
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					// retry the request
				} finally {
					_releaseReply(org_omg_CORBA_2_3_portable_InputStream);
				}
			}
		} catch (org.omg.CORBA.SystemException ex) {
			throw javax.rmi.CORBA.Util.mapSystemException(ex);
		}
	}

	// Throws a checked exception that the calling method does not declare.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// This method never returns normally; the return type only lets callers write throw
		// rethrow(...) so the compiler treats the branch as ended.
		throw (T) thrown;
	}
}
