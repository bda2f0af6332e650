/*
 * Client-side RMI-IIOP stub for the importer home. Each remote method opens a request by operation
 * name, writes any arguments, invokes it and reads the typed result from the reply stream. An
 * application exception arrives as a stream that starts with a repository id. A declared exception
 * is read and rethrown from it, and any other id becomes an UnexpectedException. A
 * RemarshalException makes the method call itself again, and CORBA system exceptions are mapped to
 * RemoteException. Classes needed for unmarshalling are loaded on first use and cached in static
 * fields.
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
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import weblogic.ejb20.interfaces.RemoteHome;

public final class _ImporterEJB_qmfn7_HomeImpl_Stub extends Stub implements EJBHome, RemoteHome, ImporterHome
{
	/**
	 * Repository type ids reported by _ids for the interfaces this stub implements.
	 */
	private static String[] typeIds = 
	{
		"RMI:com.pellero.objsync.services.importation.ejb.ImporterEJB_qmfn7_HomeImpl:0000000000000000",
		"RMI:javax.ejb.EJBHome:0000000000000000",
		"RMI:weblogic.ejb20.interfaces.RemoteHome:0000000000000000",
		"RMI:com.pellero.objsync.services.importation.ejb.ImporterHome:0000000000000000"
	};
	
	public String[] _ids()
	{
		return typeIds;
	}
	
	public final com.pellero.objsync.services.importation.ejb.Importer create() throws RemoteException
	{
		try
		{
			com.pellero.objsync.services.importation.ejb.Importer importer = null;
			InputStream inputStream = null;
			
			try
			{
				OutputStream outputStream = (OutputStream)_request("create", true);
				inputStream = (InputStream)_invoke(outputStream);
				// The returned object reference is narrowed to Importer; importerClass is loaded
				// on first use and reused afterwards.
				importer = (com.pellero.objsync.services.importation.ejb.Importer)PortableRemoteObject.narrow(inputStream.read_Object(), (importerClass == null ? (importerClass = loadClass( "com.pellero.objsync.services.importation.ejb.Importer" )) : importerClass));
				return importer;
			}
			catch ( ApplicationException e )
			{
				inputStream = (InputStream)e.getInputStream();
				// The repository id string comes first in the exception stream and decides how the
				// rest of it is read.
				String _id = inputStream.read_string();
				
				// CreateException is the only application exception create declares; its value is
				// read and rethrown unwrapped.
				if ( _id.equals( "IDL:javax/ejb/CreateEx:1.0" ) )
					throw rethrow( (CreateException)inputStream.read_value( (createExceptionClass == null ? (createExceptionClass = loadClass( "javax.ejb.CreateException" )) : createExceptionClass )) );
				else
				{
					throw new UnexpectedException( _id );
				}
			}
			catch ( RemarshalException r )
			{
				// The ORB asked for the request to be sent again, so the whole call repeats
				// recursively and its result falls through to the return below.
				importer = create();
			}
			finally
			{
				// Releases the reply on every exit, including normal returns and thrown
				// exceptions.
				_releaseReply( inputStream );
			}
			
			return importer;
		}
		catch ( SystemException e )
		{
			// Converts the ORB's unchecked system exception into the RemoteException the remote
			// interface declares.
			throw Util.mapSystemException( e );
		}
	}
	
	/**
	 * Resolves a class by name; a ClassNotFoundException becomes a NoClassDefFoundError so the
	 * lazy-loading expressions need no checked handling.
	 */
	static Class loadClass( String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
	
	public final void remove( Handle handle ) throws RemoteException
	{
		try
		{
			InputStream inputStream = null;
			
			try
			{
				OutputStream outputStream = (OutputStream)_request("remove__javax_ejb_Handle", true);
				// The handle is written as an abstract interface, so it may travel either as a
				// reference or by value.
				Util.writeAbstractObject(outputStream, handle );
				_invoke( outputStream );
				return;
			}
			catch ( ApplicationException e )
			{
				inputStream = (InputStream)e.getInputStream();
				String _id = inputStream.read_string();
				
				if ( _id.equals( "IDL:javax/ejb/RemoveEx:1.0" ) )
					throw rethrow( (RemoveException)inputStream.read_value( (removeExceptionClass == null ? (removeExceptionClass = loadClass( "javax.ejb.RemoveException" )) : removeExceptionClass )) );
				else
				{
					throw new UnexpectedException( _id );
				}
			}
			catch ( RemarshalException e )
			{
				remove( handle );
			}
			finally
			{
				_releaseReply( inputStream );
			}
		}
		catch ( SystemException e )
		{
			throw Util.mapSystemException( e );
		}
	}
	
	public final void remove( Object object ) throws RemoteException
	{
		try
		{
			InputStream inputStream = null;
			
			try
			{
				OutputStream outputStream = (OutputStream)_request("remove__java_lang_Object", true);
				// Unlike the Handle overload, the key is written as a CORBA any, and the operation
				// name carries the parameter type to tell the two overloads apart.
				Util.writeAny(outputStream, object );
				_invoke( outputStream );
				return;
			}
			catch ( ApplicationException e )
			{
				inputStream = (InputStream)e.getInputStream();
				String _id = inputStream.read_string();
				
				if ( _id.equals( "IDL:javax/ejb/RemoveEx:1.0" ) )
					throw rethrow( (RemoveException)inputStream.read_value( (removeExceptionClass == null ? (removeExceptionClass = loadClass( "javax.ejb.RemoveException" )) : removeExceptionClass )) );
				else
				{
					throw new UnexpectedException( _id );
				}
			}
			catch ( RemarshalException e )
			{
				remove( object );
			}
			finally
			{
				_releaseReply( inputStream );
			}
		}
		catch ( SystemException e )
		{
			throw Util.mapSystemException( e );
		}
	}
	
	public final EJBMetaData getEJBMetaData() throws RemoteException
	{
		try
		{
			EJBMetaData _result = null;
			InputStream inputStream = null;
			
			try
			{
				// Attribute reads use the _get_ operation prefix and send no arguments.
				inputStream = (InputStream)_invoke(_request("_get_EJBMetaData", true));
				_result = (EJBMetaData)inputStream.read_value( ( ejbMetaDataClass == null ? (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")) : ejbMetaDataClass));
				return _result;
			}
			catch (ApplicationException e)
			{
				inputStream = (InputStream) e.getInputStream();
				String _id = inputStream.read_string();
				// This operation declares no application exceptions, so any id is wrapped in
				// UnexpectedException.
				throw new UnexpectedException( _id );
			}
			catch ( RemarshalException e )
			{
				_result = getEJBMetaData();
			}
			finally
			{
				_releaseReply(inputStream);
			}
			
			return _result;
		}
		catch ( SystemException e )
		{
			throw Util.mapSystemException(e);
		}
	}
	
	public final HomeHandle getHomeHandle() throws RemoteException
	{
		try
		{
			HomeHandle _result = null;
			InputStream inputStream = null;
			
			try
			{
				inputStream = (InputStream)_invoke(_request("_get_homeHandle", true));
				_result = (HomeHandle)inputStream.read_abstract_interface();
				return _result;
			}
			catch ( ApplicationException e )
			{
				inputStream = (InputStream) e.getInputStream();
				String _id = inputStream.read_string();
				throw new UnexpectedException( _id );
			}
			catch ( RemarshalException e )
			{
				_result = (HomeHandle)this.getHomeHandle();
			}  
			finally
			{
				_releaseReply( inputStream );
			}
			
			return _result;
		}
		catch ( SystemException e )
		{
			throw Util.mapSystemException( e );
		}
	}
	
	// Throws a checked exception that the method signature does not declare.
	@SuppressWarnings( "unchecked" )
	private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
	{
		// T is erased, so the cast is unchecked and the original exception propagates as it is;
		// the RuntimeException return type lets callers write throw rethrow(...) to satisfy flow
		// analysis.
		throw (T)thrown;
	}
	
	/**
	 * Filled on first use by the conditional expressions above and reused afterwards; being
	 * static, they are shared by all instances of this stub.
	 */
	private static Class removeExceptionClass;
	private static Class createExceptionClass;
	private static Class importerClass;
	private static Class ejbMetaDataClass;
}
