/* Stand-in for the inventory server's transaction utility bean: runs a command in a transaction of its own. */
package com.pellero.util.transaction;

import javax.ejb.EJBException;

import com.pellero.mock.spring.MockTransactionAttribute;
import com.pellero.mock.spring.MockTransactionAttributeType;

@MockTransactionAttribute(MockTransactionAttributeType.REQUIRES_NEW)
public class TransactionUtilityLocalBean {

    /** A failure of the command is raised as EJBException with the command's exception as cause. */
    public void execute(TransactionCommand command) {
        try {
            command.execute();
        } catch (Exception e) {
            throw new EJBException(e);
        }
    }
}
