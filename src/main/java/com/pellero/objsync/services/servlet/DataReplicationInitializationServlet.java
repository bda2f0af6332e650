package com.pellero.objsync.services.servlet;

import com.pellero.objsync.services.importation.ejb.LoginPing;
import com.pellero.objsync.services.importation.ejb.LoginPingHome;
import com.pellero.util.LoggerFactory;
import com.pellero.util.locator.XNGServiceLocator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

/**
 * Initializes the LoginPing timer on startup and removes its timers on shutdown.
 */
public class DataReplicationInitializationServlet extends HttpServlet
{
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(DataReplicationInitializationServlet.class);
	
	/**
	 * Startup fails with a ServletException wrapping the cause if the bean cannot be created or
	 * its timer cannot be initialized.
	 */
	public void init() throws ServletException
	{
		// get a link to the LoginPing ejb home
		
		XNGServiceLocator serviceLocator = XNGServiceLocator.getInstance();
		// This lookup is outside the try, so its exceptions propagate unwrapped.
		LoginPingHome loginPingHome = (LoginPingHome)serviceLocator.lookUpRemoteHome(LoginPingHome.class);
		
		try
		{
			// get the LoginPing ejb
			LoginPing loginPing = loginPingHome.create();

			// Now, initialize the timer service
			if(log.isDebugEnabled())
		    {
		    	log.debug("Initializing the LoginPing timer");
		    }
			loginPing.initializeTimer();
		}
		catch (Exception e)
		{
			throw new ServletException(e);
		}		
	}
	
	/**
	 * Any failure creating the bean or removing the timers is ignored. Shutdown continues either
	 * way.
	 */
	public void destroy()
	{
		// get a link to the LoginPing ejb home
		XNGServiceLocator serviceLocator = XNGServiceLocator.getInstance();
		LoginPingHome loginPingHome = (LoginPingHome)serviceLocator.lookUpRemoteHome(LoginPingHome.class);
		
		try
		{
			// get the LoginPing ejb
			LoginPing loginPing = loginPingHome.create();

			// remove any timers
			if(log.isDebugEnabled())
		    {
		    	log.debug("Removing the LoginPing timer");
		    }
			loginPing.removeTimers();
		}
		catch (Exception e)
		{
		}	
	}
}
