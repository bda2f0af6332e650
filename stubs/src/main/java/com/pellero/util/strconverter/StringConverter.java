/* Stand-in for the inventory server's API: renders objects as readable text (for logs and messages). */
package com.pellero.util.strconverter;

public interface StringConverter {

    String convert(Object object);

    void append(Object object, StringBuilder stringBuilder);
}
