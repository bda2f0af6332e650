/* Stand-in for the inventory server's API: sends a message to a JMS queue named by JNDI. */
package com.pellero.middle.logic;

import java.rmi.RemoteException;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Looks up the queue and the platform's default JMS connection factory
 * ({@value #CONNECTION_FACTORY_JNDI_NAME}) through JNDI, sends the message on a new
 * non-transacted session and closes it again.
 */
public final class JMSPublisherLogic {

    private static final String CONNECTION_FACTORY_JNDI_NAME = "java:comp/DefaultJMSConnectionFactory";

    private JMSPublisherLogic() {
    }

    /** RemoteException is declared for callers that reach the publisher remotely; this one does not raise it. */
    public static void publishQueueMessage(String queueJndiName, Message message)
        throws JMSException, RemoteException {
        QueueConnectionFactory factory;
        Queue queue;
        try {
            InitialContext context = new InitialContext();
            try {
                factory = (QueueConnectionFactory) context.lookup(CONNECTION_FACTORY_JNDI_NAME);
                queue = (Queue) context.lookup(queueJndiName);
            } finally {
                context.close();
            }
        } catch (NamingException e) {
            JMSException jmsException = new JMSException("JNDI lookup failed: " + e.getMessage());
            jmsException.setLinkedException(e);
            jmsException.initCause(e);
            throw jmsException;
        }
        QueueConnection connection = factory.createQueueConnection();
        try {
            QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
            try {
                QueueSender sender = session.createSender(queue);
                try {
                    sender.send(message);
                } finally {
                    sender.close();
                }
            } finally {
                session.close();
            }
        } finally {
            connection.close();
        }
    }
}
