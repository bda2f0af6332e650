/*
 * Defines one contract that joins the export operations, all taking a ClientSession except
 * getExportOptions, with the session-bean lifecycle callbacks. Its business methods declare both
 * EJBException and ObjSyncException. ExporterEJB_7y3uab_Impl implements it and wraps the lifecycle
 * callbacks with method-state tracking.
 */
package com.pellero.objsync.services.export.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.export.ExportRequest;
import com.pellero.objsync.data.export.ExportResult;
import com.pellero.objsync.exceptions.ObjSyncException;

import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb.container.interfaces.WLEnterpriseBean;

public interface ExporterEJB_7y3uab_Intf extends WLEnterpriseBean {
	ExportOptions getExportOptions() throws EJBException, ObjSyncException;

	ExportResult export(ClientSession session, ExportRequest request) throws EJBException, ObjSyncException;

	void deleteAll(ClientSession session) throws EJBException, ObjSyncException;

	/**
	 * Identifies the item to delete by a primitive int, so a null id is impossible.
	 */
	void delete(ClientSession session, int id) throws EJBException, ObjSyncException;

	void setSessionContext(SessionContext ctx) throws EJBException;

	void ejbCreate();

	void ejbActivate() throws EJBException;

	void ejbPassivate() throws EJBException;

	void ejbRemove() throws EJBException;
}
