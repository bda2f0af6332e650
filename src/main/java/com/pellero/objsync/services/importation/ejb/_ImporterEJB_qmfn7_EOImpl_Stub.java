/*
 * Client-side RMI-IIOP stub that turns each call on the Importer remote interface and on the
 * standard EJBObject methods into a CORBA request to the bean's server object. Every remote method
 * follows the same sequence: open a request for an operation name, marshal the arguments in their
 * declared order, invoke, then unmarshal the typed reply. Failures come back in three ways, and
 * every method handles them the same way. An ApplicationException carries a repository id that
 * picks which exception to rebuild and throw, a RemarshalException makes the method call itself
 * again with the same arguments, and a CORBA SystemException is turned into the matching Java
 * remote exception by Util.mapSystemException. Class objects needed to read and write value types
 * are loaded on first use into static fields that all instances share.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.BlobItem;
import com.pellero.objsync.data.importation.ImportActions;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;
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
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Stub supplies _request, _invoke and _releaseReply through the ObjectImpl delegate, so an
 * instance can only make calls once it is connected to an ORB, for example after
 * PortableRemoteObject.narrow has produced it.
 */
public final class _ImporterEJB_qmfn7_EOImpl_Stub extends Stub implements Importer, EJBObject {

   /**
    * Each of these cached Class fields starts as null and is filled by loadClass the first time a
    * method needs that type. After that, every later call on any instance reuses the stored value.
    * Two threads racing on the first use both store the result of Class.forName for the same name,
    * so the field ends up holding one Class either way.
    */
   private static Class class$com$granite$middle$session$ClientSession;
   private static Class class$com$granite$objsync$data$importation$ImportRequest;
   private static Class class$com$granite$objsync$data$importation$ImportResult;
   private static Class class$com$granite$objsync$exceptions$ObjSyncException;
   private static Class class$javax$ejb$RemoveException;
   private static Class class$javax$ejb$EJBHome;
   private static Class class$javax$ejb$EJBException;
   private static Class class$com$granite$objsync$data$importation$ImportOptions;
   private static Class class$com$granite$objsync$data$importation$ImportActions;
   /**
    * The two $_Array fields hold array classes, loaded by their binary names of the form "[L...;",
    * because an array reply is read as a single value of the array type.
    */
   private static Class class$com$granite$objsync$data$importation$ImportRequest$_Array;
   private static Class class$com$granite$objsync$data$importation$ImportResult$_Array;
   private static Class class$com$granite$middle$transport$BlobItem;
   /**
    * Repository ids reported by _ids, with the most specific first: the bean implementation type,
    * then Importer, then EJBObject. The ORB matches these ids against the target's type when it
    * checks the type of this reference.
    */
   private static String[] _type_ids = new String[]{"RMI:com.pellero.objsync.services.importation.ejb.ImporterEJB_qmfn7_EOImpl:0000000000000000", "RMI:com.pellero.objsync.services.importation.ejb.Importer:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"};

   /**
    * Returns the static array itself, so every instance reports the same three ids.
    */
   public String[] _ids() {
      return _type_ids;
   }

   /**
    * Sends the session, request and options as value types and the flag as a CORBA boolean, then
    * reads the ImportResult from the reply. Because importData is overloaded, its operation name
    * has the parameter types appended so the server can tell this four-argument form from the
    * three-argument one.
    */
   public final ImportResult importData(ClientSession clientSession, ImportRequest importRequest, ImportOptions importOptions, boolean processWarnings) throws RemoteException {
      // Declared outside the try blocks so the finally clause can release whichever reply stream
      // was obtained, from a normal reply or from an exception reply. It stays null if the call
      // fails before any reply arrives.
      InputStream _in = null;

      // Holds the value returned by the recursive retry in the RemarshalException branch.
      ImportResult retried;
      try {
         try {
            // The second argument true asks for a response, so _invoke waits for the server's
            // reply instead of sending one-way. The name must match the server's dispatch name
            // exactly, including the trailing __boolean.
            OutputStream _out = (OutputStream)this._request("importData__com_pellero_middle_session_ClientSession__com_pellero_objsync_data_importation_ImportRequest__com_pellero_objsync_data_importation_ImportOptions__boolean", true);
            // The conditional loads ClientSession only when the cache is still null and stores it
            // in the same expression, so write_value always receives a non-null expected class.
            _out.write_value(clientSession, this.class$com$granite$middle$session$ClientSession == null ? (this.class$com$granite$middle$session$ClientSession = loadClass("com.pellero.middle.session.ClientSession")) : this.class$com$granite$middle$session$ClientSession);
            _out.write_value(importRequest, this.class$com$granite$objsync$data$importation$ImportRequest == null ? (this.class$com$granite$objsync$data$importation$ImportRequest = loadClass("com.pellero.objsync.data.importation.ImportRequest")) : this.class$com$granite$objsync$data$importation$ImportRequest);
            _out.write_value(importOptions, this.class$com$granite$objsync$data$importation$ImportOptions == null ? (this.class$com$granite$objsync$data$importation$ImportOptions = loadClass("com.pellero.objsync.data.importation.ImportOptions")) : this.class$com$granite$objsync$data$importation$ImportOptions);
            // Arguments must be written in the same order the server reads them. If the boolean
            // were moved before the options, the server would decode the wrong bytes.
            _out.write_boolean(processWarnings);
            // _invoke sends the request and blocks until the reply arrives. A declared user
            // exception arrives as ApplicationException, and a request that must be sent again
            // arrives as RemarshalException.
            _in = (InputStream)this._invoke(_out);
            // read_value is given the expected class so the ORB can build the ImportResult from
            // the value in the reply.
            ImportResult __result = (ImportResult)_in.read_value(this.class$com$granite$objsync$data$importation$ImportResult == null ? (this.class$com$granite$objsync$data$importation$ImportResult = loadClass("com.pellero.objsync.data.importation.ImportResult")) : this.class$com$granite$objsync$data$importation$ImportResult);
            return __result;
         } catch (ApplicationException ex) {
            // An exception reply stream starts with the exception's repository id string, followed
            // by the exception value itself.
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            // A reply tagged with the CORBA UNKNOWN id is decoded as an EJBException and thrown
            // directly. EJBException is unchecked, so the method's throws clause needs no change.
            if(_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
               throw (EJBException)_in.read_value(this.class$javax$ejb$EJBException == null?(this.class$javax$ejb$EJBException = loadClass("javax.ejb.EJBException")):this.class$javax$ejb$EJBException);
            }

            // ObjSyncException is checked, and this method declares only RemoteException, so the
            // value is thrown through rethrow to get it past the compiler unchanged.
            if(_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
               throw rethrow((ObjSyncException)_in.read_value(this.class$com$granite$objsync$exceptions$ObjSyncException == null?(this.class$com$granite$objsync$exceptions$ObjSyncException = loadClass("com.pellero.objsync.exceptions.ObjSyncException")):this.class$com$granite$objsync$exceptions$ObjSyncException));
            }

            // Any other repository id becomes an UnexpectedException whose message is that id. It
            // is a RemoteException subclass, so it fits the declared throws clause.
            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            // The request has to be sent again, so the whole call is rebuilt from the start with
            // the same arguments through a fresh _request. Each further RemarshalException adds
            // one more level of recursion.
            retried = this.importData(clientSession, importRequest, importOptions, processWarnings);
            return retried;
         } finally {
            // Runs on every exit path, including after the retry returns and after any exception
            // rethrow, handing the reply stream back to the ORB. When _in is still null, as after
            // a failed invoke, _releaseReply does nothing.
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         // The outer catch also covers the inner finally, so a CORBA system exception raised
         // anywhere in the call reaches the caller as the mapped Java exception, not as a raw
         // CORBA exception.
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Shared by all methods to fill the Class caches. Class.forName with one argument uses the
    * class loader of this stub's class and initializes the class it loads.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException ex) {
         // Turns the checked ClassNotFoundException into an unchecked Error, so the inline
         // conditional loads need no try block. Only the message is kept, not the cause.
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }

   /**
    * Three-argument overload that sends no warnings flag. Its operation name ends after the
    * ImportOptions type, which is what lets the server route it separately from the four-argument
    * form.
    */
   public final ImportResult importData(ClientSession clientSession, ImportRequest importRequest, ImportOptions importOptions) throws RemoteException {
      InputStream _in = null;

      ImportResult retried;
      try {
         try {
            // Differs from the four-argument name only by the missing __boolean suffix, so the two
            // names must not be swapped.
            OutputStream _out = (OutputStream)this._request("importData__com_pellero_middle_session_ClientSession__com_pellero_objsync_data_importation_ImportRequest__com_pellero_objsync_data_importation_ImportOptions", true);
            _out.write_value(clientSession, this.class$com$granite$middle$session$ClientSession == null?(this.class$com$granite$middle$session$ClientSession = loadClass("com.pellero.middle.session.ClientSession")):this.class$com$granite$middle$session$ClientSession);
            _out.write_value(importRequest, this.class$com$granite$objsync$data$importation$ImportRequest == null?(this.class$com$granite$objsync$data$importation$ImportRequest = loadClass("com.pellero.objsync.data.importation.ImportRequest")):this.class$com$granite$objsync$data$importation$ImportRequest);
            _out.write_value(importOptions, this.class$com$granite$objsync$data$importation$ImportOptions == null?(this.class$com$granite$objsync$data$importation$ImportOptions = loadClass("com.pellero.objsync.data.importation.ImportOptions")):this.class$com$granite$objsync$data$importation$ImportOptions);
            // The reply is read exactly as in the four-argument form, as a single ImportResult
            // value.
            _in = (InputStream)this._invoke(_out);
            ImportResult __result = (ImportResult)_in.read_value(this.class$com$granite$objsync$data$importation$ImportResult == null?(this.class$com$granite$objsync$data$importation$ImportResult = loadClass("com.pellero.objsync.data.importation.ImportResult")):this.class$com$granite$objsync$data$importation$ImportResult);
            return __result;
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            if(_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
               throw (EJBException)_in.read_value(this.class$javax$ejb$EJBException == null?(this.class$javax$ejb$EJBException = loadClass("javax.ejb.EJBException")):this.class$javax$ejb$EJBException);
            }

            if(_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
               throw rethrow((ObjSyncException)_in.read_value(this.class$com$granite$objsync$exceptions$ObjSyncException == null?(this.class$com$granite$objsync$exceptions$ObjSyncException = loadClass("com.pellero.objsync.exceptions.ObjSyncException")):this.class$com$granite$objsync$exceptions$ObjSyncException));
            }

            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            retried = this.importData(clientSession, importRequest, importOptions);
            return retried;
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Void operation that sends only the session. The reply carries no body, so on success nothing
    * is read from it.
    */
   public final void deleteAllImportRequests(ClientSession clientSession) throws RemoteException {
      InputStream _in = null;

      try {
         try {
            OutputStream _out = (OutputStream)this._request("deleteAllImportRequests", true);
            _out.write_value(clientSession, this.class$com$granite$middle$session$ClientSession == null?(this.class$com$granite$middle$session$ClientSession = loadClass("com.pellero.middle.session.ClientSession")):this.class$com$granite$middle$session$ClientSession);
            // The returned stream is discarded, so _in stays null on a normal return and the
            // finally clause has nothing to release.
            this._invoke(_out);
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            if(_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
               throw (EJBException)_in.read_value(this.class$javax$ejb$EJBException == null?(this.class$javax$ejb$EJBException = loadClass("javax.ejb.EJBException")):this.class$javax$ejb$EJBException);
            }

            if(_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
               throw rethrow((ObjSyncException)_in.read_value(this.class$com$granite$objsync$exceptions$ObjSyncException == null?(this.class$com$granite$objsync$exceptions$ObjSyncException = loadClass("com.pellero.objsync.exceptions.ObjSyncException")):this.class$com$granite$objsync$exceptions$ObjSyncException));
            }

            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            // After the retry completes, control leaves the catch and the method returns normally.
            // No value is needed because the operation is void.
            this.deleteAllImportRequests(clientSession);
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }

   }

   /**
    * Same shape as deleteAllImportRequests, with its own operation name. The two operations are
    * told apart only by that name string.
    */
   public final void deleteAllImportRun(ClientSession clientSession) throws RemoteException {
      InputStream _in = null;

      try {
         try {
            OutputStream _out = (OutputStream)this._request("deleteAllImportRun", true);
            _out.write_value(clientSession, this.class$com$granite$middle$session$ClientSession == null?(this.class$com$granite$middle$session$ClientSession = loadClass("com.pellero.middle.session.ClientSession")):this.class$com$granite$middle$session$ClientSession);
            this._invoke(_out);
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            if(_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
               throw (EJBException)_in.read_value(this.class$javax$ejb$EJBException == null?(this.class$javax$ejb$EJBException = loadClass("javax.ejb.EJBException")):this.class$javax$ejb$EJBException);
            }

            if(_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
               throw rethrow((ObjSyncException)_in.read_value(this.class$com$granite$objsync$exceptions$ObjSyncException == null?(this.class$com$granite$objsync$exceptions$ObjSyncException = loadClass("com.pellero.objsync.exceptions.ObjSyncException")):this.class$com$granite$objsync$exceptions$ObjSyncException));
            }

            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            this.deleteAllImportRun(clientSession);
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }

   }

   /**
    * Sends the session followed by the id. A Java int is written with write_long because a CORBA
    * long is 32 bits, so a requestId of 42 goes out as a 4-byte integer.
    */
   public final void deleteImportRequest(ClientSession clientSession, int requestId) throws RemoteException {
      InputStream _in = null;

      try {
         try {
            OutputStream _out = (OutputStream)this._request("deleteImportRequest", true);
            _out.write_value(clientSession, this.class$com$granite$middle$session$ClientSession == null?(this.class$com$granite$middle$session$ClientSession = loadClass("com.pellero.middle.session.ClientSession")):this.class$com$granite$middle$session$ClientSession);
            // The id must follow the session value, because the server reads them in that order.
            _out.write_long(requestId);
            this._invoke(_out);
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            if(_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
               throw (EJBException)_in.read_value(this.class$javax$ejb$EJBException == null?(this.class$javax$ejb$EJBException = loadClass("javax.ejb.EJBException")):this.class$javax$ejb$EJBException);
            }

            if(_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
               throw rethrow((ObjSyncException)_in.read_value(this.class$com$granite$objsync$exceptions$ObjSyncException == null?(this.class$com$granite$objsync$exceptions$ObjSyncException = loadClass("com.pellero.objsync.exceptions.ObjSyncException")):this.class$com$granite$objsync$exceptions$ObjSyncException));
            }

            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            this.deleteImportRequest(clientSession, requestId);
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }

   }

   /**
    * Wire order is session, then resultId as a 32-bit CORBA long, then force as a boolean. The
    * server decodes in that order.
    */
   public final void deleteImportRun(ClientSession clientSession, int resultId, boolean force) throws RemoteException {
      InputStream _in = null;

      try {
         try {
            OutputStream _out = (OutputStream)this._request("deleteImportRun", true);
            _out.write_value(clientSession, this.class$com$granite$middle$session$ClientSession == null?(this.class$com$granite$middle$session$ClientSession = loadClass("com.pellero.middle.session.ClientSession")):this.class$com$granite$middle$session$ClientSession);
            _out.write_long(resultId);
            // The boolean is written last. Reordering it relative to resultId would misalign every
            // field after it.
            _out.write_boolean(force);
            this._invoke(_out);
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            if(_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
               throw (EJBException)_in.read_value(this.class$javax$ejb$EJBException == null?(this.class$javax$ejb$EJBException = loadClass("javax.ejb.EJBException")):this.class$javax$ejb$EJBException);
            }

            if(_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
               throw rethrow((ObjSyncException)_in.read_value(this.class$com$granite$objsync$exceptions$ObjSyncException == null?(this.class$com$granite$objsync$exceptions$ObjSyncException = loadClass("com.pellero.objsync.exceptions.ObjSyncException")):this.class$com$granite$objsync$exceptions$ObjSyncException));
            }

            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            this.deleteImportRun(clientSession, resultId, force);
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }

   }

   /**
    * Sends the session and a 32-bit id, and reads back a single ImportRequest value.
    */
   public final ImportRequest getImportRequest(ClientSession clientSession, int requestId) throws RemoteException {
      InputStream _in = null;

      ImportRequest retried;
      try {
         try {
            OutputStream _out = (OutputStream)this._request("getImportRequest", true);
            _out.write_value(clientSession, this.class$com$granite$middle$session$ClientSession == null?(this.class$com$granite$middle$session$ClientSession = loadClass("com.pellero.middle.session.ClientSession")):this.class$com$granite$middle$session$ClientSession);
            _out.write_long(requestId);
            _in = (InputStream)this._invoke(_out);
            // The reply is read with the ImportRequest class, which is loaded into the cache
            // shared with the argument-writing calls that send an ImportRequest.
            ImportRequest __result = (ImportRequest)_in.read_value(this.class$com$granite$objsync$data$importation$ImportRequest == null?(this.class$com$granite$objsync$data$importation$ImportRequest = loadClass("com.pellero.objsync.data.importation.ImportRequest")):this.class$com$granite$objsync$data$importation$ImportRequest);
            return __result;
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            if(_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
               throw (EJBException)_in.read_value(this.class$javax$ejb$EJBException == null?(this.class$javax$ejb$EJBException = loadClass("javax.ejb.EJBException")):this.class$javax$ejb$EJBException);
            }

            if(_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
               throw rethrow((ObjSyncException)_in.read_value(this.class$com$granite$objsync$exceptions$ObjSyncException == null?(this.class$com$granite$objsync$exceptions$ObjSyncException = loadClass("com.pellero.objsync.exceptions.ObjSyncException")):this.class$com$granite$objsync$exceptions$ObjSyncException));
            }

            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            retried = this.getImportRequest(clientSession, requestId);
            return retried;
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Takes only the session and returns the whole array. The reply holds one array value, not a
    * count followed by separate elements.
    */
   public final ImportRequest[] getImportRequests(ClientSession clientSession) throws RemoteException {
      InputStream _in = null;

      ImportRequest[] retried;
      try {
         try {
            OutputStream _out = (OutputStream)this._request("getImportRequests", true);
            _out.write_value(clientSession, this.class$com$granite$middle$session$ClientSession == null?(this.class$com$granite$middle$session$ClientSession = loadClass("com.pellero.middle.session.ClientSession")):this.class$com$granite$middle$session$ClientSession);
            _in = (InputStream)this._invoke(_out);
            // The array class is loaded by its binary name
            // "[Lcom.pellero.objsync.data.importation.ImportRequest;", which Class.forName
            // resolves to ImportRequest[].
            ImportRequest[] __result = (ImportRequest[])_in.read_value(this.class$com$granite$objsync$data$importation$ImportRequest$_Array == null?(this.class$com$granite$objsync$data$importation$ImportRequest$_Array = loadClass("[Lcom.pellero.objsync.data.importation.ImportRequest;")):this.class$com$granite$objsync$data$importation$ImportRequest$_Array);
            return __result;
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            if(_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
               throw (EJBException)_in.read_value(this.class$javax$ejb$EJBException == null?(this.class$javax$ejb$EJBException = loadClass("javax.ejb.EJBException")):this.class$javax$ejb$EJBException);
            }

            if(_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
               throw rethrow((ObjSyncException)_in.read_value(this.class$com$granite$objsync$exceptions$ObjSyncException == null?(this.class$com$granite$objsync$exceptions$ObjSyncException = loadClass("com.pellero.objsync.exceptions.ObjSyncException")):this.class$com$granite$objsync$exceptions$ObjSyncException));
            }

            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            retried = this.getImportRequests(clientSession);
            return retried;
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Sends the session, the id and the fullData flag in that order, and reads one ImportResult
    * back.
    */
   public final ImportResult getImportResult(ClientSession clientSession, int requestId, boolean fullData) throws RemoteException {
      InputStream _in = null;

      ImportResult retried;
      try {
         try {
            OutputStream _out = (OutputStream)this._request("getImportResult", true);
            _out.write_value(clientSession, this.class$com$granite$middle$session$ClientSession == null?(this.class$com$granite$middle$session$ClientSession = loadClass("com.pellero.middle.session.ClientSession")):this.class$com$granite$middle$session$ClientSession);
            _out.write_long(requestId);
            _out.write_boolean(fullData);
            _in = (InputStream)this._invoke(_out);
            ImportResult __result = (ImportResult)_in.read_value(this.class$com$granite$objsync$data$importation$ImportResult == null?(this.class$com$granite$objsync$data$importation$ImportResult = loadClass("com.pellero.objsync.data.importation.ImportResult")):this.class$com$granite$objsync$data$importation$ImportResult);
            return __result;
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            if(_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
               throw (EJBException)_in.read_value(this.class$javax$ejb$EJBException == null?(this.class$javax$ejb$EJBException = loadClass("javax.ejb.EJBException")):this.class$javax$ejb$EJBException);
            }

            if(_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
               throw rethrow((ObjSyncException)_in.read_value(this.class$com$granite$objsync$exceptions$ObjSyncException == null?(this.class$com$granite$objsync$exceptions$ObjSyncException = loadClass("com.pellero.objsync.exceptions.ObjSyncException")):this.class$com$granite$objsync$exceptions$ObjSyncException));
            }

            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            retried = this.getImportResult(clientSession, requestId, fullData);
            return retried;
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Sends the session and an ImportRequest value, and reads back a BlobItem value, which is the
    * only place this stub decodes that type.
    */
   public final BlobItem prepareImportFile(ClientSession clientSession, ImportRequest importRequest) throws RemoteException {
      InputStream _in = null;

      BlobItem retried;
      try {
         try {
            OutputStream _out = (OutputStream)this._request("prepareImportFile", true);
            _out.write_value(clientSession, this.class$com$granite$middle$session$ClientSession == null?(this.class$com$granite$middle$session$ClientSession = loadClass("com.pellero.middle.session.ClientSession")):this.class$com$granite$middle$session$ClientSession);
            _out.write_value(importRequest, this.class$com$granite$objsync$data$importation$ImportRequest == null?(this.class$com$granite$objsync$data$importation$ImportRequest = loadClass("com.pellero.objsync.data.importation.ImportRequest")):this.class$com$granite$objsync$data$importation$ImportRequest);
            _in = (InputStream)this._invoke(_out);
            // The BlobItem class is cached like the others, so it is loaded only on the first call
            // to this method.
            BlobItem __result = (BlobItem)_in.read_value(this.class$com$granite$middle$transport$BlobItem == null?(this.class$com$granite$middle$transport$BlobItem = loadClass("com.pellero.middle.transport.BlobItem")):this.class$com$granite$middle$transport$BlobItem);
            return __result;
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            if(_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
               throw (EJBException)_in.read_value(this.class$javax$ejb$EJBException == null?(this.class$javax$ejb$EJBException = loadClass("javax.ejb.EJBException")):this.class$javax$ejb$EJBException);
            }

            if(_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
               throw rethrow((ObjSyncException)_in.read_value(this.class$com$granite$objsync$exceptions$ObjSyncException == null?(this.class$com$granite$objsync$exceptions$ObjSyncException = loadClass("com.pellero.objsync.exceptions.ObjSyncException")):this.class$com$granite$objsync$exceptions$ObjSyncException));
            }

            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            retried = this.prepareImportFile(clientSession, importRequest);
            return retried;
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * The filter is sent as a full ImportResult value, the same type the method returns. The reply
    * is read as one ImportResult array value.
    */
   public final ImportResult[] queryResults(ClientSession clientSession, ImportResult filter) throws RemoteException {
      InputStream _in = null;

      ImportResult[] retried;
      try {
         try {
            OutputStream _out = (OutputStream)this._request("queryResults", true);
            _out.write_value(clientSession, this.class$com$granite$middle$session$ClientSession == null?(this.class$com$granite$middle$session$ClientSession = loadClass("com.pellero.middle.session.ClientSession")):this.class$com$granite$middle$session$ClientSession);
            _out.write_value(filter, this.class$com$granite$objsync$data$importation$ImportResult == null?(this.class$com$granite$objsync$data$importation$ImportResult = loadClass("com.pellero.objsync.data.importation.ImportResult")):this.class$com$granite$objsync$data$importation$ImportResult);
            _in = (InputStream)this._invoke(_out);
            // Uses the separate array-class cache, because the single-value ImportResult cache
            // holds a different Class.
            ImportResult[] __result = (ImportResult[])_in.read_value(this.class$com$granite$objsync$data$importation$ImportResult$_Array == null?(this.class$com$granite$objsync$data$importation$ImportResult$_Array = loadClass("[Lcom.pellero.objsync.data.importation.ImportResult;")):this.class$com$granite$objsync$data$importation$ImportResult$_Array);
            return __result;
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            if(_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
               throw (EJBException)_in.read_value(this.class$javax$ejb$EJBException == null?(this.class$javax$ejb$EJBException = loadClass("javax.ejb.EJBException")):this.class$javax$ejb$EJBException);
            }

            if(_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
               throw rethrow((ObjSyncException)_in.read_value(this.class$com$granite$objsync$exceptions$ObjSyncException == null?(this.class$com$granite$objsync$exceptions$ObjSyncException = loadClass("com.pellero.objsync.exceptions.ObjSyncException")):this.class$com$granite$objsync$exceptions$ObjSyncException));
            }

            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            retried = this.queryResults(clientSession, filter);
            return retried;
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Same wire layout as deleteImportRun: session, a 32-bit id, then the force flag. Only the
    * operation name selects a different server method.
    */
   public final void undoImportRun(ClientSession clientSession, int requestId, boolean force) throws RemoteException {
      InputStream _in = null;

      try {
         try {
            OutputStream _out = (OutputStream)this._request("undoImportRun", true);
            _out.write_value(clientSession, this.class$com$granite$middle$session$ClientSession == null?(this.class$com$granite$middle$session$ClientSession = loadClass("com.pellero.middle.session.ClientSession")):this.class$com$granite$middle$session$ClientSession);
            _out.write_long(requestId);
            _out.write_boolean(force);
            this._invoke(_out);
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            if(_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
               throw (EJBException)_in.read_value(this.class$javax$ejb$EJBException == null?(this.class$javax$ejb$EJBException = loadClass("javax.ejb.EJBException")):this.class$javax$ejb$EJBException);
            }

            if(_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
               throw rethrow((ObjSyncException)_in.read_value(this.class$com$granite$objsync$exceptions$ObjSyncException == null?(this.class$com$granite$objsync$exceptions$ObjSyncException = loadClass("com.pellero.objsync.exceptions.ObjSyncException")):this.class$com$granite$objsync$exceptions$ObjSyncException));
            }

            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            this.undoImportRun(clientSession, requestId, force);
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }

   }

   /**
    * Takes no arguments, so the request stream is passed straight to _invoke without writing
    * anything to it.
    */
   public final ImportActions getImportActions() throws RemoteException {
      InputStream _in = null;

      ImportActions retried;
      try {
         try {
            // The empty request still names the operation, and the server replies with a single
            // ImportActions value.
            _in = (InputStream)this._invoke(this._request("getImportActions", true));
            ImportActions __result = (ImportActions)_in.read_value(this.class$com$granite$objsync$data$importation$ImportActions == null?(this.class$com$granite$objsync$data$importation$ImportActions = loadClass("com.pellero.objsync.data.importation.ImportActions")):this.class$com$granite$objsync$data$importation$ImportActions);
            return __result;
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            if(_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0")) {
               throw (EJBException)_in.read_value(this.class$javax$ejb$EJBException == null?(this.class$javax$ejb$EJBException = loadClass("javax.ejb.EJBException")):this.class$javax$ejb$EJBException);
            }

            if(_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0")) {
               throw rethrow((ObjSyncException)_in.read_value(this.class$com$granite$objsync$exceptions$ObjSyncException == null?(this.class$com$granite$objsync$exceptions$ObjSyncException = loadClass("com.pellero.objsync.exceptions.ObjSyncException")):this.class$com$granite$objsync$exceptions$ObjSyncException));
            }

            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            retried = this.getImportActions();
            return retried;
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Standard EJBObject removal. Its only declared user exception is RemoveException, so an
    * UNKNOWN or ObjSyncException id is not recognised here and becomes an UnexpectedException.
    */
   public final void remove() throws RemoteException {
      InputStream _in = null;

      try {
         try {
            this._invoke(this._request("remove", true));
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            if(_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
               // RemoveException is checked and not declared in the throws clause, so it goes
               // through rethrow like ObjSyncException in the other methods.
               throw rethrow((RemoveException)_in.read_value(this.class$javax$ejb$RemoveException == null?(this.class$javax$ejb$RemoveException = loadClass("javax.ejb.RemoveException")):this.class$javax$ejb$RemoveException));
            } else {
               throw new UnexpectedException(_id);
            }
         } catch (RemarshalException ex) {
            this.remove();
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }

   }

   /**
    * A Java getter maps to an IDL attribute, so the operation is named "_get_EJBHome" rather than
    * getEJBHome.
    */
   public final EJBHome getEJBHome() throws RemoteException {
      org.omg.CORBA.portable.InputStream _in = null;

      EJBHome retried;
      try {
         try {
            _in = (InputStream)this._invoke(this._request("_get_EJBHome", true));
            // read_Object returns a bare CORBA object reference. PortableRemoteObject.narrow
            // checks it against EJBHome and returns a usable stub, and throws ClassCastException
            // if the reference is of another type.
            EJBHome home = (EJBHome)PortableRemoteObject.narrow(_in.read_Object(), this.class$javax$ejb$EJBHome == null?(this.class$javax$ejb$EJBHome = loadClass("javax.ejb.EJBHome")):this.class$javax$ejb$EJBHome);
            return home;
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            // No user exceptions are declared for this accessor, so any exception reply, whatever
            // its id, becomes an UnexpectedException.
            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            retried = this.getEJBHome();
            return retried;
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Reads the key through the "_get_primaryKey" attribute accessor. The key's type is not fixed,
    * so it is sent as a CORBA any.
    */
   public final Object getPrimaryKey() throws RemoteException {
      org.omg.CORBA.portable.InputStream _in = null;

      Object retried;
      try {
         try {
            _in = (InputStream)this._invoke(this._request("_get_primaryKey", true));
            // Util.readAny decodes the any into the matching Java object, which may be a value
            // type or a remote reference.
            Object primaryKey = (Object)Util.readAny(_in);
            return primaryKey;
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            retried = this.getPrimaryKey();
            return retried;
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * The handle is read with read_abstract_interface, which accepts it either as a serialized
    * value or as an object reference, depending on what the server sent.
    */
   public final Handle getHandle() throws RemoteException {
      InputStream _in = null;

      Handle retried;
      try {
         try {
            _in = (InputStream)this._invoke(this._request("_get_handle", true));
            Handle handle = (Handle)_in.read_abstract_interface();
            return handle;
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            retried = this.getHandle();
            return retried;
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }
   }

   /**
    * Sends the other EJBObject as a remote object reference and lets the server decide identity,
    * reading a single boolean from the reply.
    */
   public final boolean isIdentical(EJBObject eJBObject) throws RemoteException {
      org.omg.CORBA.portable.InputStream _in = null;

      boolean retried;
      try {
         try {
            OutputStream _out = (OutputStream)this._request("isIdentical", true);
            // Util.writeRemoteObject writes the argument as an object reference rather than as a
            // value, so the server compares references, not copies.
            Util.writeRemoteObject(_out, eJBObject);
            // No cast is needed here because _in is declared with the base portable InputStream
            // type.
            _in = this._invoke(_out);
            boolean identical = _in.read_boolean();
            return identical;
         } catch (ApplicationException ex) {
            _in = (InputStream)ex.getInputStream();
            String _id = _in.read_string();
            throw new UnexpectedException(_id);
         } catch (RemarshalException ex) {
            retried = this.isIdentical(eJBObject);
            return retried;
         } finally {
            this._releaseReply(_in);
         }
      } catch (SystemException ex) {
         throw Util.mapSystemException(ex);
      }
   }

   // Throws a checked exception that the method does not declare.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Generic types are erased, so this cast checks nothing at run time and the original
      // exception object is thrown unchanged. The RuntimeException return type lets callers write
      // "throw rethrow(x)", which the compiler treats as ending the branch.
      throw (T) thrown;
   }
}
