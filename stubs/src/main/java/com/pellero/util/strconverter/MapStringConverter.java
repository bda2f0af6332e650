/* Stand-in for the inventory server's API: renders maps as {key=value, ...}. */
package com.pellero.util.strconverter;

import java.util.Map;

public class MapStringConverter extends AbstractAwareStringConverter {

    public Class<?> getSupportedClass() {
        return Map.class;
    }

    public void append(Object object, StringBuilder stringBuilder) {
        stringBuilder.append('{');
        boolean first = true;
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
            if (!first) {
                stringBuilder.append(", ");
            }
            first = false;
            getStringConverter().append(entry.getKey(), stringBuilder);
            stringBuilder.append('=');
            getStringConverter().append(entry.getValue(), stringBuilder);
        }
        stringBuilder.append('}');
    }
}
