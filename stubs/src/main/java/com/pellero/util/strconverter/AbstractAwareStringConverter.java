/* Stand-in for the inventory server's API: base of converters that render nested values through an enclosing converter. */
package com.pellero.util.strconverter;

/**
 * The enclosing converter is injected by CompositeStringConverter when this converter is given to
 * it; until then nested values are rendered with String.valueOf.
 */
public abstract class AbstractAwareStringConverter extends AbstractStringConverter {

    private StringConverter stringConverter;

    protected StringConverter getStringConverter() {
        if (stringConverter == null) {
            return PlainConverter.INSTANCE;
        }
        return stringConverter;
    }

    void setStringConverter(StringConverter stringConverter) {
        this.stringConverter = stringConverter;
    }

    private static final class PlainConverter implements StringConverter {
        static final PlainConverter INSTANCE = new PlainConverter();

        public String convert(Object object) {
            return String.valueOf(object);
        }

        public void append(Object object, StringBuilder stringBuilder) {
            stringBuilder.append(object);
        }
    }
}
