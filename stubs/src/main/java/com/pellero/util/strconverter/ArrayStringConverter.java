/* Stand-in for the inventory server's API: renders object arrays as [a, b, ...]. */
package com.pellero.util.strconverter;

public class ArrayStringConverter extends AbstractAwareStringConverter {

    public Class<?> getSupportedClass() {
        return Object[].class;
    }

    public void append(Object object, StringBuilder stringBuilder) {
        Object[] array = (Object[]) object;
        stringBuilder.append('[');
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                stringBuilder.append(", ");
            }
            getStringConverter().append(array[i], stringBuilder);
        }
        stringBuilder.append(']');
    }
}
