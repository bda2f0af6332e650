/* Stand-in for the inventory server's API: an association a core object takes part in, seen from that object. */
package com.pellero.udc.services;

import java.io.Serializable;

import com.pellero.middle.key.XngKey;

public class AssociationInstanceItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** General object type of every association instance. */
    private static final int GENERAL_OBJECT_TYPE = 253;

    /** Key of the association instance. */
    private AssociationInstanceKey id;
    /** Key of the object at the other end. */
    private UDCInstanceKey operandKey;
    private int operandTypeId;
    /** Whether the other end is a core object rather than a UDC instance. */
    private boolean operandIsCore;

    public UDCInstanceKey getOperandKey() {
        return operandKey;
    }

    public int getOperandTypeId() {
        return operandTypeId;
    }

    public boolean isOperandIsCore() {
        return operandIsCore;
    }

    /**
     * Key of the association instance: its definition id as object type and its instance id; the
     * empty key while either is missing.
     */
    public XngKey getXngKey() {
        if (id == null || id.getType() == null) {
            return XngKey.NULL;
        }
        com.pellero.middle.key.XngInstanceKey key = new com.pellero.middle.key.XngInstanceKey();
        key.setObjectTypeId(id.getType().getID());
        key.setGeneralObjectTypeId(GENERAL_OBJECT_TYPE);
        key.setInstId(id.getID());
        return key;
    }
}
