/* Stand-in for the inventory server's API: base of converters for one class of objects. */
package com.pellero.util.strconverter;

/**
 * A subclass renders objects of getSupportedClass() (and its subtypes) in append; convert uses
 * append.
 */
public abstract class AbstractStringConverter implements StringConverter {

    public abstract Class<?> getSupportedClass();

    public abstract void append(Object object, StringBuilder stringBuilder);

    public String convert(Object object) {
        StringBuilder stringBuilder = new StringBuilder();
        append(object, stringBuilder);
        return stringBuilder.toString();
    }
}
