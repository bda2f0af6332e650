/*
 * Client-side proxy for the Importer remote interface and the EJBObject methods. Each call packs
 * its arguments into an Object array and hands them, with a per-method descriptor and Method, to
 * the RemoteReference taken from the StubInfo given at construction. The descriptors and the
 * rmiMethods array are static and built once, under the class lock, by ensureInitialized; the
 * constructor calls it, so every instance shares them. Each public method uses a fixed index into
 * rmiMethods that must match the index its descriptor was built from. Results are cast to the
 * declared return type. Exceptions are rethrown as declared, and an undeclared checked one is
 * wrapped in RemoteRuntimeException.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.BlobItem;
import com.pellero.objsync.data.importation.ImportActions;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;
import com.pellero.objsync.exceptions.ObjSyncException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.Stub;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * The class and every method are final, so the dispatch below cannot be overridden. It implements
 * both Importer and EJBObject, so callers can use it wherever either interface is expected.
 */
public final class ImporterEJB_qmfn7_EOImpl_1032_WLStub extends Stub implements StubInfoIntf, Importer, EJBObject
{
	/**
	 * One descriptor per remote method, each static and set only by ensureInitialized. The
	 * declaration order here differs from the rmiMethods index each one was built from, so look up
	 * the index in ensureInitialized, not here.
	 */
	private static RuntimeMethodDescriptor deleteAllImportRequestsDescriptor;
	private static RuntimeMethodDescriptor deleteAllImportRunDescriptor;
	/**
	 * Guards ensureInitialized so the descriptors are built once per loaded class. It is read and
	 * written only inside that synchronized method.
	 */
	private static boolean initialized;
	private static RuntimeMethodDescriptor deleteImportRunDescriptor;
	private static RuntimeMethodDescriptor deleteImportRequestDescriptor;
	private static RuntimeMethodDescriptor getEJBHomeDescriptor;
	private static RuntimeMethodDescriptor getHandleDescriptor;
	private static RuntimeMethodDescriptor undoImportRunDescriptor;
	private static RuntimeMethodDescriptor queryResultsDescriptor;
	private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
	/**
	 * Read from stubinfo in the constructor; every remote call in this class goes through it.
	 */
	private final RemoteReference remoteRef;
	private static RuntimeMethodDescriptor prepareImportFileDescriptor;
	private final StubInfo stubinfo;
	private static RuntimeMethodDescriptor getImportActionsDescriptor;
	private static RuntimeMethodDescriptor removeDescriptor;
	private static RuntimeMethodDescriptor getImportRequestDescriptor;
	/**
	 * Remote methods for the StubInfo's interfaces. Each public method passes rmiMethods[i]
	 * together with the descriptor built from the same i, so both must change together.
	 */
	private static Method[] rmiMethods;
	private static RuntimeMethodDescriptor isIdenticalDescriptor;
	/**
	 * Cached Importer class, loaded during the first descriptor construction and reused by the
	 * rest.
	 */
	private static Class importerClass;
	private static RuntimeMethodDescriptor getImportRequestsDescriptor;
	private static RuntimeMethodDescriptor importDataWithFlagDescriptor;
	private static RuntimeMethodDescriptor importDataDescriptor;
	private static RuntimeMethodDescriptor getImportResultDescriptor;

	/**
	 * Order matters. remoteRef is read from the StubInfo before ensureInitialized, and
	 * ensureInitialized must finish before any remote method runs, because until then rmiMethods
	 * and the descriptors are null.
	 */
	public ImporterEJB_qmfn7_EOImpl_1032_WLStub(StubInfo stubinfo)
	{
		super(stubinfo);
		this.stubinfo = stubinfo;
		this.remoteRef = this.stubinfo.getRemoteRef();
		ensureInitialized(this.stubinfo);
	}

	/**
	 * Returns the StubInfo passed to the constructor, the same object remoteRef was read from.
	 */
	public StubInfo getStubInfo()
	{

		return this.stubinfo;
	}

	/**
	 * Static and synchronized on the class, so concurrent constructors cannot build the
	 * descriptors twice or see a half-filled set. Calls after the first return at once and ignore
	 * their own stubinfo, so all instances share the timeouts and object ID read from the first
	 * StubInfo that got here.
	 */
	private static synchronized void ensureInitialized(StubInfo stubinfo)
	{
		if (initialized)
		    return;

		// Descriptors are indexed in the order returned by getRemoteRMIMethods
		rmiMethods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces());
		// Each descriptor takes the Method at its index, the Importer class, four fixed flags,
		// that Method's timeout from stubinfo and the remote object ID. The ternary loads Importer
		// only while importerClass is null: index 0 loads it, and indices 1 to 17 reuse the cached
		// class.
		deleteAllImportRequestsDescriptor = new MethodDescriptor(rmiMethods[0], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[0]), stubinfo.getRemoteRef().getObjectID());
		deleteAllImportRunDescriptor = new MethodDescriptor(rmiMethods[1], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[1]), stubinfo.getRemoteRef().getObjectID());
		deleteImportRequestDescriptor = new MethodDescriptor(rmiMethods[2], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[2]), stubinfo.getRemoteRef().getObjectID());
		deleteImportRunDescriptor = new MethodDescriptor(rmiMethods[3], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[3]), stubinfo.getRemoteRef().getObjectID());
		getEJBHomeDescriptor = new MethodDescriptor(rmiMethods[4], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[4]), stubinfo.getRemoteRef().getObjectID());
		getHandleDescriptor = new MethodDescriptor(rmiMethods[5], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[5]), stubinfo.getRemoteRef().getObjectID());
		getImportActionsDescriptor = new MethodDescriptor(rmiMethods[6], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[6]), stubinfo.getRemoteRef().getObjectID());
		getImportRequestDescriptor = new MethodDescriptor(rmiMethods[7], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[7]), stubinfo.getRemoteRef().getObjectID());
		getImportRequestsDescriptor = new MethodDescriptor(rmiMethods[8], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[8]), stubinfo.getRemoteRef().getObjectID());
		getImportResultDescriptor = new MethodDescriptor(rmiMethods[9], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[9]), stubinfo.getRemoteRef().getObjectID());
		getPrimaryKeyDescriptor = new MethodDescriptor(rmiMethods[10], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[10]), stubinfo.getRemoteRef().getObjectID());
		// Indices 11 and 12 belong to the two importData overloads. The three-argument form uses
		// 11 through importDataDescriptor, and the four-argument form uses 12 through
		// importDataWithFlagDescriptor.
		importDataDescriptor = new MethodDescriptor(rmiMethods[11], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[11]), stubinfo.getRemoteRef().getObjectID());
		importDataWithFlagDescriptor = new MethodDescriptor(rmiMethods[12], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[12]), stubinfo.getRemoteRef().getObjectID());
		isIdenticalDescriptor = new MethodDescriptor(rmiMethods[13], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[13]), stubinfo.getRemoteRef().getObjectID());
		prepareImportFileDescriptor = new MethodDescriptor(rmiMethods[14], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[14]), stubinfo.getRemoteRef().getObjectID());
		queryResultsDescriptor = new MethodDescriptor(rmiMethods[15], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[15]), stubinfo.getRemoteRef().getObjectID());
		removeDescriptor = new MethodDescriptor(rmiMethods[16], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[16]), stubinfo.getRemoteRef().getObjectID());
		undoImportRunDescriptor = new MethodDescriptor(rmiMethods[17], (importerClass != null) ? importerClass : (importerClass = loadClass("com.pellero.objsync.services.importation.ejb.Importer")), false, true, false, true, stubinfo.getTimeOut(rmiMethods[17]), stubinfo.getRemoteRef().getObjectID());
		// Set last, so a failure in any construction above, such as a NoClassDefFoundError from
		// loadClass, leaves the flag false and the next constructor retries from the start.
		initialized = true;
	   
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so the initialization path
	 * need not declare a checked exception. Only the message is carried over, not the original
	 * exception as a cause.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Sends the session as the single argument at index 0. The catches run from narrowest to
	 * widest: Errors, RuntimeExceptions (EJBException among them), RemoteException and
	 * ObjSyncException pass through unchanged. Only another checked Throwable reaches the last
	 * clause and is wrapped; moving that clause up would wrap everything.
	 */
	public final void deleteAllImportRequests(ClientSession clientSession) throws EJBException, RemoteException, ObjSyncException
	{
		try
		{
			Object[] arrayOfObject = new Object[1];
		    arrayOfObject[0] = clientSession;
		    this.remoteRef.invoke(null, deleteAllImportRequestsDescriptor, arrayOfObject, rmiMethods[0]);
		      return;
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (ObjSyncException localObjSync)
		{
			throw localObjSync;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
		
	}

	/**
	 * Same single-session call as deleteAllImportRequests, but through index 1 and its own
	 * descriptor.
	 */
	public final void deleteAllImportRun(ClientSession clientSession) throws EJBException, RemoteException, ObjSyncException
	{
		try
		{
			Object[] arrayOfObject = new Object[1];
		    arrayOfObject[0] = clientSession;
		    this.remoteRef.invoke(null, deleteAllImportRunDescriptor, arrayOfObject, rmiMethods[1]);
		      return;
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (ObjSyncException localObjSync)
		{
			throw localObjSync;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
		
	}

	/**
	 * The int is boxed into an Integer because invoke takes an Object array. Argument positions
	 * must follow the remote method's parameter order, session first, id second.
	 */
	public final void deleteImportRequest(ClientSession clientSession, int request) throws EJBException, RemoteException, ObjSyncException
	{
		try
		{
			Object[] arrayOfObject = new Object[2];
		    arrayOfObject[0] = clientSession;
		    arrayOfObject[1] = new Integer(request);
		    this.remoteRef.invoke(null, deleteImportRequestDescriptor, arrayOfObject, rmiMethods[2]);
		      return;
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (ObjSyncException localObjSync)
		{
			throw localObjSync;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
		
	}

	/**
	 * Sends three arguments to index 3: the session, the request id boxed as Integer and the flag
	 * boxed as Boolean.
	 */
	public final void deleteImportRun(ClientSession clientSession, int request, boolean b) throws EJBException, RemoteException, ObjSyncException
	{
		try
		{
			Object[] arrayOfObject = new Object[3];
		    arrayOfObject[0] = clientSession;
		    arrayOfObject[1] = new Integer(request);
		    arrayOfObject[2] = new Boolean(b);
		    this.remoteRef.invoke(null, deleteImportRunDescriptor, arrayOfObject, rmiMethods[3]);
		      return;
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (ObjSyncException localObjSync)
		{
			throw localObjSync;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
	}

	/**
	 * Takes no arguments, so an empty array is sent. Only RemoteException is declared, so an
	 * ObjSyncException or any other checked exception from invoke falls to the last clause and is
	 * wrapped in RemoteRuntimeException.
	 */
	public final EJBHome getEJBHome() throws RemoteException
	{
		try
		{
			Object[] arrayOfObject = new Object[0];
		    // If invoke returns another type, this cast throws ClassCastException, which the
		    // RuntimeException clause rethrows unchanged.
		    return (EJBHome)this.remoteRef.invoke(null, getEJBHomeDescriptor, arrayOfObject, rmiMethods[4]);
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
	}

	/**
	 * Same no-argument shape as getEJBHome, at index 5, with the reply cast to Handle.
	 */
	public final Handle getHandle() throws RemoteException
	{
		try
		{
			Object[] arrayOfObject = new Object[0];
		    return (Handle)this.remoteRef.invoke(null, getHandleDescriptor, arrayOfObject, rmiMethods[5]);
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
	}

	/**
	 * Unlike the other Importer calls it sends no session. ObjSyncException passes through here
	 * because this method declares it.
	 */
	public final ImportActions getImportActions() throws EJBException, RemoteException, ObjSyncException
	{
		try
		{
			Object[] arrayOfObject = new Object[0];
		    return (ImportActions)this.remoteRef.invoke(null, getImportActionsDescriptor, arrayOfObject, rmiMethods[6]);
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (ObjSyncException localObjSync)
		{
			throw localObjSync;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
	}

	/**
	 * Sends the session and the id, boxed at position 1, to index 7 and casts the reply to a
	 * single ImportRequest.
	 */
	public final ImportRequest getImportRequest(ClientSession clientSession, int request) throws EJBException, RemoteException, ObjSyncException
	{
		try
		{
			Object[] arrayOfObject = new Object[2];
		    arrayOfObject[0] = clientSession;
		    arrayOfObject[1] = new Integer(request);
		    return (ImportRequest)this.remoteRef.invoke(null, getImportRequestDescriptor, arrayOfObject, rmiMethods[7]);
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (ObjSyncException localObjSync)
		{
			throw localObjSync;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
	}

	/**
	 * The reply is cast to an ImportRequest array as a whole, so a plain Object array would fail
	 * the cast and leave as ClassCastException.
	 */
	public final ImportRequest[] getImportRequests(ClientSession clientSession) throws EJBException, RemoteException, ObjSyncException
	{
		try
		{
			Object[] arrayOfObject = new Object[1];
		    arrayOfObject[0] = clientSession;
		    return (ImportRequest[])this.remoteRef.invoke(null, getImportRequestsDescriptor, arrayOfObject, rmiMethods[8]);
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (ObjSyncException localObjSync)
		{
			throw localObjSync;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
	}

	/**
	 * Sends the session, the boxed request id and the boxed flag to index 9 and casts the reply to
	 * ImportResult.
	 */
	public final ImportResult getImportResult(ClientSession clientSession, int request, boolean b) throws EJBException, RemoteException, ObjSyncException
	{
		try
		{
			Object[] arrayOfObject = new Object[3];
		    arrayOfObject[0] = clientSession;
		    arrayOfObject[1] = new Integer(request);
		    arrayOfObject[2] = new Boolean(b);
		    return (ImportResult)this.remoteRef.invoke(null, getImportResultDescriptor, arrayOfObject, rmiMethods[9]);
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (ObjSyncException localObjSync)
		{
			throw localObjSync;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
	}

	/**
	 * The cast to Object does nothing; whatever invoke returns, null included, is passed back as
	 * it is.
	 */
	public final Object getPrimaryKey() throws RemoteException
	{
		try
		{
			Object[] arrayOfObject = new Object[0];
		    return ((Object)this.remoteRef.invoke(null, getPrimaryKeyDescriptor, arrayOfObject, rmiMethods[10]));
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
	}

	/**
	 * Three-argument overload at index 11. The request and options are object arguments, so they
	 * are placed in the array as given, without boxing.
	 */
	public final ImportResult importData(ClientSession clientSession, ImportRequest request,ImportOptions importOptions) throws EJBException, RemoteException, ObjSyncException
	{
		try
		{
			Object[] arrayOfObject = new Object[3];
		    arrayOfObject[0] = clientSession;
		    arrayOfObject[1] = request;
		    arrayOfObject[2] = importOptions;
		    return (ImportResult)this.remoteRef.invoke(null, importDataDescriptor, arrayOfObject, rmiMethods[11]);
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (ObjSyncException localObjSync)
		{
			throw localObjSync;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
	}

	/**
	 * Four-argument overload, sent through index 12 and importDataWithFlagDescriptor, with remote
	 * boxed as Boolean in the last position.
	 */
	public final ImportResult importData(ClientSession clientSession, ImportRequest request,ImportOptions importOptions, boolean remote) throws EJBException, RemoteException, ObjSyncException
	{
		try
		{
			Object[] arrayOfObject = new Object[4];
		    arrayOfObject[0] = clientSession;
		    arrayOfObject[1] = request;
		    arrayOfObject[2] = importOptions;
		    arrayOfObject[3] = new Boolean(remote);
		    return (ImportResult)this.remoteRef.invoke(null, importDataWithFlagDescriptor, arrayOfObject, rmiMethods[12]);
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (ObjSyncException localObjSync)
		{
			throw localObjSync;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
	}

	/**
	 * Sends the other EJBObject as the only argument, at index 13.
	 */
	public final boolean isIdentical(EJBObject eJBObj) throws RemoteException
	{
		try
		{
			Object[] arrayOfObject = new Object[1];
		    arrayOfObject[0] = eJBObj;
		    // Unboxing needs a Boolean back. A null reply gives a NullPointerException and another
		    // type a ClassCastException, and both leave through the RuntimeException clause
		    // unchanged.
		    return ((Boolean)this.remoteRef.invoke(null, isIdenticalDescriptor, arrayOfObject, rmiMethods[13])).booleanValue();
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
	}

	/**
	 * Sends the session and the request to index 14 and returns the reply cast to BlobItem.
	 */
	public final BlobItem prepareImportFile(ClientSession clientSession, ImportRequest request) throws EJBException, RemoteException, ObjSyncException
	{
		try
		{
			Object[] arrayOfObject = new Object[2];
		    arrayOfObject[0] = clientSession;
		    arrayOfObject[1] = request;
		    return (BlobItem)this.remoteRef.invoke(null, prepareImportFileDescriptor, arrayOfObject, rmiMethods[14]);
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (ObjSyncException localObjSync)
		{
			throw localObjSync;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
	}

	/**
	 * The ImportResult argument is sent as given at position 1, and the reply is cast to an
	 * ImportResult array.
	 */
	public final ImportResult[] queryResults(ClientSession clientSession, ImportResult importResult) throws EJBException, RemoteException, ObjSyncException
	{
		try
		{
			Object[] arrayOfObject = new Object[2];
		    arrayOfObject[0] = clientSession;
		    arrayOfObject[1] = importResult;
		    return (ImportResult[])this.remoteRef.invoke(null, queryResultsDescriptor, arrayOfObject, rmiMethods[15]);
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (ObjSyncException localObjSync)
		{
			throw localObjSync;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
		
	}

	/**
	 * Declares RemoveException in place of ObjSyncException. A RemoveException is therefore
	 * rethrown as is, while an ObjSyncException would reach the last clause and be wrapped.
	 */
	public final void remove() throws RemoteException, RemoveException
	{
		try
		{
			Object[] arrayOfObject = new Object[0];
			this.remoteRef.invoke(null, removeDescriptor, arrayOfObject, rmiMethods[16]);
		      return;
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (RemoveException localRemove)
		{
			throw localRemove;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
	}

	/**
	 * Last remote method, at index 17. It has the same argument shape as deleteImportRun: the
	 * session, the boxed id and the boxed flag.
	 */
	public final void undoImportRun(ClientSession clientSession, int request, boolean b) throws EJBException, RemoteException, ObjSyncException
	{
		try
		{
			Object[] arrayOfObject = new Object[3];
		    arrayOfObject[0] = clientSession;
		    arrayOfObject[1] = new Integer(request);
		    arrayOfObject[2] = new Boolean(b);
		    this.remoteRef.invoke(null, undoImportRunDescriptor, arrayOfObject, rmiMethods[17]);
		      return;
		}
		catch (Error localError)
		{
			throw localError;
		}
		catch (RuntimeException localRuntimeException)
		{
			throw localRuntimeException;
		}
		catch (RemoteException localRemoteException)
		{
			throw localRemoteException;
		}
		catch (ObjSyncException localObjSync)
		{
			throw localObjSync;
		}
		catch (Throwable localThrowable)
		{
			throw new RemoteRuntimeException("Unexpected Exception", localThrowable);
		}
		
	}
}
