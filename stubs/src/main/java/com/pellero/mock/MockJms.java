/* Stand-in for the application server: the mock container's JMS queues, delivered to message-driven beans. */
package com.pellero.mock;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;

/**
 * Point-to-point queues inside the JVM. A message sent inside a container transaction is
 * delivered once that transaction commits (and dropped if it rolls back); one sent outside is
 * delivered at once. Each delivery runs on a thread of its own, on a new instance of the
 * message-driven bean deployed for the queue, in a new transaction when the bean is marked
 * @MockTransactionAttribute(REQUIRES_NEW).
 */
final class MockJms {

    private static final Logger log = Logger.getLogger(MockJms.class.getName());
    private static final Map<String, String> consumers = new ConcurrentHashMap<String, String>();
    private static final AtomicLong messageIds = new AtomicLong();
    private static final ExecutorService deliveries = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "mock-container-jms");
        thread.setDaemon(true);
        return thread;
    });

    private MockJms() {
    }

    static void deploy(String queueName, String messageDrivenBeanClass) {
        consumers.put(queueName, messageDrivenBeanClass);
    }

    static Queue queue(final String name) {
        return (Queue) proxy(Queue.class, (self, method, args) -> {
            if (method.getName().equals("getQueueName") || method.getName().equals("toString")) {
                return name;
            }
            return MockBeans.objectMethod(self, method, args, "JMS");
        });
    }

    static QueueConnectionFactory connectionFactory() {
        return (QueueConnectionFactory) proxy(QueueConnectionFactory.class, (self, method, args) -> {
            if (method.getName().startsWith("create") && method.getName().endsWith("Connection")) {
                return connection();
            }
            return MockBeans.objectMethod(self, method, args, "JMS");
        });
    }

    private static QueueConnection connection() {
        return (QueueConnection) proxy(QueueConnection.class, (self, method, args) -> {
            switch (method.getName()) {
            // The transacted flag and acknowledge mode passed here are ignored: sends follow the
            // container transaction, unlike JMS, where a transacted session holds its sends until
            // the session itself commits.
            case "createQueueSession":
            case "createSession":
                return session();
            case "start":
            case "stop":
            case "close":
                return null;
            default:
                return MockBeans.objectMethod(self, method, args, "JMS");
            }
        });
    }

    private static QueueSession session() {
        return (QueueSession) proxy(QueueSession.class, (self, method, args) -> {
            switch (method.getName()) {
            case "createObjectMessage":
                ObjectMessage message = objectMessage();
                if (args != null && args.length == 1) {
                    message.setObject((Serializable) args[0]);
                }
                return message;
            case "createSender":
            case "createProducer":
                return sender((Queue) args[0]);
            case "close":
                return null;
            default:
                return MockBeans.objectMethod(self, method, args, "JMS");
            }
        });
    }

    private static QueueSender sender(final Queue queue) {
        return (QueueSender) proxy(QueueSender.class, (self, method, args) -> {
            switch (method.getName()) {
            case "send":
                if (args[0] instanceof Message) {
                    send(queue.getQueueName(), (Message) args[0]);
                } else {
                    send(((Queue) args[0]).getQueueName(), (Message) args[1]);
                }
                return null;
            case "close":
                return null;
            default:
                return MockBeans.objectMethod(self, method, args, "JMS");
            }
        });
    }

    /** An object message: the object travels serialized, properties by name. */
    private static ObjectMessage objectMessage() {
        final Map<String, Object> properties = new HashMap<String, Object>();
        final Object[] state = new Object[2]; // serialized object, correlation id
        // The message ID is fixed when the message is created, whereas JMS assigns it when the
        // message is sent.
        final String messageId = "ID:mock-" + messageIds.incrementAndGet();
        return (ObjectMessage) proxy(ObjectMessage.class, (self, method, args) -> {
            String name = method.getName();
            if (name.equals("setObject")) {
                state[0] = serialize((Serializable) args[0]);
                return null;
            }
            if (name.equals("getObject")) {
                return state[0] == null ? null : deserialize((byte[]) state[0]);
            }
            if (name.equals("getJMSMessageID")) {
                return messageId;
            }
            if (name.equals("getJMSCorrelationID")) {
                return state[1];
            }
            if (name.equals("setJMSCorrelationID")) {
                state[1] = args[0];
                return null;
            }
            if (name.equals("propertyExists")) {
                return properties.containsKey(args[0]);
            }
            if (name.equals("getPropertyNames")) {
                return Collections.enumeration(properties.keySet());
            }
            if (name.startsWith("set") && name.endsWith("Property")) {
                properties.put((String) args[0], args[1]);
                return null;
            }
            // Property getters hand back the stored value without converting it, unlike JMS, which
            // converts between property types or throws for a type or missing property it cannot
            // convert.
            if (name.startsWith("get") && name.endsWith("Property")) {
                return properties.get(args[0]);
            }
            return MockBeans.objectMethod(self, method, args, "JMS");
        });
    }

    private static void send(final String queueName, final Message message) throws JMSException {
        final String beanClass = consumers.get(queueName);
        // Sending to a queue with no deployed bean throws here, whereas a JMS provider keeps the
        // message on the queue.
        if (beanClass == null) {
            throw new JMSException("No message-driven bean listens on " + queueName);
        }
        MockTransactions.afterCommit(() -> deliveries.execute(() -> deliver(beanClass, message)));
    }

    private static void deliver(String beanClassName, Message message) {
        try {
            final Object bean = Class.forName(beanClassName).getDeclaredConstructor().newInstance();
            if (bean instanceof MessageDrivenBean) {
                ((MessageDrivenBean) bean).setMessageDrivenContext((MessageDrivenContext) proxy(
                    MessageDrivenContext.class, (self, method, args) -> {
                        switch (method.getName()) {
                        case "setRollbackOnly":
                            MockTransactions.setRollbackOnly();
                            return null;
                        case "getRollbackOnly":
                            return MockTransactions.getRollbackOnly();
                        case "getUserTransaction":
                            return MockTransactions.USER_TRANSACTION;
                        default:
                            return MockBeans.objectMethod(self, method, args, "JMS");
                        }
                    }));
            }
            MockBeans.invokeIfPresent(bean, "ejbCreate");
            if (MockBeans.requiresNew(bean.getClass())) {
                MockTransactions.requiresNew(() -> {
                    ((MessageListener) bean).onMessage(message);
                    return null;
                });
            } else {
                ((MessageListener) bean).onMessage(message);
            }
        } catch (Exception e) {
            // A failed delivery is logged and the message dropped, unlike a container, which
            // redelivers a message whose delivery threw or rolled back.
            log.log(Level.WARNING, "Delivery to " + beanClassName + " failed", e);
        }
    }

    private static byte[] serialize(Serializable object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        return bytes.toByteArray();
    }

    private static Object deserialize(byte[] bytes) throws IOException, ClassNotFoundException {
        final ClassLoader loader = MockJms.class.getClassLoader();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass description) throws ClassNotFoundException {
                return Class.forName(description.getName(), false, loader);
            }
        }) {
            return in.readObject();
        }
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
    }
}
