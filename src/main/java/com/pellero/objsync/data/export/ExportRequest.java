package com.pellero.objsync.data.export;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Defines an export request: the name of the export and the entries,
 * one per database, holding the keys to export.
 */
public final class ExportRequest implements Serializable {

    private static final long serialVersionUID = 20090715L;

    /** Base name of the zip file that the export writes. */
    private final String name;
    /**
     * The same list is kept for the request's lifetime. Only its contents change.
     */
    private final List<ExportRequestEntry> entries;

    /**
     * Creates a request with the given name and no entries.
     */
    public ExportRequest(String name) {
        this.name = name;
        this.entries = new ArrayList<ExportRequestEntry>();
    }

    /**
     * @return The name of the export.
     */
    public String getName() {
        return this.name;
    }

    /**
     * @return The live list of entries; entries are added to it directly.
     */
    public List<ExportRequestEntry> getEntries() {
        return this.entries;
    }
}
