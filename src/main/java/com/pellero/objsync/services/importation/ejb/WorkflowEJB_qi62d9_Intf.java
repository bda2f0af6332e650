/*
 * Declares the methods the container calls on the ObjSyncWorkflow bean instance: five lifecycle
 * methods for creation, activation, passivation, removal and context injection, then startRun and
 * finished, which carry an import run's target database and each work unit's outcome.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.importation.XngImportRunMessage;
import com.pellero.objsync.exceptions.ObjSyncException;

/**
 * Lifecycle callbacks and business methods of the ObjSyncWorkflow bean, as the container calls them
 * on the bean instance.
 */
public interface WorkflowEJB_qi62d9_Intf
  extends weblogic.ejb.container.interfaces.WLEnterpriseBean
{
  public void ejbActivate()
    throws javax.ejb.EJBException;

  public void ejbCreate();

  public void ejbPassivate()
    throws javax.ejb.EJBException;

  public void ejbRemove()
    throws javax.ejb.EJBException;

  public void setSessionContext(javax.ejb.SessionContext sessionContext)
    throws javax.ejb.EJBException;

  public void startRun(int runInstId, String dbHost, String dbSchema)
    throws javax.ejb.EJBException, ObjSyncException;

  /**
   * Reports one work unit's outcome, named by workunitKey, as a status string, its messages and
   * the objects it imported; it may throw ObjSyncException as well as EJBException.
   */
  public void finished(WorkunitKey workunitKey, String workunitStatus, XngImportRunMessage[] messages, XngImportObject[] importedObjects)
    throws javax.ejb.EJBException, ObjSyncException;
}
