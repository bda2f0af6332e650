/* Stand-in for the inventory server's API: local home of the transaction utility bean. */
package com.pellero.util.transaction;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface TransactionUtilityLocalHome extends EJBLocalHome {

    TransactionUtilityLocal create() throws CreateException;
}
