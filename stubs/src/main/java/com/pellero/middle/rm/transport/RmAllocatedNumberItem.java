/* Stand-in for the inventory server's API: value bean for an allocated number of a number range; fields and accessors the module uses. */
package com.pellero.middle.rm.transport;

import com.pellero.middle.key.XngInstanceKey;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class RmAllocatedNumberItem implements XngObject, XngKeyProvider {

    private static final long serialVersionUID = 1L;

    public long ALLOCATED_NUMBER_INST_ID;
    public long NUMBER_RANGE_INST_ID;
    public String RANGE_NAME;
    public int THE_NUMBER;
    public String FORMATTED_NUMBER;
    public String STATUS;
    public String CATEGORY;
    private RmRelatedNumberAssignmentItem[] m_relatedNumberAssignments;
    public boolean dirtyALLOCATED_NUMBER_INST_ID;
    public boolean dirtyNUMBER_RANGE_INST_ID;

    public RmAllocatedNumberItem() {
    }

    /** Instance key: object type 263, instance id ALLOCATED_NUMBER_INST_ID. */
    public XngKey getXngKey() {
        XngInstanceKey key = new XngInstanceKey();
        key.setObjectTypeId(263);
        key.setInstId((int) ALLOCATED_NUMBER_INST_ID);
        return key;
    }

    public long getALLOCATED_NUMBER_INST_ID() {
        return ALLOCATED_NUMBER_INST_ID;
    }

    public void setALLOCATED_NUMBER_INST_ID(long ALLOCATED_NUMBER_INST_ID) {
        this.ALLOCATED_NUMBER_INST_ID = ALLOCATED_NUMBER_INST_ID;
    }

    public void setNUMBER_RANGE_INST_ID(long NUMBER_RANGE_INST_ID) {
        this.NUMBER_RANGE_INST_ID = NUMBER_RANGE_INST_ID;
    }

    public String getRANGE_NAME() {
        return RANGE_NAME;
    }

    public void setRANGE_NAME(String RANGE_NAME) {
        this.RANGE_NAME = RANGE_NAME;
    }

    public int getTHE_NUMBER() {
        return THE_NUMBER;
    }

    public void setTHE_NUMBER(int THE_NUMBER) {
        this.THE_NUMBER = THE_NUMBER;
    }

    public String getFORMATTED_NUMBER() {
        return FORMATTED_NUMBER;
    }

    /** The instance id: ALLOCATED_NUMBER_INST_ID. */
    public long getInstId() {
        return ALLOCATED_NUMBER_INST_ID;
    }

    public RmRelatedNumberAssignmentItem[] getRelatedNumberAssignments() {
        return m_relatedNumberAssignments;
    }

    public void setRelatedNumberAssignments(RmRelatedNumberAssignmentItem[] relatedNumberAssignments) {
        this.m_relatedNumberAssignments = relatedNumberAssignments;
    }
}
