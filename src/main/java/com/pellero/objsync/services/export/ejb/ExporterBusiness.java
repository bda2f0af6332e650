/*
 * Declares the four export service operations, shared by the remote interface and the session
 * bean. RemoteException is declared so the remote interface can inherit these methods, while the
 * bean's own implementations leave it out of their throws clauses.
 */
package com.pellero.objsync.services.export.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.export.ExportRequest;
import com.pellero.objsync.data.export.ExportResult;
import com.pellero.objsync.exceptions.ObjSyncException;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

public interface ExporterBusiness {
    		
        public ExportResult export( ClientSession session, ExportRequest request ) 
	    	throws EJBException, RemoteException, ObjSyncException;
		
		public void delete( ClientSession session, int instId )
	    	throws EJBException, RemoteException, ObjSyncException;
		
		public void deleteAll( ClientSession session )
	    	throws EJBException, RemoteException, ObjSyncException;
		
		public ExportOptions getExportOptions( ) 
	    	throws EJBException, RemoteException, ObjSyncException;
}
