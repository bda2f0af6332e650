/* Stand-in for the inventory server's API: wraps beans in proxies that log their calls at debug level. */
package com.pellero.util.logging;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.beans.factory.config.BeanPostProcessor;

import com.pellero.util.LoggerFactory;
import com.pellero.util.strconverter.StringConverter;

/**
 * A bean that implements interfaces is returned as a proxy for all of them (others are returned
 * unchanged). Each call is logged at debug level, with arguments, result or exception rendered by
 * the string converter. The result of a method tagged with FactoryMethod is itself wrapped, under
 * the tag's bean name.
 */
public class LoggingBeanPostProcessor implements BeanPostProcessor {

    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(LoggingBeanPostProcessor.class);

    private StringConverter stringConverter;

    public void setStringConverter(StringConverter stringConverter) {
        this.stringConverter = stringConverter;
    }

    public Object postProcessAfterInitialization(Object bean, String beanName) {
        if (bean == null) {
            return null;
        }
        Set<Class<?>> interfaces = new LinkedHashSet<Class<?>>();
        for (Class<?> type = bean.getClass(); type != null; type = type.getSuperclass()) {
            for (Class<?> each : type.getInterfaces()) {
                interfaces.add(each);
            }
        }
        if (interfaces.isEmpty()) {
            return bean;
        }
        return Proxy.newProxyInstance(bean.getClass().getClassLoader(),
                                      interfaces.toArray(new Class<?>[interfaces.size()]),
                                      new LoggingHandler(bean, beanName));
    }

    private String render(Object value) {
        if (stringConverter == null) {
            return String.valueOf(value);
        }
        try {
            return stringConverter.convert(value);
        } catch (RuntimeException e) {
            return String.valueOf(value);
        }
    }

    private final class LoggingHandler implements InvocationHandler {
        private final Object target;
        private final String beanName;

        LoggingHandler(Object target, String beanName) {
            this.target = target;
            this.beanName = beanName;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            boolean debug = log.isDebugEnabled();
            if (debug) {
                StringBuilder call = new StringBuilder(beanName).append('.').append(method.getName()).append('(');
                if (args != null) {
                    for (int i = 0; i < args.length; i++) {
                        if (i > 0) {
                            call.append(", ");
                        }
                        call.append(render(args[i]));
                    }
                }
                log.debug(call.append(')').toString());
            }
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                if (debug) {
                    log.debug(beanName + "." + method.getName() + " threw " + e.getCause(), e.getCause());
                }
                throw e.getCause();
            }
            if (debug && method.getReturnType() != void.class) {
                log.debug(beanName + "." + method.getName() + " returned " + render(result));
            }
            FactoryMethod factoryMethod = method.getAnnotation(FactoryMethod.class);
            if (factoryMethod != null && result != null) {
                result = postProcessAfterInitialization(result, factoryMethod.manufacturedBeanName());
            }
            return result;
        }
    }
}
