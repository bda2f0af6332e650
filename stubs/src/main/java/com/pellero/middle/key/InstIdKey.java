/* Stand-in for the inventory server's API: a key carrying a numeric instance id. */
package com.pellero.middle.key;

public interface InstIdKey {

    int getInstId();

    void setInstId(int instId);
}
