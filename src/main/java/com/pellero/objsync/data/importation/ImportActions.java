package com.pellero.objsync.data.importation;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Will be used like a Properties class, but it can be serialized.
 * The majority of this data is the mapping class names to actions.
 *
 */
public class ImportActions implements Serializable {

    /** An action constant. */
    public static final String UPDATE = "UPDATE";
    /** An action constant. */
    public static final String IGNORE = "IGNORE";
    /** An action constant. */
    public static final String ERROR = "ERROR";
    /** An action constant. */
    public static final String WARNING = "WARNING";
    /**
     * Hinting to user that they should change this.
     */
    public static final String UNKNOWN = "UNKNOWN";

    /**
     * Changing this value stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 20090726L;

    public static final String VALIDATION_TIMEOUT_KEY =
        "granite.data.replication.import.validation.timeout";
    public static final String IMPORT_ACTIONS_KEY =
        "granite.data.replication.importOptions.actions";

    private HashMap<String, String> actionMap = new HashMap<String, String>();
    
    /**
     * 
     * @param classname The class's simple name, not fully qualified.
     * @return The corresponding action.
     */
    public String getAction(String classname) {
        // Classes never given an action report UNKNOWN, so callers never get null.
        String action = actionMap.get(classname);
        if (action != null) {
            return action;
        }
        else {
            return UNKNOWN;
        }
    }
    /**
     * 
     * @param classname The class's simple name, not fully qualified.
     * @param action The action to set.
     */
    public void setAction(String classname, String action) {
        // The match is exact and case-sensitive, so "update" is stored as UNKNOWN. A null action
        // throws NullPointerException.
        if (action.equals(IGNORE) || action.equals(ERROR) 
            || action.equals(WARNING) || action.equals(UPDATE)) {
            actionMap.put(classname, action);
        }
        else {
            actionMap.put(classname, UNKNOWN);
        }
    }
    
    public boolean hasUnknownActions() {
        // Only an explicitly stored UNKNOWN counts. Classes absent from the map do not, and an
        // empty map gives false.
        if (actionMap.containsValue(UNKNOWN)) {
            return true;
        }
        else {
            return false;
        }
    }
}
