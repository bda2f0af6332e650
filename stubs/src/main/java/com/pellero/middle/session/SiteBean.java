/* Stand-in for the inventory server: the Site session bean (the methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.logic.SiteLogic;
import com.pellero.middle.transport.SiteItem;

public class SiteBean extends InventoryBean {

    /** The site with its customers, or null; read by the site logic. */
    public SiteItem getSiteItem(final ClientSession session, final int instId) throws RemoteException {
        return withConnection(session, new Work<SiteItem>() {
            public SiteItem run(ConnectionJDBC connection) throws Exception {
                return new SiteLogic(connection).getItem(session, instId);
            }
        });
    }
}
