package com.pellero.objsync.data.transport;

import com.pellero.middle.rm.transport.RmRelatedNumberAssignmentItem;
import com.pellero.middle.transport.XngObject;

import java.util.ArrayList;
import java.util.List;

/**
 * This class holds a set of {@link RmRelatedNumberAssignmentItem}s that have assignments to other resources that are
 * within the same range. They are stored internally in the order they were added. Note that this
 * class is not synchronized.
 */
public class RmNumberAssignmentSet implements XngObject {

    private static final long serialVersionUID = 20090401L;

    private List<RmRelatedNumberAssignmentItem> assignments;

    private long rangeId;

    /**
     * Final, so the range name can only be set through the constructor.
     */
    private final String rangeName;

    public RmNumberAssignmentSet() {
        rangeName = null;
    }

    /**
     * Only this constructor creates the assignment list. An instance made with the no-argument
     * constructor has a null list, so add, get, size and remove throw NullPointerException on it.
     */
    public RmNumberAssignmentSet(String rangeName, long rangeId) {
        this.rangeName = rangeName;
        this.rangeId = rangeId;
        assignments = new ArrayList<RmRelatedNumberAssignmentItem>();
    }

    public void addAssignment(RmRelatedNumberAssignmentItem item) {
        assignments.add(item);
    }

    /**
     * Returns the assignments in the order they're added
     * 
     * @return The related assignments
     */
    public RmRelatedNumberAssignmentItem[] getAssignments() {
        // Returns a new array in insertion order. Changing it does not change the set.
        return assignments.toArray(new RmRelatedNumberAssignmentItem[0]);
    }

    public long getRangeId() {
        return rangeId;
    }

    public void setRangeId(long rangeId) {
        this.rangeId = rangeId;
    }

    public String getRangeName() {
        return rangeName;
    }

    public int size() {
        return assignments.size();
    }

    /**
     * Removes only the first element equal to item, by equals. Nothing happens if it is absent.
     */
    public void remove(RmRelatedNumberAssignmentItem item) {
        assignments.remove(item);
    }
}
