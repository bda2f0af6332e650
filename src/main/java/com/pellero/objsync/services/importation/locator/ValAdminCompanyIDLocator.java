/*
 * Finds an equipment admin company row by its ADM_CO_NAME, which initialize copies from a
 * ValAdminCompany into fieldMap. The cache key and the WHERE clause both read that one entry.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValAdminCompany;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

public class ValAdminCompanyIDLocator extends AbstractIDLocator {
    private static final String ADM_CO_NAME = "ADM_CO_NAME";

    public IdentifierCacheKey getCacheKey() {
        GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(305, "Equipment Admin Company", (String)fieldMap.get(ADM_CO_NAME));
        return key;
    }

    public String getTableName() {
        return ValAdminCompany.table_name;
    }

    public String getWhereClause() {
        // This calls toString on the stored name, so initialize must already have put a non-null
        // ADM_CO_NAME. A name Acme gives ADM_CO_NAME='Acme'.
        String fixedAdmCoName = TransportObject.fixSingleQuotes(fieldMap.get(ADM_CO_NAME).toString());
        return ADM_CO_NAME + "='" + fixedAdmCoName + "'";
    }

    public String getIDColumn() {
        return ValAdminCompany.keyNames[0];
    }

    public void initialize(XngObject dataObject) throws LocatorException {
        // The cast throws ClassCastException for any other object type.
        ValAdminCompany adminCompany = (ValAdminCompany)dataObject;
        fieldMap.put(ADM_CO_NAME, adminCompany.getADM_CO_NAME());
    }

    @Override public String getIdField() {
        return getIDColumn();
    }
}
