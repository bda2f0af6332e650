/*
 * Lists the lifecycle and timer methods a container-managed LoginPing instance exposes, on top of
 * the WLEnterpriseBean accessors.
 */
package com.pellero.objsync.services.importation.ejb;

public interface LoginPingEJB_ybrysp_Intf extends weblogic.ejb.container.interfaces.WLEnterpriseBean
{
    public void ejbActivate()
            throws javax.ejb.EJBException;

    public void ejbCreate()
            throws javax.ejb.CreateException;

    public void ejbPassivate()
            throws javax.ejb.EJBException;

    public void ejbRemove()
            throws javax.ejb.EJBException;

    public void setSessionContext(javax.ejb.SessionContext sc)
            throws javax.ejb.EJBException;

    /**
     * Receives the Timer that fired; initializeTimer and removeTimers manage timers without taking
     * any arguments.
     */
    public void ejbTimeout(javax.ejb.Timer timer);

    public void initializeTimer();

    public void removeTimers();

}
