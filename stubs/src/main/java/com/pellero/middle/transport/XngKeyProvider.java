/* Stand-in for the inventory server's API: an object that can name its own key. */
package com.pellero.middle.transport;

import com.pellero.middle.key.XngKey;

public interface XngKeyProvider {

    XngKey getXngKey();
}
