/* Stand-in for the inventory server's API: expiration handler that ignores expired entries. */
package com.pellero.util.cache;

import java.util.Map;

public class NullExpirationHandler implements ExpirationHandler {

    public void sectionExpired(Map<Object, Object> expiredEntries) {
    }
}
