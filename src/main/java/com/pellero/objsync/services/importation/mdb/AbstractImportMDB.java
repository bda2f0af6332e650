package com.pellero.objsync.services.importation.mdb;

import com.pellero.objsync.util.LoggingProxyFactory;
import com.pellero.util.LoggerFactory;

import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * A base class for XNG MDBs
 *
 */
public abstract class AbstractImportMDB implements MessageDrivenBean, MessageListener {
    private static final LoggerFactory.Logger log_ = LoggerFactory.getLogger(AbstractImportMDB.class);
    private volatile MessageListener logic_;
    private MessageDrivenContext ctx = null;

    public void ejbCreate() {
    }

    public void ejbRemove() throws EJBException {
    }

    public void setMessageDrivenContext(MessageDrivenContext messageDrivenContext) throws EJBException {
        ctx = messageDrivenContext;
    }

    public void onMessage(Message message) {
        try {
            getLogic().onMessage(message);
        }
        catch (RuntimeException e) {
            log_.debug("Caught and ignoring exception", e);
            // Mark the transaction for rollback
            ctx.setRollbackOnly();
        }
    }

    /**
     * Create a new MessageListener instance to process incoming message.
     * @return A new MessageListener instance
     */
    protected abstract MessageListener createLogic();

    /**
     * Get or create a MessageListener instance that can process the incoming message
     * @return A MessageListener instance
     */
    private MessageListener getLogic() {
        if (logic_ == null) {
            MessageListener logic = createLogic();
            String beanName = getClass().getName();
            logic = LoggingProxyFactory.proxy(beanName, logic);
            logic_ = logic;
        }
        return logic_;
    }
}
