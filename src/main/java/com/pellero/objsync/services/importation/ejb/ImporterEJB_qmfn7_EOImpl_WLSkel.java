/*
 * Serves remote calls for an import service: each call arrives as a numeric method index plus
 * arguments, and the matching method runs on the target object. Indexes 0 to 17 are handled. Some
 * reach the import business methods and the rest reach the standard EJBObject methods. The
 * stream-based invoke reads the arguments from the request stream, calls the target, calls
 * associateResponseData and then writes any return value. The array-based invoke gets its
 * arguments already unpacked and just returns the result. Static Class fields, filled on first use
 * through loadClass, give the declared types used when reading and writing objects.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.BlobItem;
import com.pellero.objsync.data.importation.ImportActions;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Both invoke methods map each index to the same target method, so changing the meaning of an
 * index in one switch needs the same change in the other.
 */
final public class ImporterEJB_qmfn7_EOImpl_WLSkel
  extends Skeleton
{
  /**
   * Returns the same outboundResponse it was given. Exceptions thrown by the target method pass
   * through unwrapped. Only stream failures while reading arguments or writing the return value
   * are turned into UnmarshalException or MarshalException.
   */
  final public OutboundResponse invoke(int methodIndex, InboundRequest inboundRequest, OutboundResponse outboundResponse, Object remoteObject )
    throws Exception
  {
    // These have no initializer. The compiler accepts them because every case that reads one
    // assigns it inside a try block whose catch blocks all throw.
    ClientSession session;
    ClientSession requestsSession;
    // The locals below are shared by all cases. Each case assigns the ones it passes to the target
    // before the call, so the defaults of 0, false and null never reach a business method through
    // this path.
    int id = 0;
    boolean flag = false;
    EJBHome ejbHome = null;
    Handle handle = null;
    ImportActions importActions = null;
    ImportRequest importRequest = null;
    ImportRequest[] importRequests = null;
    ImportResult importResult = null;
    Object primaryKey = null;
    ImportOptions options = null;
    ImportRequest requestParam = null;
    ImportResult resultQuery = null;
    ImportResult[] importResults = null;
    EJBObject otherObject = null;
    boolean identical = false;
    BlobItem blobItem = null;
    // The order of the cases does not matter. Each case does the same steps: read the arguments in
    // declared order, call the target, call associateResponseData, and then write the return value
    // if there is one.
    switch ( methodIndex ) {
      
    // Index 3 reads a session object, an int and a boolean, in that order. That order must match
    // how the arguments were written; reading the boolean before the int would take the first of
    // the int's four bytes.
    case 3:
      ImporterBusiness deleteRunBean = (ImporterBusiness) remoteObject;
      try {
        MsgInput input1 = inboundRequest.getMsgInput();
        // The first use loads ClientSession and stores it in the static field; later calls reuse
        // it. If loadClass fails it throws NoClassDefFoundError, which the ClassNotFoundException
        // handler below does not catch, because that handler is for readObject.
        session = (ClientSession) input1.readObject( clientSessionClass == null ? ( clientSessionClass = loadClass("com.pellero.middle.session.ClientSession") ) : clientSessionClass );
        // Primitive arguments are read through the DataInput view of the stream as raw values, not
        // as objects.
        id = ((DataInput) input1).readInt();
        flag = ((DataInput) input1).readBoolean();
      } catch (IOException e1) {
        // IOException and ClassNotFoundException both become an UnmarshalException with the same
        // message, and the original exception is kept as its cause.
        throw new UnmarshalException("error unmarshalling arguments", e1);        
      } catch (ClassNotFoundException e2) {
        throw new UnmarshalException("error unmarshalling arguments", e2);
      }
      // This is a void method, so nothing is written back. If it throws, the exception leaves
      // invoke before associateResponseData runs.
      deleteRunBean.deleteImportRun( session,  id,  flag );
      // Called after the target returns and before any return value is written. For void methods
      // like this one, it is the last step.
      associateResponseData(inboundRequest, outboundResponse);
      
      break;
    

    // Index 8 reads only the session and returns an array of ImportRequest.
    case 8:
      ImporterBusiness requestsBean = (ImporterBusiness) remoteObject;
      try {
        MsgInput input2 = inboundRequest.getMsgInput();
        requestsSession = (ClientSession) input2.readObject( clientSessionClass == null ? ( clientSessionClass = loadClass("com.pellero.middle.session.ClientSession") ) : clientSessionClass );
      } catch (IOException e1) {
        throw new UnmarshalException("error unmarshalling arguments", e1);        
      } catch (ClassNotFoundException e2) {
        throw new UnmarshalException("error unmarshalling arguments", e2);
      }
      importRequests = (ImportRequest[]) requestsBean.getImportRequests( requestsSession );
      associateResponseData(inboundRequest, outboundResponse);

      try {
        // The array class is loaded by its binary name, the "[L" plus class name plus ";" form
        // that Class.forName accepts for object arrays.
        outboundResponse.getMsgOutput().writeObject( importRequests, importRequestArrayClass == null ? ( importRequestArrayClass = loadClass("[Lcom.pellero.objsync.data.importation.ImportRequest;") ) : importRequestArrayClass );
      } catch (IOException e3) {
        throw new MarshalException("error marshalling return", e3);
      }
      
      break;
    





















    

    // Index 17 reads the same arguments as index 3 (session, int, boolean), in the same order, but
    // calls undoImportRun instead of deleteImportRun.
    case 17:
      ImporterBusiness undoRunBean = (ImporterBusiness) remoteObject;
      try {
        MsgInput input3 = inboundRequest.getMsgInput();
        session = (ClientSession) input3.readObject( clientSessionClass == null ? ( clientSessionClass = loadClass("com.pellero.middle.session.ClientSession") ) : clientSessionClass );
        id = ((DataInput) input3).readInt();
        flag = ((DataInput) input3).readBoolean();
      } catch (IOException e1) {
        throw new UnmarshalException("error unmarshalling arguments", e1);        
      } catch (ClassNotFoundException e2) {
        throw new UnmarshalException("error unmarshalling arguments", e2);
      }
      undoRunBean.undoImportRun( session,  id,  flag );
      associateResponseData(inboundRequest, outboundResponse);
      
      break;
    

    // Indexes 4, 5, 10, 13 and 16 are EJBObject methods, so the target is cast to EJBObject rather
    // than ImporterBusiness. Index 4 reads no arguments.
    case 4:
      EJBObject homeObject = (EJBObject) remoteObject;
      ejbHome = (EJBHome) homeObject.getEJBHome( );
      associateResponseData(inboundRequest, outboundResponse);

      try {
        // The home is written with the declared type EJBHome.
        outboundResponse.getMsgOutput().writeObject( ejbHome, ejbHomeClass == null ? ( ejbHomeClass = loadClass("javax.ejb.EJBHome") ) : ejbHomeClass );
      } catch (IOException e3) {
        throw new MarshalException("error marshalling return", e3);
      }
      
      break;
    

    // Index 10 reads no arguments. The key is written with the declared type Object, so any key
    // class goes through the general object path.
    case 10:
      EJBObject keyObject = (EJBObject) remoteObject;
      primaryKey = keyObject.getPrimaryKey( );
      associateResponseData(inboundRequest, outboundResponse);

      try {
        outboundResponse.getMsgOutput().writeObject( primaryKey, objectClass == null ? ( objectClass = loadClass("java.lang.Object") ) : objectClass );
      } catch (IOException e3) {
        throw new MarshalException("error marshalling return", e3);
      }
      
      break;
    

    // Index 13 reads one argument, the EJBObject to compare against, then calls isIdentical on the
    // target.
    case 13:
      EJBObject compareObject = (EJBObject) remoteObject;
      try {
        MsgInput input4 = inboundRequest.getMsgInput();
        otherObject = (EJBObject) input4.readObject( ejbObjectClass == null ? ( ejbObjectClass = loadClass("javax.ejb.EJBObject") ) : ejbObjectClass );
      } catch (IOException e1) {
        throw new UnmarshalException("error unmarshalling arguments", e1);        
      } catch (ClassNotFoundException e2) {
        throw new UnmarshalException("error unmarshalling arguments", e2);
      }
      identical = (boolean) compareObject.isIdentical( otherObject );
      associateResponseData(inboundRequest, outboundResponse);

      // The result is written as a raw boolean through DataOutput, matching how primitive
      // arguments are read.
      try {
        ((DataOutput) outboundResponse.getMsgOutput()).writeBoolean( identical );
      } catch (IOException e3) {
        throw new MarshalException("error marshalling return", e3);
      }
      
      break;
    

    // Index 5 reads no arguments and returns the target's Handle, written with the declared type
    // Handle.
    case 5:
      EJBObject handleObject = (EJBObject) remoteObject;
      handle = (Handle) handleObject.getHandle( );
      associateResponseData(inboundRequest, outboundResponse);

      try {
        outboundResponse.getMsgOutput().writeObject( handle, handleClass == null ? ( handleClass = loadClass("javax.ejb.Handle") ) : handleClass );
      } catch (IOException e3) {
        throw new MarshalException("error marshalling return", e3);
      }
      
      break;
    
    // Index 16 has no arguments and no return value. After remove succeeds, only
    // associateResponseData is called.
    case 16:
      EJBObject removeObject = (EJBObject) remoteObject;
      removeObject.remove();
      associateResponseData(inboundRequest, outboundResponse);
      break;

    

    // Index 1 reads only the session and calls deleteAllImportRun. Nothing is returned.
    case 1:
      ImporterBusiness deleteAllRunsBean = (ImporterBusiness) remoteObject;
      try {
        MsgInput input5 = inboundRequest.getMsgInput();
        session = (ClientSession) input5.readObject( clientSessionClass == null ? ( clientSessionClass = loadClass("com.pellero.middle.session.ClientSession") ) : clientSessionClass );
      } catch (IOException e1) {
        throw new UnmarshalException("error unmarshalling arguments", e1);        
      } catch (ClassNotFoundException e2) {
        throw new UnmarshalException("error unmarshalling arguments", e2);
      }
      deleteAllRunsBean.deleteAllImportRun( session );
      associateResponseData(inboundRequest, outboundResponse);
      
      break;
    
    // Index 6 reads nothing at all, not even a session, because getImportActions takes no
    // parameters.
    case 6:
      ImporterBusiness actionsBean = (ImporterBusiness) remoteObject;
      importActions = (ImportActions) actionsBean.getImportActions( );
      associateResponseData(inboundRequest, outboundResponse);

      try {
        outboundResponse.getMsgOutput().writeObject( importActions, importActionsClass == null ? ( importActionsClass = loadClass("com.pellero.objsync.data.importation.ImportActions") ) : importActionsClass );
      } catch (IOException e3) {
        throw new MarshalException("error marshalling return", e3);
      }
      
      break;
    

    // Index 9 reads session, int and boolean. For example, the values s, 42 and true are passed on
    // as getImportResult(s, 42, true), and the ImportResult it returns is written with its
    // declared class.
    case 9:
      ImporterBusiness resultBean = (ImporterBusiness) remoteObject;
      try {
        MsgInput input7 = inboundRequest.getMsgInput();
        session = (ClientSession) input7.readObject( clientSessionClass == null ? ( clientSessionClass = loadClass("com.pellero.middle.session.ClientSession") ) : clientSessionClass );
        id = ((DataInput) input7).readInt();
        flag = ((DataInput) input7).readBoolean();
      } catch (IOException e1) {
        throw new UnmarshalException("error unmarshalling arguments", e1);        
      } catch (ClassNotFoundException e2) {
        throw new UnmarshalException("error unmarshalling arguments", e2);
      }
      importResult = (ImportResult) resultBean.getImportResult( session,  id,  flag );
      associateResponseData(inboundRequest, outboundResponse);

      try {
        outboundResponse.getMsgOutput().writeObject( importResult, importResultClass == null ? ( importResultClass = loadClass("com.pellero.objsync.data.importation.ImportResult") ) : importResultClass );
      } catch (IOException e3) {
        throw new MarshalException("error marshalling return", e3);
      }
      
      break;
    

    // Index 14 reads two objects, the session and then an ImportRequest, and writes back the
    // BlobItem that prepareImportFile returns.
    case 14:
      ImporterBusiness prepareBean = (ImporterBusiness) remoteObject;
      try {
        MsgInput input8 = inboundRequest.getMsgInput();
        session = (ClientSession) input8.readObject( clientSessionClass == null ? ( clientSessionClass = loadClass("com.pellero.middle.session.ClientSession") ) : clientSessionClass );
        requestParam = (ImportRequest) input8.readObject( importRequestClass == null ? ( importRequestClass = loadClass("com.pellero.objsync.data.importation.ImportRequest") ) : importRequestClass );
      } catch (IOException e1) {
        throw new UnmarshalException("error unmarshalling arguments", e1);        
      } catch (ClassNotFoundException e2) {
        throw new UnmarshalException("error unmarshalling arguments", e2);
      }
      blobItem = (BlobItem) prepareBean.prepareImportFile( session,  requestParam );
      associateResponseData(inboundRequest, outboundResponse);

      try {
        outboundResponse.getMsgOutput().writeObject( blobItem, blobItemClass == null ? ( blobItemClass = loadClass("com.pellero.middle.transport.BlobItem") ) : blobItemClass );
      } catch (IOException e3) {
        throw new MarshalException("error marshalling return", e3);
      }
      
      break;
    

    // Index 7 reads the session and an int, and writes back the single ImportRequest found for
    // that int.
    case 7:
      ImporterBusiness requestBean = (ImporterBusiness) remoteObject;
      try {
        MsgInput input9 = inboundRequest.getMsgInput();
        session = (ClientSession) input9.readObject( clientSessionClass == null ? ( clientSessionClass = loadClass("com.pellero.middle.session.ClientSession") ) : clientSessionClass );
        id = ((DataInput) input9).readInt();
      } catch (IOException e1) {
        throw new UnmarshalException("error unmarshalling arguments", e1);        
      } catch (ClassNotFoundException e2) {
        throw new UnmarshalException("error unmarshalling arguments", e2);
      }
      importRequest = (ImportRequest) requestBean.getImportRequest( session,  id );
      associateResponseData(inboundRequest, outboundResponse);

      try {
        outboundResponse.getMsgOutput().writeObject( importRequest, importRequestClass == null ? ( importRequestClass = loadClass("com.pellero.objsync.data.importation.ImportRequest") ) : importRequestClass );
      } catch (IOException e3) {
        throw new MarshalException("error marshalling return", e3);
      }
      
      break;
    
    // Index 15 reads the session and then an ImportResult, which is passed to queryResults as the
    // query. The returned array is written with the ImportResult array class.
    case 15:
      ImporterBusiness queryBean = (ImporterBusiness) remoteObject;
      try {
        MsgInput input10 = inboundRequest.getMsgInput();
        session = (ClientSession) input10.readObject( clientSessionClass == null ? ( clientSessionClass = loadClass("com.pellero.middle.session.ClientSession") ) : clientSessionClass );
        resultQuery = (ImportResult) input10.readObject( importResultClass == null ? ( importResultClass = loadClass("com.pellero.objsync.data.importation.ImportResult") ) : importResultClass );
      } catch (IOException e1) {
        throw new UnmarshalException("error unmarshalling arguments", e1);        
      } catch (ClassNotFoundException e2) {
        throw new UnmarshalException("error unmarshalling arguments", e2);
      }
      importResults = (ImportResult[]) queryBean.queryResults( session,  resultQuery );
      associateResponseData(inboundRequest, outboundResponse);

      try {
        outboundResponse.getMsgOutput().writeObject( importResults, importResultArrayClass == null ? ( importResultArrayClass = loadClass("[Lcom.pellero.objsync.data.importation.ImportResult;") ) : importResultArrayClass );
      } catch (IOException e3) {
        throw new MarshalException("error marshalling return", e3);
      }
      
      break;
    

    // Index 12 calls the four-argument importData overload. After session, request and options it
    // reads a trailing boolean. This trailing boolean is the only difference from index 11.
    case 12:
      ImporterBusiness importFlagBean = (ImporterBusiness) remoteObject;
      try {
        MsgInput input11 = inboundRequest.getMsgInput();
        session = (ClientSession) input11.readObject( clientSessionClass == null ? ( clientSessionClass = loadClass("com.pellero.middle.session.ClientSession") ) : clientSessionClass );
        requestParam = (ImportRequest) input11.readObject( importRequestClass == null ? ( importRequestClass = loadClass("com.pellero.objsync.data.importation.ImportRequest") ) : importRequestClass );
        options = (ImportOptions) input11.readObject( importOptionsClass == null ? ( importOptionsClass = loadClass("com.pellero.objsync.data.importation.ImportOptions") ) : importOptionsClass );
        flag = ((DataInput) input11).readBoolean();
      } catch (IOException e1) {
        throw new UnmarshalException("error unmarshalling arguments", e1);        
      } catch (ClassNotFoundException e2) {
        throw new UnmarshalException("error unmarshalling arguments", e2);
      }
      importResult = (ImportResult) importFlagBean.importData( session,  requestParam,  options,  flag );
      associateResponseData(inboundRequest, outboundResponse);

      try {
        outboundResponse.getMsgOutput().writeObject( importResult, importResultClass == null ? ( importResultClass = loadClass("com.pellero.objsync.data.importation.ImportResult") ) : importResultClass );
      } catch (IOException e3) {
        throw new MarshalException("error marshalling return", e3);
      }
      
      break;
    

    // Index 11 calls the three-argument importData overload with session, request and options. It
    // reads no trailing boolean.
    case 11:
      ImporterBusiness importBean = (ImporterBusiness) remoteObject;
      try {
        MsgInput input12 = inboundRequest.getMsgInput();
        session = (ClientSession) input12.readObject( clientSessionClass == null ? ( clientSessionClass = loadClass("com.pellero.middle.session.ClientSession") ) : clientSessionClass );
        requestParam = (ImportRequest) input12.readObject( importRequestClass == null ? ( importRequestClass = loadClass("com.pellero.objsync.data.importation.ImportRequest") ) : importRequestClass );
        options = (ImportOptions) input12.readObject( importOptionsClass == null ? ( importOptionsClass = loadClass("com.pellero.objsync.data.importation.ImportOptions") ) : importOptionsClass );
      } catch (IOException e1) {
        throw new UnmarshalException("error unmarshalling arguments", e1);        
      } catch (ClassNotFoundException e2) {
        throw new UnmarshalException("error unmarshalling arguments", e2);
      }
      importResult = (ImportResult) importBean.importData( session,  requestParam,  options );
      associateResponseData(inboundRequest, outboundResponse);

      try {
        outboundResponse.getMsgOutput().writeObject( importResult, importResultClass == null ? ( importResultClass = loadClass("com.pellero.objsync.data.importation.ImportResult") ) : importResultClass );
      } catch (IOException e3) {
        throw new MarshalException("error marshalling return", e3);
      }
      
      break;
    

    // Index 0 reads only the session and calls deleteAllImportRequests. Nothing is returned.
    case 0:
      ImporterBusiness deleteAllRequestsBean = (ImporterBusiness) remoteObject;
      try {
        MsgInput input13 = inboundRequest.getMsgInput();
        session = (ClientSession) input13.readObject( clientSessionClass == null ? ( clientSessionClass = loadClass("com.pellero.middle.session.ClientSession") ) : clientSessionClass );
      } catch (IOException e1) {
        throw new UnmarshalException("error unmarshalling arguments", e1);        
      } catch (ClassNotFoundException e2) {
        throw new UnmarshalException("error unmarshalling arguments", e2);
      }
      deleteAllRequestsBean.deleteAllImportRequests( session );
      associateResponseData(inboundRequest, outboundResponse);
      
      break;
    

    // Index 2 reads the session and an int, then deletes that single request. Nothing is returned.
    case 2:
      ImporterBusiness deleteRequestBean = (ImporterBusiness) remoteObject;
      try {
        MsgInput input14 = inboundRequest.getMsgInput();
        session = (ClientSession) input14.readObject( clientSessionClass == null ? ( clientSessionClass = loadClass("com.pellero.middle.session.ClientSession") ) : clientSessionClass );
        id = ((DataInput) input14).readInt();
      } catch (IOException e1) {
        throw new UnmarshalException("error unmarshalling arguments", e1);        
      } catch (ClassNotFoundException e2) {
        throw new UnmarshalException("error unmarshalling arguments", e2);
      }
      deleteRequestBean.deleteImportRequest( session,  id );
      associateResponseData(inboundRequest, outboundResponse);
      
      break;
    

    // Any index outside 0 to 17 ends here before anything is read from the stream. For example, 18
    // gives the message "Method identifier [18] out of range".
    default:
      throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
    }

    return outboundResponse;
    
  }
  
  
  /**
   * These static Class fields are shared by all instances. Each starts as null and is set the
   * first time a case needs that type; only the stream-based invoke reads them.
   */
  static private Class objectClass;
  static private Class blobItemClass;
  static private Class ejbObjectClass;
  static private Class importOptionsClass;
  static private Class importResultClass;
  /**
   * Array types are kept separately from their element types because writeObject is given the
   * array class itself.
   */
  static private Class importResultArrayClass;
  static private Class importRequestArrayClass;
  static private Class ejbHomeClass;
  static private Class handleClass;
  static private Class clientSessionClass;
  static private Class importRequestClass;
  static private Class importActionsClass;

  
  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError and keeps only the message. Because that
   * error is unchecked, the inline lazy loads in invoke need no catch of their own. Class.forName
   * resolves the name with the class loader that loaded this class.
   */
  final static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Gets arguments as objects in positional order. Primitive parameters arrive boxed as Integer or
   * Boolean and are unboxed here. An argument of the wrong type fails with ClassCastException, and
   * a null boxed value fails with NullPointerException when unboxed.
   */
  final public Object invoke(int methodIndex, Object args[], Object remoteObject ) throws Exception {
    switch ( methodIndex ) {
    // Void methods return null, because this entry point has no separate path for "no result".
    case 3:      ((ImporterBusiness) remoteObject).deleteImportRun((ClientSession)(args[0]) ,  ((Integer)(args[1])).intValue() ,  ((Boolean)(args[2])).booleanValue() );
      return null;
    
    // The primitive result of isIdentical is boxed as a Boolean so it can be returned as an
    // Object.
    case 13:      return new Boolean(((EJBObject) remoteObject).isIdentical((EJBObject)(args[0]) ));
    case 8:      return ((ImporterBusiness) remoteObject).getImportRequests((ClientSession)(args[0]) );
    
    
    
    case 17:      ((ImporterBusiness) remoteObject).undoImportRun((ClientSession)(args[0]) ,  ((Integer)(args[1])).intValue() ,  ((Boolean)(args[2])).booleanValue() );
      return null;
    // EJBObject methods take no arguments here except isIdentical, so the args array is not read.
    case 4:      return ((EJBObject) remoteObject).getEJBHome();
    case 10:      return ((EJBObject) remoteObject).getPrimaryKey();
    case 1:      ((ImporterBusiness) remoteObject).deleteAllImportRun((ClientSession)(args[0]) );
      return null;
    case 6:      return ((ImporterBusiness) remoteObject).getImportActions();
    case 9:      return ((ImporterBusiness) remoteObject).getImportResult((ClientSession)(args[0]) ,  ((Integer)(args[1])).intValue() ,  ((Boolean)(args[2])).booleanValue() );
    // The cast of args[1] must match the parameter type of each method: ImportRequest here,
    // ImportResult for queryResults at index 15.
    case 14:      return ((ImporterBusiness) remoteObject).prepareImportFile((ClientSession)(args[0]) ,  (ImportRequest)(args[1]) );
    case 7:      return ((ImporterBusiness) remoteObject).getImportRequest((ClientSession)(args[0]) ,  ((Integer)(args[1])).intValue() );
    case 15:      return ((ImporterBusiness) remoteObject).queryResults((ClientSession)(args[0]) ,  (ImportResult)(args[1]) );
    // The fourth argument unboxes to the trailing boolean that selects the four-argument
    // importData overload, the same as stream index 12.
    case 12:      return ((ImporterBusiness) remoteObject).importData((ClientSession)(args[0]) ,  (ImportRequest)(args[1]) ,  (ImportOptions)(args[2]) ,  ((Boolean)(args[3])).booleanValue() );
    case 11:      return ((ImporterBusiness) remoteObject).importData((ClientSession)(args[0]) ,  (ImportRequest)(args[1]) ,  (ImportOptions)(args[2]) );
    case 16:      ((EJBObject) remoteObject).remove();
      return null;
    case 0:      ((ImporterBusiness) remoteObject).deleteAllImportRequests((ClientSession)(args[0]) );
      return null;
    // args[1] must be an Integer; any other number type fails the cast, not a conversion.
    case 2:      ((ImporterBusiness) remoteObject).deleteImportRequest((ClientSession)(args[0]) ,  ((Integer)(args[1])).intValue() );
      return null;
    case 5:      return ((EJBObject) remoteObject).getHandle();
    // Rejects unknown indexes with the same message as the stream-based invoke, so both paths
    // report an out-of-range index the same way.
    default:
      throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
    }
  }

}
