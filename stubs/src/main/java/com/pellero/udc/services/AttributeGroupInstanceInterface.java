/* Stand-in for the inventory server's API: an instance that carries UDC attribute group instances. */
package com.pellero.udc.services;

public interface AttributeGroupInstanceInterface {

    AttributeGroupInstanceVO[] getAttributeGroups();
}
