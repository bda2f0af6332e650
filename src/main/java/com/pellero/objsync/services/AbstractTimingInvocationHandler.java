package com.pellero.objsync.services;

import com.pellero.objsync.PerformanceLogging;
import com.pellero.objsync.services.importation.locator.LocatorException;
import com.pellero.util.LoggerFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;

/**
 * An invocation handler for timing the duration of the call
 */
public abstract class AbstractTimingInvocationHandler implements InvocationHandler {

    /**
     * Every proxied call is delegated to this object.
     */
    protected final Object realObject;

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(AbstractTimingInvocationHandler.class);
    /**
     * Timing lines go to the PerformanceLogging logger, so they can be enabled separately from
     * this class's log.
     */
    protected static final LoggerFactory.Logger timerLog = LoggerFactory.getLogger(PerformanceLogging.class);

    /**
     * MessageFormat indices 0 to 5 follow the order of the substitutions array built below.
     */
    private static final String TIMING_MESSAGE = "{0} : {1} operation for {2} took [{3} minutes, {4} seconds, {5} milliseconds]";

    protected AbstractTimingInvocationHandler(Object realObject) {
        this.realObject = realObject;
    }

    /**
     * A boolean about applying logging
     *
     * @param method
     *
     * @return whether the call to the method should be timed
     */
    public abstract boolean applyLogging(Method method);

    /**
     * A string header for all logging
     *
     * @return logging header
     */
    public abstract String getLoggingHeader();

    /**
     * A string for named for the objects method has ran on
     *
     * @param args
     *
     * @return the name of the object
     */
    public abstract String getName(Object[] args) throws LocatorException;

    /*
     * (non-Javadoc)
     * @see java.lang.reflect.InvocationHandler#invoke(java.lang.Object, java.lang.reflect.Method, java.lang.Object[])
     */
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        try {
            if (log.isDebugEnabled()) {
                log.debug("Executing method : " + method.getName() + " on object " + realObject.toString());
            }
            long startTime = System.currentTimeMillis();

            // Reflection wraps anything the target throws in InvocationTargetException, and the
            // catch below unwraps it.
            Object result = method.invoke(realObject, args); //delegate the proxied call to the real object

            long endTime = System.currentTimeMillis();
            // Only the target call is measured. The timing log, including getName, falls outside
            // the duration.
            long duration = (endTime - startTime);

            if (applyLogging(method) && timerLog.isDebugEnabled()) {
                final long ONE_SECOND = 1000;
                final long ONE_MINUTE = (60 * ONE_SECOND);

                // Split into parts, e.g. 125300 ms gives 2 minutes, 5 seconds and 300
                // milliseconds.
                long difference = duration;

                long minutes = (difference / (ONE_MINUTE));
                difference -= minutes * ONE_MINUTE;

                long seconds = (difference / ONE_SECOND);
                difference -= seconds * ONE_SECOND;

                // Numbers are converted to strings first so that MessageFormat applies no locale
                // grouping such as "1,234".
                Object[] substitutions = {
                    getLoggingHeader(),
                    method.getName(),
                    getName(args),
                    Long.toString(minutes),
                    Long.toString(seconds),
                    Long.toString(difference)};

                String logMessage = MessageFormat.format(TIMING_MESSAGE, substitutions);
                timerLog.debug(logMessage);
            }
            return result;

        } catch (Throwable e) {
            // Unwrapping lets callers of the proxy see the target's own exception rather than the
            // reflection wrapper. Any other throwable, including a LocatorException from getName,
            // is logged and rethrown unchanged.
            if (e instanceof InvocationTargetException) {
                InvocationTargetException invocationException = (InvocationTargetException) e;
                throw invocationException.getTargetException();
            }
            log.error("Timing Handler recieved an unexpected expection", e);
            throw e;
        }
    }
}
