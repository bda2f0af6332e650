/*
 * Finds a Xing form field row by its FIELD_NAME, taken from a XingFormFieldsWrapper in initialize.
 * initialize also records whether the wrapper carries any list values, and that flag decides
 * warnOnExists. An IpexXingFormFieldsWrapper also sets the locator source to IPEX.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.TransportObject;
import com.pellero.middle.transport.XingFormFieldItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.XingFormList;
import com.pellero.objsync.data.transport.IpexXingFormFieldsWrapper;
import com.pellero.objsync.data.transport.XingFormFieldsWrapper;
import com.pellero.objsync.services.importation.GeneralIdentifierCacheKey;
import com.pellero.objsync.services.importation.IdentifierCacheKey;

import java.text.MessageFormat;

public class XingFormFieldsWrapperIDLocator extends AbstractModifiableIDLocator {
    /**
     * Set by initialize. It is false until then, so warnOnExists returns true before initialize
     * runs.
     */
    boolean hasList = false;
    private static final String FIELD_NAME = "FIELD_NAME";
    /**
     * Doubled apostrophes are the MessageFormat escape for a literal quote, so field Status gives
     * FIELD_NAME='Status'.
     */
    private static final String WHERE = "FIELD_NAME=''{0}''";

    public IdentifierCacheKey getCacheKey() {
        GeneralIdentifierCacheKey key = new GeneralIdentifierCacheKey(328, "Xing Form Field", (String)fieldMap.get(FIELD_NAME));
        return key;
    }

    public String getTableName() {
        return XingFormFieldItem.table_name;
    }

    public String getWhereClause() {
        Object fieldName = fieldMap.get(FIELD_NAME);
        // Escape single quotes for use inside a SQL string literal
        String fixedFieldName = fieldName == null ? null : TransportObject.fixSingleQuotes(fieldName.toString());
        String whereClause =  MessageFormat.format(WHERE, fixedFieldName);
        return whereClause;
    }

    public String getIDColumn() {
        return XingFormFieldItem.keyNames[0];
    }

    @Override public String getIdField() {
        return getIDColumn();
    }

    @Override public boolean warnOnExists() {
        // Only warn when the field has no list values
        return !hasList;
    }

    public void initialize(XngObject dataObject) throws LocatorException {
        XingFormFieldsWrapper item = (XingFormFieldsWrapper)dataObject;
        XingFormList[] xingFormLists = item.getListValues();
        // An empty list array gives false. A wrapper with two list values gives true, and
        // warnOnExists then returns false.
        hasList = (xingFormLists.length > 0);
        fieldMap.put(FIELD_NAME, item.getFIELD_NAME());
        if(dataObject instanceof IpexXingFormFieldsWrapper) {
            setLocatorSource(LocatorSource.IPEX);
        }
    }

}
