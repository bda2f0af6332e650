/* Stand-in for the inventory server's API: business logic for sites. */
package com.pellero.middle.logic;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.SiteItem;

public class SiteLogic {

    private final ConnectionJDBC connection;

    public SiteLogic(ConnectionJDBC connection) {
        this.connection = connection;
    }

    public SiteItem getItem(ClientSession session, int siteInstId) throws NonfatalMTException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
