/* Stand-in for the inventory server's API: business logic for customers. */
package com.pellero.middle.logic;

import java.sql.SQLException;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.CustomerItem;

/** Works on the connection it was made with. */
public class CustomerLogic {

    private static final String GET_ITEM = "SELECT * FROM VAL_CUSTOMER WHERE CUST_INST_ID = ?";

    private final ConnectionJDBC connection;

    public CustomerLogic(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The customer, or null when there is no such customer. */
    public CustomerItem getItem(ClientSession session, int custInstId) throws NonfatalMTException {
        try {
            CustomerItem[] customers = BeanRowMapper.query(connection.getConnection(), CustomerItem.class, GET_ITEM,
                                                           new Object[] {custInstId});
            return customers.length == 0 ? null : customers[0];
        } catch (SQLException e) {
            NonfatalMTException error = new NonfatalMTException("Could not read customer " + custInstId + ": " + e.getMessage(), 0L);
            error.initCause(e);
            throw error;
        }
    }
}
