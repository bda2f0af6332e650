/*
 * Acts as the client-side RMI-IIOP proxy for a stateful workflow bean. Each public method marshals
 * its arguments into a request named after the remote operation, sends it through the ORB with
 * _invoke, and unmarshals the reply. In every method an ApplicationException carries a repository
 * id that selects which declared exception to rebuild, a RemarshalException repeats the same call,
 * and a CORBA SystemException is turned into a RemoteException. The reply stream is released in
 * finally. The static Class fields are filled lazily through class$ and shared by the methods that
 * marshal the same type.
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

import weblogic.ejb.container.interfaces.StatefulEJBObjectIntf;

public final class _WorkflowEJB_qi62d9_EOImpl_Stub extends Stub implements StatefulEJBObjectIntf, ObjSyncWorkflow, EJBObject {
	 /**
	  * Repository ids this reference reports through _ids, most derived first; type checks such as
	  * _is_a compare against them, so their text and order must match what the server side
	  * advertises.
	  */
	 private static String[] typeIds = new String[]{"RMI:com.pellero.objsync.services.importation.ejb.WorkflowEJB_qi62d9_EOImpl:0000000000000000", "RMI:weblogic.ejb.container.interfaces.StatefulEJBObjectIntf:0000000000000000", "RMI:com.pellero.objsync.services.importation.ejb.ObjSyncWorkflow:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"};
	 /**
	  * Class objects resolved on first use and then reused; a concurrent first use only assigns
	  * the same Class again.
	  */
	 private static Class ejbHomeClass;
	 private static Class stringClass;
	 private static Class xngImportRunMessageArrayClass;
	 private static Class removeExceptionClass;
	 private static Class ejbExceptionClass;
	 private static Class xngImportObjectArrayClass;
	 private static Class workunitKeyClass;
	 private static Class objSyncExceptionClass;

	 /**
	  * Returns the static array itself, not a copy, so callers must not change its entries.
	  */
	 public String[] _ids() {
	  return (String[])typeIds;
	 }

	 public final void remove() throws RemoteException, javax.ejb.RemoveException {
	  try {
	   // Stays null when remove succeeds, because remove has no result, so finally then hands null
	   // to _releaseReply.
	   org.omg.CORBA_2_3.portable.InputStream typedex = null;

	   try {
	    // The true flag asks for a reply, so the call waits until the server answers or raises.
	    this._invoke(this._request("remove", true));
	   } catch (ApplicationException e) {
	    typedex = (InputStream)e.getInputStream();
	    String _id = typedex.read_string();
	    // Only RemoveException is declared; any other user exception id ends in an
	    // UnexpectedException carrying that id.
	    if(_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
	     throw (RemoveException)typedex.read_value(removeExceptionClass == null?(removeExceptionClass = class$("javax.ejb.RemoveException")):removeExceptionClass);
	    }

	    throw new UnexpectedException(_id);
	   } catch (RemarshalException e) {
	    // the ORB asked for the request to be sent again
	    this.remove();
	    return;
	   } finally {
	    this._releaseReply(typedex);
	   }

	  } catch (SystemException e) {
	   // mapSystemException returns a RemoteException subtype matching the CORBA system exception,
	   // and that is what the caller sees.
	   throw Util.mapSystemException(e);
	  }
	 }

	 // Resolves a class by name for the lazily cached class fields.
	 static Class class$(String name) {
	  try {
	   return Class.forName(name);
	  } catch (ClassNotFoundException e) {
	   // A missing class is a linkage problem, so it surfaces as NoClassDefFoundError rather than
	   // as a checked exception.
	   throw new NoClassDefFoundError(e.getMessage());
	  }
	 }

	 public final EJBHome getEJBHome() throws RemoteException {
	  try {
	   org.omg.CORBA.portable.InputStream typedex = null;

	   try {
	    typedex = (InputStream)this._invoke(this._request("_get_EJBHome", true));
	    // read_Object yields a plain CORBA reference; narrow checks it and converts it into an
	    // EJBHome stub, failing with ClassCastException if it is not one.
	    return (EJBHome)PortableRemoteObject.narrow(typedex.read_Object(), ejbHomeClass == null?(ejbHomeClass = class$("javax.ejb.EJBHome")):ejbHomeClass);
	   } catch (ApplicationException e) {
	    typedex = (InputStream)e.getInputStream();
	    String ex = typedex.read_string();
	    throw new UnexpectedException(ex);
	   } catch (RemarshalException e) {
	    // Reissues the whole request by calling itself, and the result of that fresh attempt is
	    // returned.
	    EJBHome home = this.getEJBHome();
	    return home;
	   } finally {
	    this._releaseReply(typedex);
	   }
	  } catch (SystemException e) {
	   throw Util.mapSystemException(e);
	  }
	 }

	 public final Object getPrimaryKey() throws RemoteException {
	  try {
	   org.omg.CORBA.portable.InputStream typedex = null;

	   try {
	    typedex = (InputStream)this._invoke(this._request("_get_primaryKey", true));
	    // readAny decodes a CORBA any, so the key comes back as whatever Java type the server
	    // wrote into it.
	    return Util.readAny(typedex);
	   } catch (ApplicationException e) {
	    typedex = (InputStream)e.getInputStream();
	    String ex = typedex.read_string();
	    throw new UnexpectedException(ex);
	   } catch (RemarshalException e) {
	    Object primaryKey = this.getPrimaryKey();
	    return primaryKey;
	   } finally {
	    this._releaseReply(typedex);
	   }
	  } catch (SystemException e) {
	   throw Util.mapSystemException(e);
	  }
	 }

	 public final Handle getHandle() throws RemoteException {
	  try {
	   org.omg.CORBA_2_3.portable.InputStream typedex = null;

	   try {
	    typedex = (InputStream)this._invoke(this._request("_get_handle", true));
	    // read_abstract_interface accepts either a serialized value or an object reference,
	    // whichever the server sent for the handle.
	    return (Handle)typedex.read_abstract_interface();
	   } catch (ApplicationException e) {
	    typedex = (InputStream)e.getInputStream();
	    String ex = typedex.read_string();
	    throw new UnexpectedException(ex);
	   } catch (RemarshalException e) {
	    Handle handle = this.getHandle();
	    return handle;
	   } finally {
	    this._releaseReply(typedex);
	   }
	  } catch (SystemException e) {
	   throw Util.mapSystemException(e);
	  }
	 }

	 public final boolean isIdentical(EJBObject object) throws RemoteException {
	  try {
	   org.omg.CORBA.portable.InputStream typedex = null;

	   try {
	    OutputStream ex = (OutputStream)this._request("isIdentical", true);
	    // The argument goes over the wire as a remote reference, so the server compares object
	    // identities, not local copies.
	    Util.writeRemoteObject(ex, object);
	    typedex = this._invoke(ex);
	    return typedex.read_boolean();
	   } catch (ApplicationException e) {
	    typedex = (InputStream)e.getInputStream();
	    String _id = typedex.read_string();
	    throw new UnexpectedException(_id);
	   } catch (RemarshalException e) {
	    boolean identical = this.isIdentical(object);
	    return identical;
	   } finally {
	    this._releaseReply(typedex);
	   }
	  } catch (SystemException e) {
	   throw Util.mapSystemException(e);
	  }
	 }

	 /**
	  * Writes the key, the string and the two arrays in this fixed order; the server reads them
	  * back in the same order, so reordering the writes breaks the call.
	  */
	 public final void finished(WorkunitKey wuk, String un, XngImportRunMessage[] msgs, XngImportObject[] objects) throws RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
	  try {
	   InputStream typedex = null;

	   try {
	    OutputStream ex = (OutputStream)this._request("finished", true);
	    ex.write_value(wuk, workunitKeyClass == null?(workunitKeyClass = class$("com.pellero.objsync.services.importation.ejb.WorkunitKey")):workunitKeyClass);
	    ex.write_value(un, stringClass == null?(stringClass = class$("java.lang.String")):stringClass);
	    ex.write_value(msgs, xngImportRunMessageArrayClass == null?(xngImportRunMessageArrayClass = class$("[Lcom.pellero.objsync.data.importation.XngImportRunMessage;")):xngImportRunMessageArrayClass);
	    ex.write_value(objects, xngImportObjectArrayClass == null?(xngImportObjectArrayClass = class$("[Lcom.pellero.objsync.data.importation.XngImportObject;")):xngImportObjectArrayClass);
	    this._invoke(ex);
	   } catch (ApplicationException e) {
	    typedex = (InputStream)e.getInputStream();
	    String _id = typedex.read_string();
	    // An UNKNOWN id means the server wrapped a runtime failure, which is read back as
	    // EJBException; the ObjSyncEx id is rebuilt as the declared checked exception.
	    if(_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
	     throw (EJBException)typedex.read_value(ejbExceptionClass == null?(ejbExceptionClass = class$("javax.ejb.EJBException")):ejbExceptionClass);
	    } else if(_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
	     throw (ObjSyncException)typedex.read_value(objSyncExceptionClass == null?(objSyncExceptionClass = class$("com.pellero.objsync.exceptions.ObjSyncException")):objSyncExceptionClass);
	    } else {
	     throw new UnexpectedException(_id);
	    }
	   } catch (RemarshalException e) {
	    // Repeats the call with the same arguments, so the arrays are marshalled again from
	    // scratch.
	    this.finished(wuk, un, msgs, objects);
	    return;
	   } finally {
	    this._releaseReply(typedex);
	   }

	  } catch (SystemException e) {
	   throw Util.mapSystemException(e);
	  }
	 }

	 public final void startRun(int lp, String wun, String btn) throws RemoteException, com.pellero.objsync.exceptions.ObjSyncException {
	  try {
	   InputStream typedex = null;

	   try {
	    OutputStream _id = (OutputStream)this._request("startRun", true);
	    // The int is written as a 32-bit IDL long, which matches the width of a Java int.
	    _id.write_long(lp);
	    // Both strings are sent as values rather than as IDL strings, so a null argument can still
	    // be encoded.
	    _id.write_value(wun, stringClass == null?(stringClass = class$("java.lang.String")):stringClass);
	    _id.write_value(btn, stringClass == null?(stringClass = class$("java.lang.String")):stringClass);
	    this._invoke(_id);
	   } catch (ApplicationException e) {
	    typedex = (InputStream)e.getInputStream();
	    String ex = typedex.read_string();
	    if(ex.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
	     throw (EJBException)typedex.read_value(ejbExceptionClass == null?(ejbExceptionClass = class$("javax.ejb.EJBException")):ejbExceptionClass);
	    } else if(ex.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
	     throw (ObjSyncException)typedex.read_value(objSyncExceptionClass == null?(objSyncExceptionClass = class$("com.pellero.objsync.exceptions.ObjSyncException")):objSyncExceptionClass);
	    } else {
	     // Any id other than the two recognised above is reported as an UnexpectedException with
	     // that id as its message.
	     throw new UnexpectedException(ex);
	    }
	   } catch (RemarshalException e) {
	    this.startRun(lp, wun, btn);
	    return;
	   } finally {
	    this._releaseReply(typedex);
	   }

	  } catch (SystemException e) {
	   throw Util.mapSystemException(e);
	  }
	 }
	}
