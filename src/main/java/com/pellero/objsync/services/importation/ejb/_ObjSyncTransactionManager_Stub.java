/*
 * Client-side proxy that turns calls on the transaction manager bean's remote interface into IIOP
 * requests. Each method opens a request by operation name, writes its arguments in a fixed order,
 * sends it, and reads either the return value or an exception from the reply. An exception reply
 * carries a repository ID string followed by the exception value, and the ID picks which class to
 * read and rethrow. Class objects needed for marshalling are looked up by name on first use and
 * kept in static fields shared by every instance and method. ORB system exceptions become
 * RemoteException subclasses at the outer edge of each method, and a remarshal request from the
 * ORB makes the method call itself again with the same arguments.
 */
package com.pellero.objsync.services.importation.ejb;

public final class _ObjSyncTransactionManager_Stub extends javax.rmi.CORBA.Stub implements com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager, javax.ejb.EJBObject
{
    /**
     * Class caches used as type hints for write_value and read_value; each starts null, is set
     * through loadClass by the first method that needs it, and is then reused by every later call
     * in any method that marshals that type.
     */
    private static java.lang.Class ejbHomeClass;
    private static java.lang.Class clientSessionClass;
    private static java.lang.Class stringClass;
    private static java.lang.Class workunitKeyClass;
    private static java.lang.Class workunitClass;
    private static java.lang.Class partialImportResultClass;
    private static java.lang.Class removeExceptionClass;
    private static java.lang.Class ejbExceptionClass;
    private static java.lang.Class objSyncExceptionClass;
    private static java.lang.Class importExceptionClass;
    private static java.lang.Class locatorExceptionClass;
    private static java.lang.Class warningImportExceptionClass;
    /**
     * Repository IDs the ORB uses to check which interfaces this object reference supports: the
     * first names the bean's own remote interface and the second the base EJBObject interface.
     */
    private static java.lang.String[] _type_ids = {"RMI:com.pellero.objsync.services.importation.ejb.ObjSyncTransactionManager:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"};

    public java.lang.String[] _ids()
    {
        // Hands back the static array itself, so every stub instance reports the same two IDs.
        return _ObjSyncTransactionManager_Stub._type_ids;
    }

    public final com.pellero.objsync.services.importation.workunit.Workunit getWorkunit(com.pellero.objsync.services.importation.ejb.WorkunitKey key) throws java.rmi.RemoteException
    {
        try
        {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try
            {
                // The boolean asks the ORB for a reply; the operation name must match the name the
                // server dispatches on.
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("getWorkunit", true);
                // Passing the class tells the stream which valuetype to write the key as; after
                // the first call the cached class spares a Class.forName lookup.
                out.write_value(key, (_ObjSyncTransactionManager_Stub.workunitKeyClass == null ? (_ObjSyncTransactionManager_Stub.workunitKeyClass = _ObjSyncTransactionManager_Stub.loadClass("com.pellero.objsync.services.importation.ejb.WorkunitKey")) : _ObjSyncTransactionManager_Stub.workunitKeyClass));
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                // Once the line above returns, the request has been sent and a normal reply
                // received; when the server answered with a declared exception, _invoke throws
                // ApplicationException instead.
                org.omg.CORBA_2_3.portable.InputStream _in_dup = in;
                // read_value returns Serializable, so the cast to Workunit is needed.
                com.pellero.objsync.services.importation.workunit.Workunit value = (com.pellero.objsync.services.importation.workunit.Workunit) _in_dup.read_value((_ObjSyncTransactionManager_Stub.workunitClass == null ? (_ObjSyncTransactionManager_Stub.workunitClass = _ObjSyncTransactionManager_Stub.loadClass("com.pellero.objsync.services.importation.workunit.Workunit")) : _ObjSyncTransactionManager_Stub.workunitClass));
                return value;
            }
            catch (org.omg.CORBA.portable.ApplicationException error)
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) error.getInputStream();
                // A user-exception reply starts with the exception's repository ID, so the ID is
                // read before the body and compared against the IDs this operation can throw.
                java.lang.String _id = in.read_string();
                if (_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                {
                    // A reply with the UNKNOWN ID has its body read as EJBException, which is
                    // unchecked and can be thrown directly without the helper.
                    throw (javax.ejb.EJBException) in.read_value((_ObjSyncTransactionManager_Stub.ejbExceptionClass == null ? (_ObjSyncTransactionManager_Stub.ejbExceptionClass = _ObjSyncTransactionManager_Stub.loadClass("javax.ejb.EJBException")) : _ObjSyncTransactionManager_Stub.ejbExceptionClass));
                }
                else if (_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                {
                    // sneakyThrow lets this exception leave the method even though getWorkunit
                    // declares only RemoteException; writing throw before the call tells the
                    // compiler the branch ends, since sneakyThrow never returns normally.
                    throw _ObjSyncTransactionManager_Stub.sneakyThrow((com.pellero.objsync.exceptions.ObjSyncException) in.read_value((_ObjSyncTransactionManager_Stub.objSyncExceptionClass == null ? (_ObjSyncTransactionManager_Stub.objSyncExceptionClass = _ObjSyncTransactionManager_Stub.loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : _ObjSyncTransactionManager_Stub.objSyncExceptionClass)));
                }
                else
                {
                    // Any ID not listed here is reported as UnexpectedException with that ID as
                    // its message; for example, an ImportEx ID arriving here lands in this branch,
                    // because only processWorkunits recognises it.
                    throw new java.rmi.UnexpectedException(_id);
                }
            }
            catch (org.omg.CORBA.portable.RemarshalException _ex)
            {
                // RemarshalException means the ORB wants the request sent again, for example after
                // a location forward. The whole call is repeated recursively with the same key, so
                // each retry adds a stack frame.
                return this.getWorkunit(key);
            }
            finally
            {
                // Runs on every exit path, including the retry, so whatever reply stream was
                // obtained is handed back to the ORB; in is still null when _invoke failed before
                // producing a reply.
                this._releaseReply(in);
            }
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            // Turns ORB failures into RemoteException subclasses, for example OBJECT_NOT_EXIST
            // into NoSuchObjectException; this catch sits outside the inner try, so it also covers
            // failures raised while reading an exception reply.
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

    /**
     * Class.forName here resolves the name through the loader of this stub class. A missing class
     * becomes NoClassDefFoundError, an Error, so it passes through every catch in the calling
     * methods, including the SystemException one.
     */
    static java.lang.Class loadClass(java.lang.String className)
    {
        try
        {
            return java.lang.Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException ex)
        {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }

    public final com.pellero.objsync.data.importation.PartialImportResult processWorkunits(java.lang.String first, java.lang.String second, com.pellero.objsync.services.importation.workunit.Workunit workunit) throws java.rmi.RemoteException
    {
        try
        {
            // in is declared outside the inner try so that finally can release whichever reply
            // stream was obtained, whether the normal reply or the exception reply.
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try
            {
                // Overloaded operations carry their parameter types in the name, here two
                // wide-string valuetypes and a Workunit. If a parameter type changes, this string
                // must still match the name the server dispatches on.
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("processWorkunits__CORBA_WStringValue__CORBA_WStringValue__com_pellero_objsync_services_importation_workunit_Workunit", true);
                // Both strings are sent as String valuetypes, and first, second and workunit must
                // be written in the same order the server reads them.
                out.write_value(first, (_ObjSyncTransactionManager_Stub.stringClass == null ? (_ObjSyncTransactionManager_Stub.stringClass = _ObjSyncTransactionManager_Stub.loadClass("java.lang.String")) : _ObjSyncTransactionManager_Stub.stringClass));
                out.write_value(second, (_ObjSyncTransactionManager_Stub.stringClass == null ? (_ObjSyncTransactionManager_Stub.stringClass = _ObjSyncTransactionManager_Stub.loadClass("java.lang.String")) : _ObjSyncTransactionManager_Stub.stringClass));
                out.write_value(workunit, (_ObjSyncTransactionManager_Stub.workunitClass == null ? (_ObjSyncTransactionManager_Stub.workunitClass = _ObjSyncTransactionManager_Stub.loadClass("com.pellero.objsync.services.importation.workunit.Workunit")) : _ObjSyncTransactionManager_Stub.workunitClass));
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                org.omg.CORBA_2_3.portable.InputStream _in_dup = in;
                // The partial result is read as a valuetype, the same way getWorkunit reads its
                // Workunit.
                com.pellero.objsync.data.importation.PartialImportResult value = (com.pellero.objsync.data.importation.PartialImportResult) _in_dup.read_value((_ObjSyncTransactionManager_Stub.partialImportResultClass == null ? (_ObjSyncTransactionManager_Stub.partialImportResultClass = _ObjSyncTransactionManager_Stub.loadClass("com.pellero.objsync.data.importation.PartialImportResult")) : _ObjSyncTransactionManager_Stub.partialImportResultClass));
                return value;
            }
            catch (org.omg.CORBA.portable.ApplicationException error)
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) error.getInputStream();
                java.lang.String _id = in.read_string();
                if (_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                {
                    throw (javax.ejb.EJBException) in.read_value((_ObjSyncTransactionManager_Stub.ejbExceptionClass == null ? (_ObjSyncTransactionManager_Stub.ejbExceptionClass = _ObjSyncTransactionManager_Stub.loadClass("javax.ejb.EJBException")) : _ObjSyncTransactionManager_Stub.ejbExceptionClass));
                }
                else if (_id.equals("IDL:com/pellero/objsync/services/importation/ImportEx:1.0"))
                {
                    // ImportEx, LocatorEx and ObjSyncEx are the exceptions this overload
                    // recognises. Each is matched by its exact ID, so the order of the branches
                    // does not change which one runs.
                    throw _ObjSyncTransactionManager_Stub.sneakyThrow((com.pellero.objsync.services.importation.ImportException) in.read_value((_ObjSyncTransactionManager_Stub.importExceptionClass == null ? (_ObjSyncTransactionManager_Stub.importExceptionClass = _ObjSyncTransactionManager_Stub.loadClass("com.pellero.objsync.services.importation.ImportException")) : _ObjSyncTransactionManager_Stub.importExceptionClass)));
                }
                else if (_id.equals("IDL:com/pellero/objsync/services/importation/locator/LocatorEx:1.0"))
                {
                    throw _ObjSyncTransactionManager_Stub.sneakyThrow((com.pellero.objsync.services.importation.locator.LocatorException) in.read_value((_ObjSyncTransactionManager_Stub.locatorExceptionClass == null ? (_ObjSyncTransactionManager_Stub.locatorExceptionClass = _ObjSyncTransactionManager_Stub.loadClass("com.pellero.objsync.services.importation.locator.LocatorException")) : _ObjSyncTransactionManager_Stub.locatorExceptionClass)));
                }
                else if (_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                {
                    throw _ObjSyncTransactionManager_Stub.sneakyThrow((com.pellero.objsync.exceptions.ObjSyncException) in.read_value((_ObjSyncTransactionManager_Stub.objSyncExceptionClass == null ? (_ObjSyncTransactionManager_Stub.objSyncExceptionClass = _ObjSyncTransactionManager_Stub.loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : _ObjSyncTransactionManager_Stub.objSyncExceptionClass)));
                }
                else
                {
                    throw new java.rmi.UnexpectedException(_id);
                }
            }
            catch (org.omg.CORBA.portable.RemarshalException _ex)
            {
                // Retries with the same three arguments, and all three values are marshalled again
                // from scratch.
                return this.processWorkunits(first, second, workunit);
            }
            finally
            {
                this._releaseReply(in);
            }
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

    public final com.pellero.objsync.data.importation.PartialImportResult processWorkunits(com.pellero.middle.session.ClientSession session, com.pellero.objsync.services.importation.workunit.Workunit workunit) throws java.rmi.RemoteException
    {
        try
        {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try
            {
                // Only the mangled name differs from the other overload's, and it is what lets the
                // server tell the two processWorkunits calls apart.
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("processWorkunits__com_pellero_middle_session_ClientSession__com_pellero_objsync_services_importation_workunit_Workunit", true);
                // ClientSession is written as a valuetype, so the server works on its own
                // unmarshalled copy rather than on the caller's object.
                out.write_value(session, (_ObjSyncTransactionManager_Stub.clientSessionClass == null ? (_ObjSyncTransactionManager_Stub.clientSessionClass = _ObjSyncTransactionManager_Stub.loadClass("com.pellero.middle.session.ClientSession")) : _ObjSyncTransactionManager_Stub.clientSessionClass));
                out.write_value(workunit, (_ObjSyncTransactionManager_Stub.workunitClass == null ? (_ObjSyncTransactionManager_Stub.workunitClass = _ObjSyncTransactionManager_Stub.loadClass("com.pellero.objsync.services.importation.workunit.Workunit")) : _ObjSyncTransactionManager_Stub.workunitClass));
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                org.omg.CORBA_2_3.portable.InputStream _in_dup = in;
                com.pellero.objsync.data.importation.PartialImportResult value = (com.pellero.objsync.data.importation.PartialImportResult) _in_dup.read_value((_ObjSyncTransactionManager_Stub.partialImportResultClass == null ? (_ObjSyncTransactionManager_Stub.partialImportResultClass = _ObjSyncTransactionManager_Stub.loadClass("com.pellero.objsync.data.importation.PartialImportResult")) : _ObjSyncTransactionManager_Stub.partialImportResultClass));
                return value;
            }
            catch (org.omg.CORBA.portable.ApplicationException error)
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) error.getInputStream();
                java.lang.String _id = in.read_string();
                if (_id.equals("IDL:omg.org/CORBA/UNKNOWN:1.0"))
                {
                    throw (javax.ejb.EJBException) in.read_value((_ObjSyncTransactionManager_Stub.ejbExceptionClass == null ? (_ObjSyncTransactionManager_Stub.ejbExceptionClass = _ObjSyncTransactionManager_Stub.loadClass("javax.ejb.EJBException")) : _ObjSyncTransactionManager_Stub.ejbExceptionClass));
                }
                else if (_id.equals("IDL:com/pellero/objsync/services/importation/ImportEx:1.0"))
                {
                    throw _ObjSyncTransactionManager_Stub.sneakyThrow((com.pellero.objsync.services.importation.ImportException) in.read_value((_ObjSyncTransactionManager_Stub.importExceptionClass == null ? (_ObjSyncTransactionManager_Stub.importExceptionClass = _ObjSyncTransactionManager_Stub.loadClass("com.pellero.objsync.services.importation.ImportException")) : _ObjSyncTransactionManager_Stub.importExceptionClass)));
                }
                else if (_id.equals("IDL:com/pellero/objsync/services/importation/locator/LocatorEx:1.0"))
                {
                    throw _ObjSyncTransactionManager_Stub.sneakyThrow((com.pellero.objsync.services.importation.locator.LocatorException) in.read_value((_ObjSyncTransactionManager_Stub.locatorExceptionClass == null ? (_ObjSyncTransactionManager_Stub.locatorExceptionClass = _ObjSyncTransactionManager_Stub.loadClass("com.pellero.objsync.services.importation.locator.LocatorException")) : _ObjSyncTransactionManager_Stub.locatorExceptionClass)));
                }
                else if (_id.equals("IDL:com/pellero/objsync/services/importation/WarningImportEx:1.0"))
                {
                    // Only this overload recognises WarningImportEx; the same ID arriving on the
                    // string-based overload falls through to UnexpectedException.
                    throw _ObjSyncTransactionManager_Stub.sneakyThrow((com.pellero.objsync.services.importation.WarningImportException) in.read_value((_ObjSyncTransactionManager_Stub.warningImportExceptionClass == null ? (_ObjSyncTransactionManager_Stub.warningImportExceptionClass = _ObjSyncTransactionManager_Stub.loadClass("com.pellero.objsync.services.importation.WarningImportException")) : _ObjSyncTransactionManager_Stub.warningImportExceptionClass)));
                }
                else if (_id.equals("IDL:com/pellero/objsync/exceptions/ObjSyncEx:1.0"))
                {
                    throw _ObjSyncTransactionManager_Stub.sneakyThrow((com.pellero.objsync.exceptions.ObjSyncException) in.read_value((_ObjSyncTransactionManager_Stub.objSyncExceptionClass == null ? (_ObjSyncTransactionManager_Stub.objSyncExceptionClass = _ObjSyncTransactionManager_Stub.loadClass("com.pellero.objsync.exceptions.ObjSyncException")) : _ObjSyncTransactionManager_Stub.objSyncExceptionClass)));
                }
                else
                {
                    throw new java.rmi.UnexpectedException(_id);
                }
            }
            catch (org.omg.CORBA.portable.RemarshalException _ex)
            {
                return this.processWorkunits(session, workunit);
            }
            finally
            {
                this._releaseReply(in);
            }
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

    public final void remove() throws java.rmi.RemoteException
    {
        try
        {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try
            {
                // remove returns nothing, so the reply of a normal call is never read, and only
                // the exception path assigns in.
                org.omg.CORBA.portable.OutputStream out = (org.omg.CORBA.portable.OutputStream) this._request("remove", true);
                this._invoke(out);
            }
            catch (org.omg.CORBA.portable.ApplicationException error)
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) error.getInputStream();
                java.lang.String _id = in.read_string();
                // RemoveEx is the only application exception remove recognises; any other ID
                // becomes UnexpectedException.
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                {
                    throw _ObjSyncTransactionManager_Stub.sneakyThrow((javax.ejb.RemoveException) in.read_value((_ObjSyncTransactionManager_Stub.removeExceptionClass == null ? (_ObjSyncTransactionManager_Stub.removeExceptionClass = _ObjSyncTransactionManager_Stub.loadClass("javax.ejb.RemoveException")) : _ObjSyncTransactionManager_Stub.removeExceptionClass)));
                }
                else
                {
                    throw new java.rmi.UnexpectedException(_id);
                }
            }
            catch (org.omg.CORBA.portable.RemarshalException _ex)
            {
                // Recursive retry. Nothing is returned here, so after the repeated call control
                // passes through finally and the method ends.
                this.remove();
            }
            finally
            {
                this._releaseReply(in);
            }
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

    public final javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException
    {
        try
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_EJBHome", true));
                // _get_EJBHome is the IDL read of the EJBHome attribute, and its reply holds an
                // object reference rather than a valuetype.
                java.lang.Object obj = in.read_Object();
                // narrow checks the reference against EJBHome and yields an object of that type,
                // where a plain cast on the reference read from the stream could fail.
                return (javax.ejb.EJBHome) javax.rmi.PortableRemoteObject.narrow(obj, (_ObjSyncTransactionManager_Stub.ejbHomeClass == null ? (_ObjSyncTransactionManager_Stub.ejbHomeClass = _ObjSyncTransactionManager_Stub.loadClass("javax.ejb.EJBHome")) : _ObjSyncTransactionManager_Stub.ejbHomeClass));
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                java.lang.String _id = in.read_string();
                // This getter declares no application exceptions, so any exception reply is
                // reported as UnexpectedException carrying its ID.
                throw new java.rmi.UnexpectedException(_id);
            }
            catch (org.omg.CORBA.portable.RemarshalException _ex)
            {
                return this.getEJBHome();
            }
            finally
            {
                this._releaseReply(in);
            }
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

    public final java.lang.Object getPrimaryKey() throws java.rmi.RemoteException
    {
        try
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_primaryKey", true));
                // The interface does not fix the primary key's type, so it travels as a CORBA any,
                // and readAny turns it back into the Java object it holds.
                return (java.lang.Object) javax.rmi.CORBA.Util.readAny(in);
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                java.lang.String _id = in.read_string();
                throw new java.rmi.UnexpectedException(_id);
            }
            catch (org.omg.CORBA.portable.RemarshalException _ex)
            {
                return this.getPrimaryKey();
            }
            finally
            {
                this._releaseReply(in);
            }
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

    public final javax.ejb.Handle getHandle() throws java.rmi.RemoteException
    {
        try
        {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(this._request("_get_handle", true));
                // Handle maps to an abstract interface, so the reply may carry either an object
                // reference or a value, and read_abstract_interface reads whichever form was sent.
                java.lang.Object obj = in.read_abstract_interface();
                return (javax.ejb.Handle) obj;
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                java.lang.String _id = in.read_string();
                throw new java.rmi.UnexpectedException(_id);
            }
            catch (org.omg.CORBA.portable.RemarshalException _ex)
            {
                return this.getHandle();
            }
            finally
            {
                this._releaseReply(in);
            }
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

    public final boolean isIdentical(javax.ejb.EJBObject object) throws java.rmi.RemoteException
    {
        try
        {
            org.omg.CORBA.portable.InputStream in = null;
            try
            {
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("isIdentical", true);
                // writeRemoteObject writes the argument as an object reference, converting a local
                // implementation to its stub, so the server compares references rather than
                // copies.
                javax.rmi.CORBA.Util.writeRemoteObject(out, object);
                in = this._invoke(out);
                org.omg.CORBA.portable.InputStream _in_dup = in;
                // The server's answer comes back as a single CORBA boolean.
                boolean value = _in_dup.read_boolean();
                return value;
            }
            catch (org.omg.CORBA.portable.ApplicationException ex)
            {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                java.lang.String _id = in.read_string();
                throw new java.rmi.UnexpectedException(_id);
            }
            catch (org.omg.CORBA.portable.RemarshalException _ex)
            {
                return this.isIdentical(object);
            }
            finally
            {
                this._releaseReply(in);
            }
        }
        catch (org.omg.CORBA.SystemException ex)
        {
            throw javax.rmi.CORBA.Util.mapSystemException(ex);
        }
    }

    // Throws a checked exception that the method signature does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased at runtime, so the original throwable is rethrown
        // unchanged, and the declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
