/* Stand-in for the inventory server's API: a mutable box for one value (an out-parameter). */
package com.pellero.util;

public class Holder<T> {

    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }
}
