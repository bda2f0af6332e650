/*
 * Client-side proxy that forwards each call on a remote export bean over IIOP. Every method opens
 * a named request, writes its arguments in order, invokes it and reads the typed reply. An
 * application exception arrives as a reply stream whose leading repository id picks the Java
 * exception type to read back, and ids that match nothing become UnexpectedException. A
 * RemarshalException makes the method call itself again with the same arguments, and CORBA system
 * exceptions are mapped to RemoteException. Class objects for the value types are resolved lazily
 * through loadClass and cached in static fields shared by all instances.
 */
package com.pellero.objsync.services.export.ejb;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Implements both EJBObject and Exporter, so a client can hold it as either type, while the
 * inherited Stub supplies the _request, _invoke and _releaseReply calls used below.
 */
public final class _Exporter_Stub extends javax.rmi.CORBA.Stub implements javax.ejb.EJBObject, com.pellero.objsync.services.export.ejb.Exporter {
  /**
   * Repository ids reported by _ids, one for each implemented remote interface, with EJBObject
   * first.
   */
  private static String[] _type_ids = { "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.pellero.objsync.services.export.ejb.Exporter:0000000000000000" };
      
  /**
   * Each Class field starts null and is filled on first use by the inline ternaries below, then
   * reused; two threads racing on first use both load and store the same class.
   */
  private static java.lang.Class exportResultClass = null;
  private static java.lang.Class exportRequestClass = null;
  private static java.lang.Class ejbHomeClass = null;
  private static java.lang.Class ejbExceptionClass = null;
  private static java.lang.Class removeExceptionClass = null;
  private static java.lang.Class exportOptionsClass = null;
  private static java.lang.Class clientSessionClass = null;
  private static java.lang.Class objSyncExceptionClass = null;

  public String[] _ids() { return _type_ids; }



  /**
   * Sends the remove operation with no arguments and expects an empty reply; among application
   * exceptions only the RemoveException id is mapped to its own type here.
   */
  public final void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
    try {  
        InputStream $in    = null;
        try {
            // Passing true to _request asks for a response, so _invoke waits for the server's
            // reply or exception.
            org.omg.CORBA.portable.OutputStream $out = _request("remove", true);
            _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in    = (InputStream) $ex.getInputStream();
            // The first string in an application-exception reply is the repository id of the
            // thrown exception, and the rest of the stream holds its value.
            String _id = $in.read_string();
            if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                throw (javax.ejb.RemoveException)$in.read_value(removeExceptionClass == null ? (removeExceptionClass = loadClass("javax.ejb.RemoveException")) : removeExceptionClass);
            }
            // Any id not matched above surfaces as UnexpectedException with that id as its
            // message.
            throw new java.rmi.UnexpectedException(_id);
        } catch (RemarshalException $rm) {
            // RemarshalException means the request must be sent again, so the method calls itself;
            // when that call succeeds, control leaves through the finally block like a normal
            // return.
            remove(     );
        } finally {
            // $in stays null unless a reply or exception stream was obtained, and this release
            // runs on every path out of the inner try.
            _releaseReply($in);
        }
    } catch (SystemException ex) {
        // Util.mapSystemException converts the CORBA system exception into a RemoteException
        // subtype, which fits the throws clause.
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
    }
  }
  


  public final javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
    try {  
        InputStream $in    = null;
        try {
            // The EJBHome property is read through the _get_ prefixed operation name, the IIOP
            // form for reading an attribute.
            org.omg.CORBA.portable.OutputStream $out = _request("_get_EJBHome", true);
            $in    = (InputStream) _invoke($out);
            // read_Object yields a plain CORBA reference, so it is narrowed to EJBHome before the
            // cast.
            javax.ejb.EJBHome $result = (javax.ejb.EJBHome)javax.rmi.PortableRemoteObject.narrow(($in).read_Object(), ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
            return $result;
        } catch (ApplicationException $ex) {
            $in    = (InputStream) $ex.getInputStream();
            String _id = $in.read_string();
            throw new java.rmi.UnexpectedException(_id);
        } catch (RemarshalException $rm) {
            return getEJBHome(     );
        } finally {
            _releaseReply($in);
        }
    } catch (SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
    }
  }
  

  public final java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
    try {  
        InputStream $in    = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("_get_primaryKey", true);
            $in    = (InputStream) _invoke($out);
            // readAny reads a self-describing any, since the primary key's concrete type is not
            // fixed by the signature.
            java.lang.Object $result = (java.lang.Object)javax.rmi.CORBA.Util.readAny($in);
            return $result;
        } catch (ApplicationException $ex) {
            $in    = (InputStream) $ex.getInputStream();
            String _id = $in.read_string();
            throw new java.rmi.UnexpectedException(_id);
        } catch (RemarshalException $rm) {
            return getPrimaryKey(     );
        } finally {
            _releaseReply($in);
        }
    } catch (SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
    }
  }
  

  public final javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
    try {  
        InputStream $in    = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("_get_handle", true);
            $in    = (InputStream) _invoke($out);
            // Handle is read as an abstract interface, so the reply may carry either a serialized
            // value or an object reference.
            javax.ejb.Handle $result = (javax.ejb.Handle)$in.read_abstract_interface();
            return $result;
        } catch (ApplicationException $ex) {
            $in    = (InputStream) $ex.getInputStream();
            String _id = $in.read_string();
            throw new java.rmi.UnexpectedException(_id);
        } catch (RemarshalException $rm) {
            return getHandle(     );
        } finally {
            _releaseReply($in);
        }
    } catch (SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
    }
  }
  

  public final boolean isIdentical(javax.ejb.EJBObject p0) throws java.rmi.RemoteException {
    try {  
        org.omg.CORBA.portable.InputStream $in    = null;
        try {
            OutputStream $out = (OutputStream) _request("isIdentical", true);
            // p0 goes on the wire as a remote object reference rather than by value.
            javax.rmi.CORBA.Util.writeRemoteObject($out,p0);
            $in    = _invoke($out);
            boolean $result = (boolean)$in.read_boolean();
            return $result;
        } catch (ApplicationException $ex) {
            $in    = (InputStream) $ex.getInputStream();
            String _id = $in.read_string();
            throw new java.rmi.UnexpectedException(_id);
        } catch (RemarshalException $rm) {
            return isIdentical(p0     );
        } finally {
            _releaseReply($in);
        }
    } catch (SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
    }
  }
  

  /**
   * Arguments are written in declaration order, session then int, and the reply body is empty on
   * success.
   */
  public final void delete(com.pellero.middle.session.ClientSession p0, int p1) throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
    try {  
        InputStream $in    = null;
        try {
            OutputStream $out = (OutputStream) _request("delete", true);
            $out.write_value(p0, clientSessionClass == null ? (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
            // write_long writes a 32-bit IDL long, matching Java int; for example p1 = 7 goes out
            // as four bytes.
            $out.write_long(p1);
            _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in    = (InputStream) $ex.getInputStream();
            String _id = $in.read_string();
            // An UNKNOWN id is read back as an EJBException value, while the ObjSyncEx id yields
            // the declared ObjSyncException; the same two checks recur in export, deleteAll and
            // getExportOptions.
            if (_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
                throw (javax.ejb.EJBException)$in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
            }
            if (_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
                throw (com.pellero.objsync.exceptions.ObjSyncException)$in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
            }
            throw new java.rmi.UnexpectedException(_id);
        } catch (RemarshalException $rm) {
            delete(p0, p1     );
        } finally {
            _releaseReply($in);
        }
    } catch (SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
    }
  }
  

  /**
   * Writes the session and then the request as values, and reads an ExportResult value from the
   * reply.
   */
  public final com.pellero.objsync.data.export.ExportResult export(com.pellero.middle.session.ClientSession p0, com.pellero.objsync.data.export.ExportRequest p1) throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
    try {  
        InputStream $in    = null;
        try {
            OutputStream $out = (OutputStream) _request("export", true);
            $out.write_value(p0, clientSessionClass == null ? (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
            $out.write_value(p1, exportRequestClass == null ? (exportRequestClass = loadClass("com.pellero.objsync.data.export.ExportRequest")) : exportRequestClass);
            $in    = (InputStream) _invoke($out);
            // read_value is given the cached ExportResult class so the stream knows which value
            // type to unmarshal.
            com.pellero.objsync.data.export.ExportResult $result = (com.pellero.objsync.data.export.ExportResult)$in.read_value(exportResultClass == null ? (exportResultClass = loadClass("com.pellero.objsync.data.export.ExportResult")) : exportResultClass);
            return $result;
        } catch (ApplicationException $ex) {
            $in    = (InputStream) $ex.getInputStream();
            String _id = $in.read_string();
            if (_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
                throw (javax.ejb.EJBException)$in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
            }
            if (_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
                throw (com.pellero.objsync.exceptions.ObjSyncException)$in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
            }
            throw new java.rmi.UnexpectedException(_id);
        } catch (RemarshalException $rm) {
            // The retry passes the original p0 and p1, so both are marshalled again from the same
            // objects.
            return export(p0, p1     );
        } finally {
            _releaseReply($in);
        }
    } catch (SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
    }
  }
  

  /**
   * Works like delete but sends only the session and returns nothing.
   */
  public final void deleteAll(com.pellero.middle.session.ClientSession p0) throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
    try {  
        InputStream $in    = null;
        try {
            OutputStream $out = (OutputStream) _request("deleteAll", true);
            $out.write_value(p0, clientSessionClass == null ? (clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
            _invoke($out);
            return;
        } catch (ApplicationException $ex) {
            $in    = (InputStream) $ex.getInputStream();
            String _id = $in.read_string();
            if (_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
                throw (javax.ejb.EJBException)$in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
            }
            if (_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
                throw (com.pellero.objsync.exceptions.ObjSyncException)$in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
            }
            throw new java.rmi.UnexpectedException(_id);
        } catch (RemarshalException $rm) {
            deleteAll(p0     );
        } finally {
            _releaseReply($in);
        }
    } catch (SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
    }
  }
  

  /**
   * Unlike the other Exporter methods it sends no session argument and reads an ExportOptions
   * value back.
   */
  public final com.pellero.objsync.data.export.ExportOptions getExportOptions() throws java.rmi.RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
    try {  
        InputStream $in    = null;
        try {
            org.omg.CORBA.portable.OutputStream $out = _request("getExportOptions", true);
            $in    = (InputStream) _invoke($out);
            com.pellero.objsync.data.export.ExportOptions $result = (com.pellero.objsync.data.export.ExportOptions)$in.read_value(exportOptionsClass == null ? (exportOptionsClass = loadClass("com.pellero.objsync.data.export.ExportOptions")) : exportOptionsClass);
            return $result;
        } catch (ApplicationException $ex) {
            $in    = (InputStream) $ex.getInputStream();
            String _id = $in.read_string();
            if (_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
                throw (javax.ejb.EJBException)$in.read_value(ejbExceptionClass == null ? (ejbExceptionClass = loadClass("javax.ejb.EJBException")) : ejbExceptionClass);
            }
            if (_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
                throw (com.pellero.objsync.exceptions.ObjSyncException)$in.read_value(objSyncExceptionClass == null ? (objSyncExceptionClass = loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : objSyncExceptionClass);
            }
            throw new java.rmi.UnexpectedException(_id);
        } catch (RemarshalException $rm) {
            return getExportOptions(     );
        } finally {
            _releaseReply($in);
        }
    } catch (SystemException ex) {
        throw javax.rmi.CORBA.Util.mapSystemException(ex);
    }
  }
  
 

  /**
   * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError so the lazy-loading
   * ternaries can call it inline; a missing value class therefore fails the call with an Error
   * that the SystemException handlers do not catch, though the finally blocks still release the
   * reply.
   */
  static java.lang.Class loadClass(String className) {
    try {
        return java.lang.Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
        throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }  
}
