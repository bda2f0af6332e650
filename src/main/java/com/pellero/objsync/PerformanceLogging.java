/*
 * Declares an empty interface: implementing it adds no methods or behaviour.
 */
package com.pellero.objsync;

public interface PerformanceLogging {
}
