/* Stand-in for the inventory server's API: renders the server's transport objects (value beans) as text. */
package com.pellero.middle.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.IdentityHashMap;
import java.util.Map;

import com.pellero.middle.transport.TransportObject;
import com.pellero.util.strconverter.AbstractAwareStringConverter;

/**
 * Output shape: SimpleClassName(PROP=value, ...) over the bean's readable properties in name
 * order; values go through the enclosing converter. An object already being rendered on this
 * thread (a cycle) is shown as SimpleClassName(...).
 */
public class MtDtoStringConverter extends AbstractAwareStringConverter {

    private static final ThreadLocal<Map<Object, Boolean>> IN_PROGRESS = new ThreadLocal<Map<Object, Boolean>>() {
        protected Map<Object, Boolean> initialValue() {
            return new IdentityHashMap<Object, Boolean>();
        }
    };

    public Class<?> getSupportedClass() {
        return TransportObject.class;
    }

    public void append(Object object, StringBuilder stringBuilder) {
        stringBuilder.append(object.getClass().getSimpleName()).append('(');
        Map<Object, Boolean> inProgress = IN_PROGRESS.get();
        if (inProgress.containsKey(object)) {
            stringBuilder.append("...)");
            return;
        }
        inProgress.put(object, Boolean.TRUE);
        try {
            BeanInfo info = Introspector.getBeanInfo(object.getClass(), Object.class);
            boolean first = true;
            for (PropertyDescriptor property : info.getPropertyDescriptors()) {
                Method getter = property.getReadMethod();
                if (getter == null || getter.getParameterTypes().length != 0) {
                    continue;
                }
                if (!first) {
                    stringBuilder.append(", ");
                }
                first = false;
                stringBuilder.append(property.getName()).append('=');
                Object value;
                try {
                    value = getter.invoke(object);
                } catch (Exception e) {
                    stringBuilder.append('<').append(e.getClass().getSimpleName()).append('>');
                    continue;
                }
                getStringConverter().append(value, stringBuilder);
            }
        } catch (IntrospectionException e) {
            stringBuilder.append('<').append(e.getClass().getSimpleName()).append('>');
        } finally {
            inProgress.remove(object);
        }
        stringBuilder.append(')');
    }
}
