/* Stand-in for the inventory server's API: typed key made of several named values. */
package com.pellero.middle.key;

import java.util.HashMap;
import java.util.Map;

public class CompoundIdKey extends TypedXngKey {

    private static final long serialVersionUID = 1L;

    private final Map<String, Object> keyValues = new HashMap<String, Object>();

    public Object getKeyValue(String name) {
        return keyValues.get(name);
    }

    public void setKeyValue(String name, Object value) {
        keyValues.put(name, value);
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && keyValues.equals(((CompoundIdKey) other).keyValues);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + keyValues.hashCode();
    }
}
