/* Stand-in for the inventory server's API: handle on a large object column, by blob definition and row instance id. */
package com.pellero.middle.transport;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BlobItem implements Serializable {

    /** Blob definitions: table name, then its large object column and its key column. */
    private static final Map<String, String[]> DEFINITIONS = new HashMap<String, String[]>();
    static {
        DEFINITIONS.put("XNG_EXPORT_RESULT", new String[] {"CONTENTS", "EXPORT_RESULT_ID"});
        DEFINITIONS.put("XNG_IMPORT_REQUEST", new String[] {"CONTENTS", "IMPORT_REQUEST_ID"});
    }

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
        return definition()[0];
    }

    public String getPKey() {
        return definition()[1];
    }

    private String[] definition() {
        String[] definition = DEFINITIONS.get(blobDefinition);
        if (definition == null) {
            throw new IllegalStateException("Unknown blob definition: " + blobDefinition);
        }
        return definition;
    }
}
