/*
 * Single-method callback that imports one XngObject through a session bean and returns the
 * ImportKey identifying what was created.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.WarningImportException;
import com.pellero.objsync.services.importation.key.ImportKey;

import javax.ejb.EJBObject;

public interface ImportProcessorCommand {
    public ImportKey importObject(ClientSession session, XngObject object, EJBObject bean) throws WarningImportException;
}
