/* Stand-in for the inventory server's API: business logic for sites. */
package com.pellero.middle.logic;

import java.sql.Connection;
import java.sql.SQLException;

import com.pellero.middle.exceptions.NonfatalMTException;
import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.helper.jdbc.generated.BeanRowMapper;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.CustomerItem;
import com.pellero.middle.transport.SiteItem;

/** Works on the connection it was made with. */
public class SiteLogic {

    /** The site with its parent site's name. */
    private static final String GET_ITEM =
        "SELECT s.SITE_INST_ID, s.SITE_HUM_ID, s.NUM, s.PARENT_SITE_INST_ID, s.STATUS, p.SITE_HUM_ID PARENT_SITE_NAME"
        + " FROM SITE_INST s LEFT JOIN SITE_INST p ON p.SITE_INST_ID = s.PARENT_SITE_INST_ID"
        + " WHERE s.SITE_INST_ID = ?";

    /** The customers linked to the site. */
    private static final String GET_CUSTOMERS =
        "SELECT c.* FROM VAL_CUSTOMER c JOIN CUSTOMER_SITE cs ON cs.CUST_INST_ID = c.CUST_INST_ID"
        + " WHERE cs.SITE_INST_ID = ? ORDER BY c.CUST_INST_ID";

    private final ConnectionJDBC connection;

    public SiteLogic(ConnectionJDBC connection) {
        this.connection = connection;
    }

    /** The site with its customers, or null when there is no such site. */
    public SiteItem getItem(ClientSession session, int siteInstId) throws NonfatalMTException {
        try {
            Connection db = connection.getConnection();
            SiteItem[] sites = BeanRowMapper.query(db, SiteItem.class, GET_ITEM, new Object[] {siteInstId});
            if (sites.length == 0) {
                return null;
            }
            sites[0].setCustomers(BeanRowMapper.query(db, CustomerItem.class, GET_CUSTOMERS, new Object[] {siteInstId}));
            return sites[0];
        } catch (SQLException e) {
            NonfatalMTException error = new NonfatalMTException("Could not read site " + siteInstId + ": " + e.getMessage(), 0L);
            error.initCause(e);
            throw error;
        }
    }
}
