package com.pellero.objsync.data.importation;

import com.pellero.util.AbstractPersistentEnum;

/**
 * A type safe enumeration for supported aspects of import.
 */
public class ImportOperation extends AbstractPersistentEnum {
    private static final long serialVersionUID = 20090409L;
    /**
     * The single-letter values are the forms stored in the database. Changing one stops rows
     * already stored with the old letter from mapping back to this constant.
     */
    public static final ImportOperation NONE = new ImportOperation("NONE", "N");
    public static final ImportOperation INSERT = new ImportOperation("INSERT", "I");
    public static final ImportOperation UPDATE = new ImportOperation("UPDATE", "U");
    
    /**
     * 
     * @param dbValue The corresponding dbValue to fetch this for.
     * @return The ImportOperation which this dbValue is mapped to.
     */
    public static ImportOperation fromDbValue(String dbValue) {
        // The cast depends on the superclass lookup being keyed by ImportOperation.class.
        return (ImportOperation) fromDbValue(ImportOperation.class, dbValue);
    }
    
    /**
     * 
     * @param stringValue The string value to use to represent this enum.
     * @param dbValue A string to represent this enum in the database.
     */
    public ImportOperation(String stringValue, String dbValue) {
        super(stringValue, dbValue);
    }
}
