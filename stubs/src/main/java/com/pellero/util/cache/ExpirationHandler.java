/* Stand-in for the inventory server's API: told about the entries of a cache section that has expired. */
package com.pellero.util.cache;

import java.util.Map;

public interface ExpirationHandler {

    void sectionExpired(Map<Object, Object> expiredEntries);
}
