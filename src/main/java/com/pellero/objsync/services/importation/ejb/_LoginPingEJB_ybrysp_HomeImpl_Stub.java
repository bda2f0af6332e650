/*
 * Client-side RMI-IIOP stub for a remote home, used to reach a server object through the ORB. Each
 * public method opens a request named after the remote operation, writes any argument, invokes it,
 * and reads the reply as a narrowed reference, a value type or an abstract interface. A failed
 * call replies with a repository id and then the exception value: known ids become CreateException
 * or RemoveException again, and any other id becomes UnexpectedException. A RemarshalException
 * resends the same call, and CORBA SystemExceptions are mapped to RemoteException by Util.
 */
package com.pellero.objsync.services.importation.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import weblogic.ejb20.interfaces.RemoteHome;

public final class _LoginPingEJB_ybrysp_HomeImpl_Stub extends Stub
  implements LoginPingHome, EJBHome, RemoteHome
{
  /**
   * The repository ids that _ids() reports for this stub, naming each remote interface it stands
   * for; the four entries match the class itself and the three interfaces it implements.
   */
  private static String[] _type_ids = { 
    "RMI:com.pellero.objsync.services.importation.ejb.LoginPingEJB_ybrysp_HomeImpl:0000000000000000", "RMI:com.pellero.objsync.services.importation.ejb.LoginPingHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000" };
  /**
   * These Class fields stay null until the first call that needs them fills them through
   * classForName; after that every instance reuses the cached value.
   */
  private static Class createExceptionClass;
  private static Class removeExceptionClass;
  private static Class ejbMetaDataClass;
  private static Class loginPingClass;

  public String[] _ids()
  {
    return _type_ids;
  }

  public final LoginPing create() throws RemoteException {
    try {
      InputStream inputStream = null;
      LoginPing result;
      try {
        // The second argument to _request says that a reply is expected, so _invoke waits for the
        // server's answer and returns its stream.
        OutputStream outputStream = (OutputStream)_request("create", true);
        inputStream = (InputStream)_invoke(outputStream);
        // read_Object yields a plain CORBA reference; narrow checks it against LoginPing and
        // returns a typed stub the caller can use directly.
        result = (LoginPing)PortableRemoteObject.narrow(inputStream.read_Object(), loginPingClass == null ? (loginPingClass = classForName("com.pellero.objsync.services.importation.ejb.LoginPing")) : loginPingClass);
      }
      catch (ApplicationException e)
      {
        // An application exception's reply body starts with the exception's repository id, so that
        // string is read first to choose which value type to unmarshal next.
        inputStream = (InputStream)e.getInputStream();
        String str = inputStream.read_string();

        if (str.equals("IDL:javax/ejb/CreateEx:1.0")) {
          // create() declares only RemoteException, so rethrow lets the CreateException escape
          // unchecked; the leading throw tells the compiler the branch ends, although rethrow
          // never returns.
          throw rethrow((CreateException)inputStream.read_value(createExceptionClass == null ? (createExceptionClass = classForName("javax.ejb.CreateException")) : createExceptionClass));
        }

        // Any id not matched above still surfaces, as an UnexpectedException whose message is that
        // id.
        throw new UnexpectedException(str);
      } catch (RemarshalException e) {
        // The ORB asks for the request to be sent again, so the method calls itself and builds a
        // fresh request from the start.
        result = create();
      } finally {
        // Runs on every path; inputStream is still null when the failure came before any reply
        // stream was assigned.
        _releaseReply(inputStream);
      }

      return result;
    } catch (SystemException e) {
      // Util turns CORBA system errors, such as a communication failure, into the matching
      // RemoteException or runtime exception the caller expects from a remote interface.
      throw Util.mapSystemException(e);
    }
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError so the lazy lookups inside the
   * ternary expressions need no checked exception handling.
   */
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public final void remove(Handle handle)
    throws RemoteException
  {
    try {
      InputStream inputStream = null;
      try {
        // The parameter type is part of the operation name, which is how the server tells the two
        // remove overloads apart.
        OutputStream outputStream = (OutputStream)_request("remove__javax_ejb_Handle", true);
        // The Handle goes out as an abstract interface, so it is sent either as a remote reference
        // or by value, depending on what the object actually is.
        Util.writeAbstractObject(outputStream, handle);
        _invoke(outputStream);
      }
      catch (ApplicationException e) {
        inputStream = (InputStream)e.getInputStream();
        String str = inputStream.read_string();

        if (str.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          throw rethrow((RemoveException)inputStream.read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass));
        }

        throw new UnexpectedException(str);
      } catch (RemarshalException e) {
        remove(handle);
      } finally {
        _releaseReply(inputStream);
      }
    } catch (SystemException e) {
      throw Util.mapSystemException(e);
    }
  }

  public final void remove(Object object) throws RemoteException {
    try {
      InputStream inputStream = null;
      try {
        OutputStream outputStream = (OutputStream)_request("remove__java_lang_Object", true);
        // writeAny sends the argument with its own type code, because the static type Object tells
        // the receiver nothing about how to read it.
        Util.writeAny(outputStream, object);
        _invoke(outputStream);
      }
      catch (ApplicationException e) {
        inputStream = (InputStream)e.getInputStream();
        String str = inputStream.read_string();

        if (str.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          throw rethrow((RemoveException)inputStream.read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass));
        }

        throw new UnexpectedException(str);
      } catch (RemarshalException e) {
        remove(object);
      } finally {
        _releaseReply(inputStream);
      }
    } catch (SystemException e) {
      throw Util.mapSystemException(e);
    }
  }

  public final EJBMetaData getEJBMetaData() throws RemoteException
  {
    try {
      InputStream inputStream = null;
      EJBMetaData result;
      try {
        // The "_get_" prefix marks a read of the EJBMetaData attribute rather than an ordinary
        // method call; the result arrives as a value type.
        OutputStream outputStream = (OutputStream)_request("_get_EJBMetaData", true);
        inputStream = (InputStream)_invoke(outputStream);
        result = (EJBMetaData)inputStream.read_value(ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
      }
      catch (ApplicationException e)
      {
        inputStream = (InputStream)e.getInputStream();

        // This operation has no declared application exception, so every id read here ends as
        // UnexpectedException.
        String str = inputStream.read_string();
        throw new UnexpectedException(str);
      } catch (RemarshalException e) {
        result = getEJBMetaData();
      } finally {
        _releaseReply(inputStream);
      }

      return result;
    } catch (SystemException e) {
      throw Util.mapSystemException(e);
    }
  }

  public final HomeHandle getHomeHandle() throws RemoteException
  {
    try {
      InputStream inputStream = null;
      HomeHandle result;
      try {
        OutputStream outputStream = (OutputStream)_request("_get_homeHandle", true);
        inputStream = (InputStream)_invoke(outputStream);
        // read_abstract_interface returns either a remote reference or a value, whichever the
        // server sent; both are cast to HomeHandle.
        result = (HomeHandle)inputStream.read_abstract_interface();
      }
      catch (ApplicationException e)
      {

        inputStream = (InputStream)e.getInputStream();
        String str = inputStream.read_string();

        throw new UnexpectedException(str);
      } catch (RemarshalException e) {
        result = getHomeHandle();
      } finally {
        _releaseReply(inputStream);
      }

      return result;
    } catch (SystemException e) {
      throw Util.mapSystemException(e);
    }
  }

  // Throws a checked exception that the calling method doesn't declare.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable e)
    throws T
  {
    // The cast to T is erased and never checked at run time, so the original exception propagates
    // unchanged.
    throw (T) e;
  }
}
