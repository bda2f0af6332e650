package com.pellero.objsync.data.export;

import com.pellero.middle.key.XngKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Defines a export request, to be used at the time of running
 * an export.
 *
 */
public final class ExportRequestEntry implements Serializable {

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 20090715L;

    private String dbHost;
    private String dbName;
    /**
     * The same list is kept for the entry's lifetime. Only its contents change.
     */
    private final List<XngKey> exportKeys;
    private ExportOptions exportOptions;

    /**
     * Creates an entry for the given database, with no keys and default options.
     */
    public ExportRequestEntry(String dbHost, String dbName) {

        this.dbHost = dbHost;
        this.dbName = dbName;
        this.exportKeys = new ArrayList<XngKey>();
        this.exportOptions = new ExportOptions();
    }

    /**
     * Creates an entry with no database set.
     */
    public ExportRequestEntry() {
        // Host and name stay null until their setters are called.
        this(null, null);
    }

    /**
     * @param dbHost The logical host of the db we will export from.
     */
    public void setDbHost(String dbHost) {
        this.dbHost = dbHost;
    }

    /**
     * @param dbName The logical name of the db we will export from.
     */
    public void setDbName(String dbName) {
        this.dbName = dbName;
    }


    /**
     * @return A List of the added XngKey's
     */
    public List<XngKey> getExportKeys() {
        // Returns the live list, not a copy. Changes made by the caller change this entry's keys.
        return this.exportKeys;
    }

    /**
     * @param key The XngKey to add.
     */
    public void addEntry(XngKey key) {
        // Duplicates and null keys are kept as given.
        exportKeys.add(key);
    }

    /**
     * Add multiple keys.
     * @param keys The keys to add
     */
    public void addEntries(XngKey[] keys) {
        // A null array throws NullPointerException. Keys added before any failure stay in the
        // list.
        for (int i = 0; i < keys.length; i++) {
            exportKeys.add(keys[i]);
        }
    }

    /**
     * @return The database host name of the database this will export from.
     */
    public String getDbHost() {
        return this.dbHost;
    }

    /**
     * @return The name of the schema/ module we will export from.
     */
    public String getDbName() {
        return this.dbName;
    }

    /**
     * Specifies the options to use to form the export.
     * @param exportOptions The options to use.
     */
    public void setExportOptions(ExportOptions exportOptions) {
        // Null is accepted, and getExportOptions then returns null instead of defaults.
        this.exportOptions = exportOptions;
    }

    /**
     * @return The export options to use.
     */
    public ExportOptions getExportOptions() {
        return this.exportOptions;
    }
}
