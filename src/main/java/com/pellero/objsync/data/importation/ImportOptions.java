package com.pellero.objsync.data.importation;

import java.io.Serializable;

/**
 * Object to encapsulate all the various options that can be used when importing.
 *
 */
public class ImportOptions implements Serializable {
    /**
     * Starts as UPDATE, with IGNORE as the general default.
     */
    private String defaultUpdateAction = ImportActions.UPDATE;
    private String defaultAction = ImportActions.IGNORE;
    
    /**
     * @return the defaultUpdateAction
     */
    public String getDefaultUpdateAction() {
        return defaultUpdateAction;
    }
    /**
     * @param defaultUpdateAction the defaultUpdateAction to set
     */
    public void setDefaultUpdateAction(String defaultUpdateAction) {
        // Any string is stored as given, including null or values outside the ImportActions
        // constants. These setters do not validate.
        this.defaultUpdateAction = defaultUpdateAction;
    }
    /**
     * @return the defaultAction
     */
    public String getDefaultAction() {
        return defaultAction;
    }
    /**
     * @param defaultAction the defaultAction to set
     */
    public void setDefaultAction(String defaultAction) {
        this.defaultAction = defaultAction;
    }

}
