/* Stand-in for the inventory server: the Customer session bean (the methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.logic.CustomerLogic;
import com.pellero.middle.transport.CustomerItem;

public class CustomerBean extends InventoryBean {

    /** The customer, or null; read by the customer logic. */
    public CustomerItem getCustomer(final ClientSession session, final int instId) throws RemoteException {
        return withConnection(session, new Work<CustomerItem>() {
            public CustomerItem run(ConnectionJDBC connection) throws Exception {
                return new CustomerLogic(connection).getItem(session, instId);
            }
        });
    }
}
