/* Stand-in for the inventory server's API: locates an enum constant named by a configuration setting. */
package com.pellero.util.objectlocator;

import com.pellero.util.Configuration;

/**
 * Reads the setting from Configuration on each call. An absent or blank setting gives the default;
 * otherwise the trimmed value must be the name of a constant of the enum class.
 */
public class Java15EnumConfigValueLocator<E extends Enum<E>> implements Locator<E> {

    private final String propertyKey;
    private final Class<E> enumClass;
    private final E defaultValue;

    public Java15EnumConfigValueLocator(String propertyKey, Class<E> enumClass, E defaultValue) {
        this.propertyKey = propertyKey;
        this.enumClass = enumClass;
        this.defaultValue = defaultValue;
    }

    public E locate() {
        String value = Configuration.getInstance().getProperty(propertyKey, null);
        if (value == null || value.trim().length() == 0) {
            return defaultValue;
        }
        return Enum.valueOf(enumClass, value.trim());
    }
}
