/*
 * Insert rule whose prepareForInsert does nothing, leaving the object exactly as received; shared
 * through one eagerly created instance.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;

public class NullInsertRule implements InsertRule {
	private static NullInsertRule ourInstance = new NullInsertRule();
	public static NullInsertRule getInstance() { return ourInstance; }
	private NullInsertRule() {}

	public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException {}
}
