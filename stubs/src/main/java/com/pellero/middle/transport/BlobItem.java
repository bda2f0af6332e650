/* Stand-in for the inventory server's API: handle on a large object column, by blob definition and row instance id. */
package com.pellero.middle.transport;

import java.io.Serializable;

public class BlobItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Name of the blob definition; it names the table that holds the large object column. */
    private String blobDefinition;
    private int instId;

    public BlobItem() {
    }

    public void setBlobDefinition(String blobDefinition) {
        this.blobDefinition = blobDefinition;
    }

    public int getInstId() {
        return instId;
    }

    public void setInstId(int instId) {
        this.instId = instId;
    }

    public String getTableName() {
        return blobDefinition;
    }

    public String getBlobColumn() {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    public String getPKey() {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }
}
