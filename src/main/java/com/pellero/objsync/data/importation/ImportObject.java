/*
 * Pairs a data object with a locale string, both fixed at construction. It also carries a data
 * type id and an exists flag, which stay mutable and are filled in later through their setters.
 */
package com.pellero.objsync.data.importation;

import com.pellero.middle.transport.XngObject;

import java.io.Serializable;

/**
 * A wrapper for the data object and its associated locale.
 *
 */
public final class ImportObject implements Serializable {
    private static final long serialVersionUID = 20090409L;
    private final XngObject dataObject;
    private final String locale;
    /**
     * Remains 0 until setDataTypeId is called.
     */
    private int dataTypeId;
    /**
     * Starts false, so doesExist reports false until setExists(true) is called.
     */
    private boolean exists = false;

    public ImportObject(XngObject dataObject, String locale) {
        this.dataObject = dataObject;
        this.locale = locale;
    }

    public XngObject getDataObject() { return dataObject; }

    public String getLocale() { return locale; }

    public int getDataTypeId() {
        return dataTypeId;
    }

    public void setDataTypeId(int dataTypeId) {
        this.dataTypeId = dataTypeId;
    }

    public boolean doesExist() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }
}
