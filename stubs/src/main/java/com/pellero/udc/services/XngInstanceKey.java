/* Stand-in for the inventory server's API: UDC instance key of an object that is not a UDC (a core object), named by its instance id. */
package com.pellero.udc.services;

public class XngInstanceKey extends UDCInstanceKey {

    private static final long serialVersionUID = 1L;

    private int instanceId;

    public int getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && ((XngInstanceKey) other).instanceId == instanceId;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + instanceId;
    }
}
