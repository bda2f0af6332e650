/* Stand-in for the inventory server's API: creates caches from a set of settings. */
package com.pellero.util.cache;

import java.util.Properties;

public class CacheFactory {

    /** Integer: number of sections. */
    private static final String SECTION_COUNT = "SECTION_COUNT";
    /** Long: milliseconds after which the oldest section expires. */
    private static final String EXPIRATION_INTERVAL = "EXPIRATION INTERVAL";
    /** ExpirationHandler (optional): told about expired entries. */
    private static final String SECTION_EXPIRATION_HANDLER = "SECTION EXPIRATION HANDLER";

    private static final CacheFactory INSTANCE = new CacheFactory();

    private CacheFactory() {
    }

    public static CacheFactory getInstance() {
        return INSTANCE;
    }

    /** Settings are read from the keys above; count and interval are required. */
    public ExpiringCache createExpiringCache(Properties context) {
        Object count = context.get(SECTION_COUNT);
        Object interval = context.get(EXPIRATION_INTERVAL);
        if (!(count instanceof Number) || !(interval instanceof Number)) {
            throw new IllegalArgumentException("\"" + SECTION_COUNT + "\" and \"" + EXPIRATION_INTERVAL
                                               + "\" must be given as numbers");
        }
        return new ExpiringCache(((Number) count).intValue(), ((Number) interval).longValue(),
                                 (ExpirationHandler) context.get(SECTION_EXPIRATION_HANDLER));
    }
}
