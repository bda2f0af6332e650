package com.pellero.objsync.data.export;

import com.pellero.middle.transport.BlobItem;

import java.io.Serializable;

/**
 * Contains a BlobItem holding the export results.
 *
 */
public final class ExportResult implements Serializable {

    /** For use to download */
    private String resultName;

    /**
     * Both fields stay null until their setters are called.
     */
    private BlobItem blobItem;

    /**
     * For download.
     */
    public String getResultName() {
        return resultName;
    }

    /**
     * The name of the export this thing is associated with.
     */
    public void setResultName(String uri) {
        // The parameter is named uri but is stored and returned as the result name.
        this.resultName = uri;
    }

    /**
     * For use passing the generated export results.
     */
    public BlobItem getBlobItem() {
        return blobItem;
    }

    public void setBlobItem(BlobItem blobItem) {
        this.blobItem = blobItem;
    }
}
