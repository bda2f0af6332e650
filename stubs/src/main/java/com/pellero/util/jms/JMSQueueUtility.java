/* Stand-in for the inventory server's API: a JMS session for building messages bound for a queue. */
package com.pellero.util.jms;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Looks up the queue and the connection factory ({@value #CONNECTION_FACTORY_JNDI_NAME}, the
 * platform's default JMS connection factory) through JNDI, and opens a non-transacted,
 * auto-acknowledge session on which messages are created. close() closes session and connection.
 */
public class JMSQueueUtility {

    static final String CONNECTION_FACTORY_JNDI_NAME = "java:comp/DefaultJMSConnectionFactory";

    private final QueueConnection connection;
    private final QueueSession session;

    public JMSQueueUtility(String queueJndiName) throws JMSException {
        QueueConnectionFactory factory;
        try {
            InitialContext context = new InitialContext();
            try {
                factory = (QueueConnectionFactory) context.lookup(CONNECTION_FACTORY_JNDI_NAME);
                // the queue must exist; messages are sent to it by name later
                Queue queue = (Queue) context.lookup(queueJndiName);
                if (queue == null) {
                    throw new JMSException("No queue bound at " + queueJndiName);
                }
            } finally {
                context.close();
            }
        } catch (NamingException e) {
            JMSException jmsException = new JMSException("JNDI lookup failed: " + e.getMessage());
            jmsException.setLinkedException(e);
            jmsException.initCause(e);
            throw jmsException;
        }
        connection = factory.createQueueConnection();
        try {
            session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
        } catch (JMSException e) {
            connection.close();
            throw e;
        }
    }

    public ObjectMessage createObjectMessage() throws JMSException {
        return session.createObjectMessage();
    }

    public void close() throws JMSException {
        try {
            session.close();
        } finally {
            connection.close();
        }
    }
}
