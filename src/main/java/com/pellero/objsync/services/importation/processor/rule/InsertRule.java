/*
 * Contract for preparing an object's field values and dirty flags before insert, given the
 * session.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;

public interface InsertRule {
    public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException;

}
