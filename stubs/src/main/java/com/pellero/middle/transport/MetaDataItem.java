/* Stand-in for the inventory server's API: entry of the user metadata (form field definitions) read from the inventory. */
package com.pellero.middle.transport;

public class MetaDataItem implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private int instId;

    public MetaDataItem() {
    }

    public int getInstId() {
        return instId;
    }
}
