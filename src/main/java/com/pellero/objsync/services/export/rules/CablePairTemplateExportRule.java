/*
 * Export rule that returns the XngKey of each pair template held by a cable template, in array
 * order, without running further rules on the pairs.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CablePairTemplateItem;
import com.pellero.middle.transport.CableTemplateInstItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.data.transport.CableTemplateInstItemWrapper;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.util.ArrayList;
import java.util.List;

public class CablePairTemplateExportRule implements ExportRule {
	
	private static CablePairTemplateExportRule ourInstance = new CablePairTemplateExportRule();

	public static CablePairTemplateExportRule getInstance() {
		return ourInstance;
	}

	private CablePairTemplateExportRule() {
      // Empty constructor.
   	}
	
	public boolean applyRule(XngObject sourceXngObject,
			ConnectionJDBC connectionJDBC, ExportOptions options, int depth)
			throws RuleException {
		boolean applyRule = false;
		// Unlike CablePairExportRule, this rule does not check the pair array, so a template with
		// no pairs still gets the rule and simply yields nothing.
		if (sourceXngObject instanceof CableTemplateInstItemWrapper
				|| sourceXngObject instanceof CableTemplateInstItem) {
			applyRule = true;
		}
		return applyRule;
	}

	public XngKey[] runRule(XngObject sourceDataObject,
			ConnectionJDBC connection, ExportOptions options, int depth)
			throws RuleException {
		CableTemplateInstItem cableTplt = (CableTemplateInstItem) sourceDataObject;
		CablePairTemplateItem[] pairTplts = cableTplt.getPairs();
		List<XngKey> pairRelatedKeys = new ArrayList<XngKey>(10);
		// A null pair array is swapped for an empty one, so the loop runs zero times and an empty
		// key array is returned.
		for (CablePairTemplateItem pairTplt : pairTplts != null ? pairTplts : new CablePairTemplateItem[0]) {
			// Pair templates contribute their own keys directly instead of passing through
			// ExportRuleFactory as cable pairs do.
			pairRelatedKeys.add(pairTplt.getXngKey());
		}
		return pairRelatedKeys.toArray(new XngKey[0]);
	}
}
