/* Stand-in for the inventory server's API: which database an identifier locator searches. */
package com.pellero.annotations;

public enum IDLocatorSource {
    IPEX,
    ADMIN,
    REGIONAL
}
