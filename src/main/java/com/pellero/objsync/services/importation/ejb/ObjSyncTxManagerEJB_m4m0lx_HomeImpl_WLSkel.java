/*
 * Server-side dispatcher for the same home. Both invoke overloads pick an operation by numeric
 * identifier, 0 to 9, in the same order the stub's methods use. The request-based overload reads
 * arguments from the inbound stream and calls the target home. It then associates response data
 * and writes any return value to the outbound stream. The array-based overload takes arguments
 * already unmarshalled and returns the result directly. Class objects needed for marshalling are
 * loaded on first use and cached in static fields.
 */
package com.pellero.objsync.services.importation.ejb;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import weblogic.ejb20.interfaces.RemoteHome;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

public final class ObjSyncTxManagerEJB_m4m0lx_HomeImpl_WLSkel extends Skeleton
{
  /**
   * Each cache is filled the first time a case needs that class and reused by later requests.
   */
  private static Class objectClass;
  private static Class homeHandleClass;
  private static Class handleClass;
  private static Class ejbObjectClass;
  private static Class ejbMetaDataClass;
  private static Class stringClass;
  private static Class managerClass;

  /**
   * Exceptions thrown by the target propagate out before associateResponseData runs, so response
   * data is associated only after a call returns normally.
   */
  public OutboundResponse invoke(int methodId, InboundRequest request, OutboundResponse response, Object target)
    throws Exception
  {
    // Each case casts target to the interface declaring its method; a target lacking that
    // interface fails with ClassCastException.
    switch (methodId)
    {
    case 0: {
      EJBObject ejbObject = ((RemoteHome)target).allocateEJBObject();
      associateResponseData(request, response);
      try {
        response.getMsgOutput().writeObject(ejbObject, ejbObjectClass == null ? (ejbObjectClass = loadClassByName("javax.ejb.EJBObject")) : ejbObjectClass);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }

      break;
    }
    // Arguments are read before the target is called; IOException and ClassNotFoundException both
    // become UnmarshalException, so a bad payload never reaches the bean.
    case 1: {
      Object primaryKey;
      try {
        Class argClass = objectClass == null ? (objectClass = loadClassByName("java.lang.Object")) : objectClass;
        primaryKey = (Object)request.getMsgInput().readObject(argClass);
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      // Same allocation as case 0 but keyed by the unmarshalled primaryKey.
      EJBObject ejbObject = ((RemoteHome)target).allocateEJBObject(primaryKey);
      associateResponseData(request, response);
      try {
        response.getMsgOutput().writeObject(ejbObject, ejbObjectClass == null ? (ejbObjectClass = loadClassByName("javax.ejb.EJBObject")) : ejbObjectClass);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }

      break;
    }
    // The created manager is marshalled with the bean's own remote interface class rather than
    // EJBObject.
    case 2: {
      ObjSyncTransactionManager manager = ((ObjSyncTransactionManagerHome)target).create();
      associateResponseData(request, response);
      try {
        response.getMsgOutput().writeObject(manager, managerClass == null ? (managerClass = loadClassByName("com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager")) : managerClass);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }

      break;
    }
    case 3: {
      EJBMetaData ejbMetaData = ((EJBHome)target).getEJBMetaData();
      associateResponseData(request, response);
      try {
        response.getMsgOutput().writeObject(ejbMetaData, ejbMetaDataClass == null ? (ejbMetaDataClass = loadClassByName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }

      break;
    }
    case 4: {
      HomeHandle homeHandle = ((EJBHome)target).getHomeHandle();
      associateResponseData(request, response);
      try {
        response.getMsgOutput().writeObject(homeHandle, homeHandleClass == null ? (homeHandleClass = loadClassByName("javax.ejb.HomeHandle")) : homeHandleClass);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }

      break;
    }
    case 5: {
      String isIdenticalKey = ((RemoteHome)target).getIsIdenticalKey();
      associateResponseData(request, response);
      try {
        response.getMsgOutput().writeObject(isIdenticalKey, stringClass == null ? (stringClass = loadClassByName("java.lang.String")) : stringClass);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }

      break;
    }
    // Void operations write nothing after associateResponseData; the response carries no return
    // value.
    case 6: {
      Object primaryKey;
      try {
        Class argClass = objectClass == null ? (objectClass = loadClassByName("java.lang.Object")) : objectClass;
        primaryKey = (Object)request.getMsgInput().readObject(argClass);
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((EJBHome)target).remove(primaryKey);
      associateResponseData(request, response);
      break;
    }
    // Like case 6, but the argument is read as, and cast to, Handle.
    case 7: {
      Handle handle;
      try {
        Class argClass = handleClass == null ? (handleClass = loadClassByName("javax.ejb.Handle")) : handleClass;
        handle = (Handle)request.getMsgInput().readObject(argClass);
      } catch (IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      } catch (ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }

      ((EJBHome)target).remove(handle);
      associateResponseData(request, response);
      break;
    }
    // Takes no arguments and returns nothing, so neither stream is touched.
    case 8:
      ((RemoteHome)target).undeploy();
      associateResponseData(request, response);
      break;
    // The boolean result is written as a primitive through DataOutput rather than writeObject.
    case 9: {
      boolean usesBeanManagedTx = ((RemoteHome)target).usesBeanManagedTx();
      associateResponseData(request, response);
      try {
        ((DataOutput)response.getMsgOutput()).writeBoolean(usesBeanManagedTx);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }

      break;
    }
    // Any identifier outside 0 to 9, for example 10, fails with "Method identifier [10] out of
    // range".
    default:
      throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
    }
    // The same response object passed in is returned, now holding any marshalled result.
    return response;
  }

  /**
   * Turns ClassNotFoundException into an unchecked NoClassDefFoundError so the cache expressions
   * need no try block.
   */
  static Class loadClassByName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Uses the same numbering as the request overload but skips all stream handling; args must
   * already hold the unmarshalled values.
   */
  public Object invoke(int methodId, Object[] args, Object target)
    throws Exception
  {
    switch (methodId)
    {
    case 0:
      return ((RemoteHome)target).allocateEJBObject();
    case 1:
      return ((RemoteHome)target).allocateEJBObject(args[0]);
    case 2:
      return ((ObjSyncTransactionManagerHome)target).create();
    case 3:
      return ((EJBHome)target).getEJBMetaData();
    case 4:
      return ((EJBHome)target).getHomeHandle();
    case 5:
      return ((RemoteHome)target).getIsIdenticalKey();
    case 6:
      ((EJBHome)target).remove(args[0]); break;
    case 7:
      ((EJBHome)target).remove((Handle)args[0]); break;
    case 8:
      ((RemoteHome)target).undeploy(); break;
    case 9:
      // The primitive result is boxed so it fits the Object return type.
      return new Boolean(((RemoteHome)target).usesBeanManagedTx());
    default:
      throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodId).append("] out of range").toString());
    }
    // Reached only by the void cases 6, 7 and 8, which return null.
    return null;
  }
}
