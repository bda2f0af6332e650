/*
 * Client-side proxy for the Exporter remote interface and the standard EJBObject operations. It is
 * built on the Stub from weblogic.corba.rmi. Every public method fills an Object array with its
 * arguments and calls invoke on the RemoteReference held from the StubInfo, passing a static
 * method descriptor and the reflected Method at a fixed index. The method table and descriptors
 * are created once, by whichever constructor first takes the class lock, and every stub instance
 * reuses them. Returned objects are cast to the declared type. Declared exceptions propagate
 * unchanged, and other Throwables are wrapped in RemoteRuntimeException.
 */
package com.pellero.objsync.services.export.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.export.ExportRequest;
import com.pellero.objsync.data.export.ExportResult;
import com.pellero.objsync.exceptions.ObjSyncException;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.corba.rmi.Stub;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

public final class ExporterEJB_7y3uab_EOImpl_IIOP_WLStub extends Stub implements StubInfoIntf, Exporter, EJBObject {
	/**
	 * Reflected remote methods, indexed 0 to 8. Each method below reads a fixed slot, and that
	 * slot has to agree with the descriptor created from the same slot in ensureInitialized.
	 */
	private static Method[] remoteMethods;

	/**
	 * One-time setup flag. It is touched only inside the synchronized ensureInitialized, which
	 * keeps parallel constructors from building the descriptors twice.
	 */
	private static boolean initialized;

	/**
	 * Exporter class, loaded once for the first descriptor and reused by the other eight.
	 */
	private static Class exporterClass;

	private static RuntimeMethodDescriptor removeDescriptor;

	private static RuntimeMethodDescriptor isIdenticalDescriptor;

	private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;

	private static RuntimeMethodDescriptor getHandleDescriptor;

	private static RuntimeMethodDescriptor getExportOptionsDescriptor;

	private static RuntimeMethodDescriptor getEJBHomeDescriptor;

	private static RuntimeMethodDescriptor exportDescriptor;

	private static RuntimeMethodDescriptor deleteAllDescriptor;

	private static RuntimeMethodDescriptor deleteDescriptor;

	/**
	 * Reference every remote call in this stub goes through. It is taken from the StubInfo at
	 * construction and never changed.
	 */
	private final RemoteReference remoteRef;

	private final StubInfo stubinfo;

	/**
	 * Static setup runs after the reference is stored. A failure there, such as
	 * NoClassDefFoundError from loadClass, aborts construction, so no stub exists without its
	 * descriptors.
	 */
	public ExporterEJB_7y3uab_EOImpl_IIOP_WLStub(StubInfo stubinfo) {
		super(stubinfo);
		this.stubinfo = stubinfo;
		this.remoteRef = this.stubinfo.getRemoteRef();
		ensureInitialized(this.stubinfo);
	}

	public StubInfo getStubInfo() {
		return this.stubinfo;
	}

	// Resolves the remote methods once and builds one descriptor per method, in interface order.
	private static synchronized void ensureInitialized(StubInfo info) {
		// Once set, later stubs skip setup. The descriptors they use keep the timeouts and object
		// ID of the StubInfo passed to the first stub, not their own.
		if (initialized) {
			return;
		}
		// The slots used below assume nine methods ordered delete, deleteAll, export, getEJBHome,
		// getExportOptions, getHandle, getPrimaryKey, isIdentical, remove. A shifted order would
		// pair calls with the wrong descriptor.
		remoteMethods = Utilities.getRemoteRMIMethods(info.getInterfaces());
		// The class is loaded only while the cache is still null. The timeout is looked up for the
		// same Method the descriptor is built from.
		deleteDescriptor = new MethodDescriptor(remoteMethods[0], exporterClass == null ? (exporterClass = loadClass("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, info.getTimeOut(remoteMethods[0]), info.getRemoteRef().getObjectID());
		deleteAllDescriptor = new MethodDescriptor(remoteMethods[1], exporterClass == null ? (exporterClass = loadClass("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, info.getTimeOut(remoteMethods[1]), info.getRemoteRef().getObjectID());
		exportDescriptor = new MethodDescriptor(remoteMethods[2], exporterClass == null ? (exporterClass = loadClass("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, info.getTimeOut(remoteMethods[2]), info.getRemoteRef().getObjectID());
		getEJBHomeDescriptor = new MethodDescriptor(remoteMethods[3], exporterClass == null ? (exporterClass = loadClass("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, info.getTimeOut(remoteMethods[3]), info.getRemoteRef().getObjectID());
		getExportOptionsDescriptor = new MethodDescriptor(remoteMethods[4], exporterClass == null ? (exporterClass = loadClass("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, info.getTimeOut(remoteMethods[4]), info.getRemoteRef().getObjectID());
		getHandleDescriptor = new MethodDescriptor(remoteMethods[5], exporterClass == null ? (exporterClass = loadClass("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, info.getTimeOut(remoteMethods[5]), info.getRemoteRef().getObjectID());
		getPrimaryKeyDescriptor = new MethodDescriptor(remoteMethods[6], exporterClass == null ? (exporterClass = loadClass("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, info.getTimeOut(remoteMethods[6]), info.getRemoteRef().getObjectID());
		isIdenticalDescriptor = new MethodDescriptor(remoteMethods[7], exporterClass == null ? (exporterClass = loadClass("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, info.getTimeOut(remoteMethods[7]), info.getRemoteRef().getObjectID());
		removeDescriptor = new MethodDescriptor(remoteMethods[8], exporterClass == null ? (exporterClass = loadClass("com.pellero.objsync.services.export.ejb.Exporter")) : exporterClass, false, true, false, true, info.getTimeOut(remoteMethods[8]), info.getRemoteRef().getObjectID());
		// Assigned only after all nine descriptors exist, so if any step throws, the flag stays
		// false and the next constructor starts setup over.
		initialized = true;
	}

	/**
	 * A missing class becomes NoClassDefFoundError, an Error, so callers need not declare a
	 * checked exception. The message is copied, but the original exception is not attached.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public final void delete(ClientSession clientSession, int id) throws EJBException, RemoteException, ObjSyncException {
		try {
			Object[] args = new Object[2];
			args[0] = clientSession;
			// Object array slots cannot hold primitives, so id is boxed. For id 7 the call sends
			// [clientSession, Integer 7].
			args[1] = new Integer(id);
			this.remoteRef.invoke(null, deleteDescriptor, args, remoteMethods[0]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (ObjSyncException e) {
			throw e;
		} catch (Throwable e) {
			// Anything left is wrapped in RemoteRuntimeException, with the original kept as its
			// cause.
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final void deleteAll(ClientSession clientSession) throws EJBException, RemoteException, ObjSyncException {
		try {
			Object[] args = new Object[1];
			args[0] = clientSession;
			// The session is the single argument, and exceptions are handled as in delete.
			this.remoteRef.invoke(null, deleteAllDescriptor, args, remoteMethods[1]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (ObjSyncException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final ExportResult export(ClientSession clientSession, ExportRequest request) throws EJBException, RemoteException, ObjSyncException {
		try {
			Object[] args = new Object[2];
			args[0] = clientSession;
			args[1] = request;
			// invoke returns Object. If the result is not an ExportResult, the cast throws
			// ClassCastException and the RuntimeException branch passes it on.
			ExportResult ret = (ExportResult) this.remoteRef.invoke(null, exportDescriptor, args, remoteMethods[2]);
			return ret;
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (ObjSyncException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * The EJBObject methods declare only RemoteException, which is why their catch chains lack an
	 * application exception branch.
	 */
	public final EJBHome getEJBHome() throws RemoteException {
		try {
			Object[] args = new Object[0];
			EJBHome ret = (EJBHome) this.remoteRef.invoke(null, getEJBHomeDescriptor, args, remoteMethods[3]);
			return ret;
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final ExportOptions getExportOptions() throws EJBException, RemoteException, ObjSyncException {
		try {
			Object[] args = new Object[0];
			ExportOptions ret = (ExportOptions) this.remoteRef.invoke(null, getExportOptionsDescriptor, args, remoteMethods[4]);
			return ret;
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (ObjSyncException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final Handle getHandle() throws RemoteException {
		try {
			Object[] args = new Object[0];
			Handle ret = (Handle) this.remoteRef.invoke(null, getHandleDescriptor, args, remoteMethods[5]);
			return ret;
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final Object getPrimaryKey() throws RemoteException {
		try {
			Object[] args = new Object[0];
			// No cast is applied, and the key is returned as a plain Object.
			Object ret = this.remoteRef.invoke(null, getPrimaryKeyDescriptor, args, remoteMethods[6]);
			return ret;
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	public final boolean isIdentical(EJBObject other) throws RemoteException {
		try {
			Object[] args = new Object[1];
			args[0] = other;
			// The remote answer is a Boolean and is unboxed to the primitive result.
			Boolean ret = (Boolean) this.remoteRef.invoke(null, isIdenticalDescriptor, args, remoteMethods[7]);
			return ret.booleanValue();
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}

	/**
	 * RemoveException is rethrown directly because remove declares it alongside RemoteException.
	 */
	public final void remove() throws RemoteException, RemoveException {
		try {
			Object[] args = new Object[0];
			this.remoteRef.invoke(null, removeDescriptor, args, remoteMethods[8]);
		} catch (Error e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (RemoveException e) {
			throw e;
		} catch (Throwable e) {
			throw new RemoteRuntimeException("Unexpected Exception", e);
		}
	}
}
