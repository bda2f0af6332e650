/* Stand-in for the inventory server's API: converter that dispatches each object to the best-fitting converter it holds. */
package com.pellero.util.strconverter;

/**
 * For an object, the held converter with the most specific supported class the object is an
 * instance of is used (the earlier one on a tie); null and objects no converter supports are
 * rendered with String.valueOf. Aware converters given to it render their nested values through
 * this composite.
 */
public class CompositeStringConverter implements StringConverter {

    private AbstractStringConverter[] converters = new AbstractStringConverter[0];

    public void setStringConverters(StringConverter[] stringConverters) {
        AbstractStringConverter[] held = new AbstractStringConverter[stringConverters.length];
        for (int i = 0; i < stringConverters.length; i++) {
            if (!(stringConverters[i] instanceof AbstractStringConverter)) {
                throw new IllegalArgumentException("Converter does not name its supported class: "
                                                   + stringConverters[i]);
            }
            held[i] = (AbstractStringConverter) stringConverters[i];
            if (held[i] instanceof AbstractAwareStringConverter) {
                ((AbstractAwareStringConverter) held[i]).setStringConverter(this);
            }
        }
        converters = held;
    }

    public String convert(Object object) {
        StringBuilder stringBuilder = new StringBuilder();
        append(object, stringBuilder);
        return stringBuilder.toString();
    }

    public void append(Object object, StringBuilder stringBuilder) {
        if (object == null) {
            stringBuilder.append("null");
            return;
        }
        AbstractStringConverter best = null;
        for (AbstractStringConverter converter : converters) {
            Class<?> supported = converter.getSupportedClass();
            if (supported.isInstance(object)
                && (best == null || (best.getSupportedClass().isAssignableFrom(supported)
                                     && best.getSupportedClass() != supported))) {
                best = converter;
            }
        }
        if (best == null) {
            stringBuilder.append(object);
        } else {
            best.append(object, stringBuilder);
        }
    }
}
