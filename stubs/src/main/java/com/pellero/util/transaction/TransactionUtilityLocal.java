/* Stand-in for the inventory server's API: local interface of the bean that runs a command in a new transaction. */
package com.pellero.util.transaction;

import javax.ejb.EJBLocalObject;

public interface TransactionUtilityLocal extends EJBLocalObject {

    /** A failure of the command is raised as EJBException with the command's exception as cause. */
    void execute(TransactionCommand command);
}
