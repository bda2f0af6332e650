/*
 * Maps a database host, schema, import run id and identifier key to an integer instance id. The
 * map lives in one process-wide expiring cache whose section count and rotate time come from
 * configuration. Callers store ids one at a time with put, or in bulk from the created keys of
 * imported objects. They read them back with getInstId or contains, and an expired or absent entry
 * reads as 0 or false.
 */
package com.pellero.objsync.services.importation.cache;

import com.pellero.objsync.data.importation.XngImportObject;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.Configuration;
import com.pellero.util.LoggerFactory;
import com.pellero.util.cache.CacheFactory;
import com.pellero.util.cache.ExpiringCache;
import com.pellero.util.cache.NullExpirationHandler;

import java.util.List;
import java.util.Properties;

/**
 * Special cache for keeping and retrieving IdentifierKeys for import services.
 */
public class IdentifierCache {

  private static final LoggerFactory.Logger log =
      LoggerFactory.getLogger(IdentifierCache.class);

  /**
   * Created eagerly when the class loads, so Configuration and CacheFactory must be usable by
   * then; every caller shares this one cache.
   */
  private static IdentifierCache ourInstance = new IdentifierCache();

  public static IdentifierCache getInstance() {
    return ourInstance;
  }

  /**
   * Holds ExpiringCacheKey to Integer entries that can expire between put and get, so callers must
   * tolerate misses and repopulate.
   */
  private final ExpiringCache cache;
  /**
   * Used only to tag debug messages, so log lines from different instances can be told apart.
   */
  private final long id;

  private IdentifierCache() {
    Configuration configuration = Configuration.getInstance();

    // Falls back to 5 sections when the property is absent.
    int sections = configuration.getPropertyAsInt(
        "granite.udc.delegate.cache.association-definition.sections",
        5);

    long rotateTime = configuration.getPropertyAsLong(
        "granite.udc.delegate.cache.association-definition.rotatetime",
        360000L);

    Properties context = new Properties();

    // These context keys must be spelled exactly as given, including the spaces, for the cache
    // factory to pick them up.
    context.put("SECTION_COUNT", new Integer(sections));
    context.put("EXPIRATION INTERVAL", new Long(rotateTime));
    context.put("SECTION EXPIRATION HANDLER", new NullExpirationHandler());

    cache = CacheFactory.getInstance().createExpiringCache(context);
    id = System.identityHashCode(this);
  }

  public void clear() {
    if ( log.isDebugEnabled() ) {
      log.debug("Cache Id : " + id + " : clear called");
    }

    cache.clear();
  }

  /**
   * put always stores a non-null Integer, so any present entry counts, including an id of 0, which
   * getInstId alone cannot tell from a miss.
   */
  public boolean contains(String dbHost, String dbSchema, int runId,
                          IdentifierCacheKey key) {
    ExpiringCacheKey cacheKey = new ExpiringCacheKey(dbHost, dbSchema, runId,
                                                     key);
    Object o = cache.get(cacheKey);

    return (o != null);
  }

  public void remove(String dbHost, String dbSchema, int runId,
                     IdentifierCacheKey key) {

    ExpiringCacheKey cacheKey = new ExpiringCacheKey(dbHost, dbSchema, runId,
                                                     key);

    cache.remove(cacheKey);
  }

  /**
   * Provides the instid for the given creation key.
   *
   * @param dbHost      the Database Host the import run is being executed
   *  against
   * @param dbSchema  the schema the import run is being executed against
   * @param runId     the import runner id
   * @param key the creation key to find the instance id for
   * @return the instid or 0 if does not exist
   */
  public int getInstId(String dbHost, String dbSchema, int runId,
                       com.pellero.objsync.services.importation.IdentifierCacheKey key) {
    ExpiringCacheKey cacheKey = new ExpiringCacheKey(dbHost, dbSchema, runId,
                                                     key);

    // The cast holds because put stores only Integer values.
    Integer instId = (Integer) cache.get(cacheKey);
    return instId == null ? 0 : instId;
  }

  /**
   * A null list throws NullPointerException from the loop; objects whose created key is null are
   * skipped by putImportKey.
   */
  public void putIdentifiers(String dbHost, String dbSchema, int runId,
                             List<XngImportObject> importedObjects) {

    for (XngImportObject importedObject : importedObjects) {
      putImportKey(dbHost, dbSchema, runId, importedObject.getCreatedKey());
    }
  }

  private void putImportKey(String dbHost, String dbSchema, int runId,
                            ImportKey importKey) {
    if (importKey == null) {
      return;
    }

    Object identifier = importKey.getIdentifier();
    // Only Integer identifiers are cached; keys with any other identifier type are ignored without
    // a log message.
    if (identifier instanceof Integer) {
      // Later lookups must build a GeneralIdentifierCacheKey from the same type id, type name and
      // object name to find this entry.
      GeneralIdentifierCacheKey cacheKey =
          new GeneralIdentifierCacheKey(importKey.getObjectTypeId(),
                                        importKey.getObjectTypeName(),
                                        importKey.getObjectName());

      put(dbHost, dbSchema, runId, cacheKey, (Integer) identifier);
    }
  }

  public void put(String dbHost, String dbSchema, int runId,
                  IdentifierCacheKey key, int instId) {
    if ( log.isDebugEnabled() ) {
      log.debug("Cache Id : " + id + " : putting " + key + " = " + instId + ": run Id " + runId);
    }

    ExpiringCacheKey cacheKey = new ExpiringCacheKey(dbHost, dbSchema, runId,
                                                     key);

    // Replaces any earlier id stored under the same host, schema, run and key.
    cache.put(cacheKey, new Integer(instId));
  }

  /**
   * Composite key for the four lookup values; host, schema and idKey must be non-null or equals
   * and hashCode throw NullPointerException.
   */
  private class ExpiringCacheKey {
    private final String dbHost;
    private final String dbSchema;
    private final int runId;
    private final IdentifierCacheKey idKey;

    private ExpiringCacheKey(String dbHost, String dbSchema, int runId,
                             IdentifierCacheKey idKey) {
      this.dbHost = dbHost;
      this.dbSchema = dbSchema;
      this.idKey = idKey;
      this.runId = runId;
    }

    public boolean equals(Object o) {
      if (this == o) { return true; }
      // Compares exact classes, so only another ExpiringCacheKey can be equal.
      if (o == null || getClass() != o.getClass()) { return false; }

      final ExpiringCacheKey that = (ExpiringCacheKey) o;

      if (!dbHost.equals(that.dbHost)) { return false; }
      if (!dbSchema.equals(that.dbSchema)) { return false; }
      if (!idKey.equals(that.idKey)) { return false; }
      if (runId != that.runId) { return false; }

      return true;
    }

    public int hashCode() {
      int result;
      result = dbHost.hashCode();
      result = 29 * result + dbSchema.hashCode();
      result = 29 * result + idKey.hashCode();
      // runId is added after the multiplications, so keys that differ only in run, such as runs 1
      // and 2, hash one apart.
      result += runId;
      return result;
    }
  }
}
