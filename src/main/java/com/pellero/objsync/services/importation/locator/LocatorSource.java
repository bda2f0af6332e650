/*
 * Serializable set of three database sources (regional, admin, IPEX) that an IDLocator can point
 * to. Each source is registered against the matching IDLocatorSource value, so getSource can
 * translate one into the other and returns null for a value that was never registered.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.annotations.IDLocatorSource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LocatorSource implements Serializable {
   private static final Map locatorMap;
   public static final LocatorSource REGIONAL;
   public static final LocatorSource ADMIN;
   public static final LocatorSource IPEX;
   private final String myName;

   private LocatorSource(IDLocatorSource idSource, String name) {
      this.myName = name;
      locatorMap.put(idSource, this);
   }

   public String toString() {
      return this.myName;
   }

   public static final LocatorSource getSource(IDLocatorSource idSource) {
      return (LocatorSource)locatorMap.get(idSource);
   }

   public int hashCode() {
      return this.myName.hashCode();
   }

   /**
    * Equality and hashCode use only the name, so a copy made by deserialization still equals the
    * matching constant. LocatorUtility compares sources with equals, so it also matches such
    * copies.
    */
   public boolean equals(Object compareTo) {
      boolean isEqual;
      if(compareTo instanceof LocatorSource) {
         isEqual = this.myName.equals(((LocatorSource)compareTo).myName);
      } else {
         isEqual = false;
      }

      return isEqual;
   }

   static {
      // The map must be created before the constants, because each constructor registers itself in
      // it. Reordering these lines would make class initialization fail with a
      // NullPointerException.
      locatorMap = new HashMap(2);
      REGIONAL = new LocatorSource(IDLocatorSource.REGIONAL, "REGIONAL");
      ADMIN = new LocatorSource(IDLocatorSource.ADMIN, "ADMIN");
      IPEX = new LocatorSource(IDLocatorSource.IPEX, "IPEX");
   }
}
