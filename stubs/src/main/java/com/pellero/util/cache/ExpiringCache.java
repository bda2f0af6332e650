/* Stand-in for the inventory server's API: a cache whose entries expire section by section. */
package com.pellero.util.cache;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Entries are kept in sectionCount sections. New entries go into the newest section. Every
 * expirationInterval milliseconds the oldest section is dropped (its entries handed to the
 * expiration handler) and a new empty section is started, so an entry lives between
 * (sectionCount - 1) and sectionCount intervals. Rotation happens on access. Thread-safe.
 */
public class ExpiringCache {

    private final int sectionCount;
    private final long expirationInterval;
    private final ExpirationHandler expirationHandler;
    private final LinkedList<Map<Object, Object>> sections = new LinkedList<Map<Object, Object>>();
    private long sectionStart;

    ExpiringCache(int sectionCount, long expirationInterval, ExpirationHandler expirationHandler) {
        if (sectionCount < 1) {
            throw new IllegalArgumentException("section count must be at least 1: " + sectionCount);
        }
        if (expirationInterval <= 0) {
            throw new IllegalArgumentException("expiration interval must be positive: " + expirationInterval);
        }
        this.sectionCount = sectionCount;
        this.expirationInterval = expirationInterval;
        this.expirationHandler = expirationHandler;
        for (int i = 0; i < sectionCount; i++) {
            sections.addFirst(new HashMap<Object, Object>());
        }
        sectionStart = System.currentTimeMillis();
    }

    public synchronized Object get(Object key) {
        rotate();
        for (Map<Object, Object> section : sections) {
            if (section.containsKey(key)) {
                return section.get(key);
            }
        }
        return null;
    }

    public synchronized void put(Object key, Object value) {
        rotate();
        for (Map<Object, Object> section : sections) {
            section.remove(key);
        }
        sections.getFirst().put(key, value);
    }

    public synchronized void remove(Object key) {
        rotate();
        for (Map<Object, Object> section : sections) {
            section.remove(key);
        }
    }

    public synchronized void clear() {
        for (Map<Object, Object> section : sections) {
            section.clear();
        }
        sectionStart = System.currentTimeMillis();
    }

    private void rotate() {
        long now = System.currentTimeMillis();
        int expired = 0;
        while (now - sectionStart >= expirationInterval && expired < sectionCount) {
            Map<Object, Object> oldest = sections.removeLast();
            sections.addFirst(new HashMap<Object, Object>());
            sectionStart += expirationInterval;
            expired++;
            if (expirationHandler != null && !oldest.isEmpty()) {
                expirationHandler.sectionExpired(oldest);
            }
        }
        if (now - sectionStart >= expirationInterval) {
            // every section has expired; start timing afresh
            sectionStart = now;
        }
    }
}
