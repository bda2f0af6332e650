/*
 * Import key for an association definition. Its identifier is the object type id read from the
 * definition key, while getObjectTypeId always reports the fixed value 251, the same number
 * AssociationDefinitionIDLocator uses for its cache keys.
 */
package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;

public class AssociationDefImportKey extends AbstractImportKey {
    public AssociationDefImportKey() {
    }

    public AssociationDefImportKey(XngKey xngKey, String name) {
        super(xngKey, "Association Definition", name);
    }

    @Override
    public Object getIdentifier() {
        // Requires the stored key to be an XngDefinitionKey.
        return new Integer(((XngDefinitionKey) (Object) xngKey).getObjectTypeId());
    }

    @Override
    public int getObjectTypeId() {
        return 251;
    }
}
