/*
 * Passes every lookup query through to a second locator, which initialize obtains from
 * IDLocatorFactory. The factory is given an ImportObject that wraps the wrapper's
 * NameGeneratorForm together with the locale of the current thread's client session. Until
 * initialize has run, idLocator is null and each delegating method throws a NullPointerException.
 */
package com.pellero.objsync.services.importation.locator;

import com.pellero.middle.transport.XngObject;
import com.pellero.middle.transport.generated.NameGeneratorForm;
import com.pellero.objsync.data.importation.ImportObject;
import com.pellero.objsync.data.transport.NameGeneratorFormWrapper;
import com.pellero.objsync.services.importation.IdentifierCacheKey;
import com.pellero.udc.services.utility.Context;

/**
 * A simple wrapper class to encapsulate a NameGeneratorForm's IDLocator.
 */
public class NameGeneratorIDLocator extends AbstractIDLocator {

    /**
     * The locator chosen by the factory for the wrapped form. It is replaced on each initialize
     * call.
     */
    private IDLocator idLocator;

    public IdentifierCacheKey getCacheKey() {
        return idLocator.getCacheKey();
    }

    public String getTableName() {
        return idLocator.getTableName();
    }

    public String getWhereClause() {
        return idLocator.getWhereClause();
    }

    public String getIDColumn() {
        return idLocator.getIDColumn();
    }

    public String getIdField() {
        return idLocator.getIdField();
    }

    public void initialize(XngObject dataObject) throws LocatorException {
        NameGeneratorFormWrapper wrapper = (NameGeneratorFormWrapper) dataObject;
        NameGeneratorForm nameGenForm = wrapper.getNameGenForm();

        // Needs a thread-local Context whose client session is set; the locale is passed through
        // to the ImportObject.
        String locale = Context.getThreadLocalContext().getClientSession().getLocale();

        idLocator = IDLocatorFactory.getInstance().getIDLocator(new ImportObject(nameGenForm, locale));
    }

    /**
     * Answered here rather than by the delegate, so it is true whatever locator the factory
     * returned.
     */
    public boolean hasNamedPk() {
        return true;
    }
}
