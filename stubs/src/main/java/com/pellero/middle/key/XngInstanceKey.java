/* Stand-in for the inventory server's API: key of an object instance (type ids plus instance id). */
package com.pellero.middle.key;

public class XngInstanceKey extends TypedXngKey implements InstIdKey {

    private static final long serialVersionUID = 1L;

    private int instId;

    public int getInstId() {
        return instId;
    }

    public void setInstId(int instId) {
        this.instId = instId;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && instId == ((XngInstanceKey) other).instId;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + instId;
    }
}
