/* Stand-in for the application server: the mock container's session beans (homes, EJB objects, contexts, handles, timers). */
package com.pellero.mock;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.ScheduleExpression;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.ejb.TimedObject;
import javax.ejb.Timer;
import javax.ejb.TimerHandle;
import javax.ejb.TimerService;

import com.pellero.mock.spring.MockTransactionAttribute;
import com.pellero.mock.spring.MockTransactionAttributeType;

/**
 * Deploys a session bean behind its home: create() makes a new instance of the bean class (the
 * remote or local interface's name plus "Bean"), gives it its SessionContext, calls ejbCreate and
 * returns an EJB object that passes each call on to the bean method of the same signature. A bean
 * marked @MockTransactionAttribute(REQUIRES_NEW) runs each call in a new transaction. Handles are
 * serializable and lead back to the same EJB object until it is removed.
 * <p>
 * An EJB object serves one call at a time. A stateful bean (one deployed with {@link #deployStateful})
 * called in a transaction stays with that transaction until it commits or rolls back: calls from
 * other transactions, or from none, wait until then. Once removed, it answers every call with
 * NoSuchObjectException.
 */
final class MockBeans {

    private static final Map<Long, Object> handles = new ConcurrentHashMap<Long, Object>();
    private static final AtomicLong handleIds = new AtomicLong();
    private static final Set<String> statefulBeans = ConcurrentHashMap.newKeySet();
    private static final Map<Class<?>, MockTimerService> timerServices = new ConcurrentHashMap<Class<?>, MockTimerService>();
    private static final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "mock-container-timer");
        thread.setDaemon(true);
        return thread;
    });

    private MockBeans() {
    }

    /** Deploys the bean class as a stateful session bean (what a deployment descriptor says). */
    static void deployStateful(String beanClass) {
        statefulBeans.add(beanClass);
    }

    static Object deployHome(Class<?> homeInterface) throws ClassNotFoundException {
        Method create;
        try {
            create = homeInterface.getMethod("create");
        } catch (NoSuchMethodException e) {
            throw new ClassNotFoundException(homeInterface.getName() + " has no create()", e);
        }
        final Class<?> remote = create.getReturnType();
        final Class<?> beanClass = Class.forName(remote.getName() + "Bean");
        final Object[] home = new Object[1];
        home[0] = Proxy.newProxyInstance(homeInterface.getClassLoader(), new Class<?>[] { homeInterface },
            (proxy, method, args) -> {
                if (method.getName().equals("create")) {
                    return newEjbObject(remote, beanClass, home[0]);
                }
                // Any other home method, such as getEJBMetaData, getHomeHandle or remove, gets
                // UnsupportedOperationException in this stub, where a real EJB home serves it.
                return objectMethod(proxy, method, args, homeInterface.getSimpleName());
            });
        return home[0];
    }

    static Object objectMethod(Object proxy, Method method, Object[] args, String name) {
        switch (method.getName()) {
        case "hashCode":
            return System.identityHashCode(proxy);
        case "equals":
            return proxy == args[0];
        case "toString":
            return "mock:" + name;
        default:
            throw new UnsupportedOperationException(method.getName() + " is not served by the mock container");
        }
    }

    private static Object newEjbObject(Class<?> remote, Class<?> beanClass, Object home) throws Exception {
        BeanObject handler = new BeanObject(beanClass, home);
        Object ejbObject = Proxy.newProxyInstance(remote.getClassLoader(), new Class<?>[] { remote }, handler);
        handler.ejbObject = ejbObject;
        handler.bean = newBean(beanClass, handler);
        return ejbObject;
    }

    /** A bean instance with its context set and ejbCreate called. */
    static Object newBean(Class<?> beanClass, BeanObject handler) throws Exception {
        Object bean = beanClass.getDeclaredConstructor().newInstance();
        if (bean instanceof SessionBean) {
            ((SessionBean) bean).setSessionContext(sessionContext(beanClass, handler));
        }
        invokeIfPresent(bean, "ejbCreate");
        return bean;
    }

    static void invokeIfPresent(Object bean, String methodName) throws Exception {
        Method method;
        try {
            method = bean.getClass().getMethod(methodName);
        } catch (NoSuchMethodException e) {
            return;
        }
        try {
            method.invoke(bean);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    static boolean requiresNew(Class<?> beanClass) {
        for (Class<?> type = beanClass; type != null; type = type.getSuperclass()) {
            if (marked(type)) {
                return true;
            }
            for (Class<?> implemented : type.getInterfaces()) {
                if (marked(implemented)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean marked(Class<?> type) {
        MockTransactionAttribute attribute = type.getAnnotation(MockTransactionAttribute.class);
        return attribute != null && attribute.value() == MockTransactionAttributeType.REQUIRES_NEW;
    }

    private static SessionContext sessionContext(final Class<?> beanClass, final BeanObject handler) {
        return (SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(),
            new Class<?>[] { SessionContext.class }, (proxy, method, args) -> {
                switch (method.getName()) {
                case "getTimerService":
                    return timerServices.computeIfAbsent(beanClass, MockTimerService::new).proxy;
                case "getEJBObject":
                    return handler.ejbObject;
                case "getEJBHome":
                    return handler.home;
                case "getUserTransaction":
                    return MockTransactions.USER_TRANSACTION;
                case "setRollbackOnly":
                    MockTransactions.setRollbackOnly();
                    return null;
                case "getRollbackOnly":
                    return MockTransactions.getRollbackOnly();
                default:
                    // getCallerPrincipal, isCallerInRole, getBusinessObject and the other
                    // SessionContext methods throw UnsupportedOperationException in this stub; a
                    // real container answers them.
                    return objectMethod(proxy, method, args, "SessionContext");
                }
            });
    }

    /** Cancels every timer of every bean. */
    static void cancelTimers() {
        for (MockTimerService service : timerServices.values()) {
            for (Timer timer : new ArrayList<Timer>(service.timers)) {
                timer.cancel();
            }
        }
    }

    /** The EJB object: passes business calls on to its bean instance. */
    static final class BeanObject implements InvocationHandler {
        final Class<?> beanClass;
        final Object home;
        final boolean stateful;
        Object ejbObject;
        Object bean;
        private Long handleId;
        /** A stateful bean's caller: the transaction it is enlisted in, or the call under way outside one. */
        private Object owner;
        private boolean removed;

        BeanObject(Class<?> beanClass, Object home) {
            this.beanClass = beanClass;
            this.home = home;
            this.stateful = statefulBeans.contains(beanClass.getName());
        }

        public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
            switch (method.getName()) {
            case "getHandle":
                synchronized (this) {
                    if (handleId == null) {
                        handleId = handleIds.incrementAndGet();
                        // The handle resolves only through this class's static map, so it works
                        // only in the JVM that issued it, unlike a real container's handle, which
                        // can be deserialized and used elsewhere.
                        handles.put(handleId, proxy);
                    }
                    return new MockHandle(handleId);
                }
            case "remove":
                if (method.getParameterCount() == 0) {
                    Object caller = stateful ? enter() : null;
                    try {
                        removed = stateful;
                        if (handleId != null) {
                            handles.remove(handleId);
                        }
                        invokeIfPresent(bean, "ejbRemove");
                    } finally {
                        leave(caller);
                    }
                    return null;
                }
                break;
            case "getEJBHome":
            case "getEJBLocalHome":
                return home;
            case "getPrimaryKey":
                // Gives null in this stub, unlike a real container, where getPrimaryKey on a
                // session object throws RemoteException (EJBException for a local one).
                return null;
            case "isIdentical":
                return proxy == args[0];
            case "hashCode":
            case "equals":
            case "toString":
                return objectMethod(proxy, method, args, beanClass.getSimpleName());
            default:
                break;
            }
            final Method target = beanClass.getMethod(method.getName(), method.getParameterTypes());
            if (stateful) {
                Object caller = enter();
                try {
                    if (removed) {
                        throw new java.rmi.NoSuchObjectException(beanClass.getSimpleName() + " was removed");
                    }
                    return dispatch(target, args);
                } finally {
                    if (!(caller instanceof MockTransactions.Tx)) {
                        leave(caller);
                    }
                }
            }
            // one call at a time on an EJB object
            synchronized (this) {
                return dispatch(target, args);
            }
        }

        /** The bean method, in a new transaction when the bean is marked REQUIRES_NEW. */
        private Object dispatch(final Method target, final Object[] args) throws Exception {
            if (requiresNew(beanClass)) {
                return MockTransactions.requiresNew(() -> call(target, args));
            }
            return call(target, args);
        }

        /**
         * Waits until the stateful bean is free or already with the caller's transaction, and gives
         * it to the caller: to its transaction until that ends, else to this call.
         */
        private synchronized Object enter() throws InterruptedException {
            MockTransactions.Tx tx = requiresNew(beanClass) ? null : MockTransactions.current();
            final Object caller = tx != null ? tx : new Object();
            // A caller from another transaction, or from none, waits here until the owner is done;
            // a real container rejects such a call to a stateful bean held by a transaction with
            // an exception instead of blocking.
            while (owner != null && owner != caller) {
                wait();
            }
            if (owner == null) {
                owner = caller;
                if (tx != null) {
                    tx.afterCompletion.add(() -> leave(caller));
                }
            }
            return caller;
        }

        private synchronized void leave(Object caller) {
            if (caller != null && owner == caller) {
                owner = null;
                notifyAll();
            }
        }

        private Object call(Method target, Object[] args) throws Exception {
            try {
                return target.invoke(bean, args);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof Exception) {
                    throw (Exception) cause;
                }
                throw (Error) cause;
            }
        }
    }

    /** A handle to a bean's EJB object; serializable, resolved inside this container. */
    static final class MockHandle implements Handle {
        private static final long serialVersionUID = 1L;
        private final long id;

        MockHandle(long id) {
            this.id = id;
        }

        public EJBObject getEJBObject() throws java.rmi.RemoteException {
            Object ejbObject = handles.get(id);
            if (ejbObject == null) {
                throw new java.rmi.NoSuchObjectException("The bean of handle " + id + " was removed");
            }
            return (EJBObject) ejbObject;
        }
    }

    /** The timers of one bean class; each expiry goes to a fresh instance's ejbTimeout. */
    static final class MockTimerService implements InvocationHandler {
        final Class<?> beanClass;
        final List<Timer> timers = new CopyOnWriteArrayList<Timer>();
        final TimerService proxy;

        MockTimerService(Class<?> beanClass) {
            this.beanClass = beanClass;
            this.proxy = (TimerService) Proxy.newProxyInstance(TimerService.class.getClassLoader(),
                new Class<?>[] { TimerService.class }, this);
        }

        public Object invoke(Object self, Method method, Object[] args) throws Throwable {
            if (method.getName().equals("getTimers")) {
                return new ArrayList<Timer>(timers);
            }
            if (method.getName().equals("createTimer") && args.length == 3 && args[0] instanceof Long
                && args[1] instanceof Long) {
                return new MockTimer(this, (Long) args[0], (Long) args[1], (Serializable) args[2]);
            }
            // Only getTimers and createTimer(long, long, Serializable) are served; the other
            // createTimer forms throw UnsupportedOperationException here, while a real
            // TimerService supports them.
            return objectMethod(self, method, args, "TimerService");
        }
    }

    static final class MockTimer implements Timer {
        private final MockTimerService service;
        private final Serializable info;
        private final long interval;
        private final ScheduledFuture<?> future;
        private volatile long next;

        MockTimer(MockTimerService service, long initial, long interval, Serializable info) {
            this.service = service;
            this.info = info;
            this.interval = interval;
            this.next = System.currentTimeMillis() + initial;
            service.timers.add(this);
            Runnable expiry = () -> {
                next = System.currentTimeMillis() + this.interval;
                try {
                    // The instance gets a null home and its EJB object is never set, so its
                    // context's getEJBHome and getEJBObject give null, where a real container
                    // returns them.
                    Object bean = newBean(service.beanClass, new BeanObject(service.beanClass, null));
                    ((TimedObject) bean).ejbTimeout(this);
                } catch (Exception e) {
                    // A failed expiry is only logged and never retried, and ejbTimeout runs in no
                    // transaction, whereas a real container retries a rolled-back timeout at least
                    // once.
                    java.util.logging.Logger.getLogger(MockBeans.class.getName())
                        .log(java.util.logging.Level.WARNING, "Timer expiry failed", e);
                }
            };
            this.future = interval > 0
                ? scheduler.scheduleAtFixedRate(expiry, initial, interval, TimeUnit.MILLISECONDS)
                : scheduler.schedule(expiry, initial, TimeUnit.MILLISECONDS);
        }

        public void cancel() {
            future.cancel(false);
            service.timers.remove(this);
        }

        public long getTimeRemaining() {
            return Math.max(0, next - System.currentTimeMillis());
        }

        public Date getNextTimeout() {
            return new Date(next);
        }

        public ScheduleExpression getSchedule() {
            throw new IllegalStateException("Not a calendar timer");
        }

        public TimerHandle getHandle() {
            throw new IllegalStateException("Timers of the mock container are not persistent");
        }

        public Serializable getInfo() {
            return info;
        }

        /**
         * Always false in this stub, though a real createTimer(long, long, Serializable) makes a
         * persistent timer.
         */
        public boolean isPersistent() {
            return false;
        }

        public boolean isCalendarTimer() {
            return false;
        }
    }

    static Collection<Timer> timers(Class<?> beanClass) {
        MockTimerService service = timerServices.get(beanClass);
        return service == null ? new ArrayList<Timer>() : new ArrayList<Timer>(service.timers);
    }
}
