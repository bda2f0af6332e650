package com.pellero.objsync.services.importation.ejb;

import javax.ejb.EJBObject;

/**
 * Interface remote pour interagir avec le SessionBean de workflow ObjSync.
 */
public interface ObjSyncWorkflow extends EJBObject, ObjSyncWorkflowBusiness {

}
