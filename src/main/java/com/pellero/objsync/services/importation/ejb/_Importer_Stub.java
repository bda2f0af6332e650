/*
 * Client side of the remote Importer bean over RMI-IIOP: every method turns a Java call into a
 * CORBA request named after the operation, sends it, and turns the reply into a return value or an
 * exception. Each method follows one pattern: _request opens an output stream, the arguments are
 * written in declaration order, _invoke sends the request and waits, and the finally block passes
 * the reply stream to _releaseReply. A RemarshalException restarts the loop so the request is
 * rebuilt and sent again, while CORBA system exceptions become RemoteException subclasses. All
 * methods and all instances share the static Class fields, which loadClass fills on first use.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.BlobItem;
import com.pellero.objsync.data.importation.ImportActions;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Implements both Importer and EJBObject, so one reference serves the import operations and the
 * bean lifecycle calls; every method's throws clause lists RemoteException, the checked exception
 * it uses for transport failures.
 */
public final class _Importer_Stub extends Stub implements Importer, javax.ejb.EJBObject {

    /**
     * Asks the server to remove the bean. Only a reply whose repository id is the RemoveException
     * id is rebuilt as that exception; any other application exception id becomes an
     * UnexpectedException with the id as its message.
     */
    public void remove()
        throws java.rmi.RemoteException, javax.ejb.RemoveException {
        // The loop exists only so a RemarshalException can resend the call. Every other path
        // returns or throws, so in the usual case the body runs once.
        while(true) {
            // Starts as null so the finally block has a defined value even when _request or
            // _invoke fails before any reply stream exists; in that case _releaseReply is given
            // null.
            InputStream in = null;
            try {
            	// Passing true for the second argument asks for a response, which makes this a
            	// two-way call: _invoke blocks until the server replies or raises.
            	OutputStream out = 
                		(OutputStream) _request("remove", true);
                in = (InputStream) _invoke(out);
                // A void operation has no reply body, so success is signalled only by _invoke
                // returning normally.
                return;
            } catch (ApplicationException e) {
                in = (InputStream)
                    e.getInputStream();
                // The body of a user-exception reply starts with the exception's repository id. It
                // must be read before the value that follows, and its text alone decides which
                // Java exception is rebuilt.
                String id = in.read_string();
                // The string comparison is exact. A server that sends a different id or version
                // suffix for the same exception ends in the UnexpectedException branch instead.
                if(id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (javax.ejb.RemoveException)in.read_value(removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass);
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	// The ORB asked for the request to be sent again. The next iteration builds a new
            	// output stream with _request, so nothing written in this attempt is reused.
            	continue;
            } catch (SystemException ex) {
            	// Converts a CORBA system exception into a java.rmi.RemoteException subclass.
            	// Callers therefore see only the types in the throws clause and never the ORB's
            	// unchecked exceptions.
            	throw Util.mapSystemException(ex);
            }finally {
				// Runs on return, throw and continue alike, so each attempt releases its reply
				// stream before control leaves the method or the next attempt starts.
				_releaseReply(in);
			}
        }
    }

    /**
     * Reads the EJBHome attribute through its _get_EJBHome accessor operation. The result is
     * narrowed to the EJBHome interface rather than left as a bare CORBA object reference.
     */
    public javax.ejb.EJBHome getEJBHome()
        throws java.rmi.RemoteException {
        while(true) {
            org.omg.CORBA.portable.InputStream in = null;
            try {
            	org.omg.CORBA.portable.OutputStream out = 
                		_request("_get_EJBHome", true);
                in = _invoke(out);
                // The ternary uses the cached Class if it is set and otherwise loads and stores
                // it. If two threads race here, both store the Class that Class.forName returns
                // for the same name and loader.
                javax.ejb.EJBHome $result = (javax.ejb.EJBHome)PortableRemoteObject.narrow(in.read_Object(), ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
                return $result;
            } catch (ApplicationException e) {
                in = (org.omg.CORBA.portable.InputStream)
                    e.getInputStream();
                // This accessor declares no application exceptions, so every id that arrives is
                // reported as an UnexpectedException without any comparison.
                String id = in.read_string();
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * Fetches the bean's primary key. Its Java type is not fixed by EJBObject, so it travels as a
     * CORBA any.
     */
    public java.lang.Object getPrimaryKey()
        throws java.rmi.RemoteException {
        while(true) {
            org.omg.CORBA.portable.InputStream in = null;
            try {
            	org.omg.CORBA.portable.OutputStream out = 
                		_request("_get_primaryKey", true);
                in = _invoke(out);
                // Util.readAny rebuilds the Java object from the any, whatever concrete type the
                // server put in it; the cast to Object only satisfies the declared return type.
                java.lang.Object $result = (java.lang.Object)javax.rmi.CORBA.Util.readAny(in);
                return $result;
            } catch (ApplicationException e) {
                in = (org.omg.CORBA.portable.InputStream)
                    e.getInputStream();
                // As with the other accessors, no id is compared, so any application exception
                // here becomes an UnexpectedException.
                String id = in.read_string();
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * Fetches a Handle that can later be used to reach the same bean again.
     */
    public javax.ejb.Handle getHandle()
        throws java.rmi.RemoteException {
        while(true) {
            InputStream in = null;
            try {
            	org.omg.CORBA.portable.OutputStream out = 
                		_request("_get_handle", true);
                in = (InputStream) _invoke(out);
                // Reads the handle as an abstract interface, so the reply may carry either an
                // object reference or a serialized value, and both are accepted.
                javax.ejb.Handle $result = (javax.ejb.Handle)in.read_abstract_interface();
                return $result;
            } catch (ApplicationException e) {
                in = (InputStream)
                    e.getInputStream();
                String id = in.read_string();
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * The identity test is made by the server, not locally. The other EJBObject is sent across and
     * only a boolean comes back.
     */
    public boolean isIdentical(javax.ejb.EJBObject arg0)
        throws java.rmi.RemoteException {
        while(true) {
            org.omg.CORBA.portable.InputStream in = null;
            try {
            	org.omg.CORBA.portable.OutputStream out = 
                		_request("isIdentical", true);
                // arg0 is written as a remote object reference rather than by value, because the
                // server needs the reference itself to compare identity.
                Util.writeRemoteObject(out, arg0);
                in = _invoke(out);
                // The reply body holds exactly one boolean, which is the whole answer.
                boolean $result = (boolean)in.read_boolean();
                return $result;
            } catch (ApplicationException e) {
                in = (org.omg.CORBA.portable.InputStream)
                    e.getInputStream();
                String id = in.read_string();
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * Returns the shared static array itself, so every instance hands out the same array object.
     * Changing an element would change the ids seen by all stubs.
     */
    public String[] _ids()
    {
        return typeIds;
    }

    /**
     * The four-argument import call. Its request name encodes every parameter type because
     * importData is overloaded, and the server picks the overload by that name; the two importData
     * methods therefore send different names.
     */
    public ImportResult importData(ClientSession arg0, ImportRequest arg1, ImportOptions arg2, boolean arg3)
        throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
        while(true) {
            InputStream in = null;
            try {
            	OutputStream out = 
                		(OutputStream) _request("importData__com_pellero_middle_session_ClientSession__com_pellero_objsync_data_importation_ImportRequest__com_pellero_objsync_data_importation_ImportOptions__boolean", true);
                // Arguments are written as value types in exactly the order the server reads them.
                // Swapping two writes or changing a declared Class would make the server unmarshal
                // the wrong type.
                out.write_value(arg0, clientSessionClass == null ? (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
                out.write_value(arg1, importRequestClass == null ? (importRequestClass = loadClass("com.pellero.objsync.data.importation.ImportRequest")) : importRequestClass);
                out.write_value(arg2, importOptionsClass == null ? (importOptionsClass = loadClass("com.pellero.objsync.data.importation.ImportOptions")) : importOptionsClass);
                // The boolean is written as a primitive after the three values, matching its
                // position as the last parameter.
                out.write_boolean(arg3);
                in = (InputStream) _invoke(out);
                // The ImportResult comes back as a value type. If the server returns null,
                // read_value yields null, and this method passes it on unchanged.
                ImportResult $result = (ImportResult)in.read_value(importResultClass == null ? (importResultClass = loadClass("com.pellero.objsync.data.importation.ImportResult")) : importResultClass);
                return $result;
            } catch (ApplicationException e) {
                in = (InputStream)
                    e.getInputStream();
                String id = in.read_string();
                // An id equal to the CORBA UNKNOWN id is rebuilt as an EJBException. Callers get
                // the unchecked bean exception instead of an UnexpectedException, and the throw
                // ends the branch.
                if(id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (javax.ejb.EJBException)in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
                // ObjSyncException is the declared checked exception, so it is rethrown as itself.
                // Any third id falls through to an UnexpectedException carrying that id.
                if(id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw (com.pellero.objsync.exceptions.ObjSyncException)in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * The same as the four-argument overload without the trailing boolean. Its request name ends
     * after ImportOptions, and that difference is all the server uses to tell the two overloads
     * apart.
     */
    public ImportResult importData(ClientSession arg0, ImportRequest arg1, ImportOptions arg2)
        throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
        while(true) {
            InputStream in = null;
            try {
            	OutputStream out = 
                		(OutputStream) _request("importData__com_pellero_middle_session_ClientSession__com_pellero_objsync_data_importation_ImportRequest__com_pellero_objsync_data_importation_ImportOptions", true);
                // The session is always the first value written, as in every session-taking method
                // in this class.
                out.write_value(arg0, clientSessionClass == null ? (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
                out.write_value(arg1, importRequestClass == null ? (importRequestClass = loadClass("com.pellero.objsync.data.importation.ImportRequest")) : importRequestClass);
                out.write_value(arg2, importOptionsClass == null ? (importOptionsClass = loadClass("com.pellero.objsync.data.importation.ImportOptions")) : importOptionsClass);
                in = (InputStream) _invoke(out);
                ImportResult $result = (ImportResult)in.read_value(importResultClass == null ? (importResultClass = loadClass("com.pellero.objsync.data.importation.ImportResult")) : importResultClass);
                return $result;
            } catch (ApplicationException e) {
                in = (InputStream)
                    e.getInputStream();
                String id = in.read_string();
                if(id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (javax.ejb.EJBException)in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
                if(id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw (com.pellero.objsync.exceptions.ObjSyncException)in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * Sends only the session. A normal reply has no body, so completion of _invoke is the only
     * sign of success.
     */
    public void deleteAllImportRequests(ClientSession arg0)
        throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
        while(true) {
            InputStream in = null;
            try {
            	OutputStream out = 
                		(OutputStream) _request("deleteAllImportRequests", true);
                // The session is sent by value, so the server works on its own copy of whatever
                // state the session holds.
                out.write_value(arg0, clientSessionClass == null ? (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
                in = (InputStream) _invoke(out);
                return;
            } catch (ApplicationException e) {
                in = (InputStream)
                    e.getInputStream();
                String id = in.read_string();
                // Error mapping is the same as in the other import operations: UNKNOWN becomes
                // EJBException, the ObjSyncException id becomes ObjSyncException, and anything
                // else becomes UnexpectedException.
                if(id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (javax.ejb.EJBException)in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
                if(id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw (com.pellero.objsync.exceptions.ObjSyncException)in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * Same wire shape as deleteAllImportRequests: one session value and no reply body. Only the
     * operation name differs.
     */
    public void deleteAllImportRun(ClientSession arg0)
        throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
        while(true) {
            InputStream in = null;
            try {
            	OutputStream out = 
                		(OutputStream) _request("deleteAllImportRun", true);
                out.write_value(arg0, clientSessionClass == null ? (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
                in = (InputStream) _invoke(out);
                return;
            } catch (ApplicationException e) {
                in = (InputStream)
                    e.getInputStream();
                String id = in.read_string();
                if(id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (javax.ejb.EJBException)in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
                if(id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw (com.pellero.objsync.exceptions.ObjSyncException)in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * Deletes one import request, identified by the int argument.
     */
    public void deleteImportRequest(ClientSession arg0, int arg1)
        throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
        while(true) {
            InputStream in = null;
            try {
            	OutputStream out = 
                		(OutputStream) _request("deleteImportRequest", true);
                out.write_value(arg0, clientSessionClass == null ? (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
                // A Java int goes out with write_long because an IDL long is 32 bits. For example,
                // 70000 travels as four bytes, and the server side must read a 32-bit value at
                // this position.
                out.write_long(arg1);
                in = (InputStream) _invoke(out);
                return;
            } catch (ApplicationException e) {
                in = (InputStream)
                    e.getInputStream();
                String id = in.read_string();
                if(id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (javax.ejb.EJBException)in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
                if(id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw (com.pellero.objsync.exceptions.ObjSyncException)in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * Sends the session, the int and then the boolean. The server reads them in this order, so the
     * write order must match the parameter order.
     */
    public void deleteImportRun(ClientSession arg0, int arg1, boolean arg2)
        throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
        while(true) {
            InputStream in = null;
            try {
            	OutputStream out = 
                		(OutputStream) _request("deleteImportRun", true);
                out.write_value(arg0, clientSessionClass == null ? (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
                // 32-bit int, as in deleteImportRequest.
                out.write_long(arg1);
                out.write_boolean(arg2);
                in = (InputStream) _invoke(out);
                return;
            } catch (ApplicationException e) {
                in = (InputStream)
                    e.getInputStream();
                String id = in.read_string();
                if(id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (javax.ejb.EJBException)in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
                if(id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw (com.pellero.objsync.exceptions.ObjSyncException)in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * Fetches one import request by its int argument. The returned value may be null if the server
     * wrote a null value, so callers should not assume a non-null result.
     */
    public ImportRequest getImportRequest(ClientSession arg0, int arg1)
        throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
        while(true) {
            InputStream in = null;
            try {
            	OutputStream out = 
                		(OutputStream) _request("getImportRequest", true);
                out.write_value(arg0, clientSessionClass == null ? (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
                // The int follows the session on the wire. Writing it before the session would
                // shift every field the server reads.
                out.write_long(arg1);
                in = (InputStream) _invoke(out);
                ImportRequest $result = (ImportRequest)in.read_value(importRequestClass == null ? (importRequestClass = loadClass("com.pellero.objsync.data.importation.ImportRequest")) : importRequestClass);
                return $result;
            } catch (ApplicationException e) {
                in = (InputStream)
                    e.getInputStream();
                String id = in.read_string();
                if(id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (javax.ejb.EJBException)in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
                if(id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw (com.pellero.objsync.exceptions.ObjSyncException)in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * Returns all import requests for the session, read back as a single array value.
     */
    public ImportRequest[] getImportRequests(ClientSession arg0)
        throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
        while(true) {
            InputStream in = null;
            try {
            	OutputStream out = 
                		(OutputStream) _request("getImportRequests", true);
                out.write_value(arg0, clientSessionClass == null ? (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
                in = (InputStream) _invoke(out);
                // The array type is loaded by its JVM binary name, so Class.forName can resolve it
                // directly. The text in the form [L followed by the class name and a semicolon
                // names a one-dimensional array of that class.
                ImportRequest[] $result = (ImportRequest[])in.read_value(importRequestArrayClass == null ? (importRequestArrayClass = loadClass("[Lcom.pellero.objsync.data.importation.ImportRequest;")) : importRequestArrayClass);
                return $result;
            } catch (ApplicationException e) {
                in = (InputStream)
                    e.getInputStream();
                String id = in.read_string();
                if(id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (javax.ejb.EJBException)in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
                if(id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw (com.pellero.objsync.exceptions.ObjSyncException)in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * Fetches one import result. It sends a session, an int and a boolean in that order, and reads
     * back one ImportResult value.
     */
    public ImportResult getImportResult(ClientSession arg0, int arg1, boolean arg2)
        throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
        while(true) {
            InputStream in = null;
            try {
            	OutputStream out = 
                		(OutputStream) _request("getImportResult", true);
                out.write_value(arg0, clientSessionClass == null ? (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
                out.write_long(arg1);
                out.write_boolean(arg2);
                in = (InputStream) _invoke(out);
                // Reuses the same cached importResultClass as importData and queryResults, so
                // whichever method runs first loads it.
                ImportResult $result = (ImportResult)in.read_value(importResultClass == null ? (importResultClass = loadClass("com.pellero.objsync.data.importation.ImportResult")) : importResultClass);
                return $result;
            } catch (ApplicationException e) {
                in = (InputStream)
                    e.getInputStream();
                String id = in.read_string();
                if(id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (javax.ejb.EJBException)in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
                if(id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw (com.pellero.objsync.exceptions.ObjSyncException)in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * Sends a session and an ImportRequest and receives a BlobItem.
     */
    public BlobItem prepareImportFile(ClientSession arg0, ImportRequest arg1)
        throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
        while(true) {
            InputStream in = null;
            try {
            	OutputStream out = 
                		(OutputStream) _request("prepareImportFile", true);
                out.write_value(arg0, clientSessionClass == null ? (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
                out.write_value(arg1, importRequestClass == null ? (importRequestClass = loadClass("com.pellero.objsync.data.importation.ImportRequest")) : importRequestClass);
                in = (InputStream) _invoke(out);
                // BlobItem is read as a value type like the other results, so its class must be
                // loadable on this side through loadClass.
                BlobItem $result = (BlobItem)in.read_value(blobItemClass == null ? (blobItemClass = loadClass("com.pellero.middle.transport.BlobItem")) : blobItemClass);
                return $result;
            } catch (ApplicationException e) {
                in = (InputStream)
                    e.getInputStream();
                String id = in.read_string();
                if(id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (javax.ejb.EJBException)in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
                if(id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw (com.pellero.objsync.exceptions.ObjSyncException)in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * ImportResult is sent as an argument and also returned in an array, so this method uses both
     * importResultClass and importResultArrayClass.
     */
    public ImportResult[] queryResults(ClientSession arg0, ImportResult arg1)
        throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
        while(true) {
            InputStream in = null;
            try {
            	OutputStream out = 
                		(OutputStream) _request("queryResults", true);
                out.write_value(arg0, clientSessionClass == null ? (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
                // The ImportResult argument is marshalled by value, so changes the server makes to
                // it are not seen by the caller's object.
                out.write_value(arg1, importResultClass == null ? (importResultClass = loadClass("com.pellero.objsync.data.importation.ImportResult")) : importResultClass);
                in = (InputStream) _invoke(out);
                // An empty match comes back as whatever array the server wrote, possibly of length
                // zero. This method does not turn it into null or the reverse.
                ImportResult[] $result = (ImportResult[])in.read_value(importResultArrayClass == null ? (importResultArrayClass = loadClass("[Lcom.pellero.objsync.data.importation.ImportResult;")) : importResultArrayClass);
                return $result;
            } catch (ApplicationException e) {
                in = (InputStream)
                    e.getInputStream();
                String id = in.read_string();
                if(id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (javax.ejb.EJBException)in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
                if(id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw (com.pellero.objsync.exceptions.ObjSyncException)in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * Same argument layout as deleteImportRun (session, 32-bit int, boolean) and also a void
     * reply.
     */
    public void undoImportRun(ClientSession arg0, int arg1, boolean arg2)
        throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
        while(true) {
            InputStream in = null;
            try {
            	OutputStream out = 
                		(OutputStream) _request("undoImportRun", true);
                out.write_value(arg0, clientSessionClass == null ? (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
                out.write_long(arg1);
                out.write_boolean(arg2);
                in = (InputStream) _invoke(out);
                return;
            } catch (ApplicationException e) {
                in = (InputStream)
                    e.getInputStream();
                String id = in.read_string();
                if(id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (javax.ejb.EJBException)in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
                if(id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw (com.pellero.objsync.exceptions.ObjSyncException)in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * Takes no arguments, so nothing is written after _request. The plain portable OutputStream
     * type is enough because no value-type writes are needed.
     */
    public ImportActions getImportActions()
        throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
        while(true) {
            InputStream in = null;
            try {
            	org.omg.CORBA.portable.OutputStream out = 
                		_request("getImportActions", true);
                in = (InputStream) _invoke(out);
                // The only payload is the ImportActions value in the reply, read with its own
                // cached Class.
                ImportActions $result = (ImportActions)in.read_value(importActionsClass == null ? (importActionsClass = loadClass("com.pellero.objsync.data.importation.ImportActions")) : importActionsClass);
                return $result;
            } catch (ApplicationException e) {
                in = (InputStream)
                    e.getInputStream();
                String id = in.read_string();
                // Declares ObjSyncException even without arguments, so it uses the same three-way
                // id mapping as the session-taking methods.
                if(id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                    throw (javax.ejb.EJBException)in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
                if(id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                    throw (com.pellero.objsync.exceptions.ObjSyncException)in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
                else
                    throw new UnexpectedException(id);
            } catch (RemarshalException r) {
            	continue;
            } catch (SystemException ex) {
            	throw Util.mapSystemException(ex);
            }finally {
				_releaseReply(in);
			}
        }
    }

    /**
     * Repository ids returned by _ids, with Importer first and EJBObject second. The RMI: prefix
     * marks them as RMI-IIOP ids built from Java class names.
     */
    private static String typeIds[] = {
        "RMI:com.pellero.objsync.services.importation.ejb.Importer:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"
    };

	/**
	 * A lazily filled cache of Class objects shared by every method and every instance. A null
	 * entry means the class has not been loaded yet, and entries are only ever set, never cleared.
	 */
	private static Class clientSessionClass;
	private static Class importRequestClass;
	private static Class importOptionsClass;
	private static Class importResultClass;
	private static Class objSyncExceptionClass;
	private static Class removeExceptionClass;
	/**
	 * Holds the Class for ImportRequest[], loaded by its binary array name rather than by the
	 * element class.
	 */
	private static Class importRequestArrayClass;
	private static Class ejbHomeClass;
	private static Class ejbExceptionClass;
	private static Class importActionsClass;
	/**
	 * Holds the Class for ImportResult[], used only by queryResults.
	 */
	private static Class importResultArrayClass;
	private static Class blobItemClass;
	
	/**
	 * Resolves a class name through Class.forName, which uses the defining loader of this class.
	 * The class must therefore be visible to that loader, not merely to the caller.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException exception) {
			// A missing class is rethrown as NoClassDefFoundError, which is an Error. It escapes
			// the RemoteException handling in the callers and their throws clauses, and it keeps
			// only the message of the original exception.
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}
}
