/*
 * Collects the allocated numbers of one number range, identified by the range's instance id, into
 * an XngObject. Callers build it with the range id and name, add items one at a time, and read
 * them back as an array.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.rm.transport.RmAllocatedNumberItem;
import com.pellero.middle.transport.XngObject;

import java.util.ArrayList;
import java.util.List;

public class AllocatedNumberSet implements XngObject
{

    private static final long serialVersionUID = 20090401L;
    private long rangeInstId;

    @SuppressWarnings("unused")
    private final String rangeName;
    private List<RmAllocatedNumberItem> allocatedNumbers = new ArrayList<RmAllocatedNumberItem>();

    @SuppressWarnings("unused")
    private AllocatedNumberSet()
    {
        this.rangeName = null;
    }

    public AllocatedNumberSet(final long rangeId, final String rangeName)
    {
        super();
        this.rangeInstId = rangeId;
        this.rangeName = rangeName;
    }

    public void addAllocatedNumber(final RmAllocatedNumberItem allocatedNumber)
    {
        this.allocatedNumbers.add(allocatedNumber);
    }

    /**
     * Returns a fresh array in insertion order on each call, so changing it does not touch the
     * list. With nothing added, the result is a zero-length array.
     */
    public RmAllocatedNumberItem[] getAllocatedNumbers()
    {
        return this.allocatedNumbers.toArray(new RmAllocatedNumberItem[0]);
    }

    public long getRangeInstId()
    {
        return rangeInstId;
    }

    public void setRangeInstId(long rangeInstId)
    {
        this.rangeInstId = rangeInstId;
    };

}
