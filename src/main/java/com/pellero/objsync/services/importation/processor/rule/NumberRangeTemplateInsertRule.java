/*
 * Runs the general insert preparation on a number-range template, then flags RANGE_START and
 * RANGE_END whenever they are zero, so a zero bound is still marked for the insert even where the
 * general rule left it unflagged. The object must be an RmNumberRangeTemplateItem, or the cast
 * fails after the general pass has run.
 */
package com.pellero.objsync.services.importation.processor.rule;

import com.pellero.middle.rm.transport.RmNumberRangeTemplateItem;
import com.pellero.middle.session.ClientSession;
import com.pellero.middle.transport.XngObject;

public class NumberRangeTemplateInsertRule extends GeneralInsertRule {
	private static NumberRangeTemplateInsertRule ourInstance = new NumberRangeTemplateInsertRule();
	public static NumberRangeTemplateInsertRule getInstance() { return ourInstance; }

	private NumberRangeTemplateInsertRule() {}

	@Override
	public void prepareForInsert(XngObject dataObject, ClientSession session) throws ProcessorRuleException {
		super.prepareForInsert(dataObject, session);
		RmNumberRangeTemplateItem numberRangeTemplateItem = (RmNumberRangeTemplateItem)dataObject;
		if(numberRangeTemplateItem.getRANGE_START() == 0) {
			numberRangeTemplateItem.dirtyRANGE_START = true;
		}
		if(numberRangeTemplateItem.getRANGE_END() == 0) {
			numberRangeTemplateItem.dirtyRANGE_END = true;
		}
	}
}
