/*
 * Import key for an advanced modeling object definition. Its identifier is the definition key's
 * object type id, while getObjectTypeId always returns the fixed value 280.
 */
package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;

public class ResourceDefinitionImportKey extends AbstractImportKey {

    public ResourceDefinitionImportKey() {
    }

    public ResourceDefinitionImportKey(XngKey xngKey, String name) {
        super(xngKey, "Advanced Modeling Object Definition", name);
    }

    @Override
    public Object getIdentifier() {
	// Requires the stored key to be an XngDefinitionKey.
	return new Integer(((XngDefinitionKey) (Object) xngKey).getObjectTypeId());
    }

    @Override
    public int getObjectTypeId() {
	return 280;
    }
}
