/* Stand-in for the inventory server's API: renders collections as [a, b, ...]. */
package com.pellero.util.strconverter;

import java.util.Collection;

public class CollectionStringConverter extends AbstractAwareStringConverter {

    public Class<?> getSupportedClass() {
        return Collection.class;
    }

    public void append(Object object, StringBuilder stringBuilder) {
        stringBuilder.append('[');
        boolean first = true;
        for (Object element : (Collection<?>) object) {
            if (!first) {
                stringBuilder.append(", ");
            }
            first = false;
            getStringConverter().append(element, stringBuilder);
        }
        stringBuilder.append(']');
    }
}
