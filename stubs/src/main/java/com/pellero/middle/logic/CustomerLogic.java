/* Stand-in for the inventory server's API: business logic for customers. */
package com.pellero.middle.logic;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.CustomerItem;

public class CustomerLogic {

    private final ConnectionJDBC connection;

    public CustomerLogic(ConnectionJDBC connection) {
        this.connection = connection;
    }

    public CustomerItem getItem(ClientSession session, int custInstId) throws NonfatalMTException {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
