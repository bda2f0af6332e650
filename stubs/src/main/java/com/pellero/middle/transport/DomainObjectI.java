/* Stand-in for the inventory server's API: an object that belongs to domains. */
package com.pellero.middle.transport;

public interface DomainObjectI {

    DomainItem[] getDomainItems();
}
