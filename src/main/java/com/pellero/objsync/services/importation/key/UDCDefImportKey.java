/*
 * Import key for a UDC definition. Its identifier is the definition key's object type id, and
 * getObjectTypeId always returns 250.
 */
package com.pellero.objsync.services.importation.key;

import com.pellero.middle.key.XngDefinitionKey;
import com.pellero.middle.key.XngKey;

public class UDCDefImportKey extends AbstractImportKey {
    public UDCDefImportKey() {
    }
    
    public UDCDefImportKey(XngKey xngKey, String name) {
        super(xngKey, "UDC Definition", name);
    }

    @Override
    public Object getIdentifier() {
	return new Integer(((XngDefinitionKey) (Object) xngKey).getObjectTypeId());
    }

    @Override
    public int getObjectTypeId() {
	return 250;
    }   
}
