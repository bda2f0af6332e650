/*
 * Acts as the server-side dispatcher for the same eight remote methods, numbered 0 to 7 as in the
 * stub. One invoke takes arguments already unpacked into an array and returns the raw result,
 * boxing isIdentical's boolean and returning null for remove. The other reads each argument from
 * the request stream in parameter order, calls the target, marks the response, then writes the
 * result. Read failures become UnmarshalException, write failures MarshalException, and an unknown
 * number raises UnmarshalException in both paths. Class objects used as marshalling type hints are
 * cached in static fields on first use.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.data.importation.PartialImportResult;
import com.pellero.objsync.services.importation.workunit.Workunit;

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

public final class ObjSyncTxManagerEJB_m4m0lx_EOImpl_WLSkel extends Skeleton {
   
   /**
    * Each cache starts null and is filled by loadClass the first time a case needs that type;
    * there is no lock, so two threads may both load it.
    */
   private static Class objectClass;
   private static Class clientSessionClass;
   private static Class ejbHomeClass;
   private static Class workunitClass;
   private static Class handleClass;
   private static Class stringClass;
   private static Class workunitKeyClass;
   private static Class partialImportResultClass;
   private static Class ejbObjectClass;
   
   /**
    * Converts ClassNotFoundException into NoClassDefFoundError so the lookup fits inside an
    * expression.
    */
   static Class loadClass(String name) {
      try {
         return java.lang.Class.forName(name);
      }
      catch(ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
   
   /**
    * Cases 0, 1, 2, 4 and 7 cast obj to EJBObject, and cases 3, 5 and 6 cast it to
    * ObjSyncTransactionManagerBusiness; a target lacking the needed type fails with
    * ClassCastException.
    */
   public Object invoke(int method, Object[] args, Object obj) throws Exception {
      switch(method) {
         case 0:
            return ((javax.ejb.EJBObject)obj).getEJBHome();
         case 1:
            return ((javax.ejb.EJBObject)obj).getHandle();
         case 2:
            return ((javax.ejb.EJBObject)obj).getPrimaryKey();
         case 3:
            return ((ObjSyncTransactionManagerBusiness)obj).getWorkunit(((WorkunitKey)args[0]));
         case 4:
            // The result must be an Object, so the primitive from isIdentical is boxed here.
            return new Boolean(((javax.ejb.EJBObject)obj).isIdentical(((javax.ejb.EJBObject)args[0])));
         case 5:
            return ((ObjSyncTransactionManagerBusiness)obj).processWorkunits(((ClientSession)args[0]),((Workunit)args[1]));
         case 6:
            return ((ObjSyncTransactionManagerBusiness)obj).processWorkunits(((String)args[0]),((String)args[1]),((Workunit)args[2]));
         case 7:
            ((javax.ejb.EJBObject)obj).remove();
            // remove has no result, so null stands for the empty return.
            return null;
         default:
            // For example, method 8 yields the message "Method identifier [8] out of range".
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(method).append("] out of range").toString());
      }
   }
   
   /**
    * Returns the same response it was given, after writing any result to it.
    */
   public OutboundResponse invoke(int method, InboundRequest request, OutboundResponse response, Object target) throws Exception {
      switch(method) {
         case 0: {
            EJBHome ejbHome = ((EJBObject)target).getEJBHome();
            // Runs only after the bean call returns, so when the bean throws, nothing is written
            // and the exception propagates out of invoke.
            associateResponseData(request, response);
            try {
               response.getMsgOutput().writeObject(ejbHome, ejbHomeClass == null ? (ejbHomeClass=loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
            } catch(IOException e) { throw new MarshalException("error marshalling return", e); }
            break;
         }
         case 1: {
            Handle handle = ((EJBObject)target).getHandle();
            associateResponseData(request, response);
            try {
               response.getMsgOutput().writeObject(handle, handleClass == null ? (handleClass=loadClass("javax.ejb.Handle")) : handleClass);
            } catch(IOException e) { throw new MarshalException("error marshalling return", e); }
            break;
         }
         case 2: {
            Object primaryKey = ((EJBObject)target).getPrimaryKey();
            associateResponseData(request, response);
            try {
               response.getMsgOutput().writeObject(primaryKey, objectClass == null ? (objectClass=loadClass("java.lang.Object")) : objectClass);
            } catch(IOException e) { throw new MarshalException("error marshalling return", e); }
            break;
         }
         case 3: {
            WorkunitKey wuKey;
            try {
               // The argument must be fully read before the bean is called; an IOException or
               // ClassNotFoundException here means the bean is never reached.
               wuKey = (WorkunitKey)request.getMsgInput().readObject(workunitKeyClass == null ? (workunitKeyClass =loadClass("com.pellero.objsync.services.importation.ejb.WorkunitKey")) : workunitKeyClass);
            } catch(IOException e1) { throw new UnmarshalException("error unmarshalling arguments", e1); } catch(ClassNotFoundException e2) { throw new UnmarshalException("error unmarshalling arguments", e2); }
            
            Workunit workunit = ((ObjSyncTransactionManagerBusiness)target).getWorkunit(wuKey);
            associateResponseData(request, response);
            try {
               response.getMsgOutput().writeObject(workunit, workunitClass == null ? (workunitClass=loadClass("com.pellero.objsync.services.importation.workunit.Workunit")) : workunitClass);
            } catch(IOException e) { throw new MarshalException("error marshalling return", e); }
            break;
         }
         case 4: {
            EJBObject obj_arg1;
            try {
               obj_arg1 = (EJBObject)request.getMsgInput().readObject(ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
            } catch(IOException e1) { throw new UnmarshalException("error unmarshalling arguments", e1); } catch(ClassNotFoundException e2) { throw new UnmarshalException("error unmarshalling arguments", e2); }
            
            boolean identical = ((EJBObject)target).isIdentical(obj_arg1);
            associateResponseData(request, response);
            try {
               ((DataOutput)response.getMsgOutput()).writeBoolean(identical);
            } catch(IOException e) { throw new MarshalException("error marshalling return", e); }
            break;
         }
         case 5: {
            ClientSession clientSession;
            Workunit wu;
            try {
               MsgInput msgInput = request.getMsgInput();
               // Reads session then workunit, the same order the stub places them in its argument
               // array; reversing either side would fail the casts.
               clientSession=(ClientSession)msgInput.readObject(clientSessionClass == null ? (clientSessionClass=loadClass("com.pellero.middle.session.ClientSession")) : clientSessionClass);
               wu=(Workunit)msgInput.readObject(workunitClass == null ? (workunitClass=loadClass("com.pellero.objsync.services.importation.workunit.Workunit")) : workunitClass);
            } catch(IOException e1) { throw new UnmarshalException("error unmarshalling arguments", e1); } catch(ClassNotFoundException e2) { throw new UnmarshalException("error unmarshalling arguments", e2); }
            
            PartialImportResult result = ((ObjSyncTransactionManagerBusiness)target).processWorkunits(clientSession,wu);
            associateResponseData(request, response);
            try {
               response.getMsgOutput().writeObject(result, partialImportResultClass == null ? (partialImportResultClass = loadClass("com.pellero.objsync.data.importation.PartialImportResult")) : partialImportResultClass);
            } catch(IOException e) { throw new MarshalException("error marshalling return", e); }
            break;
         }
         case 6: {
            String dpId;
            String wuId;
            Workunit wu;
            try {
               MsgInput msgInput = request.getMsgInput();
               // The two strings are read in order, the first as dpId and the second as wuId;
               // because both have the same type, a swap on either side would go unnoticed.
               dpId=(String)msgInput.readObject(stringClass == null ? (stringClass=loadClass("java.lang.String")) : stringClass);
               wuId=(String)msgInput.readObject(stringClass == null ? (stringClass=loadClass("java.lang.String")) : stringClass);
               wu=(Workunit)msgInput.readObject(workunitClass == null ? (workunitClass=loadClass("com.pellero.objsync.services.importation.workunit.Workunit")) : workunitClass);
            } catch(IOException e1) { throw new UnmarshalException("error unmarshalling arguments", e1); } catch(ClassNotFoundException e2) { throw new UnmarshalException("error unmarshalling arguments", e2); }
            
            PartialImportResult result = ((ObjSyncTransactionManagerBusiness)target).processWorkunits(dpId,wuId,wu);
            associateResponseData(request, response);
            try {
               response.getMsgOutput().writeObject(result, partialImportResultClass == null ? (partialImportResultClass = loadClass("com.pellero.objsync.data.importation.PartialImportResult")) : partialImportResultClass);
            } catch(IOException e) { throw new MarshalException("error marshalling return", e); }
            break;
         }
         case 7:
            ((javax.ejb.EJBObject)target).remove();
            associateResponseData(request, response);
            break;
         default:
            throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(method).append("] out of range").toString());
      }
      return response;
   }
}
