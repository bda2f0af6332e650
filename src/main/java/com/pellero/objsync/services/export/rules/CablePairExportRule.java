/*
 * Export rule that, for a cable with at least one pair, runs the factory's rule set on every
 * CablePairItem and returns all the keys those rules produce. Only the pairs' rule results are
 * gathered, in pair order. Neither the cable's key nor the pairs' own keys are added here.
 */
package com.pellero.objsync.services.export.rules;

import com.pellero.middle.helper.jdbc.ConnectionJDBC;
import com.pellero.middle.key.XngKey;
import com.pellero.middle.transport.CableInstItem;
import com.pellero.middle.transport.CablePairItem;
import com.pellero.middle.transport.XngObject;
import com.pellero.objsync.data.export.ExportOptions;
import com.pellero.objsync.services.export.ExportRule;
import com.pellero.objsync.services.export.RuleException;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets the pairs for a cable.
 */
public class CablePairExportRule implements ExportRule {
	
	private static CablePairExportRule ourInstance = new CablePairExportRule();

	/**
	 * Get the one and only instance of this class.
	 * 
	 * @return The one and only instance of this class.
	 */
	public static CablePairExportRule getInstance() {
		return ourInstance;
	}

   /**
    * Private constructor.
    */
	private CablePairExportRule() {
      // Empty constructor.
   	}
	
	public boolean applyRule(XngObject sourceXngObject,
			ConnectionJDBC connectionJDBC, ExportOptions options, int depth)
			throws RuleException {
		boolean applyRule = false;
		if (sourceXngObject instanceof CableInstItem) {
			CablePairItem[] pairs = ((CableInstItem)sourceXngObject).getPairs();
			// A null or empty pair array leaves the rule off, which runRule relies on before
			// iterating.
			if(pairs != null && pairs.length > 0) {
				applyRule = true;
			}
		}
		return applyRule;
	}

	public XngKey[] runRule(XngObject sourceDataObject,
			ConnectionJDBC connection, ExportOptions options, int depth)
			throws RuleException {
		CableInstItem cable = (CableInstItem) sourceDataObject;
		CablePairItem[] pairs = cable.getPairs();
		List<XngKey> pairRelatedKeys = new ArrayList<XngKey>(10);
		for (CablePairItem pair : pairs) {
			// Each pair passes through ExportRuleFactory.runRules with the cable's depth
			// unchanged, and the keys returned for every pair are all kept, duplicates included.
			List<XngKey> xngKeys = ExportRuleFactory.runRules(pair, connection, options, depth);
			pairRelatedKeys.addAll(xngKeys);
		}
		return pairRelatedKeys.toArray(new XngKey[0]);
	}
}
