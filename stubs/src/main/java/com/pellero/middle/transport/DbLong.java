/* Stand-in for the inventory server's API: result type token asking a query helper for a single long value. */
package com.pellero.middle.transport;

public class DbLong {
}
