/* Stand-in for the inventory server's API: marker type for every object the module moves between systems. */
package com.pellero.middle.transport;

import java.io.Serializable;

public interface XngObject extends Serializable {
}
