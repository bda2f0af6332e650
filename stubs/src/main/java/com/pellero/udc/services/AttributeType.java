/* Stand-in for the inventory server's API: kind of a UDC attribute (the kinds the module names). */
package com.pellero.udc.services;

public enum AttributeType {
    PICKLIST
}
