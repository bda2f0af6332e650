/*
 * Static-only helper that returns the admin JDBC connection from a client session for work on
 * import tables. At debug level it logs the connection's hash code and the client id.
 */
package com.pellero.objsync.services.importation.mdb;

import com.pellero.middle.session.ClientSession;
import com.pellero.util.LoggerFactory;

import java.sql.Connection;

public class MDBToolBox
{
	private static final LoggerFactory.Logger log = LoggerFactory.getLogger(MDBToolBox.class);
	
	
	private MDBToolBox()
	{
	}
	
	public static Connection getImportTableConnection(ClientSession session)
	{
		Connection connection = session.getAdminConnection().getConnection();

		if (log.isDebugEnabled())
		{
			log.debug("Got AdminConection " + connection.hashCode() + " from the clientSession : "
				+ session.getClientId());
		}
		
		return connection; 
	}
}
