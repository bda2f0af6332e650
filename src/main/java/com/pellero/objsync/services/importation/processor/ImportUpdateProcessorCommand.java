/*
 * Extends the import callback with an update step that applies an object's changes through the
 * session bean; ImportProcessorToolBox.doUpdateWork calls it.
 */
package com.pellero.objsync.services.importation.processor;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.services.importation.ImportException;

import javax.ejb.EJBObject;

public interface ImportUpdateProcessorCommand  extends ImportProcessorCommand{
    public void updateObject(ClientSession session, XngObject object, EJBObject bean) throws ImportException;
}
