/*
 * Import key identified by its name string instead of a numeric id. It has no type id of its own,
 * so getObjectTypeId always returns -1.
 */
package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.XngKey;

public class NamedValidationImportKey extends AbstractImportKey
{
    /** Creates a new instance of NamedValidationImportKey */
    public NamedValidationImportKey() {
    }
    
    public NamedValidationImportKey(XngKey xngKey, String objectTypeName, String name)
    {
        super(xngKey, objectTypeName, name);
    }
    
    public Object getIdentifier()
    {
        return name;
    }
    
    public int getObjectTypeId()
    {
        return -1;
    }

    /**
     * Forwards by position: the second argument becomes the type name and the third the object
     * name, which getIdentifier then returns.
     */
    @Override
    public void initialize(XngKey xngKey, String name, String type)
    {
        super.initialize(xngKey, name, type);
    }
}
