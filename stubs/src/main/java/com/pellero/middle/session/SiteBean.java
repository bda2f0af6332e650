/* Stand-in for the inventory server: the Site session bean (the methods the module calls). */
package com.pellero.middle.session;

import java.rmi.RemoteException;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.logic.SiteLogic;
import com.pellero.middle.transport.ListItem;
import com.pellero.middle.transport.SiteItem;

public class SiteBean extends InventoryBean {

    private static final String[] SITE_KEY = {"SITE_INST_ID"};
    private static final String[] LINK_KEY = {"SITE_INST_ID", "CUST_INST_ID"};

    /** Links a customer to the site, with the customer's name. */
    private static final String ADD_CUSTOMER =
        "INSERT INTO CUSTOMER_SITE (SITE_INST_ID, CUST_INST_ID, CUSTOMER_ID, COMMENTS)"
        + " SELECT ?, CUST_INST_ID, CUSTOMER_ID, ? FROM VAL_CUSTOMER WHERE CUST_INST_ID = ?";

    /** The customers linked to the site, as instance id and name. */
    private static final String GET_CUSTOMERS =
        "SELECT CUST_INST_ID IDENTIFIER, CUSTOMER_ID NAME FROM CUSTOMER_SITE WHERE SITE_INST_ID = ? ORDER BY CUST_INST_ID";

    /** The site with its customers, or null; read by the site logic. */
    public SiteItem getSiteItem(final ClientSession session, final int instId) throws RemoteException {
        return withConnection(session, new Work<SiteItem>() {
            public SiteItem run(ConnectionJDBC connection) throws Exception {
                return new SiteLogic(connection).getItem(session, instId);
            }
        });
    }

    /** A new site; returns its id. */
    public int addSiteItem(ClientSession session, SiteItem site) throws RemoteException {
        return insertRow(session, "SITE_INST", site, "SITE_INST_ID");
    }

    /** Removes the site's row. */
    public void delete(ClientSession session, int instId) throws RemoteException {
        deleteRows(session, "SITE_INST", SITE_KEY, instId);
    }

    public void addCustomer(final ClientSession session, final int siteInstId, final int custInstId,
                            final String comments) throws RemoteException {
        withConnection(session, new Work<Integer>() {
            public Integer run(ConnectionJDBC connection) throws Exception {
                java.sql.PreparedStatement statement = connection.getConnection().prepareStatement(ADD_CUSTOMER);
                try {
                    statement.setInt(1, siteInstId);
                    statement.setString(2, comments);
                    statement.setInt(3, custInstId);
                    if (statement.executeUpdate() == 0) {
                        throw new RemoteException("No customer " + custInstId);
                    }
                    return 1;
                } finally {
                    statement.close();
                }
            }
        });
    }

    public ListItem[] getCustomers(ClientSession session, int siteInstId) throws RemoteException {
        return readItems(session, ListItem.class, GET_CUSTOMERS, siteInstId);
    }

    public void removeCustomer(ClientSession session, int siteInstId, int custInstId) throws RemoteException {
        deleteRows(session, "CUSTOMER_SITE", LINK_KEY, siteInstId, custInstId);
    }
}
