/*
 * Server-side dispatcher that turns a numeric method index into a call on the target workflow bean
 * object. One invoke overload takes arguments that are already unpacked into an array and returns
 * the raw result. The other reads each argument from the request stream, calls the target,
 * attaches response data and writes any return value to the response stream. Both overloads use
 * the same numbering, from 0 for finished up to 8 for startRun, and reject any other index with an
 * UnmarshalException. Argument and return classes are looked up by name on first use and cached in
 * static fields.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.importation.XngImportRunMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.ejb.container.interfaces.StatefulEJBObjectIntf;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

public final class WorkflowEJB_qi62d9_EOImpl_WLSkel extends Skeleton
{
  /**
   * Filled lazily through loadClass. objectClass is shared by cases 3, 4 and 7, and stringClass by
   * cases 0 and 8.
   */
  private static Class objectClass;
  private static Class ejbHomeClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  private static Class workunitKeyClass;
  private static Class stringClass;
  private static Class xngImportRunMessageArrayClass;
  private static Class xngImportObjectArrayClass;

  /**
   * Returns null for void methods and wraps the isIdentical result in a Boolean; an index outside
   * 0 to 8 reaches the throw after the switch.
   */
  public Object invoke(int methodIndex, Object[] args, Object theObject)
    throws Exception
  {
    switch (methodIndex)
    {
    // The target is cast to ObjSyncWorkflowBusiness for the two business methods, to EJBObject for
    // the standard ones and to StatefulEJBObjectIntf for the key methods; a target that lacks the
    // needed interface raises ClassCastException.
    case 0:
      ((ObjSyncWorkflowBusiness)theObject).finished((WorkunitKey)args[0], (String)args[1], (XngImportRunMessage[])args[2], (XngImportObject[])args[3]);
      return null;
    case 1:
      return ((EJBObject)theObject).getEJBHome();
    case 2:
      return ((EJBObject)theObject).getHandle();
    case 3:
      return ((StatefulEJBObjectIntf)theObject).getPK();
    case 4:
      return ((EJBObject)theObject).getPrimaryKey();
    case 5:
      return new Boolean(((EJBObject)theObject).isIdentical((EJBObject)args[0]));
    case 6:
      ((EJBObject)theObject).remove();
      return null;
    case 7:
      ((StatefulEJBObjectIntf)theObject).setPrimaryKey(args[0]);
      return null;
    case 8:
      ((ObjSyncWorkflowBusiness)theObject).startRun(((Integer)args[0]).intValue(), (String)args[1], (String)args[2]);
      return null;
    }

    // For example, an index of 9 gives the message "Method identifier [9] out of range".
    throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
  }

  /**
   * Returns the response object it was given. Void methods write nothing to it apart from the data
   * attached by associateResponseData.
   */
  public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object theObject) throws Exception
  {
    switch (methodIndex)
    {
    case 0:
    {
      WorkunitKey key;
      String name;
      XngImportRunMessage[] messages;
      XngImportObject[] objects;
      try {
        // Arguments are read in the order the caller wrote them: key, name, messages, objects.
        // Changing the order on one side only would misread the stream.
        MsgInput args = request.getMsgInput();
        key = (WorkunitKey)args.readObject(workunitKeyClass == null ? (workunitKeyClass = loadClass("com.pellero.objsync.services.importation.ejb.WorkunitKey")) : workunitKeyClass);
        name = (String)args.readObject(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);

        // Array classes are named in the JVM binary form, which Class.forName accepts for array
        // types.
        messages = (XngImportRunMessage[])args.readObject(xngImportRunMessageArrayClass == null ? (xngImportRunMessageArrayClass = loadClass("[Lcom.pellero.objsync.data.importation.XngImportRunMessage;")) : xngImportRunMessageArrayClass);

        objects = (XngImportObject[])args.readObject(xngImportObjectArrayClass == null ? (xngImportObjectArrayClass = loadClass("[Lcom.pellero.objsync.data.importation.XngImportObject;")) : xngImportObjectArrayClass);
      } catch (IOException ex1) { throw new UnmarshalException("error unmarshalling arguments", ex1); } catch (ClassNotFoundException ex2) {
        throw new UnmarshalException("error unmarshalling arguments", ex2);
      }
      ObjSyncWorkflowBusiness impl = (ObjSyncWorkflowBusiness)theObject;
      // An exception thrown by the bean leaves invoke here, before associateResponseData, so no
      // response data is attached in that case.
      impl.finished(key, name, messages, objects);
      associateResponseData(request, response);
      break;
    }
    case 1:
      EJBHome result1 = ((EJBObject)theObject).getEJBHome();
      // Response data is attached after the call and before the return value is written.
      associateResponseData(request, response);
      try {
        MsgOutput out = response.getMsgOutput();
        out.writeObject(result1, ejbHomeClass == null ? (ejbHomeClass = loadClass("javax.ejb.EJBHome")) : ejbHomeClass);
      } catch (IOException ex3) {
        // Failures while writing a result become MarshalException, while failures while reading
        // arguments become UnmarshalException.
        throw new MarshalException("error marshalling return", ex3);
      }
      break;

    case 2:
      Handle result2 = ((EJBObject)theObject).getHandle();
      associateResponseData(request, response);
      try {
        MsgOutput out = response.getMsgOutput();
        out.writeObject(result2, handleClass == null ? (handleClass = loadClass("javax.ejb.Handle")) : handleClass);
      } catch (IOException ex4) {
        throw new MarshalException("error marshalling return", ex4);
      }
      break;

    case 3:
      Object result3 = ((StatefulEJBObjectIntf)theObject).getPK();
      associateResponseData(request, response);
      try {
        MsgOutput out = response.getMsgOutput();
        out.writeObject(result3, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
      } catch (IOException ex5) {
        throw new MarshalException("error marshalling return", ex5);
      }
      break;

    case 4:
      Object result4 = ((EJBObject)theObject).getPrimaryKey();
      associateResponseData(request, response);
      try {
        MsgOutput out = response.getMsgOutput();
        out.writeObject(result4, objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
      } catch (IOException ex6) {
        throw new MarshalException("error marshalling return", ex6);
      }
      break;

    case 5:
    {
      EJBObject other;
      try {
        MsgInput args = request.getMsgInput();
        other = (EJBObject)args.readObject(ejbObjectClass == null ? (ejbObjectClass = loadClass("javax.ejb.EJBObject")) : ejbObjectClass);
      }
      catch (IOException ex8) {
        throw new UnmarshalException("error unmarshalling arguments", ex8); } catch (ClassNotFoundException ex9) {
        throw new UnmarshalException("error unmarshalling arguments", ex9);
      }
      boolean result5 = ((EJBObject)theObject).isIdentical(other);
      associateResponseData(request, response);
      try {
        // The boolean goes out as a primitive through DataOutput, not as an object.
        DataOutput out = (DataOutput)response.getMsgOutput();
        out.writeBoolean(result5); } catch (IOException ex7) { throw new MarshalException("error marshalling return", ex7); }
      break;
    }
    case 6:
      ((EJBObject)theObject).remove();
      associateResponseData(request, response);
      break;

    case 7:
    {
      Object primaryKey;
      try {
        MsgInput args = request.getMsgInput();
        primaryKey = args.readObject(objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
      } catch (IOException ex10) { throw new UnmarshalException("error unmarshalling arguments", ex10); } catch (ClassNotFoundException ex11) {
        throw new UnmarshalException("error unmarshalling arguments", ex11);
      }
      ((StatefulEJBObjectIntf)theObject).setPrimaryKey(primaryKey);
      associateResponseData(request, response);
      break;
    }
    case 8:
    {
      int number;
      String first;
      String second;
      try {
        MsgInput args = request.getMsgInput();
        // The int is read as a primitive with readInt, and then the two strings are read as
        // objects, matching the argument order of startRun.
        number = ((DataInput)args).readInt();
        first = (String)args.readObject(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        second = (String)args.readObject(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
      } catch (IOException ex12) { throw new UnmarshalException("error unmarshalling arguments", ex12); } catch (ClassNotFoundException ex13) {
        throw new UnmarshalException("error unmarshalling arguments", ex13);
      }
      ObjSyncWorkflowBusiness impl = (ObjSyncWorkflowBusiness)theObject;
      impl.startRun(number, first, second);
      associateResponseData(request, response);
      break;
    }
    default:
      throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString()); }
    return response;
  }

  /**
   * Like the stub's helper, it turns a missing class into NoClassDefFoundError at its first
   * lookup.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage()); }
  }
}
