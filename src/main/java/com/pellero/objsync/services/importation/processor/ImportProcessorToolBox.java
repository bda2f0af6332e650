/*
 * Static helpers that run an import or update command against a session bean and return the key of
 * the affected object.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.key.XngKey;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngKeyProvider;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;
import com.pellero.util.LoggerFactory;

import javax.ejb.EJBObject;

final class ImportProcessorToolBox {
    private static final LoggerFactory.Logger log = LoggerFactory.getLogger(ImportProcessorToolBox.class);

    static public ImportKey doImportWork(AbstractImportProcessorCommand command,
                                         ClientSession session,
                                         XngObject theData, EJBObject bean) throws WarningImportException {
        // Plain pass-through: whatever importObject returns or throws reaches the caller
        // unchanged.
        ImportKey key = command.importObject(session, theData, bean);

        return key;
    }

    static public XngKey doUpdateWork(AbstractImportUpdateProcessorCommand command,
                                      ClientSession session,
                                      XngObject theData, EJBObject bean) throws WarningImportException {
        // The key is read before updateObject runs, so it reflects the object as passed in;
        // theData must implement XngKeyProvider, or this cast fails.
        XngKey xngKey = ((XngKeyProvider)theData).getXngKey();

        command.updateObject(session, theData, bean);

        return xngKey;
    }
}
