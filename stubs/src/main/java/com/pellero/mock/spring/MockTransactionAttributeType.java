/* Stand-in for the inventory server's API: transaction attribute values the module sets on its types. */
package com.pellero.mock.spring;

public enum MockTransactionAttributeType
{
    REQUIRES_NEW
}
