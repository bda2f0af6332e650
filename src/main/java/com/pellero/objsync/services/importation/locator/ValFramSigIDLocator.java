/*
 * Finds a VAL_FRAMSIG row by the pair FRAM_SIG and FRAMING, which initialize copies from a
 * ValFramsig into fieldMap. The cache name and the WHERE clause are both produced from those two
 * entries with MessageFormat templates. hasNamedPk returns true.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.ValFramsig;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

/**
 *
 * Description: val_framsig has a PK spanning two columns (fram_sig, framing), so it is
 * treated as a named PK.
 *
 */
class ValFramSigIDLocator extends AbstractIDLocator {
    private static final String NAME_TPLT = "{0}|{1}";
    private static final String FRAM_SIG = "FRAM_SIG";
    private static final String FRAMING = "FRAMING";
    /**
     * In a MessageFormat pattern a doubled apostrophe prints one quote. So FRAM_SIG A and FRAMING
     * B give FRAM_SIG='A' AND FRAMING='B'.
     */
    private static final String WHERE_TPLT = FRAM_SIG + "=''{0}'' AND " + FRAMING + "=''{1}''";

    public IdentifierCacheKey getCacheKey() {
        IdentifierCacheKey cacheKey =  new GeneralIdentifierCacheKey(304, "Validation Table : VAL_FRAMSIG", getName());
        return cacheKey;
    }

    private String getName() {
        // With the same values the cache name is A|B.
        return MessageFormat.format(NAME_TPLT, fieldMap.get(FRAM_SIG), fieldMap.get(FRAMING));
    }

    public String getTableName() {
        return ValFramsig.table_name;
    }

    public String getWhereClause() {
        return MessageFormat.format(WHERE_TPLT, quoteSafe(fieldMap.get(FRAM_SIG)), quoteSafe(fieldMap.get(FRAMING)));
    }

    // Escapes single quotes for use inside a SQL string literal
    private static String quoteSafe(Object value) {
        // A null value passes through unchanged, and MessageFormat then prints the text null
        // inside the quotes.
        return value == null ? null : TransportObject.fixSingleQuotes(value.toString());
    }

    public String getIDColumn() {
         // The id column is FRAMING, one of the two key columns.
         return FRAMING;
    }

    @Override public boolean hasNamedPk() {
         return true;
     }

    @Override public boolean warnOnExists() {
        return false;
    }

    public void initialize(XngObject dataObject) throws LocatorException {
        ValFramsig frameSig = (ValFramsig)dataObject;
        fieldMap.put(FRAM_SIG, frameSig.getFRAM_SIG());
        fieldMap.put(FRAMING, frameSig.getFRAMING());
    }
}
