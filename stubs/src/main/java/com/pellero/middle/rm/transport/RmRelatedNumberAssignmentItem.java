/* Stand-in for the inventory server's API: value bean for a relationship between two allocated numbers; fields and accessors the module uses. */
package com.pellero.middle.rm.transport;

import com.pellero.middle.transport.XngObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** Bound to XML field by field, like the module's own wrappers of it. */
@XmlAccessorType(XmlAccessType.FIELD)
public class RmRelatedNumberAssignmentItem implements XngObject {

    private static final long serialVersionUID = 1L;

    public long PAR_ALLOCATED_NUMBER_INST_ID;
    public long CHLD_ALLOCATED_NUMBER_INST_ID;
    public String PARENT_RANGE;
    public int PARENT_NUMBER;
    public String CHILD_RANGE;
    public int CHILD_NUMBER;
    public String RELATIONSHIP;
    public String ROW_ID;
    public boolean dirtyROW_ID;

    public RmRelatedNumberAssignmentItem() {
    }

    public long getPAR_ALLOCATED_NUMBER_INST_ID() {
        return PAR_ALLOCATED_NUMBER_INST_ID;
    }

    public long getCHLD_ALLOCATED_NUMBER_INST_ID() {
        return CHLD_ALLOCATED_NUMBER_INST_ID;
    }

    public String getPARENT_RANGE() {
        return PARENT_RANGE;
    }

    public int getPARENT_NUMBER() {
        return PARENT_NUMBER;
    }

    public String getCHILD_RANGE() {
        return CHILD_RANGE;
    }

    public int getCHILD_NUMBER() {
        return CHILD_NUMBER;
    }

    public String getRELATIONSHIP() {
        return RELATIONSHIP;
    }

    public void setROW_ID(String ROW_ID) {
        this.ROW_ID = ROW_ID;
    }
}
