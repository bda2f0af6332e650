/* Stand-in for the inventory server's API: something that finds or builds an object on demand. */
package com.pellero.util.objectlocator;

public interface Locator<T> {

    T locate() throws Exception;
}
