/*
 * Client-side proxy for a remote home of the exporter bean, used over RMI-IIOP. Each home
 * operation becomes a named CORBA request built and sent through the Stub base class, and its
 * reply is turned back into a Java result. The five remote methods share one loop: they build the
 * request, invoke it and read the reply, and a remarshal signal starts the loop again. An
 * application exception is decoded by its repository id into the declared EJB exception or an
 * UnexpectedException, and a CORBA system exception is mapped to a RemoteException. The stub keeps
 * no per-call state; its only field is the static type id list.
 */
package com.pellero.objsync.services.export.ejb;

import javax.rmi.CORBA.Stub;

public final class _ExporterEJB_7y3uab_HomeImpl_Stub extends Stub implements javax.ejb.EJBHome, com.pellero.objsync.services.export.ejb.ExporterHome, weblogic.ejb20.interfaces.RemoteHome {

	/**
	 * Repository ids of the interfaces a reference held by this stub may be typed as: the
	 * server-side home implementation first, then the remote home interfaces it implements.
	 */
	private static String[] _type_ids = {
			"RMI:com.pellero.objsync.services.export.ejb.ExporterEJB_7y3uab_HomeImpl:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000",
			"RMI:com.pellero.objsync.services.export.ejb.ExporterHome:0000000000000000",
			"RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000" 
	};

	/**
	 * Hands back the static array itself, so each instance reports the same four ids.
	 */
	public String[] _ids() {
		return _type_ids;
	}
	
	/**
	 * Asks the remote home for a new bean and returns its remote reference; a CreateException
	 * raised on the server comes out here unchanged even though only RemoteException is declared.
	 */
	public final com.pellero.objsync.services.export.ejb.Exporter create() throws java.rmi.RemoteException {
		try {
			// The loop repeats only after a RemarshalException; every other path returns or throws
			// on the first pass.
			while (true) {
				org.omg.CORBA_2_3.portable.InputStream org_omg_CORBA_2_3_portable_InputStream = null;
				try {
					// The true flag asks for a reply, which create needs in order to get the new
					// reference back.
					org.omg.CORBA.portable.OutputStream org_omg_CORBA_portable_OutputStream = 
						_request("create", true);
					org_omg_CORBA_2_3_portable_InputStream = 
						(org.omg.CORBA_2_3.portable.InputStream)_invoke(org_omg_CORBA_portable_OutputStream);
					Object result = org_omg_CORBA_2_3_portable_InputStream.read_Object();
					// The reply holds an untyped CORBA object reference; narrow checks it against
					// Exporter and yields a proxy that the cast can accept.
					return (com.pellero.objsync.services.export.ejb.Exporter)javax.rmi.PortableRemoteObject.narrow(result, com.pellero.objsync.services.export.ejb.Exporter.class);
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					org_omg_CORBA_2_3_portable_InputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					// An application-exception reply starts with the repository id of the remote
					// exception, and that id decides how the rest of the stream is read: the id
					// ending in CreateEx:1.0 means a CreateException value follows.
					String id = org_omg_CORBA_2_3_portable_InputStream.read_string();
					if (id.equals("IDL:javax/ejb/CreateEx:1.0")) {
						throw rethrow((javax.ejb.CreateException)org_omg_CORBA_2_3_portable_InputStream.read_value(javax.ejb.CreateException.class));
					} else {
						// Any other id is not declared by create, so only the id string is kept,
						// inside this RemoteException subtype.
						throw new java.rmi.UnexpectedException(id);
					}
				} catch (org.omg.CORBA.portable.RemarshalException ex) {
					// retry the request
				} finally {
					// Runs on success, failure and retry alike, so each pass gives its reply
					// stream back; if no reply was read on that pass, the variable is still null.
					_releaseReply(org_omg_CORBA_2_3_portable_InputStream);
				}
			}
		} catch (org.omg.CORBA.SystemException ex) {
			// Transport and ORB failures arrive as unchecked CORBA SystemExceptions and leave the
			// loop here, converted to the RemoteException the method declares.
			throw javax.rmi.CORBA.Util.mapSystemException(ex);
		}
	}
	
	public final void remove(final javax.ejb.Handle handle) throws java.rmi.RemoteException {
		try {
			while (true) {
				org.omg.CORBA_2_3.portable.InputStream org_omg_CORBA_2_3_portable_InputStream = null;
				try {
					// Overloaded remove methods get the parameter type appended to the operation
					// name, so the server can tell the handle form from the primary-key form.
					org.omg.CORBA.portable.OutputStream org_omg_CORBA_portable_OutputStream = 
						_request("remove__javax_ejb_Handle", true);
					// The handle is written as an abstract interface, so it can travel either as a
					// remote reference or as a serialized value.
					javax.rmi.CORBA.Util.writeAbstractObject(org_omg_CORBA_portable_OutputStream, handle);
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
	
	public final void remove(final Object primaryKey) throws java.rmi.RemoteException {
		try {
			while (true) {
				org.omg.CORBA_2_3.portable.InputStream org_omg_CORBA_2_3_portable_InputStream = null;
				try {
					org.omg.CORBA.portable.OutputStream org_omg_CORBA_portable_OutputStream = 
						_request("remove__java_lang_Object", true);
					// The key's runtime type is not known here, so it is wrapped in a CORBA Any
					// that carries its own type code.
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
					// The _get_ prefix marks a property read, which is the IDL form of
					// getEJBMetaData.
					org.omg.CORBA.portable.OutputStream org_omg_CORBA_portable_OutputStream = 
							_request("_get_EJBMetaData", true);
					org_omg_CORBA_2_3_portable_InputStream = 
						(org.omg.CORBA_2_3.portable.InputStream)_invoke(org_omg_CORBA_portable_OutputStream);
					// Metadata comes back as a serialized value, not a remote reference, so it is
					// read with read_value rather than read_Object.
					return (javax.ejb.EJBMetaData)org_omg_CORBA_2_3_portable_InputStream.read_value(javax.ejb.EJBMetaData.class);
				} catch (org.omg.CORBA.portable.ApplicationException ex) {
					org_omg_CORBA_2_3_portable_InputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
					String id = org_omg_CORBA_2_3_portable_InputStream.read_string();
					// getEJBMetaData declares no application exception, so any such reply becomes
					// an UnexpectedException carrying the id.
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
					// The home handle is read as an abstract interface, matching the way handles
					// are written in remove.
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
		// This method always throws, so the RuntimeException return type is never produced. It
		// lets callers write throw rethrow(...) so the compiler sees the branch end, and because T
		// is inferred as an unchecked type, no throws clause is needed.
		throw (T) thrown;
	}
}
