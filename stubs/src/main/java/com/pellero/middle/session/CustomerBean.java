/* Stand-in for the inventory server: the Customer session bean (the methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.logic.CustomerLogic;
import com.pellero.middle.transport.CustomerItem;

/** A deleted customer's row goes at once, so removing what is left of it finds nothing more. */
public class CustomerBean extends InventoryBean {

    private static final String[] KEY = {"CUST_INST_ID"};

    /** The customer, or null; read by the customer logic. */
    public CustomerItem getCustomer(final ClientSession session, final int instId) throws RemoteException {
        return withConnection(session, new Work<CustomerItem>() {
            public CustomerItem run(ConnectionJDBC connection) throws Exception {
                return new CustomerLogic(connection).getItem(session, instId);
            }
        });
    }

    /** A new customer; returns its id. */
    public int customerInsert(ClientSession session, CustomerItem customer) throws RemoteException {
        return insertRow(session, "VAL_CUSTOMER", customer, "CUST_INST_ID");
    }

    public void delete(ClientSession session, int instId) throws RemoteException {
        deleteRows(session, "VAL_CUSTOMER", KEY, instId);
    }

    public void deleteDeletedItem(ClientSession session, int custInstId) throws RemoteException {
        deleteRows(session, "VAL_CUSTOMER", KEY, custInstId);
    }
}
