/*
 * Declares the methods the container calls on the wrapped transaction manager bean, and the Impl
 * class in this package implements it. The methods fall into two groups: the lifecycle callbacks
 * (setSessionContext, ejbCreate, activation, passivation and removal) and the business calls,
 * which fetch a Workunit by key or process one into a PartialImportResult.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.objsync.data.importation.PartialImportResult;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.services.importation.workunit.Workunit;

public interface ObjSyncTxManagerEJB_m4m0lx_Intf
			extends weblogic.ejb.container.interfaces.WLEnterpriseBean
{

	void ejbActivate()
		throws javax.ejb.EJBException;

	void ejbPassivate()
		throws javax.ejb.EJBException;

	void ejbRemove()
		throws javax.ejb.EJBException;

	void setSessionContext(javax.ejb.SessionContext arg0)
		throws javax.ejb.EJBException;

	void ejbCreate();

	Workunit getWorkunit( WorkunitKey key )
	throws javax.ejb.EJBException, ObjSyncException;

	/**
	 * The two processWorkunits overloads differ in how the target is named: a ClientSession here,
	 * or explicit dbHost and dbSchema strings below. Only this session variant also declares
	 * WarningImportException.
	 */
	com.pellero.objsync.data.importation.PartialImportResult processWorkunits( com.pellero.middle.session.ClientSession session, Workunit workUnit )
	throws javax.ejb.EJBException, com.pellero.objsync.services.importation.ImportException,
		com.pellero.objsync.services.importation.locator.LocatorException, com.pellero.objsync.services.importation.WarningImportException, ObjSyncException;

	PartialImportResult processWorkunits( java.lang.String dbHost, java.lang.String dbSchema, Workunit workUnit ) 
	throws javax.ejb.EJBException, com.pellero.objsync.services.importation.ImportException,
	com.pellero.objsync.services.importation.locator.LocatorException, ObjSyncException;
}
