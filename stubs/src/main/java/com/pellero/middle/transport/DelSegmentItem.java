/* Stand-in for the inventory server's API: record of a deleted segment. */
package com.pellero.middle.transport;

import java.io.Serializable;

public class DelSegmentItem implements Serializable {

    private static final long serialVersionUID = 1L;
}
