/*
 * Session bean that forwards both business calls, startRun and finished, to one
 * ObjSyncWorkflowLogic. That logic is built lazily from a handle to this bean's own EJBObject and
 * is wrapped in a logging proxy. The container must call setSessionContext before any business
 * call, because building the logic reads the stored context. Each business method catches every
 * exception from the delegate and throws whatever ExceptionToolBox.toExternalException returns for
 * it. The lifecycle callbacks do nothing, so the cached logic stays with the instance across
 * activation and passivation.
 */
package com.pellero.objsync.services.importation.ejb;

import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.data.importation.XngImportRunMessage;
import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.objsync.exceptions.ObjSyncException;
import com.pellero.objsync.util.LoggingProxyFactory;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * SessionBean implementant les services de
 * {@link ObjSyncWorkflowBusiness} indirectement via la classe
 * {@link ObjSyncWorkflowLogic}.
 */
public class ObjSyncWorkflowBean implements SessionBean, ObjSyncWorkflowBusiness {

    // --------------------------------------------------------------------------------------------
    // Static.
    // --------------------------------------------------------------------------------------------

    /** Numero d'identification utilise pour la serialization. */
    private static final long serialVersionUID = 20090504L;

    // --------------------------------------------------------------------------------------------
    // Fields.
    // --------------------------------------------------------------------------------------------

    /** SessionContext de ce Bean. */
    private SessionContext sessionContext_;

    /** Logique de gestion de workflow. */
    private volatile ObjSyncWorkflowBusiness workflow_;

    // --------------------------------------------------------------------------------------------
    // Constructor.
    // --------------------------------------------------------------------------------------------

    /**
     * Cree une nouvelle instance
     * de la classe ObjSyncWorkflowBean.
     */
    public ObjSyncWorkflowBean() {

    }

    // --------------------------------------------------------------------------------------------
    // ObjSyncWorkflowBusiness Implementation.
    // --------------------------------------------------------------------------------------------

    /** {@inheritDoc} */
    public void startRun(final int runInstId, final String dbHost, final String dbSchema) throws EJBException, ObjSyncException {
        try {
            // getWorkflow can itself throw RemoteException the first time it builds the delegate,
            // and the catch below converts that too.
            getWorkflow().startRun(runInstId, dbHost, dbSchema);
        } catch (final Exception ex) {
            // The explicit ObjSyncException type argument fixes the static type of the converted
            // exception, so it can be thrown under this method's declared throws clause.
            throw ExceptionToolBox.<ObjSyncException> toExternalException(ex);
        }
    }

    /** {@inheritDoc} */
    public void finished(final WorkunitKey workunitKey, final String workunitStatus, final XngImportRunMessage[] messages,
            final XngImportObject[] importedObjects) throws EJBException, ObjSyncException {
        try {
            // The arguments go to the delegate unchanged, and any failure is converted the same
            // way as in startRun.
            getWorkflow().finished(workunitKey, workunitStatus, messages, importedObjects);
        } catch (final Exception ex) {
            throw ExceptionToolBox.<ObjSyncException> toExternalException(ex);
        }
    }

    // --------------------------------------------------------------------------------------------
    // SessionBean Implementation.
    // --------------------------------------------------------------------------------------------

    /** {@inheritDoc} */
    public void ejbCreate() {

    }

    /** {@inheritDoc} */
    public void ejbActivate() throws EJBException {

    }

    /** {@inheritDoc} */
    public void ejbPassivate() throws EJBException {

    }

    /** {@inheritDoc} */
    public void ejbRemove() throws EJBException {

    }

    /** {@inheritDoc} */
    public void setSessionContext(final SessionContext sessionContext) throws EJBException {
        // Kept only so getWorkflow can reach the EJBObject. If this is never called, the first
        // business method fails with a NullPointerException when it dereferences the context.
        sessionContext_ = sessionContext;
    }

    // --------------------------------------------------------------------------------------------
    // Privates.
    // --------------------------------------------------------------------------------------------

    /**
     * Obtient la logique associee au SessionBean.
     * 
     * @return Logique associee au SessionBean.
     * 
     * @throws RemoteException
     *             Une erreur est survenue.
     */
    private ObjSyncWorkflowBusiness getWorkflow() throws RemoteException {
        // The delegate is built on the first business call and cached in the field, so later calls
        // on this instance reuse the same proxy and handle.
        if (workflow_ == null) {
            // Initialise la logique.
            ObjSyncWorkflowBusiness workflow = new ObjSyncWorkflowLogic(this.sessionContext_.getEJBObject().getHandle());

            // Proxy de logging.
            final String beanName = this.getClass().getName();
            // Callers of getWorkflow always receive the logging proxy, never the raw logic object,
            // and the proxy is named after this bean's runtime class.
            workflow = LoggingProxyFactory.proxy(beanName, workflow);

            // Stockage dans le champ.
            workflow_ = workflow;
        }

        return workflow_;
    }
}
