/*
 * Declares the full method set a WebLogic container calls on the import session bean: the standard
 * session lifecycle callbacks alongside the import operations. Every business method but one takes
 * a ClientSession first, and all of them can raise ObjSyncException besides the unchecked
 * EJBException. Results come back as ImportResult objects or arrays, and an isPurged flag travels
 * with several result-level calls.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.BlobItem;
import com.pellero.objsync.data.importation.ImportActions;
import com.pellero.objsync.data.importation.ImportOptions;
import com.pellero.objsync.data.importation.ImportRequest;
import com.pellero.objsync.data.importation.ImportResult;
import com.pellero.objsync.exceptions.ObjSyncException;

import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb.container.interfaces.WLEnterpriseBean;

public interface ImporterEJB_qmfn7_Intf extends WLEnterpriseBean {
  public void deleteAllImportRequests(ClientSession client)
    throws EJBException, ObjSyncException;

  public void deleteAllImportRun(ClientSession client)
    throws EJBException, ObjSyncException;

  public void deleteImportRequest(ClientSession client, int requestId)
    throws EJBException, ObjSyncException;

  public void deleteImportRun(ClientSession client, int resultId, boolean isPurged)
    throws EJBException, ObjSyncException;

  /**
   * These are lifecycle callbacks, not client calls. Under the EJB session bean rules, the
   * container calls setSessionContext and then ejbCreate before any business method, and for a
   * stateful bean it calls ejbPassivate and ejbActivate around swapping an instance out and back.
   */
  public void ejbActivate()
    throws EJBException;

  public void ejbCreate();

  public void ejbPassivate()
    throws EJBException;

  public void ejbRemove()
    throws EJBException;

  /**
   * Takes no ClientSession, unlike the other business methods.
   */
  public ImportActions getImportActions()
    throws EJBException, ObjSyncException;

  public ImportRequest getImportRequest(ClientSession client, int requestId)
    throws EJBException, ObjSyncException;

  public ImportRequest[] getImportRequests(ClientSession client)
    throws EJBException, ObjSyncException;

  public ImportResult getImportResult(ClientSession client, int resultId, boolean isPurged)
    throws EJBException, ObjSyncException;

  public ImportResult importData(ClientSession client, ImportRequest request, ImportOptions options)
    throws EJBException, ObjSyncException;

  /**
   * Overloads the three-argument importData with the same isPurged flag that result lookup,
   * deletion and undo take.
   */
  public ImportResult importData(ClientSession client, ImportRequest request, ImportOptions options, boolean isPurged)
    throws EJBException, ObjSyncException;

  public BlobItem prepareImportFile(ClientSession client, ImportRequest request)
    throws EJBException, ObjSyncException;

  public ImportResult[] queryResults(ClientSession client, ImportResult query)
    throws EJBException, ObjSyncException;

  public void setSessionContext(SessionContext sessionContext)
    throws EJBException;

  public void undoImportRun(ClientSession client, int resultId, boolean isPurged)
    throws EJBException, ObjSyncException;
}
