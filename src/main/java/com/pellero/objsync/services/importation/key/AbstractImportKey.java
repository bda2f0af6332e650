package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.XngKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

/**
 * Base for import keys: holds the XngKey, type name and display name, while subclasses supply the
 * identifier and the object type id.
 */
public abstract class AbstractImportKey implements ImportKey {
    protected XngKey xngKey;
    protected String objectTypeName;
    protected String name;
    protected IdentifierCacheKey cacheKey;

    private final static String NAME_TEMPLATE = "{0} : {1}";

    /**
     * empty constructor for serialization purposes only. initialize() must be
     * called on instances created with this constructor.
     */
    public AbstractImportKey() {
        // All fields stay null until initialize() runs, so the getters return null and toString()
        // prints "null : null".
        initialize(null, null, null);
    }

    public AbstractImportKey(XngKey xngKey, String typeName, String name) {
        initialize(xngKey, typeName, name);
    }

    /**
     * use for initialization when <code>ImportKey</code> was created using
     * empty constructor
     * 
     * @param xngKey
     * @param typeName
     * @param name
     */
    public void initialize(XngKey xngKey, String typeName, String name) {
        this.xngKey = xngKey;
        this.name = name;
        this.objectTypeName = typeName;
    }

    @Override
    public String getObjectName() {
        return name;
    }

    @Override
    public XngKey getXngKey() {
        return xngKey;
    }

    @Override
    public String getObjectTypeName() {
        return objectTypeName;
    }

    @Override
    public String toString() {
        // For example, type "Domain Item" and name "EAST" give "Domain Item : EAST".
        return MessageFormat.format(NAME_TEMPLATE, objectTypeName, name);
    }
}
