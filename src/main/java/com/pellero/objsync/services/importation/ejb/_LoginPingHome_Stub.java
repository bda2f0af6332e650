/*
 * Client-side RMI-IIOP stub for the LoginPingHome interface, with the same create, remove and
 * metadata calls as the home implementation stub but reporting only two repository ids. Each
 * method marshals its arguments into a request, invokes it through the ORB and unmarshals the
 * reply. Declared failures are recognised by the repository id at the head of an application
 * exception reply and rebuilt as CreateException or RemoveException, while undeclared ones become
 * UnexpectedException. A RemarshalException repeats the call, and system exceptions are mapped to
 * RemoteException.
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

public final class _LoginPingHome_Stub extends Stub
  implements EJBHome, LoginPingHome
{
  /**
   * Returned by _ids(); the entries name EJBHome and LoginPingHome, the two interfaces this class
   * implements.
   */
  private static String[] _type_ids = { 
    "RMI:javax.ejb.EJBHome:0000000000000000", "RMI:com.pellero.objsync.services.importation.ejb.LoginPingHome:0000000000000000" };
  /**
   * Cached Class objects for unmarshalling and narrowing, loaded by classForName on first use and
   * shared through static fields by every stub of this class.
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
        // Passing true asks for a reply, whose stream _invoke returns for reading the created
        // bean's reference.
        OutputStream outputStream = (OutputStream)_request("create", true);
        inputStream = (InputStream)_invoke(outputStream);
        // narrow turns the generic reference read from the reply into a LoginPing stub, or fails
        // if the remote object doesn't support that interface.
        result = (LoginPing)PortableRemoteObject.narrow(inputStream.read_Object(), loginPingClass == null ? (loginPingClass = classForName("com.pellero.objsync.services.importation.ejb.LoginPing")) : loginPingClass);
      }
      catch (ApplicationException e)
      {
        // The exception's stream is positioned at its repository id, which must be read before the
        // exception value itself.
        inputStream = (InputStream)e.getInputStream();
        String str = inputStream.read_string();

        if (str.equals("IDL:javax/ejb/CreateEx:1.0")) {
          // Because CreateException isn't in the throws clause of create(), it is passed through
          // rethrow so the checked exception still reaches the caller unchanged.
          throw rethrow((CreateException)inputStream.read_value(createExceptionClass == null ? (createExceptionClass = classForName("javax.ejb.CreateException")) : createExceptionClass));
        }

        throw new UnexpectedException(str);
      } catch (RemarshalException e) {
        // A RemarshalException asks the client to resend, so create() starts over with a new
        // request.
        result = create();
      } finally {
        // Releasing the reply hands the stream back to the ORB; when no reply was read the value
        // passed is null.
        _releaseReply(inputStream);
      }

      return result;
    } catch (SystemException e) {
      throw Util.mapSystemException(e);
    }
  }

  static Class classForName(String name)
  {
    try
    {
      // The name is resolved by Class.forName with the loader of this class, so the named class
      // must be visible from it.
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
        // The handle is written as an abstract interface, so the ORB chooses whether it goes as a
        // reference or as a value.
        OutputStream outputStream = (OutputStream)_request("remove__javax_ejb_Handle", true);
        Util.writeAbstractObject(outputStream, handle);
        _invoke(outputStream);
      }
      catch (ApplicationException e) {
        inputStream = (InputStream)e.getInputStream();
        String str = inputStream.read_string();

        if (str.equals("IDL:javax/ejb/RemoveEx:1.0")) {
          // Same pattern as in create(): the RemoveException is rebuilt from the stream and
          // rethrown even though only RemoteException is declared.
          throw rethrow((RemoveException)inputStream.read_value(removeExceptionClass == null ? (removeExceptionClass = classForName("javax.ejb.RemoveException")) : removeExceptionClass));
        }

        throw new UnexpectedException(str);
      } catch (RemarshalException e) {
        // Retries the call with the same handle after the ORB requests a remarshal.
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
        // The Object argument is sent as a CORBA any, which carries its type code so the server
        // can decode it.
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
        // Resends the request with the same object after the ORB requests a remarshal.
        remove(object);
      } finally {
        _releaseReply(inputStream);
      }
    } catch (SystemException e) {
      throw Util.mapSystemException(e);
    }
  }

  public final EJBMetaData getEJBMetaData() throws RemoteException {
    try {
      InputStream inputStream = null;
      EJBMetaData result;
      try {
        OutputStream outputStream = (OutputStream)_request("_get_EJBMetaData", true);
        inputStream = (InputStream)_invoke(outputStream);
        // The metadata comes back by value and is read with EJBMetaData as the expected type,
        // using the cached Class.
        result = (EJBMetaData)inputStream.read_value(ejbMetaDataClass == null ? (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")) : ejbMetaDataClass);
      }
      catch (ApplicationException e)
      {
        inputStream = (InputStream)e.getInputStream();

        String str = inputStream.read_string();
        // No application exception is declared for this attribute, so the id read is only used as
        // the message.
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

  public final HomeHandle getHomeHandle() throws RemoteException {
    try {
      InputStream inputStream = null;
      HomeHandle result;
      try {
        OutputStream outputStream = (OutputStream)_request("_get_homeHandle", true);
        inputStream = (InputStream)_invoke(outputStream);
        // The home handle may arrive as a reference or as a value, so it is read as an abstract
        // interface before the cast.
        result = (HomeHandle)inputStream.read_abstract_interface();
      }
      catch (ApplicationException e)
      {
        inputStream = (InputStream)e.getInputStream();

        String str = inputStream.read_string();
        throw new UnexpectedException(str);
      } catch (RemarshalException e) {
        // Repeats the attribute read from scratch after the ORB requests a remarshal.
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
    // Erasure removes the cast to T, so no ClassCastException occurs and the given exception is
    // thrown as is.
    throw (T) e;
  }
}
