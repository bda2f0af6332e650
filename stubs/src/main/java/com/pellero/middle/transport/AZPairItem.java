/* Stand-in for the inventory server's API: a pair of ports to be wired together (A side and Z side). */
package com.pellero.middle.transport;

import java.io.Serializable;

public class AZPairItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private WiredPortItem aSide;
    private WiredPortItem zSide;

    public AZPairItem() {
    }

    public AZPairItem(WiredPortItem aSide, WiredPortItem zSide) {
        this.aSide = aSide;
        this.zSide = zSide;
    }

    public WiredPortItem getASide() {
        return aSide;
    }

    public WiredPortItem getZSide() {
        return zSide;
    }
}
