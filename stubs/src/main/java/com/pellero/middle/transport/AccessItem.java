/* Stand-in for the inventory server's API: a privilege to check, as an access object type and an operation type. */
package com.pellero.middle.transport;

import java.io.Serializable;

public class AccessItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private int objectType;
    private int operationType;

    public AccessItem(int objectType, int operationType) {
        this.objectType = objectType;
        this.operationType = operationType;
    }

    public int getOperationType() {
        return operationType;
    }
}
