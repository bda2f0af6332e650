/*
 * Dispatches remote calls on the exporter bean by method index. Indices 0, 1, 2 and 4 cast the
 * target to ExporterBusiness, and 3, 5, 6, 7 and 8 cast it to EJBObject. The stream form reads
 * arguments from the request's MsgInput in a fixed order, calls the target, calls
 * associateResponseData, then writes any return value to the response's MsgOutput. The array form
 * takes arguments already unpacked and returns the value directly. Both forms must keep the same
 * index-to-method mapping, and both reject any other index with UnmarshalException.
 */
package com.pellero.objsync.services.export.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.export.ExportRequest;
import com.pellero.objsync.data.export.ExportResult;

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

public final class ExporterEJB_7y3uab_EOImpl_WLSkel extends Skeleton {
   /**
    * Class objects for argument and return types, each loaded by name on first use and then
    * reused; a null field means not yet loaded.
    */
   private static Class clientSessionClass;
   private static Class objectClass;
   private static Class ejbHomeClass;
   private static Class exportRequestClass;
   private static Class ejbObjectClass;
   private static Class handleClass;
   private static Class exportOptionsClass;
   private static Class exportResultClass;

   /**
    * Resolves a class by name, turning ClassNotFoundException into NoClassDefFoundError so the
    * callers in the switch need not declare it.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Index 0 is delete(session, int), 1 deleteAll(session), 2 export(session, request), 3
    * getEJBHome, 4 getExportOptions, 5 getHandle, 6 getPrimaryKey, 7 isIdentical(EJBObject) and 8
    * remove; exceptions thrown by the target itself are not caught here and leave through the
    * throws clause.
    */
   public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object target) throws Exception {
      ExporterBusiness beanSkel;
      EJBObject ejbObject;
      switch(methodIndex) {
      case 0:
         int id;
         ClientSession clientSession;
         try {
            MsgInput in = request.getMsgInput();
            // Arguments are read in the order the caller wrote them, session first and then the
            // int id; swapping these reads would misparse the stream.
            clientSession = (ClientSession)in.readObject(clientSessionClass != null?clientSessionClass:(clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")));
            id = in.readInt();
         } catch (IOException e) {
            // Both read failures become UnmarshalException, so the caller sees a marshalling fault
            // rather than an I/O or class-loading error.
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         beanSkel = (ExporterBusiness)target;
         beanSkel.delete(clientSession, id);
         // Called only after the business call returns and, where there is a return value, before
         // it is written; void methods return the response with nothing written.
         this.associateResponseData(request, response);
         return response;
      case 1:
         ClientSession session;
         try {
            MsgInput in = request.getMsgInput();
            session = (ClientSession)in.readObject(clientSessionClass != null?clientSessionClass:(clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         beanSkel = (ExporterBusiness)target;
         beanSkel.deleteAll(session);
         this.associateResponseData(request, response);
         return response;
      // Reuses the clientSession local declared under case 0; Java switch scope allows this
      // because case 2 assigns it before use.
      case 2:
         ExportRequest eRequest;
         try {
            MsgInput in = request.getMsgInput();
            clientSession = (ClientSession)in.readObject(clientSessionClass != null?clientSessionClass:(clientSessionClass = loadClass("com.pellero.middle.session.ClientSession")));
            eRequest = (ExportRequest)in.readObject(exportRequestClass != null?exportRequestClass:(exportRequestClass = loadClass("com.pellero.objsync.data.export.ExportRequest")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         beanSkel = (ExporterBusiness)target;
         ExportResult exportResult = (ExportResult)beanSkel.export(clientSession, eRequest);
         this.associateResponseData(request, response);

         try {
            // The result is written with ExportResult as its declared type, matching the cast just
            // above.
            response.getMsgOutput().writeObject(exportResult, exportResultClass != null?exportResultClass:(exportResultClass = loadClass("com.pellero.objsync.data.export.ExportResult")));
            return response;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      // Cases 3, 5 and 6 read no arguments and call the EJBObject side of the target, writing the
      // returned home, handle or primary key.
      case 3:
         ejbObject = (EJBObject)target;
         EJBHome result;
         result = ejbObject.getEJBHome();
         this.associateResponseData(request, response);

         try {
            response.getMsgOutput().writeObject(result, ejbHomeClass != null?ejbHomeClass:(ejbHomeClass = loadClass("javax.ejb.EJBHome")));
            return response;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 4:
         ExportOptions options;
         beanSkel = (ExporterBusiness)target;
         options = (ExportOptions)beanSkel.getExportOptions();
         this.associateResponseData(request, response);

         try {
            response.getMsgOutput().writeObject(options, exportOptionsClass != null?exportOptionsClass:(exportOptionsClass = loadClass("com.pellero.objsync.data.export.ExportOptions")));
            return response;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 5:
         ejbObject = (EJBObject)target;
         Handle handle;
         handle = ejbObject.getHandle();
         this.associateResponseData(request, response);

         try {
            response.getMsgOutput().writeObject(handle, handleClass != null?handleClass:(handleClass = loadClass("javax.ejb.Handle")));
            return response;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 6:
         Object primaryKey;
         ejbObject = (EJBObject)target;
         primaryKey = ejbObject.getPrimaryKey();
         this.associateResponseData(request, response);

         try {
            // Primary keys have no fixed type here, so Object is used as the declared class.
            response.getMsgOutput().writeObject(primaryKey, objectClass != null?objectClass:(objectClass = loadClass("java.lang.Object")));
            return response;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 7:
         EJBObject ref;
         try {
            MsgInput in = request.getMsgInput();
            // The other bean reference is the only argument; isIdentical compares the target
            // against it.
            ref = (EJBObject)in.readObject(ejbObjectClass != null?ejbObjectClass:(ejbObjectClass = loadClass("javax.ejb.EJBObject")));
         } catch (IOException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new UnmarshalException("error unmarshalling arguments", e);
         }

         ejbObject = (EJBObject)target;
         boolean identical = ejbObject.isIdentical(ref);
         this.associateResponseData(request, response);

         try {
            // The boolean goes out as a primitive, not as an object.
            response.getMsgOutput().writeBoolean(identical);
            return response;
         } catch (IOException e) {
            throw new MarshalException("error marshalling return", e);
         }
      case 8:
         ejbObject = (EJBObject)target;
         ejbObject.remove();
         this.associateResponseData(request, response);
         return response;
      default:
         // Any index outside 0 to 8, for example 9 or -1, ends here.
         throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
      }
   }

   /**
    * Uses the same index mapping as the stream form, but arguments come already unpacked in
    * parameters and the return value is handed back rather than written; void methods return null.
    */
   public Object invoke(int methodIndex, Object[] parameters, Object target) throws Exception {
      ExporterBusiness beanSkel;
      EJBObject ejbObject;
      switch(methodIndex) {
      case 0:
         beanSkel = (ExporterBusiness)target;
         // The int id arrives boxed; a null second element would throw NullPointerException on
         // unboxing.
         beanSkel.delete((ClientSession)parameters[0], ((Integer)parameters[1]).intValue());
         return null;
      case 1:
         beanSkel = (ExporterBusiness)target;
         beanSkel.deleteAll((ClientSession)parameters[0]);
         return null;
      case 2:
         beanSkel = (ExporterBusiness)target;
         return (ExportResult)beanSkel.export((ClientSession)parameters[0], (ExportRequest)parameters[1]);
      case 3:
         ejbObject = (EJBObject)target;
         return ejbObject.getEJBHome();
      case 4:
         beanSkel = (ExporterBusiness)target;
         return (ExportOptions)beanSkel.getExportOptions();
      case 5:
         ejbObject = (EJBObject)target;
         return ejbObject.getHandle();
      case 6:
         ejbObject = (EJBObject)target;
         return ejbObject.getPrimaryKey();
      case 7:
         ejbObject = (EJBObject)target;
         // Boxes the result because this form returns Object.
         return new Boolean(ejbObject.isIdentical((EJBObject)parameters[0]));
      case 8:
         ejbObject = (EJBObject)target;
         ejbObject.remove();
         return null;
      default:
         throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
      }
   }

   public ExporterEJB_7y3uab_EOImpl_WLSkel() {
   }
}
