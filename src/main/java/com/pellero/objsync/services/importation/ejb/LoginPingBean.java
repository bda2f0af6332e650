package com.pellero.objsync.services.importation.ejb;

import com.pellero.objsync.services.ObjSyncToolBox;
import com.pellero.objsync.services.importation.cache.IdentifierCache;
import com.pellero.objsync.services.importation.dao.DAOFactoryLocator;
import com.pellero.objsync.services.importation.dao.XngImportRunDAO;
import com.pellero.objsync.services.importation.pool.LoginPool;
import com.pellero.util.Configuration;
import com.pellero.util.LoggerFactory;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.ejb.TimedObject;
import javax.ejb.Timer;
import javax.ejb.TimerService;

/**
 * Stateless bean with a container timer. On each tick it pings the pooled logins. When no import
 * run is active, it instead empties the pool and the identifier cache.
 */
public class LoginPingBean implements SessionBean, LoginPingBusiness, TimedObject
{
  private static final LoggerFactory.Logger log = LoggerFactory.getLogger(LoginPingBean.class);

  /**
   * Info tag given to the timer. ejbTimeout acts only on timers carrying exactly this value, so
   * the creation call and the check must use the same string.
   */
  private static final String PING_COMMAND = "do ping command";

  /**
   * This method Must be present to appease the EJB gods.
   *
   * @throws CreateException
   */
  public void ejbCreate() throws CreateException
  {
    if (log.isDebugEnabled()) log.debug("ejbCreate called on LoginPingBean");
  }

  /**
   * You get this guy too.
   *
   * @throws EJBException
   */

  public void ejbActivate() throws EJBException
  {
    if (log.isDebugEnabled()) log.debug("ejbActivate called on LoginPingBean");
  }

  /**
   * You get this guy for free too.
   *
   * @throws EJBException
   */
  public void ejbPassivate() throws EJBException
  {
    if (log.isDebugEnabled()) log.debug("ejbPassivate called on LoginPingBean");
  }

  public void ejbRemove() throws EJBException
  {
    if (log.isDebugEnabled()) log.debug("ejbRemove called on LoginPingBean");
  }

  private SessionContext ctx;

  /**
   * Set the session context
   *
   * @param sessionContext
   * @throws EJBException
   */
  public void setSessionContext(SessionContext sessionContext) throws EJBException
  {
    // Kept so initializeTimer and removeTimers can reach the timer service.
    this.ctx = sessionContext;
  }

  /**
   * This is the guy that will get called everytime we need to ping the logins
   *
   * @param timer
   */
  public void ejbTimeout(javax.ejb.Timer timer)
  {
    Serializable info = timer.getInfo();
    // Timers carrying any other info object are ignored.
    if(info.equals(PING_COMMAND)) {

      if (log.isDebugEnabled()) log.debug("Recieved ejbTimeout call to ping the sessions at " + System.currentTimeMillis());
      Connection adminConnection = null;
      LoginPool loginPool = LoginPool.getInstance();
      try {
        adminConnection = ObjSyncToolBox.getAdminConnection();

        XngImportRunDAO importRunDAO = DAOFactoryLocator.locate().getImportRunDAO();
        int activeRuns = importRunDAO.countActive(adminConnection);

        if (log.isDebugEnabled()) log.debug("There are " + activeRuns + " active runs");

        // With no active run the logins are no longer needed, so the pool and the cached
        // identifiers are cleared together.
        if(activeRuns == 0) {
          if (log.isDebugEnabled()) log.debug("No active runs. Cleaning up logins");
          loginPool.cleanup();
          IdentifierCache.getInstance().clear();
        } else {
          loginPool.pingLogins();
        }

      } catch (SQLException e) {
        // Hmmmm.  Best thing to do here is to keep the logins alive
        log.error("Error checking the number of active runs. Will just keep the current logins alive");
        // The active count is unknown here, so logins are kept alive rather than dropped while a
        // run may still be using them.
        loginPool.pingLogins();
      } finally {
        // The admin connection is closed on every path. A failure to close is only logged and does
        // not reach the caller.
        if (adminConnection != null) {
          try {
            adminConnection.close();
          } catch (SQLException e) {
            log.warn("Error closing the admin database connection");
          }
        }
      }

    }
  }

  /**
   * Ok guys what we are going to have to now do is start up the timer to get everything rolling
   * Now we have to set up the timer and associated timer code
   * <p/>
   * <p/>
   * I am puting comments about what I am doing in here to keep straight what the hell I am doing when
   * it comes time to remember this crapola.
   */

  public void initializeTimer()
  {
    // Value is in seconds, because it is later multiplied by 1000 to get milliseconds. The default
    // is 600.
    int pingTimeout = Configuration.getInstance().getPropertyAsInt("granite.mt.config.pingTimeout", 600);

    // Retrieve the timer service from the session context.
    TimerService timerService = this.ctx.getTimerService();

    //  See if there is an old timer for this EJB. if exists remove it
    java.util.Collection existingTimers = timerService.getTimers();
    // Every existing timer of this bean is cancelled first, so repeated calls leave only the one
    // timer created below.
    if (existingTimers.isEmpty()) {
      log.debug("No timer registered.  Nothing to cancel.");
    }
    else {
      log.debug("Timers exist for this EJB.  They need to be cancelled.");
      for(Iterator iter = existingTimers.iterator(); iter.hasNext(); ) {
        javax.ejb.Timer timer = (javax.ejb.Timer)iter.next();
        timer.cancel();
      }

    }

    // Specify the EJB timer parameters.  It is easier to work in milliseconds for intervals.
    long duration = (pingTimeout / 2) * 1000; // Must be expressed in milliseconds
    // Ticks come at half the timeout, first and repeated alike. With 600 that is 600 / 2 * 1000 =
    // 300000 ms. Integer division drops odd seconds, so 601 also gives 300000.
    long interval = duration;
    // Create the timer (the initial timeout and the interval are set to the same value).
    timerService.createTimer(duration, interval, PING_COMMAND);
  }

  /**
   * Cancels every timer of this bean, which stops further pings. The pool and cache are left as
   * they are.
   */
  public void removeTimers()
  {
    if (log.isDebugEnabled()) log.debug("Removing all LoginPing timers");

    TimerService timerService = this.ctx.getTimerService();
    java.util.Collection timers = timerService.getTimers();
    if (timers.isEmpty()) {
      log.debug("No timer registered. Nothing to remove.");
    }
    else {
      log.debug("Timers exist for this EJB.  They need to be cancelled.");
      for (Iterator iter = timers.iterator(); iter.hasNext(); ) {
        Timer timer = (Timer) iter.next();
        timer.cancel();
      }
    }
  }


}
